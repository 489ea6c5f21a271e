/*
 * Unchecked error whose message names the decoding step that failed.
 */
package com.nd.android.pandareaderlib.parser.chm;

public class ChmParseException extends RuntimeException {

	ChmParseException(String message) {
		super(message);
	}

}
