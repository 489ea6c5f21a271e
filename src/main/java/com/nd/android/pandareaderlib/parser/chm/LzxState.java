/*
 * Mutable decoder state shared by LzxDecoder's routines: the sliding window, three repeat offsets,
 * block and header progress, and four Huffman tables, index 0 being the 20-symbol pretree.
 */
package com.nd.android.pandareaderlib.parser.chm;

public class LzxState {
	int repeatOffset0;
	int repeatOffset1;
	int repeatOffset2;
	int blockLength;
	int blockRemaining;
	int frameSize;
	int inputPosition;
	int outputPosition;
	int windowSize;
	int windowLength;
	byte[] window;
	int windowPosition;
	HuffmanTable[] tables = new HuffmanTable[4];

	short headerState;

	int matchLength;
	int matchOffset;

	int alignedBits;
	
	public LzxState() {
		tables[0] = new HuffmanTable(6, 20);
		tables[1] = new HuffmanTable(12, 656);
		tables[2] = new HuffmanTable(12, 250);
		tables[3] = new HuffmanTable(7, 8);
	}
}
