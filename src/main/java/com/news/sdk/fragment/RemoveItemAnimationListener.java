/*
 * Once the collapse animation ends, removes the item at a fixed position from newsList and redraws
 * the list; the start and repeat callbacks do nothing.
 */
package com.news.sdk.fragment;

import android.view.animation.Animation;

class RemoveItemAnimationListener implements Animation.AnimationListener{

    final NewsFragment fragment;
    final int position;

    RemoveItemAnimationListener(NewsFragment f, int position) {
        fragment = f;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // position is captured when the listener is created, so it must still point at the same
        // item when the animation ends.
        fragment.newsList.remove(position);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
