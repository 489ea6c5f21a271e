package com.bralefen.sdk.hjbase.network.Request;

import com.qihoo.livecloud.plugin.base.network.HttpListener;

/**
 * Receives a ModelRequest's reply data as JSON text, to parse into its model, or its error.
 */
public interface ModelRequestListener extends HttpListener<String> {
}
