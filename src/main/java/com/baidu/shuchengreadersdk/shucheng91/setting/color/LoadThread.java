/*
 * Background loader for the typeface list, started by message 1000. It fetches itemCount entries
 * from TypefaceConfig and copies download id and progress from any matching download record. It
 * then tells the handler whether to redraw, to roll back an extra page, or to finish a pending
 * payment. Views are never touched on this thread; every UI step is a message to the activity's
 * handler.
 */
package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import com.baidu.shucheng91.ApplicationInit;
import com.baidu.shuchengreadersdk.R;
import com.baidu.shuchengreadersdk.shucheng91.bookread.ndb.download.DownloadCancelHelper;
import com.nd.android.pandareaderlib.util.Logger2;

class LoadThread extends Thread {
  final UiHandler handler;

  LoadThread(final UiHandler handler) {
    super();
    this.handler = handler;
  }

  @Override
  public void run() {
    try {
      if (!handler.activity.loading) {
        handler.activity.handler.sendEmptyMessage(1300);
      }
      handler.activity.entities = TypefaceConfig.getTypefaceList(handler.activity.itemCount, true);
      handler.activity.downloads = DownloadCancelHelper.getDownloads(ApplicationInit.appContext);
      for (int i = 0; i < handler.activity.downloads.size(); i++) {
        // Only records with offset 12 are considered, and each one's author is compared with the
        // key of every entity.
        if (handler.activity.downloads.get(i).getOffset() == 12) {
          for (int j = 0; j < handler.activity.entities.size(); j++) {
            String id = ApplicationInit.appContext.getString(R.string.sc_label_typeface)
                    + "_" + handler.activity.entities.get(j).getPrice();
            if (handler.activity.downloads.get(i).getAuthor().equals(id)) {
              Logger2.error("...... " + handler.activity.downloads.get(i).getCoverUrl());
              handler.activity.entities.get(j)
                      .setDownloadId(handler.activity.downloads.get(i).getSize());
              handler.activity.entities.get(j).setProgress(handler.activity.downloads.get(i).getProgress());
            }
          }
        }
      }
      if (handler.activity.reloadPending) {
        handler.activity.handler.post(new ReloadRunnable(LoadThread.this));
        handler.activity.reloadPending = false;
      } else {
        handler.activity.handler.sendEmptyMessage(1700);
        // Detects a page that brought nothing new. With itemCount 30 and 20 entries returned, 20
        // <= 20, so itemCount drops back to 20 and message 1900 stops further scroll loads.
        if (handler.activity.entities.size() <= handler.activity.itemCount - 10) {
          handler.activity.itemCount -= 10;
          handler.activity.loading = false;
          handler.activity.handler.sendEmptyMessage(1900);
          handler.activity.handler.sendEmptyMessage(1400);
        } else {
          handler.activity.handler.sendEmptyMessage(1100);
        }
        // A payment result waiting on this reload (request 7040 from onActivityResult) is finished
        // here, once the list is fresh. pendingRequest is cleared only when a payment task exists.
        if (handler.activity.pendingRequest != 0 && handler.activity.paymentTask != null) {
          if (handler.activity.pendingRequest == 7040) {
            //用重新加载的列表同步支付实体的状态
            TypefaceEntity paymentEntity = (TypefaceEntity) handler.activity.paymentTask.getPaymentEntity();
            if (paymentEntity != null) {
              if (handler.activity.entities != null && !handler.activity.entities.isEmpty()) {
                for (TypefaceEntity item : handler.activity.entities) {
                  // TypefaceEntity.equals compares name, filePath, fontId, version and subtitle,
                  // so the match does not depend on progress or status.
                  if (item != null && item.equals(paymentEntity)) {
                    paymentEntity.setStatus(item.getStatus());
                    break;
                  }
                }
              }
            }
            handler.activity.paymentTask.onPayResultReturned();
          }
          handler.activity.pendingRequest = 0;
        }
      }
    } catch (Exception e) {
      // On any failure the pull-down header is closed and the waiting dialog hidden.
      Logger2.error(e);
      handler.activity.handler.sendEmptyMessage(1700);
      handler.activity.handler.sendEmptyMessage(1400);
    }
  }
}
