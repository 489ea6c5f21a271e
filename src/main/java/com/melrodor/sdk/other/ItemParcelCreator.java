/*
 * Rebuilds a DownloadTask from a Parcel by reading its fields one at a time. A Parcel carries no
 * field names, so the order and type of each read must match exactly the order in which the task
 * was written. Adding, removing or moving a field means changing both sides together.
 */
package com.melrodor.sdk.other;

import android.os.Parcel;
import android.os.Parcelable;

class ItemParcelCreator implements Parcelable.Creator<DownloadTask> {
    @Override
    public DownloadTask createFromParcel(Parcel source) {
        DownloadTask item = new DownloadTask();
        item.taskId = source.readString();
        item.url = source.readString();
        item.fileName = source.readString();
        item.fileSize = source.readInt();
        item.savePath = source.readString();
        item.progress = source.readInt();
        item.flags = source.readInt();

        item.title = source.readString();
        item.subtitle = source.readString();
        item.iconUrl = source.readString();
        item.packageName = source.readString();
        item.versionName = source.readString();
        item.md5 = source.readString();

        item.extra1 = source.readString();
        item.extra2 = source.readString();
        item.extra3 = source.readString();
        item.extra4 = source.readString();
        item.extra5 = source.readString();
        item.extra6 = source.readString();
        item.extra7 = source.readString();

        item.retries = source.readInt();
        item.dataLength = source.readInt();
        // A zero or negative dataLength leaves data unset. readByteArray throws if the length
        // stored in the parcel differs from dataLength; that exception is swallowed, and data is
        // left as a zero-filled array of the requested size.
        if (item.dataLength > 0) {
            try {
                item.data = new byte[item.dataLength];
                source.readByteArray(item.data);
            } catch (Exception e) {
            }
        }
        item.offerId = source.readString();
        // readValue can return null, so adType is a boxed Integer that may be null.
        item.adType = (Integer) source.readValue(null);
        item.appId = source.readString();
        return item;
    }

    @Override
    public DownloadTask[] newArray(int size) {
        return new DownloadTask[size];
    }
}
