package com.nd.android.pandareaderlib.parser.ndb;

/** Told of a value a page view reports (a tapped index, a layer shown). */
public interface PanelState<T> {

    void onCallback(T value);
}
