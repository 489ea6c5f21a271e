/*
 * Handles the password dialog's button. With no parser, or a wrong password, it shows the dialog
 * again using the same saved state. With a correct password, it counts the pages, builds the
 * views, hands the bookmark panel to the screen controller and then runs onResume.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

class PasswordDialogListener implements DialogInterface.OnClickListener {
    final PdfViewActivity activity;
    final Bundle savedState;

    PasswordDialogListener(PdfViewActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The password is read from the activity's input field at click time.
        if (activity.pdfParser == null || !activity.pdfParser.authenticatePassword(activity.passwordInput.getText().toString())) {
            activity.showPasswordDialog(savedState);
        } else {
            activity.pageCount = activity.pdfParser.countPages();
            activity.initViews(savedState);
            if (activity.screenController != null) {
                // From here on, the controller manages just this one view.
                activity.screenController.setViews(new View[]{activity.bookmarkPanel});
            }
            // onResume is called directly so its steps run on the document opened above.
            activity.onResume();
        }
    }

}
