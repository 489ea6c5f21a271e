package com.nd.android.pandareaderlib.parser.ndb.element;

/** A text layer of a page, as the page views draw it; jumps can show it enlarged. */
public class LayerElement extends CompressedTextElement implements MagnifierShowRunnable {
}
