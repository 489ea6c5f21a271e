/*
 * Mutable pair of short values, start and end, with no checks.
 */
package com.nd.android.pandareaderlib.parser.ndb.element;

public class ShortPair {
    public short start;
    public short end;
}
