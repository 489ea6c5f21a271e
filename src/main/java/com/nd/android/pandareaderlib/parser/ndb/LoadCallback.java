package com.nd.android.pandareaderlib.parser.ndb;

/** Receives what a {@link PageLoader} loaded. */
public abstract class LoadCallback<T> {

    public abstract void onLoaded(T result);
}
