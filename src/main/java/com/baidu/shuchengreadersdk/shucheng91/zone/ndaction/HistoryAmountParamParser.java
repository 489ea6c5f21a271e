/*
 * Stores the whole argument, quote-trimmed, as the request's history amount parameter.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;

final class HistoryAmountParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        entity.putParam("history_amount", UrlUtils.trimQuotes(param));
    }
}
