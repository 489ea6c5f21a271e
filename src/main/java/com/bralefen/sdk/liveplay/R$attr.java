package com.bralefen.sdk.liveplay;

/**
 * Attribute IDs for this package, in the Android 0xPPTTEEEE layout: package byte 0x7F, type byte
 * 0x01, then a 16-bit entry index. For example hjBackground 2130772078 is 0x7F01006E, entry 0x6E.
 * Every field here must keep type 0x01 and match its entry in the packaged resource table, or a
 * lookup hits another attribute or none at all.
 */
public final class R$attr {
	public static final int hjBackground = 2130772078;
	/**
	 * Fields are ordered by name, not by value. hjHeight is 0x7F01006D yet sits below hjBackground
	 * at 0x7F01006E, so an attribute's slot cannot be inferred from its place in this list.
	 */
	public static final int hjHeight = 2130772077;
	public static final int hjIconDrawable = 2130772079;
	public static final int hjIconHeight = 2130772081;
	public static final int hjIconWidth = 2130772080;
	/**
	 * The hj prefixed attributes fill 0x62 to 0x74 with no gaps, 19 entries in all.
	 */
	public static final int hjPagerTabViewBackground = 2130772066;
	public static final int hjPagerTabViewDividerColor = 2130772071;
	public static final int hjPagerTabViewDividerPadding = 2130772072;
	public static final int hjPagerTabViewIndicatorColor = 2130772067;
	public static final int hjPagerTabViewIndicatorHeight = 2130772068;
	public static final int hjPagerTabViewStyle = 2130772076;
	public static final int hjPagerTabViewTextColorResId = 2130772074;
	public static final int hjPagerTabViewTextSize = 2130772073;
	public static final int hjPagerTabViewUnderlineColor = 2130772069;
	public static final int hjPagerTabViewUnderlineHeight = 2130772070;
	public static final int hjTextAlign = 2130772084;
	public static final int hjTextColor = 2130772083;
	public static final int hjTextSize = 2130772082;
	public static final int hjTopBarStyle = 2130772075;
	/** <p>When set to true, dragging the track will change the progress value (not just the thumb).</p> */
	public static final int dsb_allowTrackClickToDrag = 2130772361;
	/** <p>The color of the indicator bubble.</p> */
	public static final int dsb_indicatorColor = 2130772365;
	/** <p>Elevation of the indicator.</p> */
	public static final int dsb_indicatorElevation = 2130772366;
	/** Format string for the indicator. */
	public static final int dsb_indicatorFormatter = 2130772367;
	/** <p>Should the indicator show a pop-up bubble.</p> */
	public static final int dsb_indicatorPopupEnabled = 2130772369;
	/** <p>Padding between seek bar and its indicator bubble.</p> */
	public static final int dsb_indicatorSeparation = 2130772373;
	/** The TextAppearance style used for the indicator bubble text */
	public static final int dsb_indicatorTextAppearance = 2130772364;
	/**
	 * dsb_min is 0x7F010185 and dsb_max is 0x7F010186. The dsb_ entries fill 0x185 to 0x195, and
	 * the hj_ui_ entries continue from 0x196 to 0x1B3, each run without gaps.
	 */
	public static final int dsb_max = 2130772358;
	public static final int dsb_min = 2130772357;
	/** <p>When set to true, the view will mirror itself for RTL (right-to-left) languages.</p> */
	public static final int dsb_mirrorForRtl = 2130772360;
	public static final int dsb_progressColor = 2130772362;
	/** <p>Ripple color for the thumb when the user touches it</p> */
	public static final int dsb_rippleColor = 2130772368;
	/** <p>The thiner height of the scrubber</p> */
	public static final int dsb_scrubberHeight = 2130772371;
	/** <p>Radius of the thumb.</p> */
	public static final int dsb_thumbSize = 2130772372;
	/** <p>Height of the track.</p> */
	public static final int dsb_trackHeight = 2130772370;
	public static final int dsb_trackColor = 2130772363;
	public static final int dsb_value = 2130772359;
	/** Style to apply to the DiscreteSeekBar by default. */
	public static final int hj_ui_DiscreteSeekBarStyle = 2130772374;
	/** Size of the displayed emoji icons. */
	public static final int hj_ui_emojiconSize = 2130772375;
	public static final int hj_ui_viewtype = 2130772378;
	public static final int hj_ui_emojiconTextLength = 2130772377;
	public static final int hj_ui_emojiconTextStart = 2130772376;
	public static final int hj_ui_pstsDividerColor = 2130772381;
	public static final int hj_ui_pstsDividerPadding = 2130772384;
	public static final int hj_ui_pstsIndicatorColor = 2130772379;
	public static final int hj_ui_pstsIndicatorHeight = 2130772382;
	public static final int hj_ui_pstsScrollOffset = 2130772386;
	public static final int hj_ui_pstsShouldExpand = 2130772388;
	public static final int hj_ui_pstsTabBackground = 2130772387;
	public static final int hj_ui_pstsTabPaddingLeftRight = 2130772385;
	public static final int hj_ui_pstsTextAllCaps = 2130772389;
	public static final int hj_ui_pstsTextSize = 2130772390;
	public static final int hj_ui_pstsTextStyle = 2130772391;
	public static final int hj_ui_pstsUnderlineColor = 2130772380;
	public static final int hj_ui_pstsUnderlineHeight = 2130772383;
	public static final int hj_ui_riv_border_color = 2130772398;
	public static final int hj_ui_riv_border_width = 2130772397;
	public static final int hj_ui_riv_corner_radius = 2130772396;
	public static final int hj_ui_riv_mutate_background = 2130772399;
	public static final int hj_ui_riv_oval = 2130772400;
	public static final int hj_ui_riv_tile_mode = 2130772401;
	public static final int hj_ui_riv_tile_mode_x = 2130772402;
	public static final int hj_ui_riv_tile_mode_y = 2130772403;
	public static final int hj_ui_payCheck = 2130772394;
	public static final int hj_ui_payIcon = 2130772393;
	public static final int hj_ui_payName = 2130772392;
	public static final int hj_ui_show_tips = 2130772395;
}
