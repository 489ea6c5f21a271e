/*
 * Mutable per-SIM record filled through setters; only the slot can be read back, and simType stays
 * -1 until set.
 */
package com.nd.dualsim;

public class SimConfig
{
  private int simType = -1;
  private int simSlot;
  private String iccid;
  private String imsi;
  private String msisdn;

  public void setSimSlot(int simSlot)
  {
    this.simSlot = simSlot;
  }

  public void setSimType(int simType)
  {
    this.simType = simType;
  }

  public void setImsi(String imsi)
  {
    this.imsi = imsi;
  }

  public void setIccid(String iccid)
  {
    this.iccid = iccid;
  }

  public void setMsisdn(String msisdn)
  {
    this.msisdn = msisdn;
  }

  public int getSimSlot()
  {
    return this.simSlot;
  }
}
