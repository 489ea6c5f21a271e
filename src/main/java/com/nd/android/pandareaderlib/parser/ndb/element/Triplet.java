/*
 * Mutable holder of three short values in public fields.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

public class Triplet {
    public short first;
    public short second;
    public short third;
}
