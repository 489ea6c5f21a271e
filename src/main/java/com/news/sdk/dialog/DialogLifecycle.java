/*
 * Hook that BaseDialog.show calls after the window is shown and sized.
 */
package com.news.sdk.dialog;

public interface DialogLifecycle {
    void onShown();
}
