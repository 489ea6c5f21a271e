/*
 * Turns the owner's page forward once. The pageLoading flag makes a call that arrives during a
 * turn return early. The finally block clears the owner's pageListener on every path, the early
 * return included, so a new listener can be installed.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

// Turns to the next page unless a swap is already running.
class NextPageListener implements PageListener {

    final TextDraw owner;


    NextPageListener(TextDraw textDraw) {
        owner = textDraw;
    }

    @Override
    public void onPageChanged(int offset) {
        try {
            if (owner.pageLoading) {
                return;
            }
            owner.pageLoading = true;
            owner.turnNextPage(offset);
            owner.pageLoading = false;
            owner.setPercentInvalidate();
            owner.postInvalidate();
        } finally {
            owner.pageListener = null;
        }
    }
}
