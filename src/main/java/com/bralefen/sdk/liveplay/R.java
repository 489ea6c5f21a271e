package com.bralefen.sdk.liveplay;

public final class R {
    /**
     * Attribute IDs for this package, in the Android 0xPPTTEEEE layout: package byte 0x7F, type byte
     * 0x01, then a 16-bit entry index. For example hjBackground 2130772078 is 0x7F01006E, entry 0x6E.
     * Every field here must keep type 0x01 and match its entry in the packaged resource table, or a
     * lookup hits another attribute or none at all.
     */
    public static final class attr {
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

    /**
     * Color IDs use type byte 0x0E, so hj_ui_alpha10_black 2131623990 is 0x7F0E0036. Each field is a
     * static final int set to a constant, so javac copies the number into every class that reads it.
     * Changing a value here does not reach callers that are already compiled until they are rebuilt.
     */
    public static final class color {
    	/**
    	 * The ID stays fixed while the color it names comes from the resource table at run time, so
    	 * the same field can yield different colors under different configurations.
    	 */
    	public static final int hj_ui_alpha10_black = 2131623990;
    	public static final int hj_ui_alpha10_white = 2131623991;
    	public static final int hj_ui_alpha20_black = 2131623992;
    	public static final int hj_ui_alpha20_white = 2131623993;
    	public static final int hj_ui_alpha30_black = 2131623994;
    	public static final int hj_ui_alpha30_white = 2131623995;
    	public static final int hj_ui_alpha50_black = 2131623996;
    	public static final int hj_ui_alpha50_white = 2131623997;
    	public static final int hj_ui_alpha70_white = 2131623998;
    	public static final int hj_ui_alpha80_black = 2131623999;
    	public static final int hj_ui_alpha80_white = 2131624000;
    	public static final int hj_ui_alpha8_black = 2131624001;
    	public static final int hj_ui_alpha95_white = 2131624002;
    	public static final int hj_ui_black = 2131624003;
    	public static final int hj_ui_charge_rmb_color_normal = 2131624004;
    	public static final int hj_ui_charge_value_color_normal = 2131624005;
    	public static final int hj_ui_chat_bar_back_color = 2131624006;
    	public static final int hj_ui_chat_blue = 2131624007;
    	public static final int hj_ui_chat_red = 2131624008;
    	public static final int hj_ui_chat_red2 = 2131624009;
    	public static final int hj_ui_chat_yellow = 2131624010;
    	public static final int hj_ui_color_B2 = 2131624011;
    	public static final int hj_ui_color_F6 = 2131624012;
    	public static final int hj_ui_color_T1 = 2131624013;
    	public static final int hj_ui_color_T2 = 2131624014;
    	public static final int hj_ui_color_T2_alpha50 = 2131624015;
    	public static final int hj_ui_color_T3 = 2131624016;
    	public static final int hj_ui_color_T4 = 2131624017;
    	public static final int hj_ui_color_T5 = 2131624018;
    	public static final int hj_ui_dark_grey = 2131624019;
    	/** 背景的颜色 */
    	public static final int hj_ui_detail_color_bg = 2131624020;
    	public static final int hj_ui_detail_guide_text = 2131624021;
    	public static final int hj_ui_dialog_color_button = 2131624022;
    	public static final int hj_ui_dialog_color_content = 2131624023;
    	public static final int hj_ui_dialog_color_line = 2131624024;
    	public static final int hj_ui_dialog_color_pressed = 2131624025;
    	public static final int hj_ui_dialog_color_title = 2131624026;
    	public static final int hj_ui_dsb_disabled_color = 2131624027;
    	/**  Progress for the track  */
    	public static final int hj_ui_dsb_progress_color = 2131624028;
    	public static final int hj_ui_dsb_ripple_color_focused = 2131624029;
    	public static final int hj_ui_dsb_ripple_color_pressed = 2131624030;
    	public static final int hj_ui_dsb_track_color = 2131624031;
    	public static final int hj_ui_gift_popup_bg = 2131624032;
    	public static final int hj_ui_header_gold_color = 2131624033;
    	public static final int hj_ui_layer_color_1 = 2131624034;
    	public static final int hj_ui_layer_color_10 = 2131624035;
    	public static final int hj_ui_layer_color_3 = 2131624036;
    	public static final int hj_ui_layer_color_5 = 2131624037;
    	public static final int hj_ui_live_interact_fly_anim_me_bg_color = 2131624038;
    	public static final int hj_ui_live_interact_notice_name_color = 2131624039;
    	public static final int hj_ui_live_interact_tuhao_enter_name_color = 2131624040;
    	public static final int hj_ui_login_black_full_bg = 2131624041;
    	public static final int hj_ui_record_progress_failed = 2131624042;
    	public static final int hj_ui_record_progress_normal = 2131624043;
    	public static final int hj_ui_red_packet_tab = 2131624044;
    	public static final int hj_ui_red_packet_tab_selected = 2131624045;
    	public static final int hj_ui_setting_item_color_normal = 2131624046;
    	/** 设置里背景的颜色 */
    	public static final int hj_ui_setting_item_color_pressed = 2131624047;
    	public static final int hj_ui_tab_item_bg_normal = 2131624048;
    	public static final int hj_ui_tab_item_bg_pressed = 2131624049;
    	public static final int hj_ui_text_color_1 = 2131624050;
    	public static final int hj_ui_text_color_13 = 2131624051;
    	public static final int hj_ui_text_color_15 = 2131624052;
    	public static final int hj_ui_text_color_16 = 2131624053;
    	public static final int hj_ui_text_color_2 = 2131624054;
    	public static final int hj_ui_text_color_3 = 2131624055;
    	public static final int hj_ui_text_color_4 = 2131624056;
    	public static final int hj_ui_text_color_5 = 2131624057;
    	public static final int hj_ui_text_color_7 = 2131624058;
    	public static final int hj_ui_text_color_8 = 2131624059;
    	public static final int hj_ui_transparent = 2131624060;
    	public static final int hj_ui_user_color_17 = 2131624061;
    	public static final int hj_ui_user_color_19 = 2131624062;
    	public static final int hj_ui_user_color_23 = 2131624063;
    	public static final int hj_ui_white = 2131624064;
    	/**
    	 * A second run starts here at 0x7F0E01C7 and ends at 0x7F0E01D1; the first run ends at
    	 * hj_ui_white, 0x7F0E0080. Lookups must use the field itself and never compute a number from a
    	 * neighbour, because the index jumps from 0x80 to 0x1C7 at this point.
    	 */
    	public static final int hj_ui_dsb_progress_color_list = 2131624391;
    	public static final int hj_ui_dsb_ripple_color_list = 2131624392;
    	public static final int hj_ui_dsb_track_color_list = 2131624393;
    	public static final int hj_ui_gift_text_color_selector = 2131624394;
    	public static final int hj_ui_main_tab_item_text_color = 2131624395;
    	public static final int hj_ui_red_packet_input_number_text = 2131624396;
    	public static final int hj_ui_red_packet_input_text_color = 2131624397;
    	public static final int hj_ui_red_packet_tab_selector = 2131624398;
    	public static final int live_interact_btn_color_dialog_user_black_selector = 2131624399;
    	public static final int live_interact_btn_color_dialog_user_white_selector = 2131624400;
    	public static final int live_interact_ic_color_profile_report_selector = 2131624401;
    }

    /**
     * Dimension IDs use type byte 0x09. hj_ui_comment_list_height_scroll_offset 2131296484 is
     * 0x7F0900E4, and the 52 entries run without gaps to 0x7F090117 at hj_ui_top_bar_icon_width. The
     * ID is fixed, but the size it names is resolved through Resources for the current configuration,
     * so a pixel value read once can be stale after the configuration changes.
     */
    public static final class dimen {
    	public static final int hj_ui_comment_list_height_scroll_offset = 2131296484;
    	public static final int hj_ui_comment_list_item_height = 2131296485;
    	/** 底部间距 */
    	public static final int hj_ui_detail_listcomment_bottom_margin = 2131296486;
    	public static final int hj_ui_detail_listcomment_comemnt_marginleft = 2131296487;
    	public static final int hj_ui_detail_listcomment_commenttext_marginttop = 2131296488;
    	/** 左边间距 */
    	public static final int hj_ui_detail_listcomment_marginleft = 2131296489;
    	public static final int hj_ui_detail_listcomment_text_marginleft = 2131296490;
    	public static final int hj_ui_detail_listcomment_text_paddingright = 2131296491;
    	public static final int hj_ui_detail_listcomment_user_width = 2131296492;
    	public static final int hj_ui_detail_listcomment_userhead_width = 2131296493;
    	public static final int hj_ui_detail_listcomment_usertext_marginttop = 2131296494;
    	public static final int hj_ui_detail_listcomment_width = 2131296495;
    	public static final int hj_ui_edit_input_height = 2131296496;
    	public static final int hj_ui_emojicon_pager_height = 2131296497;
    	public static final int hj_ui_emojicon_pager_height_replay = 2131296498;
    	public static final int hj_ui_fly_margin_bottom = 2131296499;
    	public static final int hj_ui_gift_bottom_bar_height = 2131296500;
    	public static final int hj_ui_gift_indicator_height = 2131296501;
    	public static final int hj_ui_gift_top_padding_height = 2131296502;
    	public static final int hj_ui_hit_gift_keyboard_margin_bottom = 2131296503;
    	public static final int hj_ui_hit_gift_margin_bottom = 2131296504;
    	public static final int hj_ui_hit_gift_margin_left = 2131296505;
    	public static final int hj_ui_income_popwindow_width = 2131296506;
    	public static final int hj_ui_indicator_indicator_line_height = 2131296507;
    	public static final int hj_ui_indicator_text_margin = 2131296508;
    	public static final int hj_ui_indicator_text_width = 2131296509;
    	public static final int hj_ui_landscape_margin_bottom = 2131296510;
    	public static final int hj_ui_live_activity_image_height = 2131296511;
    	public static final int hj_ui_live_activity_image_width = 2131296512;
    	public static final int hj_ui_live_interact_effect_car_shake_margin_top = 2131296513;
    	public static final int hj_ui_live_interact_effect_title_margin_top = 2131296514;
    	public static final int hj_ui_live_interact_effect_title_total_padding = 2131296515;
    	public static final int hj_ui_live_interact_enter_view_container_height = 2131296516;
    	public static final int hj_ui_live_interact_enter_view_height = 2131296517;
    	public static final int hj_ui_live_interact_secret_header_size = 2131296518;
    	public static final int hj_ui_live_interact_secret_header_top = 2131296519;
    	public static final int hj_ui_live_interact_secret_name_textsize = 2131296520;
    	public static final int hj_ui_live_interact_secret_name_top = 2131296521;
    	public static final int hj_ui_live_interact_secret_password_error_tv_top = 2131296522;
    	public static final int hj_ui_live_interact_secret_rcdj_textsize = 2131296523;
    	public static final int hj_ui_live_interact_secret_title_textsize = 2131296524;
    	public static final int hj_ui_live_interact_secret_title_top = 2131296525;
    	public static final int hj_ui_live_interact_secret_type_textsize = 2131296526;
    	public static final int hj_ui_live_interact_secret_type_top = 2131296527;
    	public static final int hj_ui_live_interact_tuhao_margin_bottom = 2131296528;
    	public static final int hj_ui_loading_img_padding_top = 2131296529;
    	public static final int hj_ui_loading_padding_bottom = 2131296530;
    	public static final int hj_ui_refresh_cartoon_height = 2131296531;
    	public static final int hj_ui_refresh_cartoon_width = 2131296532;
    	public static final int hj_ui_top_bar_height = 2131296533;
    	public static final int hj_ui_top_bar_icon_height = 2131296534;
    	public static final int hj_ui_top_bar_icon_width = 2131296535;
    }

    /**
     * Integer IDs for drawable resources, one public static final int per name. Each value must equal
     * the ID the packaged resource table holds for that name. If a value is changed here and the table
     * is not, a lookup through Resources returns a different image or throws
     * Resources.NotFoundException. Every field is a compile-time constant, so Java copies its value
     * into any class that uses it. Code built against an older value keeps that number until it is
     * rebuilt. Because the constants are compile-time values, they can be used as switch case labels.
     * Every value appears only once in this class, so such a switch never gets a duplicate label from
     * here.
     */
    public static final class drawable {
        /**
         * This is the lowest value in the class: 2130837601 is 0x7F020061. In the platform's ID layout
         * the top byte 0x7F is the package, the next byte 0x02 is the resource type, and the low 16
         * bits 0x0061 (97) are the entry index. From here the values rise by exactly one per field,
         * following the lexical order of the names. So an entry index is always the value minus
         * 2130837504 (0x7F020000). For example, hj_ui_background_tab is 2130837602 - 2130837504 = 98.
         */
        public static final int hj_live_loading_bg = 2130837601;
        public static final int hj_ui_background_tab = 2130837602;
        /**
         * Values follow string order of the names, not the numeric suffix. "hj_ui_badge_10" sorts
         * right after "hj_ui_badge_1", so badge_10 takes 2130837604 and badge_2 starts at 2130837605.
         * For n from 2 to 9 this gives badge_n = hj_ui_badge_1 + n. For example, badge_5 = 2130837603
         * + 5 = 2130837608. Code that picks a badge by number should map through an explicit table of
         * these fields rather than add an offset to badge_1. Adding to badge_1 gives badge_10 for n =
         * 2 and is off by one for every higher n.
         */
        public static final int hj_ui_badge_1 = 2130837603;
        /**
         * The tenth badge sits second in the block because of name ordering, not because of its
         * number.
         */
        public static final int hj_ui_badge_10 = 2130837604;
        public static final int hj_ui_badge_2 = 2130837605;
        public static final int hj_ui_badge_3 = 2130837606;
        public static final int hj_ui_badge_4 = 2130837607;
        public static final int hj_ui_badge_5 = 2130837608;
        public static final int hj_ui_badge_6 = 2130837609;
        public static final int hj_ui_badge_7 = 2130837610;
        public static final int hj_ui_badge_8 = 2130837611;
        public static final int hj_ui_badge_9 = 2130837612;
        public static final int hj_ui_bg_charge = 2130837613;
        public static final int hj_ui_bg_charge_normal = 2130837614;
        public static final int hj_ui_bg_charge_selected = 2130837615;
        public static final int hj_ui_bg_detail_comment_user_color07 = 2130837616;
        public static final int hj_ui_bg_emoji_view_pager = 2130837617;
        public static final int hj_ui_bg_list_item_ranking_selector = 2130837618;
        public static final int hj_ui_bg_payment_btn = 2130837619;
        public static final int hj_ui_black_round_noborder_bg = 2130837620;
        public static final int hj_ui_bottom_tab_item_bg_normal = 2130837621;
        public static final int hj_ui_bottom_tab_item_bg_pressed = 2130837622;
        public static final int hj_ui_btn_begin_live_selector = 2130837623;
        public static final int hj_ui_btn_emoji_delete = 2130837624;
        public static final int hj_ui_btn_live_beauty_selector = 2130837625;
        public static final int hj_ui_btn_live_clear_screen_op_selector = 2130837626;
        public static final int hj_ui_btn_live_clear_screen_selector = 2130837627;
        public static final int hj_ui_btn_live_close_bottom_selector = 2130837628;
        public static final int hj_ui_btn_live_close_selector = 2130837629;
        public static final int hj_ui_btn_live_close_top_selector = 2130837630;
        public static final int hj_ui_btn_live_comment_new_selector = 2130837631;
        public static final int hj_ui_btn_live_comment_selector = 2130837632;
        public static final int hj_ui_btn_live_flash_top_op_selector = 2130837633;
        public static final int hj_ui_btn_live_flash_top_selector = 2130837634;
        public static final int hj_ui_btn_live_gift_selector = 2130837635;
        public static final int hj_ui_btn_live_hidedanmaku_selector = 2130837636;
        public static final int hj_ui_btn_live_mute_new_selector = 2130837637;
        public static final int hj_ui_btn_live_mute_op_new_selector = 2130837638;
        public static final int hj_ui_btn_live_secondgroup_selector = 2130837639;
        public static final int hj_ui_btn_live_share_new_selector = 2130837640;
        public static final int hj_ui_btn_live_share_selector = 2130837641;
        public static final int hj_ui_btn_live_showdanmaku_selector = 2130837642;
        public static final int hj_ui_btn_live_switch_top_selector = 2130837643;
        public static final int hj_ui_btn_popup_money_pay = 2130837644;
        public static final int hj_ui_btn_replay_comment_retry_bg = 2130837645;
        public static final int hj_ui_btn_reply_new_edit_face_selector = 2130837646;
        public static final int hj_ui_btn_selector_bottom = 2130837647;
        public static final int hj_ui_btn_selector_single = 2130837648;
        public static final int hj_ui_btn_selector_top = 2130837649;
        public static final int hj_ui_btn_send_bg_selector = 2130837650;
        public static final int hj_ui_charge_type_bg = 2130837651;
        public static final int hj_ui_chat_emoji_del_normal = 2130837652;
        public static final int hj_ui_chat_emoji_del_pressed = 2130837653;
        public static final int hj_ui_chat_tab_emoji = 2130837654;
        public static final int hj_ui_chat_tab_mimo = 2130837655;
        public static final int hj_ui_comment_send = 2130837656;
        public static final int hj_ui_comment_send_disabled = 2130837657;
        public static final int hj_ui_comment_send_press = 2130837658;
        public static final int hj_ui_cursor = 2130837659;
        public static final int hj_ui_danmuctrl_normal = 2130837660;
        public static final int hj_ui_danmuctrl_pressed = 2130837661;
        public static final int hj_ui_delete_button = 2130837662;
        public static final int hj_ui_detail_bottom_comment = 2130837663;
        public static final int hj_ui_detail_double_click_praise = 2130837664;
        public static final int hj_ui_detail_edit_normal_bg = 2130837665;
        public static final int hj_ui_detail_edit_praise = 2130837666;
        public static final int hj_ui_detail_edit_praise_selected = 2130837667;
        public static final int hj_ui_detail_edit_praise_selector = 2130837668;
        public static final int hj_ui_detail_edit_share = 2130837669;
        public static final int hj_ui_detail_edit_share_pressed = 2130837670;
        public static final int hj_ui_detail_edit_share_selector = 2130837671;
        public static final int hj_ui_detail_empty_show = 2130837672;
        public static final int hj_ui_detail_guide_tip = 2130837673;
        public static final int hj_ui_detail_top_comment_h = 2130837674;
        public static final int hj_ui_detail_top_comment_n = 2130837675;
        public static final int hj_ui_detail_top_comment_selector = 2130837676;
        public static final int hj_ui_detail_top_more = 2130837677;
        public static final int hj_ui_detail_top_more_pressed = 2130837678;
        public static final int hj_ui_detail_top_more_selector = 2130837679;
        public static final int hj_ui_dialog_common_bg = 2130837680;
        public static final int hj_ui_dialog_common_left_btn = 2130837681;
        public static final int hj_ui_dialog_common_right_btn = 2130837682;
        public static final int hj_ui_dialog_pay_bg = 2130837683;
        public static final int hj_ui_emoji_select_back = 2130837684;
        public static final int hj_ui_emojiback = 2130837685;
        public static final int hj_ui_explore_arrow_blue = 2130837686;
        public static final int hj_ui_eye_off = 2130837687;
        public static final int hj_ui_eye_on = 2130837688;
        public static final int hj_ui_fight_luck = 2130837689;
        public static final int hj_ui_fly_anim_value_bg = 2130837690;
        public static final int hj_ui_fly_anim_value_bg_me = 2130837691;
        public static final int hj_ui_fly_anim_value_bg_other = 2130837692;
        public static final int hj_ui_fly_item_right_star_icon = 2130837693;
        public static final int hj_ui_fly_item_top_star_icon = 2130837694;
        public static final int hj_ui_follow_btn_moment_normal = 2130837695;
        public static final int hj_ui_follow_btn_moment_pressed = 2130837696;
        public static final int hj_ui_follow_btn_moment_selector = 2130837697;
        public static final int hj_ui_gift_activity = 2130837698;
        public static final int hj_ui_gift_default = 2130837699;
        public static final int hj_ui_gift_item_select_selector = 2130837700;
        public static final int hj_ui_hand = 2130837701;
        public static final int hj_ui_head_default = 2130837702;
        public static final int hj_ui_head_gold_bottom_border_small = 2130837703;
        /**
         * The heart frames follow the same string ordering: heart0, heart1, heart10, heart11, then
         * heart2 through heart9. So heart2 is heart0 + 4 (2130837708), not heart0 + 2. A loop over
         * frame numbers that adds an index to heart0 reaches heart10 when it asks for frame 2. An
         * explicit array of the twelve fields, in the intended order, keeps frame k mapped to heart k.
         */
        public static final int hj_ui_heart0 = 2130837704;
        public static final int hj_ui_heart1 = 2130837705;
        /**
         * heart10 and heart11 sit between heart1 and heart2 in value order.
         */
        public static final int hj_ui_heart10 = 2130837706;
        public static final int hj_ui_heart11 = 2130837707;
        public static final int hj_ui_heart2 = 2130837708;
        public static final int hj_ui_heart3 = 2130837709;
        public static final int hj_ui_heart4 = 2130837710;
        public static final int hj_ui_heart5 = 2130837711;
        public static final int hj_ui_heart6 = 2130837712;
        public static final int hj_ui_heart7 = 2130837713;
        public static final int hj_ui_heart8 = 2130837714;
        public static final int hj_ui_heart9 = 2130837715;
        public static final int hj_ui_host_bg = 2130837716;
        public static final int hj_ui_host_rank_list_empty_icon = 2130837717;
        public static final int hj_ui_ic_choose = 2130837718;
        public static final int hj_ui_ic_choose_normal = 2130837719;
        public static final int hj_ui_ic_choose_selected = 2130837720;
        public static final int hj_ui_ic_no_focus = 2130837721;
        public static final int hj_ui_ic_pay_alipay = 2130837722;
        public static final int hj_ui_ic_pay_wechat = 2130837723;
        public static final int hj_ui_ic_prepare_location_close = 2130837724;
        public static final int hj_ui_ic_prepare_location_new = 2130837725;
        public static final int hj_ui_ic_prepare_location_new_gray = 2130837726;
        public static final int hj_ui_ic_profile_bg = 2130837727;
        public static final int hj_ui_ic_profile_black = 2130837728;
        public static final int hj_ui_ic_profile_has_blacked = 2130837729;
        public static final int hj_ui_ic_profile_report = 2130837730;
        public static final int hj_ui_ic_red_packet_bg = 2130837731;
        public static final int hj_ui_ic_sex_female = 2130837732;
        public static final int hj_ui_ic_sex_male = 2130837733;
        public static final int hj_ui_ic_video_praise = 2130837734;
        public static final int hj_ui_icon_prepare_location_new_selector = 2130837735;
        public static final int hj_ui_icon_search = 2130837736;
        public static final int hj_ui_icon_star_big_v = 2130837737;
        public static final int hj_ui_icon_star_big_v_org = 2130837738;
        public static final int hj_ui_icon_star_bottom_line = 2130837739;
        public static final int hj_ui_income_bk = 2130837740;
        public static final int hj_ui_income_popwindow_bk = 2130837741;
        public static final int hj_ui_income_right = 2130837742;
        public static final int hj_ui_interact_dialog_package_bg_detail = 2130837743;
        public static final int hj_ui_jump_focus_bg = 2130837744;
        public static final int hj_ui_left_gift_anim_bg = 2130837745;
        public static final int hj_ui_level_1 = 2130837746;
        public static final int hj_ui_level_official = 2130837747;
        public static final int hj_ui_list_item_comment_followed_normal = 2130837748;
        public static final int hj_ui_list_item_comment_followed_pressed = 2130837749;
        public static final int hj_ui_live_arrow_newinfomation = 2130837750;
        public static final int hj_ui_live_beautify = 2130837751;
        public static final int hj_ui_live_beautify_pressed = 2130837752;
        public static final int hj_ui_live_button_clearscreen = 2130837753;
        public static final int hj_ui_live_button_clearscreen_new = 2130837754;
        public static final int hj_ui_live_button_clearscreen_new_pressed = 2130837755;
        public static final int hj_ui_live_button_close_bottom = 2130837756;
        public static final int hj_ui_live_button_close_bottom_pressed = 2130837757;
        public static final int hj_ui_live_button_closefullscreen_press = 2130837758;
        public static final int hj_ui_live_button_comment = 2130837759;
        public static final int hj_ui_live_button_comment_new = 2130837760;
        public static final int hj_ui_live_button_comment_new_pressed = 2130837761;
        public static final int hj_ui_live_button_comment_press = 2130837762;
        public static final int hj_ui_live_button_fullscreen = 2130837763;
        public static final int hj_ui_live_button_fullscreen_new = 2130837764;
        public static final int hj_ui_live_button_fullscreen_new_pressed = 2130837765;
        public static final int hj_ui_live_button_fullscreen_press = 2130837766;
        public static final int hj_ui_live_button_like = 2130837767;
        public static final int hj_ui_live_button_like_red = 2130837768;
        public static final int hj_ui_live_button_present = 2130837769;
        public static final int hj_ui_live_button_present_pressed = 2130837770;
        public static final int hj_ui_live_button_second_group = 2130837771;
        public static final int hj_ui_live_button_second_group_pressed = 2130837772;
        public static final int hj_ui_live_button_share = 2130837773;
        public static final int hj_ui_live_button_share_new = 2130837774;
        public static final int hj_ui_live_button_share_press = 2130837775;
        public static final int hj_ui_live_button_sharenew_pressed = 2130837776;
        public static final int hj_ui_live_button_voice_new = 2130837777;
        public static final int hj_ui_live_button_voice_new_pressed = 2130837778;
        public static final int hj_ui_live_button_voice_off_new = 2130837779;
        public static final int hj_ui_live_button_voice_off_new_pressed = 2130837780;
        public static final int hj_ui_live_close = 2130837781;
        public static final int hj_ui_live_close_press = 2130837782;
        public static final int hj_ui_live_close_top = 2130837783;
        public static final int hj_ui_live_close_top_pressed = 2130837784;
        public static final int hj_ui_live_finish__sure_btn = 2130837785;
        public static final int hj_ui_live_flashlight_off_top = 2130837786;
        public static final int hj_ui_live_flashlight_off_top_pressed = 2130837787;
        public static final int hj_ui_live_flashlight_top = 2130837788;
        public static final int hj_ui_live_flashlight_top_pressed = 2130837789;
        public static final int hj_ui_live_follow = 2130837790;
        public static final int hj_ui_live_follow_press = 2130837791;
        public static final int hj_ui_live_follow_selector = 2130837792;
        public static final int hj_ui_live_huajiaodou = 2130837793;
        public static final int hj_ui_live_huajiaodou_gift = 2130837794;
        public static final int hj_ui_live_interact_explore_arrow2 = 2130837795;
        public static final int hj_ui_live_present_locked = 2130837796;
        public static final int hj_ui_live_profile_location = 2130837797;
        public static final int hj_ui_live_profile_mobile = 2130837798;
        public static final int hj_ui_live_rotate_prepare = 2130837799;
        public static final int hj_ui_live_rotate_top = 2130837800;
        public static final int hj_ui_live_rotate_top_pressed = 2130837801;
        public static final int hj_ui_live_tag_lv10 = 2130837802;
        public static final int hj_ui_live_white_determine = 2130837803;
        public static final int hj_ui_liveplay_fullscreen = 2130837804;
        public static final int hj_ui_liveplay_fullscreen_close = 2130837805;
        public static final int hj_ui_loading2 = 2130837806;
        public static final int hj_ui_loading_blue = 2130837807;
        public static final int hj_ui_login_background = 2130837808;
        public static final int hj_ui_login_btn_disable_round_bg = 2130837809;
        public static final int hj_ui_login_btn_enable_round_bg = 2130837810;
        public static final int hj_ui_login_btn_enable_round_bg_pressed = 2130837811;
        public static final int hj_ui_login_btn_state_bg = 2130837812;
        public static final int hj_ui_login_btn_state_text_color = 2130837813;
        public static final int hj_ui_login_loading = 2130837814;
        public static final int hj_ui_logo180 = 2130837815;
        public static final int hj_ui_logo_bralefen = 2130837816;
        public static final int hj_ui_main_def_bg = 2130837817;
        public static final int hj_ui_mask_down = 2130837818;
        public static final int hj_ui_mask_live_up = 2130837819;
        public static final int hj_ui_moment_bottom_line = 2130837820;
        public static final int hj_ui_moment_center_line = 2130837821;
        public static final int hj_ui_moment_item_circle = 2130837822;
        public static final int hj_ui_moment_item_dialog_bg = 2130837823;
        public static final int hj_ui_moment_label_renqi_normal = 2130837824;
        public static final int hj_ui_moment_result = 2130837825;
        public static final int hj_ui_moment_top_line = 2130837826;
        public static final int hj_ui_moment_usericon_bg = 2130837827;
        public static final int hj_ui_nav_back_black = 2130837828;
        public static final int hj_ui_nav_back_black_press = 2130837829;
        public static final int hj_ui_nav_back_white = 2130837830;
        public static final int hj_ui_nav_back_white_press = 2130837831;
        /**
         * The nlevel block runs from 1 to 24 in string order: 1, 10 through 19, 2, 20 through 24, then
         * 3 through 9. So nlevel_2 is nlevel_1 + 11 (2130837843), and nlevel_3 is nlevel_1 + 17
         * (2130837849). A level number cannot be turned into an ID by arithmetic on nlevel_1. The only
         * levels shown are 1 through 24, and there is no field for level 0 or above 24. A lookup that
         * computes the name or index has to handle values outside that range itself.
         */
        public static final int hj_ui_nlevel_1 = 2130837832;
        /**
         * nlevel_10 directly follows nlevel_1 because "10" sorts before "2".
         */
        public static final int hj_ui_nlevel_10 = 2130837833;
        public static final int hj_ui_nlevel_11 = 2130837834;
        public static final int hj_ui_nlevel_12 = 2130837835;
        public static final int hj_ui_nlevel_13 = 2130837836;
        public static final int hj_ui_nlevel_14 = 2130837837;
        public static final int hj_ui_nlevel_15 = 2130837838;
        public static final int hj_ui_nlevel_16 = 2130837839;
        public static final int hj_ui_nlevel_17 = 2130837840;
        public static final int hj_ui_nlevel_18 = 2130837841;
        public static final int hj_ui_nlevel_19 = 2130837842;
        /**
         * nlevel_2 comes only after nlevel_19, eleven slots above nlevel_1.
         */
        public static final int hj_ui_nlevel_2 = 2130837843;
        public static final int hj_ui_nlevel_20 = 2130837844;
        public static final int hj_ui_nlevel_21 = 2130837845;
        public static final int hj_ui_nlevel_22 = 2130837846;
        public static final int hj_ui_nlevel_23 = 2130837847;
        public static final int hj_ui_nlevel_24 = 2130837848;
        public static final int hj_ui_nlevel_3 = 2130837849;
        public static final int hj_ui_nlevel_4 = 2130837850;
        public static final int hj_ui_nlevel_5 = 2130837851;
        public static final int hj_ui_nlevel_6 = 2130837852;
        public static final int hj_ui_nlevel_7 = 2130837853;
        public static final int hj_ui_nlevel_8 = 2130837854;
        public static final int hj_ui_nlevel_9 = 2130837855;
        public static final int hj_ui_play_progressbar = 2130837856;
        public static final int hj_ui_playback_play = 2130837857;
        public static final int hj_ui_playback_play_press = 2130837858;
        public static final int hj_ui_playback_play_timeout = 2130837859;
        public static final int hj_ui_playback_play_timeout_press = 2130837860;
        public static final int hj_ui_plugin_activity_loading_bitmap = 2130837861;
        public static final int hj_ui_pop_bg_ban = 2130837862;
        public static final int hj_ui_pop_bg_ban2 = 2130837863;
        public static final int hj_ui_popup_tips_bg = 2130837864;
        public static final int hj_ui_present_box_selected = 2130837865;
        public static final int hj_ui_present_bursts = 2130837866;
        public static final int hj_ui_progress_bar_drawable2 = 2130837867;
        public static final int hj_ui_progress_bar_drawale = 2130837868;
        public static final int hj_ui_rank_list_item_followed_icon = 2130837869;
        public static final int hj_ui_rank_top1_header_bottom_icon = 2130837870;
        public static final int hj_ui_rank_top1_num_icon = 2130837871;
        public static final int hj_ui_rank_top2_num_icon = 2130837872;
        public static final int hj_ui_rank_top3_num_icon = 2130837873;
        public static final int hj_ui_record_avatar_gray = 2130837874;
        public static final int hj_ui_record_bg = 2130837875;
        public static final int hj_ui_record_clean = 2130837876;
        public static final int hj_ui_record_clean_disable = 2130837877;
        public static final int hj_ui_record_clean_press = 2130837878;
        public static final int hj_ui_record_clean_selector = 2130837879;
        public static final int hj_ui_record_close_selector = 2130837880;
        public static final int hj_ui_record_closed = 2130837881;
        public static final int hj_ui_record_closed_presse = 2130837882;
        public static final int hj_ui_record_dot = 2130837883;
        public static final int hj_ui_record_indicator = 2130837884;
        public static final int hj_ui_record_indicator_bg = 2130837885;
        public static final int hj_ui_record_noclean = 2130837886;
        public static final int hj_ui_record_noclean_disable = 2130837887;
        public static final int hj_ui_record_noclean_press = 2130837888;
        public static final int hj_ui_record_noclean_selector = 2130837889;
        public static final int hj_ui_record_restart = 2130837890;
        public static final int hj_ui_record_restart_press = 2130837891;
        public static final int hj_ui_record_restart_selector = 2130837892;
        public static final int hj_ui_record_start = 2130837893;
        public static final int hj_ui_record_start_press = 2130837894;
        public static final int hj_ui_record_start_selector = 2130837895;
        public static final int hj_ui_record_stop = 2130837896;
        public static final int hj_ui_record_stop_disable = 2130837897;
        public static final int hj_ui_record_stop_press = 2130837898;
        public static final int hj_ui_record_stop_selector = 2130837899;
        public static final int hj_ui_record_toright_icon = 2130837900;
        public static final int hj_ui_record_upload_bg = 2130837901;
        public static final int hj_ui_record_upload_bg_normal = 2130837902;
        public static final int hj_ui_record_upload_bg_press = 2130837903;
        public static final int hj_ui_record_video = 2130837904;
        public static final int hj_ui_record_video_press = 2130837905;
        public static final int hj_ui_record_video_selector = 2130837906;
        public static final int hj_ui_red2 = 2130837907;
        public static final int hj_ui_refresh = 2130837908;
        /**
         * Unlike the badge, heart and nlevel blocks, these frame names are zero-padded, so string
         * order matches numeric order. The twelve values are contiguous: refresh_loading_k =
         * 2130837908 + k for k from 1 to 12. For example, _07 = 2130837915. This holds only while the
         * padding stays two digits and no other name sorts between them. A thirteenth frame named _13
         * would still sort last, but a name such as refresh_loading_1 would break the run.
         */
        public static final int hj_ui_refresh_loading_01 = 2130837909;
        public static final int hj_ui_refresh_loading_02 = 2130837910;
        public static final int hj_ui_refresh_loading_03 = 2130837911;
        public static final int hj_ui_refresh_loading_04 = 2130837912;
        public static final int hj_ui_refresh_loading_05 = 2130837913;
        public static final int hj_ui_refresh_loading_06 = 2130837914;
        public static final int hj_ui_refresh_loading_07 = 2130837915;
        public static final int hj_ui_refresh_loading_08 = 2130837916;
        public static final int hj_ui_refresh_loading_09 = 2130837917;
        public static final int hj_ui_refresh_loading_10 = 2130837918;
        public static final int hj_ui_refresh_loading_11 = 2130837919;
        /**
         * Last frame of the contiguous run (2130837920). The next value, 2130837921, belongs to
         * hj_ui_refresh_loading_anim, whose name sorts after every padded frame.
         */
        public static final int hj_ui_refresh_loading_12 = 2130837920;
        public static final int hj_ui_refresh_loading_anim = 2130837921;
        public static final int hj_ui_replay_comment_retry_normal = 2130837922;
        public static final int hj_ui_replay_comment_retry_press = 2130837923;
        public static final int hj_ui_replay_network = 2130837924;
        public static final int hj_ui_replay_pause_seletor = 2130837925;
        public static final int hj_ui_replay_play_seletor = 2130837926;
        public static final int hj_ui_reply_emoticon_normal = 2130837927;
        public static final int hj_ui_reply_emoticon_pressed = 2130837928;
        public static final int hj_ui_round2_red_btn_bg_disable = 2130837929;
        public static final int hj_ui_round2_red_btn_bg_normal = 2130837930;
        public static final int hj_ui_round2_red_btn_bg_pressed = 2130837931;
        public static final int hj_ui_round4_blue_btn_bg_normal = 2130837932;
        public static final int hj_ui_round4_blue_btn_bg_pressed = 2130837933;
        public static final int hj_ui_round4_blue_btn_bg_selector = 2130837934;
        public static final int hj_ui_round4_gray_btn_bg_normal = 2130837935;
        public static final int hj_ui_round4_gray_btn_bg_pressed = 2130837936;
        public static final int hj_ui_round4_gray_btn_bg_selector = 2130837937;
        public static final int hj_ui_round4_red_btn_bg_normal = 2130837938;
        public static final int hj_ui_round4_red_btn_bg_pressed = 2130837939;
        public static final int hj_ui_round4_white_btn_bg_selector = 2130837940;
        public static final int hj_ui_round6_black_border_btn_bg_normal = 2130837941;
        public static final int hj_ui_round6_black_btn_bg_normal = 2130837942;
        public static final int hj_ui_round8_white_btn_bg_normal = 2130837943;
        public static final int hj_ui_seek_thumb = 2130837944;
        public static final int hj_ui_state_empty = 2130837945;
        public static final int hj_ui_state_error = 2130837946;
        public static final int hj_ui_student_v = 2130837947;
        public static final int hj_ui_tab_text_color = 2130837948;
        public static final int hj_ui_toast_frame = 2130837949;
        public static final int hj_ui_top_back_black_selector = 2130837950;
        public static final int hj_ui_top_back_selector = 2130837951;
        public static final int hj_ui_transparent = 2130837952;
        public static final int hj_ui_upload_progressbar = 2130837953;
        public static final int hj_ui_yellow_btn_disable = 2130837954;
        public static final int hj_ui_yellow_btn_normal = 2130837955;
        public static final int hj_ui_yellow_btn_pressed = 2130837956;
        public static final int hj_ui_yellow_btn_selector = 2130837957;
        /**
         * This is the last "hj_ui_" value, 2130837958 (entry index 454). The next field in this class
         * is 2130837961, so 2130837959 and 2130837960 are not named here. Code that walks IDs by
         * incrementing from one field to the next must skip that gap. Otherwise it asks Resources for
         * IDs this class does not define.
         */
        public static final int hj_ui_yellow_btn_text_color_selector = 2130837958;
        /**
         * The "live_emoji_" block starts after the gap, at entry index 457. It is ordered by full name
         * like the rest. Its values are contiguous from 2130837961 to 2130838026, so there are 66
         * entries. Any table that pairs emoji codes with these fields has to list the fields by name.
         * It cannot rely on position, because a new emoji name would shift every later value in the
         * block and in the "live_interact_" block after it.
         */
        public static final int live_emoji_aixin = 2130837961;
        public static final int live_emoji_baiyan = 2130837962;
        public static final int live_emoji_bianbian = 2130837963;
        public static final int live_emoji_bizui = 2130837964;
        public static final int live_emoji_bukaixin = 2130837965;
        public static final int live_emoji_bushaung = 2130837966;
        public static final int live_emoji_chanzui = 2130837967;
        public static final int live_emoji_ciya = 2130837968;
        public static final int live_emoji_dahan = 2130837969;
        public static final int live_emoji_daku = 2130837970;
        public static final int live_emoji_dangao = 2130837971;
        public static final int live_emoji_daxiao = 2130837972;
        public static final int live_emoji_diaoxie = 2130837973;
        public static final int live_emoji_emo = 2130837974;
        public static final int live_emoji_fadai = 2130837975;
        public static final int live_emoji_fahuo = 2130837976;
        public static final int live_emoji_fan = 2130837977;
        public static final int live_emoji_fendou = 2130837978;
        public static final int live_emoji_fengle = 2130837979;
        public static final int live_emoji_ganmao = 2130837980;
        public static final int live_emoji_haixiu = 2130837981;
        public static final int live_emoji_han = 2130837982;
        public static final int live_emoji_hanxiao = 2130837983;
        public static final int live_emoji_haqian = 2130837984;
        public static final int live_emoji_huachi = 2130837985;
        public static final int live_emoji_ic = 2130837986;
        public static final int live_emoji_jingkong = 2130837987;
        public static final int live_emoji_jingya = 2130837988;
        public static final int live_emoji_kafei = 2130837989;
        public static final int live_emoji_koubi = 2130837990;
        public static final int live_emoji_ku = 2130837991;
        public static final int live_emoji_kuaikule = 2130837992;
        public static final int live_emoji_kulou = 2130837993;
        public static final int live_emoji_lanqiu = 2130837994;
        public static final int live_emoji_liuhan = 2130837995;
        public static final int live_emoji_liulei = 2130837996;
        public static final int live_emoji_maomi = 2130837997;
        public static final int live_emoji_meigui = 2130837998;
        public static final int live_emoji_meishuixing = 2130837999;
        public static final int live_emoji_piezui = 2130838000;
        public static final int live_emoji_pijiu = 2130838001;
        public static final int live_emoji_qiang = 2130838002;
        public static final int live_emoji_qiguai = 2130838003;
        public static final int live_emoji_qinqin = 2130838004;
        public static final int live_emoji_qiqiu = 2130838005;
        public static final int live_emoji_ruo = 2130838006;
        public static final int live_emoji_shandian = 2130838007;
        public static final int live_emoji_shengqi = 2130838008;
        public static final int live_emoji_shuai = 2130838009;
        public static final int live_emoji_shuijiao = 2130838010;
        public static final int live_emoji_touxiao = 2130838011;
        public static final int live_emoji_tu = 2130838012;
        public static final int live_emoji_tushe = 2130838013;
        public static final int live_emoji_weixiao = 2130838014;
        public static final int live_emoji_woshou = 2130838015;
        public static final int live_emoji_xigua = 2130838016;
        public static final int live_emoji_xinsui = 2130838017;
        public static final int live_emoji_xiong = 2130838018;
        public static final int live_emoji_xu = 2130838019;
        public static final int live_emoji_youxian = 2130838020;
        public static final int live_emoji_yukuai = 2130838021;
        public static final int live_emoji_yun = 2130838022;
        public static final int live_emoji_zhouma = 2130838023;
        public static final int live_emoji_zhuakuang = 2130838024;
        public static final int live_emoji_zuichun = 2130838025;
        public static final int live_emoji_zuqiu = 2130838026;
        /**
         * "live_interact_" names sort after every "live_emoji_" name, so this block continues the same
         * run. It starts at 2130838027, one above live_emoji_zuqiu. Adding or removing any drawable
         * whose name sorts earlier moves every value from here down by that many slots. That shift is
         * another reason stored or serialized copies of these numbers go stale.
         */
        public static final int live_interact_bg_big_gift_anim = 2130838027;
        public static final int live_interact_bg_gift_notice = 2130838028;
        public static final int live_interact_bg_gift_notice_silver = 2130838029;
        public static final int live_interact_bg_tail = 2130838030;
        public static final int live_interact_big_gift_highlight = 2130838031;
        public static final int live_interact_btn_dialog_openpackage_selector = 2130838032;
        public static final int live_interact_btn_dialog_user_white_selector = 2130838033;
        public static final int live_interact_btn_live_close_top_selector = 2130838034;
        public static final int live_interact_btn_selector_bottom = 2130838035;
        public static final int live_interact_btn_selector_middle = 2130838036;
        public static final int live_interact_btn_selector_single = 2130838037;
        public static final int live_interact_btn_selector_top = 2130838038;
        public static final int live_interact_custom_dialog_bg = 2130838039;
        public static final int live_interact_gift_burst_send = 2130838040;
        public static final int live_interact_gift_default = 2130838041;
        public static final int live_interact_ic_gift_notice = 2130838042;
        public static final int live_interact_ic_gift_notice_silver = 2130838043;
        public static final int live_interact_ic_prepare_secret_lock = 2130838044;
        public static final int live_interact_ic_prepare_secret_unlock = 2130838045;
        public static final int live_interact_ic_profile_black_pressed = 2130838046;
        public static final int live_interact_ic_profile_black_selector = 2130838047;
        public static final int live_interact_ic_profile_has_blacked_pressed = 2130838048;
        public static final int live_interact_ic_profile_has_blacked_selector = 2130838049;
        public static final int live_interact_ic_profile_report_pressed = 2130838050;
        public static final int live_interact_ic_profile_report_selector = 2130838051;
        public static final int live_interact_light = 2130838052;
        public static final int live_interact_live_close_top = 2130838053;
        public static final int live_interact_live_close_top_pressed = 2130838054;
        public static final int live_interact_live_profile_close = 2130838055;
        public static final int live_interact_open_a_red_envelope = 2130838056;
        public static final int live_interact_open_a_red_envelope_down = 2130838057;
        public static final int live_interact_progress_bar = 2130838058;
        public static final int live_interact_red = 2130838059;
        public static final int live_interact_red_done = 2130838060;
        public static final int live_interact_red_packet_item_bg = 2130838061;
        public static final int live_interact_red_packet_send_selector = 2130838062;
        public static final int live_interact_secret_back_btn_disable_round_bg = 2130838063;
        public static final int live_interact_secret_back_btn_enable_round_bg = 2130838064;
        public static final int live_interact_secret_back_btn_enable_round_bg_pressed = 2130838065;
        public static final int live_interact_secret_back_btn_state_bg = 2130838066;
        public static final int live_interact_secret_back_btn_state_text_color = 2130838067;
        public static final int live_interact_secret_edit_white_round_bg = 2130838068;
        public static final int live_interact_secret_send_fail = 2130838069;
        public static final int live_interact_secret_send_success = 2130838070;
        public static final int live_interact_star = 2130838071;
        public static final int live_interact_tiaofu_clip = 2130838072;
        public static final int live_interact_top_or_bottom_line = 2130838073;
        public static final int live_interact_tuhao_tiaofu = 2130838074;
        public static final int live_interact_white_round_noborder_bg = 2130838075;
        /**
         * This is the highest value, 2130838076 (0x7F02023C, entry index 572). From 2130837601 to here
         * there are 476 values, and 474 of them are named in this class. The two missing values are
         * the gap before the "live_emoji_" block.
         */
        public static final int live_interact_yellow_cursor = 2130838076;
    }

    /**
     * Layout IDs use type byte 0x04. hj_live_loading 2130968620 is 0x7F04002C, and the 103 entries run
     * without gaps to 0x7F040092 at hj_ui_view_faceadapterview. These are the IDs handed to layout
     * inflation. An ID from another class here, such as R$color, carries a different type byte and
     * does not name a layout. Like the other classes, the values are constants compiled into callers.
     * Renaming a field breaks those callers at build time, but changing its number silently leaves old
     * callers pointing at the old entry.
     */
    public static final class layout {
    	/**
    	 * Unlike R$attr, the values here rise by exactly one per line in name order. hj_live_loading
    	 * comes first because "live" sorts before "ui".
    	 */
    	public static final int hj_live_loading = 2130968620;
    	public static final int hj_ui_activity_h5_inner = 2130968621;
    	public static final int hj_ui_common_empty_view = 2130968622;
    	public static final int hj_ui_common_error_view = 2130968623;
    	public static final int hj_ui_common_loading_view = 2130968624;
    	public static final int hj_ui_detail_guide_view = 2130968625;
    	public static final int hj_ui_detail_header_pic_view = 2130968626;
    	public static final int hj_ui_detail_header_video_view = 2130968627;
    	public static final int hj_ui_detail_more_popup_menu = 2130968628;
    	public static final int hj_ui_detail_save_popup_menu = 2130968629;
    	public static final int hj_ui_detail_text = 2130968630;
    	public static final int hj_ui_detail_top_bar = 2130968631;
    	public static final int hj_ui_detail_video_activity = 2130968632;
    	public static final int hj_ui_dialog_common = 2130968633;
    	public static final int hj_ui_dialog_tip = 2130968634;
    	public static final int hj_ui_dialog_tip_onebutton = 2130968635;
    	public static final int hj_ui_bralefen_playview = 2130968636;
    	public static final int hj_ui_item_face = 2130968637;
    	public static final int hj_ui_listview_footer_refresh = 2130968638;
    	public static final int hj_ui_listview_header = 2130968639;
    	public static final int hj_ui_listview_header_cartoon = 2130968640;
    	public static final int hj_ui_live_interact_adapter_user_item_layout = 2130968641;
    	public static final int hj_ui_live_interact_base = 2130968642;
    	public static final int hj_ui_live_interact_big_gift_view = 2130968643;
    	public static final int hj_ui_live_interact_bjd_anim_view = 2130968644;
    	public static final int hj_ui_live_interact_car_anim_view = 2130968645;
    	public static final int hj_ui_live_interact_comment_host_focus = 2130968646;
    	public static final int hj_ui_live_interact_dialog_header_list_profile_view = 2130968647;
    	public static final int hj_ui_live_interact_dialog_header_myself_profile = 2130968648;
    	public static final int hj_ui_live_interact_dialog_list_header = 2130968649;
    	public static final int hj_ui_live_interact_dialog_list_item_end = 2130968650;
    	public static final int hj_ui_live_interact_dialog_list_item_first = 2130968651;
    	public static final int hj_ui_live_interact_dialog_list_item_normal = 2130968652;
    	public static final int hj_ui_live_interact_effect_title_view = 2130968653;
    	public static final int hj_ui_live_interact_emojicons = 2130968654;
    	public static final int hj_ui_live_interact_emojiedit_fragment = 2130968655;
    	public static final int hj_ui_live_interact_flower_anim = 2130968656;
    	public static final int hj_ui_live_interact_fly_anim_view = 2130968657;
    	public static final int hj_ui_live_interact_focus_empty_layout = 2130968658;
    	public static final int hj_ui_live_interact_fragment_host_rank_list_view = 2130968659;
    	public static final int hj_ui_live_interact_fragment_send_group_red_packet = 2130968660;
    	public static final int hj_ui_live_interact_fragment_send_single_red_packet = 2130968661;
    	public static final int hj_ui_live_interact_fragmentcomment_income = 2130968662;
    	public static final int hj_ui_live_interact_gradual_layout = 2130968663;
    	public static final int hj_ui_live_interact_grid_item_send_gift = 2130968664;
    	public static final int hj_ui_live_interact_host_rank_list_item_view = 2130968665;
    	public static final int hj_ui_live_interact_host_rank_list_layout = 2130968666;
    	public static final int hj_ui_live_interact_host_rank_top3_list_item_view = 2130968667;
    	public static final int hj_ui_live_interact_layout_dialog_comment = 2130968668;
    	public static final int hj_ui_live_interact_layout_gift = 2130968669;
    	public static final int hj_ui_live_interact_left_anim_view = 2130968670;
    	public static final int hj_ui_live_interact_list_item_comment = 2130968671;
    	public static final int hj_ui_live_interact_list_item_comment_focus = 2130968672;
    	public static final int hj_ui_live_interact_list_item_comment_gift = 2130968673;
    	public static final int hj_ui_live_interact_list_item_comment_join = 2130968674;
    	public static final int hj_ui_live_interact_list_item_comment_light = 2130968675;
    	public static final int hj_ui_live_interact_list_item_comment_noticet = 2130968676;
    	public static final int hj_ui_live_interact_list_item_comment_people_up = 2130968677;
    	public static final int hj_ui_live_interact_list_item_comment_redpacket = 2130968678;
    	public static final int hj_ui_live_interact_message_frag_actionbar = 2130968679;
    	public static final int hj_ui_live_interact_notice_anim_view = 2130968680;
    	public static final int hj_ui_live_interact_plane_anim_view = 2130968681;
    	public static final int hj_ui_live_interact_popup_secret_level_choose = 2130968682;
    	public static final int hj_ui_live_interact_popup_secret_live_choose = 2130968683;
    	public static final int hj_ui_live_interact_popup_secret_passwrod_input = 2130968684;
    	public static final int hj_ui_live_interact_popup_secret_ticket_input = 2130968685;
    	public static final int hj_ui_live_interact_popup_send_red_packet = 2130968686;
    	public static final int hj_ui_live_interact_popwindow_income = 2130968687;
    	public static final int hj_ui_live_interact_progress_view = 2130968688;
    	public static final int hj_ui_live_interact_red_packet_anim = 2130968689;
    	public static final int hj_ui_live_interact_replay_control = 2130968690;
    	public static final int hj_ui_live_interact_secret_live_fragment = 2130968691;
    	public static final int hj_ui_live_interact_secret_live_view = 2130968692;
    	public static final int hj_ui_live_interact_tuhao_anim_view = 2130968693;
    	public static final int hj_ui_live_interact_tuhao_enter = 2130968694;
    	public static final int hj_ui_live_interact_xiongche_anim_view = 2130968695;
    	/**
    	 * The hj_ui_liveplay_ names sort after every hj_ui_live_interact_ name because "_" orders
    	 * before "p". The numbering follows that order, so this entry is 0x7F040078, one above
    	 * hj_ui_live_interact_xiongche_anim_view.
    	 */
    	public static final int hj_ui_liveplay_activity_liveplay = 2130968696;
    	public static final int hj_ui_liveplay_fragment_liveinteract = 2130968697;
    	public static final int hj_ui_liveplay_fragment_liveplay = 2130968698;
    	public static final int hj_ui_liveplay_fragment_replayinteract = 2130968699;
    	public static final int hj_ui_liveplay_play_finish = 2130968700;
    	public static final int hj_ui_liveplay_record_view = 2130968701;
    	public static final int hj_ui_liveplay_replay_comment_item = 2130968702;
    	public static final int hj_ui_loading = 2130968703;
    	public static final int hj_ui_loading_black = 2130968704;
    	public static final int hj_ui_login_blackfull = 2130968705;
    	public static final int hj_ui_login_hj = 2130968706;
    	public static final int hj_ui_moment_activity = 2130968707;
    	public static final int hj_ui_moment_footer_view = 2130968708;
    	public static final int hj_ui_moment_header_view = 2130968709;
    	public static final int hj_ui_moment_item_view = 2130968710;
    	public static final int hj_ui_pay_activity_payment_new = 2130968711;
    	public static final int hj_ui_pay_activity_payment_partner = 2130968712;
    	public static final int hj_ui_pay_charge_divider = 2130968713;
    	public static final int hj_ui_pay_charge_pack_view = 2130968714;
    	public static final int hj_ui_pay_charge_type_layout = 2130968715;
    	public static final int hj_ui_pay_charge_view = 2130968716;
    	public static final int hj_ui_photo_source_choose = 2130968717;
    	public static final int hj_ui_popup_tips = 2130968718;
    	public static final int hj_ui_reprot_dialog = 2130968719;
    	public static final int hj_ui_toast = 2130968720;
    	public static final int hj_ui_top_bar = 2130968721;
    	public static final int hj_ui_view_faceadapterview = 2130968722;
    }

    /**
     * Raw IDs use type byte 0x07. blur 2131165184 is 0x7F070000, entry 0.
     */
    public static final class raw {
    	public static final int blur = 2131165184;
    	public static final int emojidefault = 2131165186;
    	public static final int bralefen_sdk = 2131165187;
    }
}
