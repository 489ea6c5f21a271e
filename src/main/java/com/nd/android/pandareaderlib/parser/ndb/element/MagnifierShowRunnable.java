package com.nd.android.pandareaderlib.parser.ndb.element;

/** A page element that a jump can show enlarged: the text layers. */
public interface MagnifierShowRunnable {
}
