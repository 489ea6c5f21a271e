package com.bralefen.sdk.base;

/**
 * These constants are Android resource IDs for attributes, in the platform's 0xPPTTEEEE layout.
 * For example, 2130772361 is 0x7F010189: package 0x7F, type 0x01, entry 0x0189. Each value must
 * match the resource table packaged with the app. Editing one here does not rename or move the
 * resource it points to.
 */
public final class R$attr {
    /**
     * The fields are static final ints, so javac copies their values into every class that reads
     * them. If an ID changes, those callers keep the old number until they are recompiled too.
     */
    public static final int dsb_allowTrackClickToDrag = 2130772361;
    public static final int dsb_indicatorColor = 2130772365;
    public static final int dsb_indicatorElevation = 2130772366;
    public static final int dsb_indicatorFormatter = 2130772367;
    public static final int dsb_indicatorPopupEnabled = 2130772369;
    public static final int dsb_indicatorSeparation = 2130772373;
    public static final int dsb_indicatorTextAppearance = 2130772364;
    public static final int dsb_max = 2130772358;
    public static final int dsb_min = 2130772357;
    public static final int dsb_mirrorForRtl = 2130772360;
    public static final int dsb_progressColor = 2130772362;
    public static final int dsb_rippleColor = 2130772368;
    public static final int dsb_scrubberHeight = 2130772371;
    public static final int dsb_thumbSize = 2130772372;
    public static final int dsb_trackColor = 2130772363;
    public static final int dsb_trackHeight = 2130772370;
    public static final int dsb_value = 2130772359;
    /**
     * The hj* attributes without the hj_ui_ prefix run from 2130772066 to 2130772084. That is a
     * separate block below the dsb_ block, so ID order here does not follow field order.
     */
    public static final int hjBackground = 2130772078;
    public static final int hjHeight = 2130772077;
    public static final int hjIconDrawable = 2130772079;
    public static final int hjIconHeight = 2130772081;
    public static final int hjIconWidth = 2130772080;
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
    /**
     * hj_ui_DiscreteSeekBarStyle, 2130772374, comes right after the last dsb_ ID, 2130772373. From
     * there the hj_ui_ attributes continue without gaps up to 2130772403.
     */
    public static final int hj_ui_DiscreteSeekBarStyle = 2130772374;
    public static final int hj_ui_emojiconSize = 2130772375;
    public static final int hj_ui_emojiconTextLength = 2130772377;
    public static final int hj_ui_emojiconTextStart = 2130772376;
    public static final int hj_ui_payCheck = 2130772394;
    public static final int hj_ui_payIcon = 2130772393;
    public static final int hj_ui_payName = 2130772392;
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
    public static final int hj_ui_show_tips = 2130772395;
    public static final int hj_ui_viewtype = 2130772378;
}
