/*
 * Login hook for the reader SDK: it runs the base ISCLogin login with the SDK callback, then opens
 * the app's own login from ReadFragment's activity.
 */
package com.news.yazhidao.fragment;

import com.baidu.shuchengreadersdk.shucheng.api.ICallback;
import com.baidu.shuchengreadersdk.shucheng.api.ISCLogin;
import com.news.yazhidao.manager.UserManager;

class ReadFragmentLoginCallback extends ISCLogin {
    final ReadFragment fragment;

    ReadFragmentLoginCallback(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void login(ICallback<Bind> cb) {
        super.login(cb);
        UserManager.getInstance().login(fragment.getActivity());
    }
}
