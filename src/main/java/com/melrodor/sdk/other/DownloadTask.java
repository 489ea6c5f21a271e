/*
 * Carries one offer download between server JSON, under the JsonKey names, and Android parcels.
 * dataLength and data have no JsonKey, so they travel only in parcels. The parcel layout is
 * positional: writeToParcel and ItemParcelCreator have to list the same fields with the same types
 * in the same order, or every later field is misread.
 */
package com.melrodor.sdk.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A downloaded offer app awaiting install.
 */
public class DownloadTask implements Parcelable {

    public static final Parcelable.Creator<DownloadTask> CREATOR = new ItemParcelCreator();

    @JsonKey(name = "task_id") public String taskId;
    @JsonKey(name = "url") public String url;
    @JsonKey(name = "file_name") public String fileName;
    @JsonKey(name = "file_size") public int fileSize;
    @JsonKey(name = "save_path") public String savePath;
    @JsonKey(name = "progress") public int progress;
    @JsonKey(name = "flags") public int flags;
    @JsonKey(name = "title") public String title;
    @JsonKey(name = "subtitle") public String subtitle;
    @JsonKey(name = "icon_url") public String iconUrl;
    @JsonKey(name = "package_name") public String packageName;
    @JsonKey(name = "version_name") public String versionName;
    @JsonKey(name = "md5") public String md5;
    @JsonKey(name = "extra1") public String extra1;
    @JsonKey(name = "extra2") public String extra2;
    @JsonKey(name = "extra3") public String extra3;
    @JsonKey(name = "extra4") public String extra4;
    @JsonKey(name = "extra5") public String extra5;
    @JsonKey(name = "extra6") public String extra6;
    @JsonKey(name = "extra7") public String extra7;
    @JsonKey(name = "retries") public int retries;
    /**
     * Not in JSON; a parcel carries data's length in its place, not this field's value.
     */
    public int dataLength;
    public byte[] data;
    @JsonKey(name = "offer_id") public String offerId;
    @JsonKey(name = "ad_type") public Integer adType;
    @JsonKey(name = "app_id") public String appId;

    @Override
    public int describeContents() {
        return 0;
    }

    /** In the order ItemParcelCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskId);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeInt(fileSize);
        dest.writeString(savePath);
        dest.writeInt(progress);
        // this.flags is the field; the parameter flags holds the parcel write flags and is not
        // written.
        dest.writeInt(this.flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(iconUrl);
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeString(md5);
        dest.writeString(extra1);
        dest.writeString(extra2);
        dest.writeString(extra3);
        dest.writeString(extra4);
        dest.writeString(extra5);
        dest.writeString(extra6);
        dest.writeString(extra7);
        dest.writeInt(retries);
        // The length goes first and the array follows only when it is non-empty, so null and empty
        // data both arrive as length 0 and a reader has to read the array only when the length is
        // positive.
        dest.writeInt(data == null ? 0 : data.length);
        if (data != null && data.length > 0) {
            dest.writeByteArray(data);
        }
        dest.writeString(offerId);
        // writeValue, unlike writeInt, records null, so a missing adType survives the round trip.
        dest.writeValue(adType);
        dest.writeString(appId);
    }
}
