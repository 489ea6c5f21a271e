/*
 * Holds the bit accumulator and byte source that LzxDecoder's bit routines read from: a 32-bit
 * buffer with its count of valid bits, and a byte array consumed as little-endian 16-bit words.
 */
package com.nd.android.pandareaderlib.parser.chm;

import java.io.IOException;
import java.io.InputStream;

public class BitReader {
	long bitBuffer;
	int bitCount;

	final byte[] buffer;
	final InputStream stream;
	int position;
	final int length;

	public BitReader(int buffer, int bitsLeft, byte[] stream) {
		this.bitBuffer = (buffer & 0xffffffffL);
		this.bitCount = bitsLeft;
		this.buffer = stream;
		this.stream = null;
		this.position = 0;
		this.length = stream.length;
	}

	public int readUint16() {
		try {
			int low, high;
			if (buffer != null) {
				low = buffer[position++] & 0xff;
				high = buffer[position++] & 0xff;
			} else {
				low = stream.read();
				high = stream.read();
				position += 2;
			}
			// Low byte first: bytes 0x34 then 0x12 give 0x1234.
			return LzxDecoder.toUnsignedShort((low | (high << 8)));
		} catch (IOException e) {
			throw new ChmIoException(e);
		}
	}
}
