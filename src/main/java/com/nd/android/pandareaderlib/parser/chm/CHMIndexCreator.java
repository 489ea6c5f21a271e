/*
 * Rebuilds a CHMIndex from a Parcel, reading name, local path and merge target in the order
 * writeToParcel writes them; children are not restored.
 */
package com.nd.android.pandareaderlib.parser.chm;

import android.os.Parcel;
import android.os.Parcelable;

class CHMIndexCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel src) {
		return readIndex(src);
	}

	@Override
	public Object[] newArray(int size) {
		return newIndexArray(size);
	}

	public CHMIndex readIndex(Parcel src) {
		CHMIndex index = new CHMIndex();
		index.name = src.readString();
		index.localPath = src.readString();
		index.mergeTarget = src.readString();
		return index;
	}

	public CHMIndex[] newIndexArray(int size) {
		return new CHMIndex[size];
	}
}
