/*
 * Once the download service connects, stores its interface on the activity and registers the
 * activity's download callback so that progress reaches the list.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import android.os.RemoteException;

import com.baidu.shuchengreadersdk.shucheng91.download.DownloadServiceConnection;
import com.nd.android.pandareaderlib.util.Logger2;

class TypefaceServiceConnection extends DownloadServiceConnection {
  final TypefaceActivity activity;

  TypefaceServiceConnection(final TypefaceActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onConnected() {
    super.onConnected();
    try {
      activity.downloadService = getService();
      activity.downloadService.registerCallback(activity.downloadCallback);
    } catch (RemoteException e) {
      // A failed registration is only logged, and the list then gets no progress updates.
      Logger2.error(e);
    }
  }
}
