/*
 * Message handler for the update manager, keyed on msg.what. Its no-argument Handler constructor
 * binds it to the looper of the thread that creates it. Most codes show a short or long toast with
 * a numbered text from Messages. Code 9 takes a two-item list and opens an update dialog, and code
 * 24 takes a five-item list and opens a patch dialog; each chooses the dialog from the patch's
 * cmd. In both, arg1 equal to 21 marks a forced update and arg2 carries the request code. Codes
 * not listed are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.bean.Patch;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.FileUtils;
import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.download.Messages;
import com.baidu.shuchengreadersdk.shucheng.ui.common.ToastUtil;

import java.util.List;

class UpdateHandler extends Handler {
    final UpdateManager2 owner;

    UpdateHandler(UpdateManager2 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 5:
                // Exceptions from the text lookup or toast are printed and swallowed, as in case
                // 13, so they do not leave handleMessage.
                try {
                    ToastUtil.showShort(Messages.getMessage(111));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 9: {
                List obj = (List) msg.obj;
                int requestCode = msg.arg2;
                // Anything other than exactly [filePath, patch] is reported as update method 2,
                // code 8, version -1.
                if (obj == null || obj.size() != 2) {
                    owner.callback.onUpdateResult(requestCode, 2, 8, -1);
                } else {
                    String filePath = (String) obj.get(0);
                    Patch patch = (Patch) obj.get(1);
                    boolean isForce = msg.arg1 == 21;

                    // A null or empty path is replaced by the cache path from FileUtils.
                    String tempPath = TextUtils.isEmpty(filePath) ? FileUtils.getCachePath() : filePath;

                    if (null != patch) {
                        final String cmd = patch.getCmd();
                        // The comparison ignores case; "optional" and any other or null cmd get
                        // the MD5 dialog, and only "force" gets showUpdateDialog.
                        if ("optional".equalsIgnoreCase(cmd)) {
                            owner.showMd5UpdateDialog(isForce, requestCode, tempPath, patch);

                        } else if ("force".equalsIgnoreCase(cmd)) {
                            owner.showUpdateDialog(isForce, requestCode, tempPath, patch);

                        } else {
                            owner.showMd5UpdateDialog(isForce, requestCode, tempPath, patch);
                        }

                    } else {
                        // A null patch in a well-formed list gets the same report as a malformed
                        // list.
                        owner.callback.onUpdateResult(requestCode, 2, 8, -1);
                    }
                }

                return;
            }

            case 11:
                ToastUtil.showShort(Messages.getMessage(99));
                return;

            case 12:
                ToastUtil.showShort(Messages.getMessage(100));
                return;

            case 13:
                try {
                    ToastUtil.showLong(Messages.getMessage(119));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case 14:
                ToastUtil.showShort(Messages.getMessage(101));
                return;

            case 15:
                ToastUtil.showShort(Messages.getMessage(107));
                return;

            case 16:
                ToastUtil.showShort(Messages.getMessage(102));
                return;

            case 17:
                ToastUtil.showShort(Messages.getMessage(103));
                return;

            case 18:
                ToastUtil.showShort(Messages.getMessage(104));
                return;

            case 19:
                ToastUtil.showShort(Messages.getMessage(111));
                return;

            case 20:
                ToastUtil.showShort(Messages.getMessage(105));
                return;

            case 23:
                ToastUtil.showShort(Messages.getMessage(120));
                return;

            case 24: {
                boolean isForce = msg.arg1 == 21;
                int requestCode = msg.arg2;
                List list = (List) msg.obj;
                // Unlike case 9, a malformed list is dropped without any callback.
                if (list == null || list.size() != 5) {
                    return;
                }

                Patch patch = (Patch) list.get(0);
                String filePath = (String) list.get(1);
                // The list order is patch, file path, update method, title, listener; unboxing
                // needs the third item to be a non-null Integer.
                int updateMethod = (Integer) list.get(2);
                String title = (String) list.get(3);
                UpdateCallback listener = (UpdateCallback) list.get(4);

                if (null != patch) {
                    final String cmd = patch.getCmd();
                    // "optional" opens the retry dialog, while "force" and "force_silence" both
                    // open showPatchDialog; any other cmd opens nothing and reports nothing.
                    if ("optional".equalsIgnoreCase(cmd)) {
                        owner.showRetryPatchDialog(isForce, requestCode, patch, filePath, updateMethod, title, listener);

                    } else if ("force".equalsIgnoreCase(cmd)) {
                        owner.showPatchDialog(isForce, requestCode, patch, filePath, updateMethod, title, listener);

                    } else if ("force_silence".equalsIgnoreCase(cmd)) {
                        owner.showPatchDialog(isForce, requestCode, patch, filePath, updateMethod, title, listener);

                    }

                } else {
                    // The listener taken from the list is called without a null check.
                    listener.onUpdateResult(requestCode, 2, 8, -1);
                }
            }
        }
    }
}
