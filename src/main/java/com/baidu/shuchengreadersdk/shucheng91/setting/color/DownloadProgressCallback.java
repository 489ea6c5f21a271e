/*
 * Receives download service callbacks for the typeface list and redraws the matching row as an
 * install in progress. Only onErrorCode and onComplete act; the other callbacks do nothing. A row
 * is found by building a key from the sc_label_typeface string, an underscore and the entity's
 * font id, then comparing it with the callback's chapterId. LoadThread matches download records
 * against the same key.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.widget.ProgressBar;

import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.download.IDownloadCallback;
import com.baidu.shuchengreadersdk.shucheng91.util.theme.ThemeManager;

class DownloadProgressCallback implements IDownloadCallback {
  final TypefaceActivity activity;

  DownloadProgressCallback(final TypefaceActivity activity) {
    this.activity = activity;
  }

  @Override
  public IBinder asBinder() {
    // Returns null, so this callback supplies no binder of its own.
    return null;
  }

  @Override
  public void onProgressValue(int bookId, String chapterId, long value) throws RemoteException {
  }

  @Override
  public void onProgressBytes(int bookId, String chapterId, long size, long totalSize)
      throws RemoteException {
  }

  @Override
  public void onErrorCode(int bookId, String chapterId, int errCode) throws RemoteException {
    // Other bookId values are ignored, and rows are searched only when the adapter and its item
    // list both exist.
    if (bookId == 12 && activity.adapter != null && activity.adapter.getItems() != null) {
      // errCode is divided by ten and truncated, e.g. 557 gives 55.7 and then 55, which is used as
      // the progress value.
      final int perValue = (int) (errCode / 10f);

      final int length = activity.adapter.getItems().size();
      for (int i = 0; i < length; i++) {
        final TypefaceEntity entity = activity.adapter.getEntity(i);
        if ((activity.getString(R.string.sc_label_typeface) + "_" + entity.getPrice())
                .equals(chapterId)) {
          // Adapter item ids double as view ids. A row that is not currently laid out returns null
          // and is skipped, and TypefaceConfig and the entity are updated only inside this branch.
          View view = activity.findViewById((int) activity.adapter.getItemId(i));
          if (view != null) {
            view.setEnabled(false);
            view.findViewById(R.id.btn_typeface_install).setVisibility(View.GONE);
            view.findViewById(R.id.btn_typeface_use_radio).setVisibility(View.GONE);
            view.findViewById(R.id.panel_pgb).setVisibility(View.VISIBLE);
            // The progress panel gets the activity's shared use listener and carries the entity as
            // its tag.
            view.findViewById(R.id.panel_pgb).setOnClickListener(activity.useClickListener);
            view.findViewById(R.id.panel_pgb).setTag(entity);
            ProgressBar bar = (ProgressBar) view.findViewById(R.id.typeface_install_pgb);
            bar.setProgress(perValue);
            TypefaceConfig.updateTypefaceProgress(i, 0, perValue);
            entity.setDownloadId(0);
            entity.setProgress(perValue);
            ThemeManager.getInstance().applyTheme(view.findViewById(R.id.typeface_install_pgb), false);
          }
        }
      }
    }
  }

  @Override
  public void onCancel(int bookId, String chapterId) throws RemoteException {
  }

  @Override
  public void onStart() throws RemoteException {
  }

  @Override
  public void onPause(int bookId, String chapterId) throws RemoteException {
  }

  @Override
  public void onRetry(int bookId, String chapterId) throws RemoteException {
    onPause(bookId, chapterId);
  }

  @Override
  public void onComplete(int bookId, String chapterId) throws RemoteException {
    // A finished download clears the cached list and reloads it through message 1000.
    activity.initFragmentManager();
  }

  @Override
  public void onResume(int bookId, String chapterId) throws RemoteException {
  }
}
