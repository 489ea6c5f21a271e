package com.telephony.store;

import android.net.Uri;
import android.provider.Telephony;

/** The MMS provider's table. */
public final class MmsStore
{
  public static final Uri CONTENT_URI = Telephony.Mms.CONTENT_URI;
}
