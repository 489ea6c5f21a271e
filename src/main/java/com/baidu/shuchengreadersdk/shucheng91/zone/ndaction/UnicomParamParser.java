/*
 * Parses a comma-separated argument whose first field is stored as the recharge pid.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.nd.android.pandareaderlib.util.StringUtil;

final class UnicomParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        if(StringUtil.isEmpty(param)) return;
        String params[] = TextUtils.split(param, ",");
        if(params == null || params.length < 1) return;
        String pid = UrlUtils.trimQuotes(params[0]);
        entity.putParam("rechargepandacoin_pid", pid);
        // Only pid "2" with at least three fields adds codes, so "2,u1,p1" stores u1 as the user
        // code and p1 as the pay code.
        if ("2".equals(pid) && params.length >= 3) {
            entity.putParam("unicom_user_code", UrlUtils.trimQuotes(params[1]));
            entity.putParam("unicom_pay_code", UrlUtils.trimQuotes(params[2]));
        }
    }
}
