package com.baidu.shuchengreadersdk.shucheng91.zone;

import com.baidu.shuchengreadersdk.shucheng.ui.frame.BaseActivity;
import com.baidu.shuchengreadersdk.shucheng91.common.view.SuperWebViewClient;

/**
 * The plain web client: SuperWebViewClient's url handling (ndaction links, sms links) with nothing
 * added.
 */
public class SimpleWebClient extends SuperWebViewClient {

    public SimpleWebClient(BaseActivity activity) {
        super(activity);
    }
}
