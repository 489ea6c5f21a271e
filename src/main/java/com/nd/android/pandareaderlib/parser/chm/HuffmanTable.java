/*
 * Pairs a lookup array, 2^tableBits direct entries plus two slots per symbol for tree nodes, with
 * a code length per symbol and 64 spare.
 */
package com.nd.android.pandareaderlib.parser.chm;

public class HuffmanTable {
	int tableBits;
	int tableSize;
	short[] lookupTable;
	byte[] lengthTable;

	public HuffmanTable(int tableBits, int tableSize) {
		allocate(tableBits, tableSize);
		this.tableBits = tableBits;
		this.tableSize = tableSize;
	}

	private void allocate(int tableBits, int tableSize) {
		lookupTable = new short[(1 << tableBits) + (tableSize << 1)];
		lengthTable = new byte[tableSize + 64];
	}
}
