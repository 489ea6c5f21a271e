package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

/**
 * The chapter catalogue opened over the reader for a purchase: it finishes as soon as the
 * purchase is done or cancelled.
 */
public class TROChapterActivity extends ROChapterActivity {

    /** Takes the loading state down before the pay dialog shows. */
    public void prepareForPayment() {
        hideLoading();
    }
}
