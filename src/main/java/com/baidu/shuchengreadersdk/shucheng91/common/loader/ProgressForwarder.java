/*
 * Copies download progress into ResourceLoader.status on the download thread; the loader resets it
 * to -1 after each result.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

import com.baidu.shuchengreadersdk.shucheng91.download.ProgressListener;

class ProgressForwarder implements ProgressListener {
    final ResourceLoader outer;

    ProgressForwarder(ResourceLoader loader) {
        outer = loader;
    }

    @Override
    public void onProgress(int i) {
        outer.status = i;

    }
}
