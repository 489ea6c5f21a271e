/*
 * Holds telephony and SMS service interfaces plus the active phone type read from telephony at
 * construction, falling back to 0 on a remote failure. The no-argument constructor gives an empty
 * holder with null services and type 0.
 */
package com.nd.dualsim;

import android.os.RemoteException;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

public class PhoneServices
{
  private ISms sms;
  private ITelephony telephony;
  private int activePhoneType;

  public PhoneServices(ITelephony telephony, ISms sms)
  {
    this.telephony = telephony;
    this.sms = sms;
    try
    {
      this.activePhoneType = this.telephony.getActivePhoneType();
    }
    catch (RemoteException error)
    {
      this.activePhoneType = 0;
      error.printStackTrace();
    }
    init();
  }

  public PhoneServices()
  {
    this.activePhoneType = 0;
    this.telephony = null;
    this.sms = null;
  }

  private void init()
  {
  }
}
