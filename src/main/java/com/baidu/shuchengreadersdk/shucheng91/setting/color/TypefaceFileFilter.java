package com.baidu.shuchengreadersdk.shucheng91.setting.color;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Accepts the font files of the font directory: names ending in ".ttf", in either case.
 */
class TypefaceFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        return file.isFile() && file.getName().toLowerCase(Locale.getDefault()).endsWith(".ttf");
    }
}
