package com.nd.android.pandareaderlib.parser.ndb.element;

/** What a container page holds: the type of its first section and its name. */
public class ElementAttributes {
    public int type;
    public String name;
}
