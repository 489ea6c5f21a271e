/*
 * Stand-in for the live SDK's PartnerInitInfo (no registry serves the SDK). Carries nothing here: the stand-in's rooms have no message channel.
 */
package com.bralefen.sdk.hjbase.partner;

public class PartnerInitInfo {
}
