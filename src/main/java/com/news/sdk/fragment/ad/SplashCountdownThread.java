/*
 * Raises the presenter's progress by one every 30 ms until it passes 100, about three seconds from
 * zero, then finishes the splash on the UI thread unless the ad was skipped.
 */
package com.news.sdk.fragment.ad;

class SplashCountdownThread extends Thread {
    final SplashAdPresenter owner;

    SplashCountdownThread(SplashAdPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        /**
         * countdown, 30ms per progress step
         */
        while (owner.progress <= 100) {

            if (owner.skipped) {
                return;
            }

            owner.progress++;
            owner.skipView.setProgress(owner.progress);

            try {
                sleep(30);
            } catch (InterruptedException e) {
                // An interrupt does not end the loop; the skipped flag checked above does.
                e.printStackTrace();
            }
        }
        /**
         * finish if we don't jump out
         */
        if (owner.skipped == false) {
            owner.activity3.runOnUiThread(new SplashFinishOnUiRunnable(this));
        }

    }
}
