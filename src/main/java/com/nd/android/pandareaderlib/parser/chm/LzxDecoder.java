/*
 * Provides window setup plus the bit and Huffman primitives that a subclass uses to run a
 * sliding-window decompressor. Bits arrive from a BitReader as 16-bit little-endian words into a
 * 32-bit accumulator read from its top: fillBits tops it up, peekBits reads leading bits and
 * consumeBits shifts them out. readTreeLengths decodes code lengths through a 20-symbol pretree,
 * buildTable turns lengths into a lookup table, and readHuffSym decodes one symbol; failures throw
 * ChmParseException.
 */
package com.nd.android.pandareaderlib.parser.chm;

public abstract class LzxDecoder {
	protected LzxState state;

	protected static final byte[] positionExtraBits = { 0, 0, 0, 0, 1, 1, 2, 2,
			3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11, 12, 12,
			13, 13, 14, 14, 15, 15, 16, 16, 17, 17, 17, 17, 17, 17, 17, 17, 17,
			17, 17, 17, 17, 17, 17 };

	protected static final int[] positionBase = { 0x00000, 0x00001, 0x00002,
			0x00003, 0x00004, 0x00006, 0x00008, 0x0000c, 0x00010, 0x00018,
			0x00020, 0x00030, 0x00040, 0x00060, 0x00080, 0x000c0, 0x00100,
			0x00180, 0x00200, 0x00300, 0x00400, 0x00600, 0x00800, 0x00c00,
			0x01000, 0x01800, 0x02000, 0x03000, 0x04000, 0x06000, 0x08000,
			0x0c000, 0x10000, 0x18000, 0x20000, 0x30000, 0x40000, 0x60000,
			0x80000, 0xa0000, 0xc0000, 0xe0000, 0x100000, 0x120000, 0x140000,
			0x160000, 0x180000, 0x1a0000, 0x1c0000, 0x1e0000, 0x200000 };

	/**
	 * For windowBits outside 15 to 21, initWindow leaves state null.
	 */
	public LzxDecoder(int windowBits) {
		initWindow(windowBits);
	}

	private boolean initWindow(int window_bits) {
		int window_size;
		boolean success = false;
		state = null;
		window_size = 1 << window_bits;
		if (window_bits < 15
				|| window_bits > 21) {
			return false;
		}

		state = new LzxState();
		state.window = new byte[window_size];
		state.windowLength = state.windowSize = window_size;

		// Slots are twice the window bits, except 42 for 20 and 50 for 21; blockLength is slots *
		// 8 + 256, so 16 bits give 512 and 21 bits give 656, table 1's symbol count.
		int Dist_Slots;
		if (window_bits == 20) {
			Dist_Slots = 42;
		} else if (window_bits == 21) {
			Dist_Slots = 50;
		} else {
			Dist_Slots = (window_bits) << 1;
		}

		state.repeatOffset0 = state.repeatOffset1 = state.repeatOffset2 = 1;

		state.blockLength = (Dist_Slots << 3) + 256;
		state.windowPosition = 0;
		state.matchOffset = 0;
		state.matchLength = 0;
		state.headerState = 0;
		state.inputPosition = 0;
		state.outputPosition = 0;
		state.blockRemaining = 0;

		for (int i = 0; i < 656; i++) {
			getLengthTable(1)[i] = 0;
		}
		for (int i = 0; i < 250; i++) {
			getLengthTable(2)[i] = 0;
		}

		success = true;
		return success;
	}

	void resetState() {
		state.repeatOffset0 = state.repeatOffset1 = state.repeatOffset2 = 1;
		state.windowPosition = 0;
		state.matchOffset = 0;
		state.matchLength = 0;
		state.headerState = 0;
		state.inputPosition = 0;
		state.outputPosition = 0;
		state.blockRemaining = 0;

		// Clears the whole length arrays, 656 + 64 and 250 + 64 entries, since decodeCodeLengths
		// stores each new length as a change from the one already there.
		for (int i = 0; i < 720; i++) {
			getLengthTable(1)[i] = 0;
		}
		for (int i = 0; i < 314; i++) {
			getLengthTable(2)[i] = 0;
		}
	}

	/**
	 * Appends 16-bit words until bitCountNeed bits are held, each shifted to sit just below the
	 * pending bits: by 16 with none pending, by 11 with 5. Returns the last word read, or 0 if
	 * none.
	 */
	protected int fillBits(BitReader bitReader, int bitCountNeed) {
		int value = 0;
		while (bitReader.bitCount < bitCountNeed) {
			value = bitReader.readUint16();
			bitReader.bitBuffer |= (value & 0xffffffffL) << (16 - bitReader.bitCount);
			bitReader.bitBuffer &= 0xffffffffL;
			bitReader.bitCount += 16;
		}
		return value;
	}

	protected void consumeBits(BitReader bitReader, int n) {
		bitReader.bitBuffer = (bitReader.bitBuffer << n) & 0xffffffffL;
		bitReader.bitCount -= n;
	}

	/**
	 * Top n bits as an unsigned value: with 0xA0000000 buffered, peekBits(4) is 10.
	 */
	protected int peekBits(BitReader bitReader, int n) {
		return (int) ((bitReader.bitBuffer & 0xffffffffL) >> (32 - n));
	}

	protected int readBits(BitReader bitReader, int n) {
		fillBits(bitReader, n);
		int value = peekBits(bitReader, n);
		consumeBits(bitReader, n);
		return value;
	}

	protected int getTableBits(int tableType) {
		return state.tables[tableType].tableBits;
	}

	protected int getTableSize(int tableType) {
		return state.tables[tableType].tableSize;
	}

	protected short[] getLookupTable(int tableType) {
		return state.tables[tableType].lookupTable;
	}

	protected byte[] getLengthTable(int tableType) {
		return state.tables[tableType].lengthTable;
	}

	protected void buildTable(int tableType) {
		int i = makeHuffmanTable(getTableSize(tableType),
				getTableBits(tableType), getLengthTable(tableType),
				getLookupTable(tableType));
		if (i != 0) {
			throw new ChmParseException("BUILD_TABLE");
		}
	}

	/**
	 * The top tableBits bits index the table; a value at or above tableSize is a tree node, and
	 * each next buffered bit picks one of its two children until a symbol appears. Only the
	 * symbol's own length is consumed.
	 */
	protected int readHuffSym(BitReader bitReader, int tableType) {
		int i = 0, j = 0, bits = 0;
		fillBits(bitReader, 16);
		short[] table = getLookupTable(tableType);
		i = table[peekBits(bitReader, getTableBits(tableType))];
		if (i >= getTableSize(tableType)) {
			j = 1 << ((32) - getTableBits(tableType));
			do {
				j >>= 1;
				i <<= 1;
				i |= (bitReader.bitBuffer & j) != 0 ? 1 : 0;
				if (j == 0) {
					throw new ChmParseException("READ_HUFFSYM");
				}
				i = table[i];

			} while (i >= getTableSize(tableType));
		}
		bits = getLengthTable(tableType)[i];
		consumeBits(bitReader, bits);
		return i;
	}

	protected void initBitReader(BitReader bitReader) {
		bitReader.bitCount = 0;
		bitReader.bitBuffer = 0;
	}

	protected void readTreeLengths(BitReader bitReader, int tableType,
			int start, int n) {
		if (decodeCodeLengths(state, getLengthTable(tableType), start, n,
				bitReader) != 0)
			throw new ChmParseException("READ_LENGTHS");
	}

	/**
	 * Fills canonically: for lengths 1 to numBits, symbols in order take 2^(numBits - length)
	 * entries, so numBits 2 with lengths A=1, B=2, C=2 gives [A, A, B, C]. Longer codes, up to 16
	 * bits, become node pairs from index 2^numBits on. Returns 1 on overflow, or on a partly empty
	 * table while any length is non-zero.
	 */
	private int makeHuffmanTable(int symbolCount, int numBits, byte[] lengths,
			short[] table) {
		int table_mask = 1 << numBits;
		int bit_mask = table_mask >> 1;
		// Node numbers start at 2^(numBits - 1), above every symbol count used here (2048 against
		// 656 for a 12-bit table), which is how readHuffSym tells nodes from symbols.
		int next_symbol = bit_mask;
		int bit_number = 1, pos = 0, n;
		short sym;
		while (bit_number <= numBits) {
			sym = 0;
			while (sym < symbolCount) {
				if (lengths[sym] == bit_number) {
					// place the symbol into the table
					if (pos + bit_mask > table_mask)
						return 1;
					for (n = bit_mask; n > 0; n--) {
						table[pos++] = sym;
					}
				}
				sym++;
			}
			bit_mask >>= 1;
			bit_number++;
		}
		if (pos != table_mask) {
			// clear the rest of the table
			for (sym = (short) pos; sym < table_mask; sym++) {
				table[sym] = 0;
			}
			pos <<= 16;
			table_mask <<= 16;
			bit_mask = 1 << 15;
			while (bit_number <= 16) {
				for (sym = 0; sym < symbolCount; sym++) {
					if (lengths[sym] == bit_number) {
						int leaf = pos >> 16;
						int fill = 0;
						for (fill = 0; fill < bit_number - numBits; fill++) {
							if (table[leaf] == 0) {
								table[next_symbol << 1] = 0;
								table[(next_symbol << 1) + 1] = 0;
								table[leaf] = (short) next_symbol++;
							}
							leaf = (table[leaf] & 0xffff) << 1;
							if (((pos >> (15 - fill)) & 1) != 0)
								leaf++;
						}

						table[leaf] = sym;
						pos += bit_mask;
						if (pos > table_mask)
							return 1;
					}
				}
				bit_mask >>= 1;
				bit_number++;
			}
		}
		if (pos != table_mask) {
			for (sym = 0; sym < symbolCount; sym++) {
				if (lengths[sym] != 0) {
					return 1;
				}
			}
		}
		return 0;
	}

	/**
	 * Reads 20 four-bit pretree lengths, builds table 0, then fills tableLengths from
	 * codeRangeStart to codeRangeEnd. Symbol 17 writes 4 to 19 zeros, 18 writes 20 to 51 zeros, 19
	 * repeats one decoded length 4 or 5 times, others give (old - symbol) mod 17: old 3, symbol 5
	 * give 15.
	 */
	private int decodeCodeLengths(LzxState state, byte[] tableLengths,
			int codeRangeStart, int codeRangeEnd, BitReader bitReader) {
		int commandData, totaltime;

		// read lengths for pretree (20 symbols, lengths stored in fixed 4 bits)
		for (int i = 0; i < 20; i++) {
			int val = readBits(bitReader, 4);
			getLengthTable(0)[i] = (byte) val;
		}
		buildTable(0);
		totaltime = codeRangeStart;
		while (totaltime < codeRangeEnd) {
			int symbol = readHuffSym(bitReader, 0);
			int run_length = 0;
			if (symbol == 17) {
				run_length = readBits(bitReader, 4) + 4;
				while (run_length-- > 0) {
					tableLengths[totaltime++] = 0;
				}

			} else if (symbol == 18) {
				run_length = readBits(bitReader, 5) + 20;
				while (run_length-- > 0) {
					tableLengths[totaltime++] = 0;
				}
			} else if (symbol == 19) {
				int extra_bits = readBits(bitReader, 1);
				run_length += 4 + extra_bits;
				symbol = readHuffSym(bitReader, 0);
				symbol = tableLengths[totaltime] - symbol;
				if (symbol < 0) {
					symbol += 17;
				}
				while (run_length-- > 0) {
					tableLengths[totaltime++] = (byte) symbol;
				}
			} else {
				symbol = tableLengths[totaltime] - symbol;
				if (symbol < 0) {
					symbol += 17;
				}
				tableLengths[totaltime++] = (byte) symbol;
			}
		}
		return 0;
	}

	public static void copyBytes(byte[] dst, byte[] src, int n, int dstPoint,
			int srcPoint) {
		System.arraycopy(src, srcPoint, dst, dstPoint,
				Math.min(Math.min(n, dst.length - dstPoint), src.length
						- srcPoint));
	}

	public static int lowByte(int n) {
		return (n & 0xff);
	}

	public static int toUnsignedShort(int n) {
		return (n & 0xffff);
	}

	/**
	 * Little-endian: bytes 01 00 00 80 give 0x80000001, a negative int.
	 */
	public static int readInt32LE(byte[] data, int offset) {
		return ((data[offset] & 0xff) | ((data[offset + 1] & 0xff) << 8)
				| ((data[offset + 2] & 0xff) << 16) | ((data[offset + 3] & 0xff) << 24));
	}
}
