/*
 * Holds one pay option in immutable fields and flattens it into a Parcel so it can travel in an
 * Intent or Bundle. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Parcel;
import android.os.Parcelable;

/** One way to pay offered by the server: its icon, title, link, whether it was used last, kind. */
public class PayItem implements Parcelable {
    /**
     * Android looks up this field by name to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new PayItemCreator();

    private final String src;
    private final String title;
    private final String href;
    private final boolean lastPay;
    private final int type;

    public PayItem(String src, String title, String href, boolean lastPay, int type) {
        this.src = src;
        this.title = title;
        this.href = href;
        this.lastPay = lastPay;
        this.type = type;
    }

    PayItem(Parcel in) {
        src = in.readString();
        title = in.readString();
        href = in.readString();
        // The flag is written as an int, 1 for true and 0 for false; any nonzero value reads back
        // as true.
        lastPay = in.readInt() != 0;
        type = in.readInt();
    }

    public String getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getHref() {
        return href;
    }

    public boolean isLastPay() {
        return lastPay;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(src);
        dest.writeString(title);
        dest.writeString(href);
        dest.writeInt(lastPay ? 1 : 0);
        dest.writeInt(type);
    }
}
