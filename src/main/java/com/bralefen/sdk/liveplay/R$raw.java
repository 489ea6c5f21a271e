package com.bralefen.sdk.liveplay;

/**
 * Raw IDs use type byte 0x07. blur 2131165184 is 0x7F070000, entry 0.
 */
public final class R$raw {
	public static final int blur = 2131165184;
	public static final int emojidefault = 2131165186;
	public static final int bralefen_sdk = 2131165187;
}
