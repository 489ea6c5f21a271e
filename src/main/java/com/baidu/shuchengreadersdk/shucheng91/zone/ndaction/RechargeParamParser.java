/*
 * Parses a recharge argument into request parameters. The whole argument is first URL-decoded and
 * stored as the recharge message. It is then split on commas, and the first field becomes the pid.
 * Pid "1" or "2" selects how the Base642-encoded second field is decoded.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng91.common.UrlUtils;
import com.baidu.shuchengreadersdk.shucheng91.util.Base642;
import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.StringUtil;

import java.net.URLDecoder;

import org.json.JSONObject;

final class RechargeParamParser implements ParamHandler {
    @Override
    public void handle(NdActionRequest entity, String param) {
        try {
            entity.putParam("message_recharge_panda_coin", UrlUtils.trimQuotes(URLDecoder.decode(param)));
        } catch(Exception e) {
            Logger2.error(e);
        }
        // An empty argument or fewer than two fields keeps only the message, and no pid is stored.
        if(StringUtil.isEmpty(param)) return;
        String params[] = TextUtils.split(param, ",");
        if(params == null || params.length < 2) return;
        String pid = UrlUtils.trimQuotes(params[0]);
        entity.putParam("rechargepandacoin_pid", pid);
        if ("1".equals(pid)) {
            // For pid "1" the second field is decoded as it stands, with no quote trimming before
            // decoding.
            String alipayParams = new String(Base642.decode(params[1]));
            entity.putParam("rechargepandacoin_params", UrlUtils.trimQuotes(alipayParams));
        } else if ("2".equals(pid)) {
            try {
                // For pid "2" the decoded text is JSON. getString throws on a missing key, so keys
                // read before it stay set and the rest are skipped.
                JSONObject paramsObj = new JSONObject(new String(Base642.decode(UrlUtils.trimQuotes(params[1]))));
                if (paramsObj != null) {
                    entity.putParam("unicom_user_code", paramsObj.getString("userCode"));
                    entity.putParam("unicom_order_id", paramsObj.getString("orderId"));
                    entity.putParam("unicom_pay_code", paramsObj.getString("payCode"));
                    entity.putParam("unicom_product_desc", paramsObj.getString("productDesc"));
                    entity.putParam("unicom_product_id", paramsObj.getString("productId"));
                }
            } catch (Exception e) {
                Logger2.error(e);
            }
            if (params.length > 2) {
                entity.putParam("unicom_sms_code", UrlUtils.trimQuotes(params[2]));
            }

        }
    }
}
