package com.bralefen.sdk.base;

public final class R {
    public static final class layout {
        public static final int hj_ui_activity_h5_inner=0x7f04002d;
        public static final int hj_ui_common_empty_view=0x7f04002e;
        public static final int hj_ui_common_error_view=0x7f04002f;
        public static final int hj_ui_common_loading_view=0x7f040030;
        public static final int hj_ui_dialog_common=0x7f040039;
        public static final int hj_ui_dialog_tip=0x7f04003a;
        public static final int hj_ui_dialog_tip_onebutton=0x7f04003b;
        public static final int hj_ui_item_face=0x7f04003d;
        public static final int hj_ui_listview_footer_refresh=0x7f04003e;
        public static final int hj_ui_listview_header=0x7f04003f;
        public static final int hj_ui_listview_header_cartoon=0x7f040040;
        public static final int hj_ui_live_interact_adapter_user_item_layout=0x7f040041;
        public static final int hj_ui_live_interact_base=0x7f040042;
        public static final int hj_ui_live_interact_big_gift_view=0x7f040043;
        public static final int hj_ui_live_interact_bjd_anim_view=0x7f040044;
        public static final int hj_ui_live_interact_car_anim_view=0x7f040045;
        public static final int hj_ui_live_interact_comment_host_focus=0x7f040046;
        public static final int hj_ui_live_interact_dialog_header_list_profile_view=0x7f040047;
        public static final int hj_ui_live_interact_dialog_header_myself_profile=0x7f040048;
        public static final int hj_ui_live_interact_dialog_list_header=0x7f040049;
        public static final int hj_ui_live_interact_dialog_list_item_end=0x7f04004a;
        public static final int hj_ui_live_interact_dialog_list_item_first=0x7f04004b;
        public static final int hj_ui_live_interact_dialog_list_item_normal=0x7f04004c;
        public static final int hj_ui_live_interact_effect_title_view=0x7f04004d;
        public static final int hj_ui_live_interact_emojicons=0x7f04004e;
        public static final int hj_ui_live_interact_emojiedit_fragment=0x7f04004f;
        public static final int hj_ui_live_interact_flower_anim=0x7f040050;
        public static final int hj_ui_live_interact_fly_anim_view=0x7f040051;
        public static final int hj_ui_live_interact_focus_empty_layout=0x7f040052;
        public static final int hj_ui_live_interact_fragment_host_rank_list_view=0x7f040053;
        public static final int hj_ui_live_interact_fragment_send_group_red_packet=0x7f040054;
        public static final int hj_ui_live_interact_fragment_send_single_red_packet=0x7f040055;
        public static final int hj_ui_live_interact_fragmentcomment_income=0x7f040056;
        public static final int hj_ui_live_interact_gradual_layout=0x7f040057;
        public static final int hj_ui_live_interact_grid_item_send_gift=0x7f040058;
        public static final int hj_ui_live_interact_host_rank_list_item_view=0x7f040059;
        public static final int hj_ui_live_interact_host_rank_list_layout=0x7f04005a;
        public static final int hj_ui_live_interact_host_rank_top3_list_item_view=0x7f04005b;
        public static final int hj_ui_live_interact_layout_dialog_comment=0x7f04005c;
        public static final int hj_ui_live_interact_layout_gift=0x7f04005d;
        public static final int hj_ui_live_interact_left_anim_view=0x7f04005e;
        public static final int hj_ui_live_interact_list_item_comment=0x7f04005f;
        public static final int hj_ui_live_interact_list_item_comment_focus=0x7f040060;
        public static final int hj_ui_live_interact_list_item_comment_gift=0x7f040061;
        public static final int hj_ui_live_interact_list_item_comment_join=0x7f040062;
        public static final int hj_ui_live_interact_list_item_comment_light=0x7f040063;
        public static final int hj_ui_live_interact_list_item_comment_noticet=0x7f040064;
        public static final int hj_ui_live_interact_list_item_comment_people_up=0x7f040065;
        public static final int hj_ui_live_interact_list_item_comment_redpacket=0x7f040066;
        public static final int hj_ui_live_interact_message_frag_actionbar=0x7f040067;
        public static final int hj_ui_live_interact_notice_anim_view=0x7f040068;
        public static final int hj_ui_live_interact_plane_anim_view=0x7f040069;
        public static final int hj_ui_live_interact_popup_secret_level_choose=0x7f04006a;
        public static final int hj_ui_live_interact_popup_secret_live_choose=0x7f04006b;
        public static final int hj_ui_live_interact_popup_secret_passwrod_input=0x7f04006c;
        public static final int hj_ui_live_interact_popup_secret_ticket_input=0x7f04006d;
        public static final int hj_ui_live_interact_popup_send_red_packet=0x7f04006e;
        public static final int hj_ui_live_interact_popwindow_income=0x7f04006f;
        public static final int hj_ui_live_interact_progress_view=0x7f040070;
        public static final int hj_ui_live_interact_red_packet_anim=0x7f040071;
        public static final int hj_ui_live_interact_replay_control=0x7f040072;
        public static final int hj_ui_live_interact_secret_live_fragment=0x7f040073;
        public static final int hj_ui_live_interact_secret_live_view=0x7f040074;
        public static final int hj_ui_live_interact_tuhao_anim_view=0x7f040075;
        public static final int hj_ui_live_interact_tuhao_enter=0x7f040076;
        public static final int hj_ui_live_interact_xiongche_anim_view=0x7f040077;
        public static final int hj_ui_loading=0x7f04007f;
        public static final int hj_ui_loading_black=0x7f040080;
        public static final int hj_ui_login_blackfull=0x7f040081;
        public static final int hj_ui_login_hj=0x7f040082;
        public static final int hj_ui_pay_activity_payment_new=0x7f040087;
        public static final int hj_ui_pay_activity_payment_partner=0x7f040088;
        public static final int hj_ui_pay_charge_divider=0x7f040089;
        public static final int hj_ui_pay_charge_pack_view=0x7f04008a;
        public static final int hj_ui_pay_charge_type_layout=0x7f04008b;
        public static final int hj_ui_pay_charge_view=0x7f04008c;
        public static final int hj_ui_photo_source_choose=0x7f04008d;
        public static final int hj_ui_popup_tips=0x7f04008e;
        public static final int hj_ui_reprot_dialog=0x7f04008f;
        public static final int hj_ui_toast=0x7f040090;
        public static final int hj_ui_top_bar=0x7f040091;
        public static final int hj_ui_view_faceadapterview=0x7f040092;
    }

    public static final class raw {
        public static final int blur=0x7f070000;
        public static final int emojidefault=0x7f070002;
        public static final int bralefen_sdk=0x7f070003;
    }

    public static final class string {
        public static final int hj_ui_app_name=0x7f08003d;
        public static final int hj_ui_app_slogan=0x7f08003e;
        public static final int hj_ui_chat_reply_hint=0x7f08003f;
        public static final int hj_ui_chat_send=0x7f080040;
        public static final int hj_ui_chat_tip=0x7f080041;
        public static final int hj_ui_common_cancel=0x7f080042;
        public static final int hj_ui_common_delete=0x7f080043;
        public static final int hj_ui_common_get_data_failed=0x7f080044;
        public static final int hj_ui_common_ok=0x7f080045;
        public static final int hj_ui_farword_done=0x7f080046;
        public static final int hj_ui_farword_success=0x7f080047;
        public static final int hj_ui_focus_action=0x7f080048;
        public static final int hj_ui_focus_cancel_success=0x7f080049;
        public static final int hj_ui_focus_empty=0x7f08004a;
        public static final int hj_ui_focus_success=0x7f08004b;
        public static final int hj_ui_forward_failed=0x7f08004c;
        public static final int hj_ui_kick_success=0x7f08004d;
        public static final int hj_ui_login_cancel=0x7f080094;
        public static final int hj_ui_login_failed=0x7f080095;
        public static final int hj_ui_login_failed_info_empty=0x7f080096;
        public static final int hj_ui_login_ing=0x7f080097;
        public static final int hj_ui_network_3g=0x7f080098;
        public static final int hj_ui_network_disabled=0x7f080099;
        public static final int hj_ui_operate_failed=0x7f08009a;
        public static final int hj_ui_payment_balance_not_enough=0x7f08009b;
        public static final int hj_ui_payment_charge_over_limit=0x7f08009c;
        public static final int hj_ui_payment_charge_partner_pay_info=0x7f08009d;
        public static final int hj_ui_payment_charge_pay_default_value=0x7f08009e;
        public static final int hj_ui_payment_charge_pay_empty_hint=0x7f08009f;
        public static final int hj_ui_payment_charge_pay_hint=0x7f0800a0;
        public static final int hj_ui_payment_charge_pay_hjb_value=0x7f0800a1;
        public static final int hj_ui_payment_charge_pay_info=0x7f0800a2;
        public static final int hj_ui_payment_charge_pay_money_value=0x7f0800a3;
        public static final int hj_ui_payment_exchange=0x7f0800a4;
        public static final int hj_ui_payment_mine=0x7f0800a5;
        public static final int hj_ui_payment_request_charge_info_failed=0x7f0800a6;
        public static final int hj_ui_payment_request_goods_info_failed=0x7f0800a7;
        public static final int hj_ui_payment_result_checking=0x7f0800a8;
        public static final int hj_ui_payment_result_failure=0x7f0800a9;
        public static final int hj_ui_payment_result_failure_content=0x7f0800aa;
        public static final int hj_ui_payment_result_failure_title=0x7f0800ab;
        public static final int hj_ui_payment_result_query_cancel=0x7f0800ac;
        public static final int hj_ui_payment_result_query_ok=0x7f0800ad;
        public static final int hj_ui_payment_result_query_title_weixin=0x7f0800ae;
        public static final int hj_ui_payment_result_success=0x7f0800af;
        public static final int hj_ui_payment_title=0x7f0800b0;
        public static final int hj_ui_plugin_download=0x7f0800b1;
        public static final int hj_ui_plugin_download_background_tip=0x7f0800b2;
        public static final int hj_ui_plugin_download_failed=0x7f0800b3;
        public static final int hj_ui_plugin_load_failed=0x7f0800b4;
        public static final int hj_ui_praise_done=0x7f0800b5;
        public static final int hj_ui_red_package_conform_send=0x7f0800b6;
        public static final int hj_ui_red_package_content_max_input=0x7f0800b7;
        public static final int hj_ui_red_package_current_audience_number=0x7f0800b8;
        public static final int hj_ui_red_package_current_hjd=0x7f0800b9;
        public static final int hj_ui_red_package_hjd_max_send=0x7f0800ba;
        public static final int hj_ui_red_package_hjd_too_less=0x7f0800bb;
        public static final int hj_ui_red_package_input_hjd_count=0x7f0800bc;
        public static final int hj_ui_red_package_input_hjd_number=0x7f0800bd;
        public static final int hj_ui_red_package_input_red_package_number=0x7f0800be;
        public static final int hj_ui_red_package_red_package_bigger_than_zero=0x7f0800bf;
        public static final int hj_ui_red_package_red_package_max=0x7f0800c0;
        public static final int hj_ui_red_package_send_success=0x7f0800c1;
        public static final int hj_ui_red_package_zero_hjd=0x7f0800c2;
        public static final int hj_ui_red_packet_default_comment=0x7f0800c3;
        public static final int hj_ui_sdk_not_initial=0x7f0800c4;
        public static final int hj_ui_sdk_not_set_login_callback=0x7f0800c5;
        public static final int hj_ui_search_no_result=0x7f0800c6;
        public static final int hj_ui_secret_hjd_balance=0x7f0800c7;
        public static final int hj_ui_secret_input_num=0x7f0800c8;
        public static final int hj_ui_secret_level=0x7f0800c9;
        public static final int hj_ui_secret_pwd_content=0x7f0800ca;
        public static final int hj_ui_secret_setting=0x7f0800cb;
        public static final int hj_ui_share_failed=0x7f0800cc;
        public static final int hj_ui_text_loading=0x7f0800cd;
        public static final int hj_ui_text_loading_error=0x7f0800ce;
        public static final int hj_ui_text_loading_later=0x7f0800cf;
        public static final int hj_ui_text_loading_pull_up=0x7f0800d0;
        public static final int hj_ui_text_loading_retry=0x7f0800d1;
        public static final int hj_ui_traffic_cancel=0x7f0800d2;
        public static final int hj_ui_traffic_download=0x7f0800d3;
        public static final int hj_ui_traffic_download_background_running=0x7f0800d4;
        public static final int hj_ui_traffic_ok=0x7f0800d5;
        public static final int hj_ui_traffic_opt=0x7f0800d6;
        public static final int hj_ui_traffic_prompt=0x7f0800d7;
        public static final int hj_ui_traffic_warning=0x7f0800d8;
        public static final int hj_ui_user_profile_fans_num=0x7f0800d9;
        public static final int hj_ui_user_profile_focus_num=0x7f0800da;
        public static final int hj_ui_withdrawals_title=0x7f0800db;
    }

    public static final class style {
        public static final int HJPagerTabViewStyleDefault=0x7f0a00a9;
        public static final int HjTopBarStyleDefault=0x7f0a00aa;
        public static final int hj_ui_GrabPackageDialog=0x7f0a016b;
        public static final int hj_ui_ToastTextAppearance=0x7f0a016c;
        public static final int hj_ui_big_level_style=0x7f0a016d;
        public static final int hj_ui_charge_pack_item_style=0x7f0a016e;
        public static final int hj_ui_chatAnimation=0x7f0a016f;
        public static final int hj_ui_chat_text_style=0x7f0a0170;
        public static final int hj_ui_dialog_common_content_style=0x7f0a0171;
        public static final int hj_ui_dialog_common_left_button_style=0x7f0a0172;
        public static final int hj_ui_dialog_common_right_button_style=0x7f0a0173;
        public static final int hj_ui_dialog_common_style=0x7f0a0174;
        public static final int hj_ui_dialog_common_title_style=0x7f0a0175;
        public static final int hj_ui_dialog_dim_style=0x7f0a0176;
        public static final int hj_ui_dialog_popup_animation=0x7f0a0177;
        public static final int hj_ui_dialog_popup_style=0x7f0a0178;
        public static final int hj_ui_dialog_select_cancel=0x7f0a0179;
        public static final int hj_ui_dialog_select_content=0x7f0a017a;
        public static final int hj_ui_dialog_select_title=0x7f0a017b;
        public static final int hj_ui_feed_subject_style=0x7f0a017c;
        public static final int hj_ui_grabdialog_anim_style=0x7f0a017d;
        public static final int hj_ui_live_top_text_style=0x7f0a017e;
        public static final int hj_ui_small_level_style=0x7f0a017f;
        public static final int hj_ui_text_style_grey_normal=0x7f0a0180;
        public static final int hj_ui_text_style_grey_normal_new=0x7f0a0181;
        public static final int hj_ui_widget_DiscreteSeekBar=0x7f0a0182;
        public static final int hj_ui_widget_DiscreteSeekBar_Indicator_TextAppearance=0x7f0a0183;
    }

    /**
     * These constants are Android resource IDs for attributes, in the platform's 0xPPTTEEEE layout.
     * For example, 2130772361 is 0x7F010189: package 0x7F, type 0x01, entry 0x0189. Each value must
     * match the resource table packaged with the app. Editing one here does not rename or move the
     * resource it points to.
     */
    public static final class attr {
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

    /**
     * These are colour resource IDs of type 0x0E in package 0x7F. For example, hj_ui_alpha10_black is
     * 2131623990, which is 0x7F0E0036. Every value must be distinct and match the packaged resource
     * table. Code that reads them gets compile-time constants.
     */
    public static final class color {
        /**
         * Fields are listed by name, not by ID. hj_ui_alpha8_black, 2131624001, sorts after the
         * alpha70 entry even though alpha80's IDs, 2131623999 and 2131624000, sit between them.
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
        public static final int hj_ui_alpha8_black = 2131624001;
        public static final int hj_ui_alpha95_white = 2131624002;
        public static final int hj_ui_black = 2131624003;
        public static final int hj_ui_charge_rmb_color_normal = 2131624004;
        public static final int hj_ui_charge_value_color_normal = 2131624005;
        public static final int hj_ui_chat_red2 = 2131624009;
        public static final int hj_ui_color_B2 = 2131624011;
        public static final int hj_ui_color_F6 = 2131624012;
        public static final int hj_ui_color_T1 = 2131624013;
        public static final int hj_ui_color_T2 = 2131624014;
        public static final int hj_ui_color_T2_alpha50 = 2131624015;
        public static final int hj_ui_color_T3 = 2131624016;
        public static final int hj_ui_color_T4 = 2131624017;
        public static final int hj_ui_color_T5 = 2131624018;
        public static final int hj_ui_dark_grey = 2131624019;
        public static final int hj_ui_detail_color_bg = 2131624020;
        public static final int hj_ui_detail_guide_text = 2131624021;
        public static final int hj_ui_dialog_color_button = 2131624022;
        public static final int hj_ui_dialog_color_content = 2131624023;
        public static final int hj_ui_dialog_color_line = 2131624024;
        public static final int hj_ui_dialog_color_pressed = 2131624025;
        public static final int hj_ui_dialog_color_title = 2131624026;
        public static final int hj_ui_dsb_disabled_color = 2131624027;
        public static final int hj_ui_dsb_progress_color = 2131624028;
        /**
         * Entries whose names end in _list or _selector use a higher range, from 2131624391
         * (0x7F0E01C7) upward. The other colours stop at hj_ui_white, 2131624064 (0x7F0E0080), so the
         * two kinds of entry never share IDs.
         */
        public static final int hj_ui_dsb_progress_color_list = 2131624391;
        public static final int hj_ui_dsb_ripple_color_focused = 2131624029;
        public static final int hj_ui_dsb_ripple_color_list = 2131624392;
        public static final int hj_ui_dsb_ripple_color_pressed = 2131624030;
        public static final int hj_ui_dsb_track_color = 2131624031;
        public static final int hj_ui_dsb_track_color_list = 2131624393;
        public static final int hj_ui_gift_popup_bg = 2131624032;
        public static final int hj_ui_gift_text_color_selector = 2131624394;
        public static final int hj_ui_layer_color_1 = 2131624034;
        public static final int hj_ui_layer_color_3 = 2131624036;
        public static final int hj_ui_layer_color_5 = 2131624037;
        public static final int hj_ui_live_interact_fly_anim_me_bg_color = 2131624038;
        public static final int hj_ui_login_black_full_bg = 2131624041;
        public static final int hj_ui_main_tab_item_text_color = 2131624395;
        public static final int hj_ui_record_progress_failed = 2131624042;
        public static final int hj_ui_red_packet_input_number_text = 2131624396;
        public static final int hj_ui_red_packet_input_text_color = 2131624397;
        public static final int hj_ui_red_packet_tab = 2131624044;
        public static final int hj_ui_setting_item_color_normal = 2131624046;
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
        public static final int hj_ui_user_color_17 = 2131624061;
        public static final int hj_ui_user_color_19 = 2131624062;
        public static final int hj_ui_user_color_23 = 2131624063;
        public static final int hj_ui_white = 2131624064;
        /**
         * The live_interact_ selectors, 2131624399 to 2131624401, continue the same high range after
         * hj_ui_red_packet_tab_selector, 2131624398.
         */
        public static final int live_interact_btn_color_dialog_user_black_selector = 2131624399;
        public static final int live_interact_btn_color_dialog_user_white_selector = 2131624400;
        public static final int live_interact_ic_color_profile_report_selector = 2131624401;

        /**
         * The fields from here down fill the gaps left in the listing above. For example, 2131624006
         * to 2131624010 fall between hj_ui_charge_value_color_normal and hj_ui_color_B2. Their place
         * in the file has no effect on their values.
         */
        public static final int hj_ui_chat_bar_back_color = 2131624006;
        public static final int hj_ui_chat_blue = 2131624007;
        public static final int hj_ui_chat_red = 2131624008;
        public static final int hj_ui_chat_yellow = 2131624010;
        public static final int hj_ui_alpha80_black = 2131623999;
        public static final int hj_ui_alpha80_white = 2131624000;


        public static final int hj_ui_header_gold_color = 2131624033;
        public static final int hj_ui_layer_color_10 = 2131624035;
        public static final int hj_ui_live_interact_notice_name_color = 2131624039;
        public static final int hj_ui_live_interact_tuhao_enter_name_color = 2131624040;
        public static final int hj_ui_record_progress_normal = 2131624043;
        public static final int hj_ui_red_packet_tab_selected = 2131624045;
        public static final int hj_ui_red_packet_tab_selector = 2131624398;
        public static final int hj_ui_transparent = 2131624060;


    }

    /**
     * These are dimension resource IDs of type 0x09 in package 0x7F. The first one, 2131296484, is
     * 0x7F0900E4. They read as int constants and carry no size themselves. The pixel or sp value comes
     * from the resource table at lookup time.
     */
    public static final class dimen {
        /**
         * This block is contiguous: 52 IDs from 2131296484 to 2131296535 (0x7F0900E4 to 0x7F090117).
         * Field order matches ID order, so a gap or repeated number here would mean the class no
         * longer matches that table.
         */
        public static final int hj_ui_comment_list_height_scroll_offset = 2131296484;
        public static final int hj_ui_comment_list_item_height = 2131296485;
        public static final int hj_ui_detail_listcomment_bottom_margin = 2131296486;
        public static final int hj_ui_detail_listcomment_comemnt_marginleft = 2131296487;
        public static final int hj_ui_detail_listcomment_commenttext_marginttop = 2131296488;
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
    public static final class id {
        public static final int top_bar = 2131690113;
        public static final int top_bar_center_top_tv = 2131689912;
        public static final int top_bar_left_btn = 2131690114;
        public static final int top_bar_right_btn = 2131690115;
    }
    public static final class drawable {
        public static final int hj_ui_tab_text_color = 2130837948;
    }
    /** The styleables aapt builds from res/values/attrs_other.xml. */
    public static final class styleable {
        public static final int[] HjTopBar = com.news.up.R.styleable.HjTopBar;
        public static final int HjTopBar_hjHeight = com.news.up.R.styleable.HjTopBar_hjHeight;
        public static final int HjTopBar_hjBackground = com.news.up.R.styleable.HjTopBar_hjBackground;
        public static final int HjTopBar_hjIconDrawable = com.news.up.R.styleable.HjTopBar_hjIconDrawable;
        public static final int HjTopBar_hjIconWidth = com.news.up.R.styleable.HjTopBar_hjIconWidth;
        public static final int HjTopBar_hjIconHeight = com.news.up.R.styleable.HjTopBar_hjIconHeight;
        public static final int HjTopBar_hjTextSize = com.news.up.R.styleable.HjTopBar_hjTextSize;
        public static final int HjTopBar_hjTextAlign = com.news.up.R.styleable.HjTopBar_hjTextAlign;
        public static final int HjTopBar_hjTextColor = com.news.up.R.styleable.HjTopBar_hjTextColor;
        public static final int[] HjPagerTabView = com.news.up.R.styleable.HjPagerTabView;
        public static final int HjPagerTabView_hjPagerTabViewBackground = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewBackground;
        public static final int HjPagerTabView_hjPagerTabViewIndicatorColor = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewIndicatorColor;
        public static final int HjPagerTabView_hjPagerTabViewIndicatorHeight = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewIndicatorHeight;
        public static final int HjPagerTabView_hjPagerTabViewUnderlineColor = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewUnderlineColor;
        public static final int HjPagerTabView_hjPagerTabViewUnderlineHeight = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewUnderlineHeight;
        public static final int HjPagerTabView_hjPagerTabViewDividerColor = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewDividerColor;
        public static final int HjPagerTabView_hjPagerTabViewDividerPadding = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewDividerPadding;
        public static final int HjPagerTabView_hjPagerTabViewTextSize = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewTextSize;
        public static final int HjPagerTabView_hjPagerTabViewTextColorResId = com.news.up.R.styleable.HjPagerTabView_hjPagerTabViewTextColorResId;
    }
}
