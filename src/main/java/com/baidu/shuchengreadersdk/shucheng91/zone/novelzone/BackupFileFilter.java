/*
 * Accepts only files whose absolute path ends with the given suffix followed by ".xml.bck", which
 * is the backup name restoreCatalogBackup searches for.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.novelzone;

import java.io.File;
import java.io.FileFilter;

final class BackupFileFilter
  implements FileFilter
{
  final String suffix;

  BackupFileFilter(String suffix)
  {
    this.suffix = suffix;
  }

  @Override
  public boolean accept(File pathname)
  {
    return pathname.getAbsolutePath().endsWith(new StringBuilder().append(this.suffix).append(".xml.bck").toString());
  }
}
