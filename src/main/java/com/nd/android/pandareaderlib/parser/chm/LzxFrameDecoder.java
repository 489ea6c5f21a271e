/*
 * Decodes LZX-compressed CHM content one output frame at a time into a sliding window kept in the
 * inherited state. Each call to decode starts a new bit reader over the frame's bytes, but the
 * window position, the three repeat offsets, the current block type and the bytes left in the
 * block survive between calls. So a block can span frames and a match can reach back into earlier
 * frames. After each frame, the E8 translation is undone on the copied output. Call reset at each
 * reset point before decoding the next frame.
 */
package com.nd.android.pandareaderlib.parser.chm;

/**
 * The LZX decoder for the compressed section of a CHM file. Output comes in frames of 0x8000
 * bytes; each frame's compressed bytes start a new bit stream, while the window, the repeated
 * offsets and the current block carry over until {@link #reset()} (at each reset-table point).
 */
public class LzxFrameDecoder extends LzxDecoder {

    public static final int FRAME_SIZE = 0x8000;

    private static final int BLOCKTYPE_VERBATIM = 1;
    private static final int BLOCKTYPE_ALIGNED = 2;
    private static final int BLOCKTYPE_UNCOMPRESSED = 3;
    /**
     * Tree identifiers passed to getLengthTable, buildTable, readTreeLengths and readHuffSym.
     */
    private static final int MAINTREE = 1;
    private static final int LENGTH = 2;
    private static final int ALIGNED = 3;
    /**
     * Symbol count of the length tree, which adds to a match's length when the main symbol's
     * length header is 7.
     */
    private static final int NUM_SECONDARY_LENGTHS = 249;

    /** Symbols of the main tree: 256 literals plus 8 per position slot. */
    private final int mainElements;
    private int blockType;
    private int blockLength;
    private boolean intelStarted;
    private int intelFileSize;
    private int intelPosition;

    public LzxFrameDecoder(int windowBits) {
        super(windowBits);
        // The superclass leaves state null for window bits it does not accept, so no decoder is
        // built without a window.
        if (state == null) {
            throw new ChmParseException("window bits " + windowBits);
        }
        mainElements = state.blockLength;
    }

    /** Starts over, as at a reset point of the compressed stream. */
    public void reset() {
        // Clears the block and E8 state with the window state, so the next frame reads the Intel
        // header again and starts a fresh block.
        resetState();
        blockType = 0;
        blockLength = 0;
        intelStarted = false;
        intelPosition = 0;
    }

    /**
     * Decodes one frame. {@code in} holds the frame's compressed bytes followed by a few spare
     * zero bytes, since the bit reader reads ahead; {@code outLength} is at most FRAME_SIZE.
     */
    public byte[] decode(byte[] in, int outLength) {
        BitReader br = new BitReader(0, 0, in);
        initBitReader(br);
        byte[] window = state.window;
        int windowSize = state.windowSize;
        int windowPos = state.windowPosition;
        int r0 = state.repeatOffset0;
        int r1 = state.repeatOffset1;
        int r2 = state.repeatOffset2;

        // Runs once after each reset: a 1-bit flag, then a 32-bit file size read as two 16-bit
        // halves. A zero size keeps undoE8 from changing any bytes.
        if (state.headerState == 0) {
            if (readBits(br, 1) != 0) {
                int high = readBits(br, 16);
                int low = readBits(br, 16);
                intelFileSize = (high << 16) | low;
            }
            state.headerState = 1;
        }

        int togo = outLength;
        while (togo > 0) {
            if (state.blockRemaining == 0) {
                // An uncompressed block is padded to an even length, so one byte is skipped after
                // an odd one before bit reading resumes.
                if (blockType == BLOCKTYPE_UNCOMPRESSED) {
                    if ((blockLength & 1) != 0) {
                        br.position++;
                    }
                    initBitReader(br);
                }
                blockType = readBits(br, 3);
                int high = readBits(br, 16);
                int low = readBits(br, 8);
                // The block length has 24 bits, for example high 0x0001 and low 0x20 give 0x120 =
                // 288 bytes.
                blockLength = (high << 8) | low;
                state.blockRemaining = blockLength;
                switch (blockType) {
                    case BLOCKTYPE_ALIGNED:
                        for (int i = 0; i < 8; i++) {
                            getLengthTable(ALIGNED)[i] = (byte) readBits(br, 3);
                        }
                        buildTable(ALIGNED);
                        // the rest of the header is that of a verbatim block
                    case BLOCKTYPE_VERBATIM:
                        // Main-tree lengths are read in two ranges, the 256 literals and then the
                        // match symbols up to mainElements.
                        readTreeLengths(br, MAINTREE, 0, 256);
                        readTreeLengths(br, MAINTREE, 256, mainElements);
                        buildTable(MAINTREE);
                        // A nonzero length for literal 0xE8 means that byte can be emitted, so E8
                        // translation stays on until the next reset.
                        if (getLengthTable(MAINTREE)[0xE8] != 0) {
                            intelStarted = true;
                        }
                        readTreeLengths(br, LENGTH, 0, NUM_SECONDARY_LENGTHS);
                        buildTable(LENGTH);
                        break;
                    case BLOCKTYPE_UNCOMPRESSED:
                        intelStarted = true;
                        fillBits(br, 16);
                        // The reader has buffered bytes ahead; stepping back two bytes puts the
                        // byte position at the first byte not consumed, where the three raw 32-bit
                        // repeat offsets begin.
                        if (br.bitCount > 16) {
                            br.position -= 2;
                        }
                        r0 = readInt32LE(in, br.position);
                        r1 = readInt32LE(in, br.position + 4);
                        r2 = readInt32LE(in, br.position + 8);
                        br.position += 12;
                        break;
                    default:
                        throw new ChmParseException("block type " + blockType);
                }
            }

            int thisRun;
            // A run ends at the block end or the frame end, whichever is first; leftover
            // blockRemaining carries into the next frame.
            while ((thisRun = state.blockRemaining) > 0 && togo > 0) {
                if (thisRun > togo) {
                    thisRun = togo;
                }
                togo -= thisRun;
                state.blockRemaining -= thisRun;
                // Wraps the position to the window start once the previous frame filled the
                // window, which requires windowSize to be a power of two.
                windowPos &= windowSize - 1;
                if (windowPos + thisRun > windowSize) {
                    throw new ChmParseException("run past window");
                }
                if (blockType == BLOCKTYPE_UNCOMPRESSED) {
                    if (br.position + thisRun > in.length) {
                        throw new ChmParseException("uncompressed block past input");
                    }
                    System.arraycopy(in, br.position, window, windowPos, thisRun);
                    br.position += thisRun;
                    windowPos += thisRun;
                    continue;
                }
                while (thisRun > 0) {
                    int mainElement = readHuffSym(br, MAINTREE);
                    if (mainElement < 256) {
                        window[windowPos++] = (byte) mainElement;
                        thisRun--;
                        continue;
                    }
                    mainElement -= 256;
                    // A symbol at 256 or more packs a length header in the low 3 bits and a
                    // position slot above. For example, 300 gives 44, a header of 4, a length of 6
                    // and slot 5.
                    int matchLength = mainElement & 7;
                    if (matchLength == 7) {
                        matchLength += readHuffSym(br, LENGTH);
                    }
                    matchLength += 2;
                    int matchOffset = mainElement >> 3;
                    // Slots 0 to 2 reuse the repeat offsets, and slot 3 is the fixed offset 1.
                    // Larger slots give a new offset that is pushed onto the repeat queue.
                    if (matchOffset > 2) {
                        if (matchOffset == 3) {
                            matchOffset = 1;
                        } else if (blockType == BLOCKTYPE_VERBATIM) {
                            int extra = positionExtraBits[matchOffset];
                            matchOffset = positionBase[matchOffset] - 2 + readBits(br, extra);
                        } else {
                            int extra = positionExtraBits[matchOffset];
                            matchOffset = positionBase[matchOffset] - 2;
                            // In aligned blocks, the lowest 3 bits of a large offset come from the
                            // aligned tree and only the bits above them come from the stream.
                            if (extra > 3) {
                                matchOffset += readBits(br, extra - 3) << 3;
                                matchOffset += readHuffSym(br, ALIGNED);
                            } else if (extra == 3) {
                                matchOffset += readHuffSym(br, ALIGNED);
                            } else if (extra > 0) {
                                matchOffset += readBits(br, extra);
                            } else {
                                matchOffset = 1;
                            }
                        }
                        r2 = r1;
                        r1 = r0;
                        r0 = matchOffset;
                    } else if (matchOffset == 0) {
                        matchOffset = r0;
                    } else if (matchOffset == 1) {
                        matchOffset = r1;
                        r1 = r0;
                        r0 = matchOffset;
                    } else {
                        matchOffset = r2;
                        r2 = r0;
                        r0 = matchOffset;
                    }

                    int dest = windowPos;
                    int src;
                    thisRun -= matchLength;
                    if (windowPos >= matchOffset) {
                        src = dest - matchOffset;
                    } else {
                        src = dest + (windowSize - matchOffset);
                        int copyLength = matchOffset - windowPos;
                        if (copyLength < matchLength) {
                            matchLength -= copyLength;
                            windowPos += copyLength;
                            while (copyLength-- > 0) {
                                window[dest++] = window[src++];
                            }
                            src = 0;
                        }
                    }
                    windowPos += matchLength;
                    if (windowPos > windowSize) {
                        throw new ChmParseException("match past window");
                    }
                    while (matchLength-- > 0) {
                        window[dest++] = window[src++];
                    }
                }
                // A match longer than the bytes left in the run would spill past the requested
                // output.
                if (thisRun < 0) {
                    throw new ChmParseException("match past frame");
                }
            }
        }

        state.windowPosition = windowPos;
        state.repeatOffset0 = r0;
        state.repeatOffset1 = r1;
        state.repeatOffset2 = r2;

        byte[] out = new byte[outLength];
        // A position of 0 means the frame ended exactly at the window end, so the output is the
        // last outLength bytes of the window.
        int end = windowPos == 0 ? windowSize : windowPos;
        System.arraycopy(window, end - outLength, out, 0, outLength);
        undoE8(out);
        return out;
    }

    /** Turns the absolute CALL targets the compressor wrote back into relative ones. */
    private void undoE8(byte[] data) {
        // curPos counts output bytes since reset across frames, so CALL targets are relative to
        // the whole stream.
        int curPos = intelPosition;
        intelPosition += data.length;
        if (!intelStarted || intelFileSize == 0 || data.length <= 10) {
            return;
        }
        // E8 bytes in the last 10 bytes of a frame are left unchanged.
        int limit = data.length - 10;
        int i = 0;
        while (i < limit) {
            if ((data[i++] & 0xFF) != 0xE8) {
                curPos++;
                continue;
            }
            int absOffset = readInt32LE(data, i);
            // For example, with curPos 100, target 150 becomes 50, and target -50 becomes
            // intelFileSize - 50. Targets outside these bounds stay as they are.
            if (absOffset >= -curPos && absOffset < intelFileSize) {
                int relOffset = absOffset >= 0 ? absOffset - curPos : absOffset + intelFileSize;
                data[i] = (byte) relOffset;
                data[i + 1] = (byte) (relOffset >>> 8);
                data[i + 2] = (byte) (relOffset >>> 16);
                data[i + 3] = (byte) (relOffset >>> 24);
            }
            i += 4;
            curPos += 5;
        }
    }
}
