package com.baidu.shuchengreadersdk.shucheng91.browser.archive;

/** Archive helpers of the file browser. */
public class BrowserHelper {

    /** The queue that unpacks images of the archive at archivePath. */
    public static ImageQueue createImageQueue(String archivePath) {
        return new ImageQueue(archivePath);
    }
}
