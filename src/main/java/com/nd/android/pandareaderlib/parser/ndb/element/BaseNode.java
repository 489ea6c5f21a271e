package com.nd.android.pandareaderlib.parser.ndb.element;

/** A leaf element of a page (text, jump area, raw block). */
public abstract class BaseNode extends BaseElement {
}
