/*
 * Sets up the Shucheng reader inside ReadFragment's view: it styles the reader, registers the
 * fragment's login callback, inflates the reader's main layout into the read_layout container and
 * then runs checkLogin. It reads the fragment's resources and activity, so the fragment must still
 * be attached when it runs.
 */
package com.news.yazhidao.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.shuchengreadersdk.shucheng.api.Shucheng;
import com.news.up.R;

class ReadInitRunnable implements Runnable {
    final ReadFragment readFragment;
    final View view;

    ReadInitRunnable(ReadFragment readFragment, View view) {
        this.readFragment = readFragment;
        this.view = view;
    }

    @Override
    public void run() {
        Shucheng.getInstance().setBaseColor("");
        Shucheng.getInstance().setBaseTitle(readFragment.getResources().getString(R.string.tab_read_title));
        Shucheng.getInstance().registerLogin(readFragment.loginCallback);
        ViewGroup viewLayout = (ViewGroup) view.findViewById(R.id.read_layout);
        View readView = Shucheng.getInstance().inflateMainLayout(readFragment.getActivity());
        viewLayout.addView(readView);
        readFragment.checkLogin();
    }

}
