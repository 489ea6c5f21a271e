/*
 * Stand-in for the live SDK's room message channel (no registry serves the SDK). The stand-in's rooms have no channel, so nothing is sent.
 */
package com.bralefen.sdk.hjbase.partner;

public class PartnerMsgChannel {
}
