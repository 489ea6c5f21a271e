package com.nd.android.pandareaderlib.parser.ndb;

/** Receives the result of an asynchronous step. */
public abstract class ResultCallback<T> {

    public abstract void onResult(T result);
}
