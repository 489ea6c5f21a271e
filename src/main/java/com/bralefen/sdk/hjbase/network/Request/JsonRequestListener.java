package com.bralefen.sdk.hjbase.network.Request;

import com.qihoo.livecloud.plugin.base.network.HttpListener;

import org.json.JSONObject;

/**
 * Receives a JsonRequest's reply object, or its error.
 */
public interface JsonRequestListener extends HttpListener<JSONObject> {
}
