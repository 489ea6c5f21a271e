package com.nd.dualsim;

import android.content.Context;

/**
 * Contract for SIM queries by slot index: SIM state, subscriber ID and the number of SIMs.
 */
public abstract interface PhoneSimProvider
{
  public abstract int getSimState(Context context, int simIndex);

  public abstract String getSubscriberId(int simIndex);

  public abstract int getSimCount();
}
