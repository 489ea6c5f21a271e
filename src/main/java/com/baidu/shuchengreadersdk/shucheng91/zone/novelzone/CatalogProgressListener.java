/*
 * Stores each download progress value in the loader's package-private progress field, where
 * getProgress reads it back. The loader creates one instance and passes it to every catalog
 * download.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import com.baidu.shuchengreadersdk.shucheng91.download.ProgressListener;
import com.baidu.shuchengreadersdk.shucheng91.download.DownloadTask;

class CatalogProgressListener
  implements ProgressListener
{
  final ChapterCatalogLoader catalogLoader;

  CatalogProgressListener(ChapterCatalogLoader catalogLoader)
  {
    this.catalogLoader = catalogLoader;
  }

  @Override
  public void onProgress(int progress)
  {
    this.catalogLoader.progress = progress;
  }
}
