package com.telephony.store;

import android.net.Uri;
import android.provider.Telephony;

/** The SMS provider's table. */
public final class SmsStore
{
  public static final Uri CONTENT_URI = Telephony.Sms.CONTENT_URI;
}
