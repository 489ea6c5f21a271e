/*
 * Unchecked wrapper letting readUint16 rethrow an IOException undeclared.
 */
package com.nd.android.pandareaderlib.parser.chm;

public class ChmIoException extends RuntimeException {
	ChmIoException(Throwable e) {
		super(e);
	}
}
