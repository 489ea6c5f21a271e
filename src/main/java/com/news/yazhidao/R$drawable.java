package com.news.yazhidao;

/**
 * Holds one int constant per drawable resource. Each value is a platform resource ID of the form
 * 0xPPTTEEEE: PP is the package byte (0x7F), TT is the type byte (0x02 for every entry here), and
 * EEEE is the entry index. Because the fields are static final ints initialised with literals,
 * Java copies them into every class that reads them at compile time. A class built against
 * different values keeps its old copy and can end up pointing at the wrong drawable. Code that
 * uses these names must be rebuilt together with this class.
 */
public final class R$drawable {
    /**
     * First entry: 2130837504 is 0x7F020000, so its entry index is 0. Every later field is exactly
     * one more than the field above it, so a value is 2130837504 plus the field's position in this
     * list. For example, ad_text_bg sits at position 59 and has 2130837504 + 59 = 2130837563
     * (0x7F02003B). Inserting or removing a field shifts every value below it. Never persist these
     * numbers across builds, send them elsewhere, or write them as literals; refer to them by
     * field name.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    /**
     * As with the switch frames, the check and radio animations expose only frames 000 and 015.
     * The next ID after each 000 frame is the 015 frame, not frame 001.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    /**
     * Only the frames 00001 and 00012 of the switch animation have IDs; no intermediate frame
     * exists between them. abc_btn_switch_to_on_mtrl_00001 + 1 is already
     * abc_btn_switch_to_on_mtrl_00012.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    public static final int ad_text_bg = 2130837563;
    public static final int ali_feedback_common_back_btn_bg = 2130837564;
    public static final int ali_feedback_common_back_btn_normal = 2130837565;
    public static final int ali_feedback_common_back_btn_pressed = 2130837566;
    public static final int ali_feedback_commont_title_btn_text = 2130837567;
    public static final int ali_feedback_ic_element_noresult = 2130837568;
    public static final int ali_feedback_icon_back_white = 2130837569;
    public static final int ali_feedback_icon_more = 2130837570;
    public static final int ali_feedback_popup_bg = 2130837571;
    public static final int ali_feedback_progress_bar_states = 2130837572;
    public static final int ali_feedback_pub_btn_white_nor = 2130837573;
    public static final int bg_notify = 2130837574;
    public static final int bga_refresh_loding = 2130837575;
    /**
     * The bottom-tab icons come in select/unselect pairs. In each pair, the select ID is the even
     * value and the unselect ID is that value + 1, e.g. bottom_tab_news_select 2130837578 and
     * bottom_tab_news_unselect 2130837579. This ±1 relation holds for all five pairs listed here,
     * but only while no new tab icon is added between them.
     */
    public static final int bottom_tab_more_select = 2130837576;
    public static final int bottom_tab_more_unselect = 2130837577;
    public static final int bottom_tab_news_select = 2130837578;
    public static final int bottom_tab_news_unselect = 2130837579;
    public static final int bottom_tab_read_select = 2130837580;
    public static final int bottom_tab_read_unselect = 2130837581;
    public static final int bottom_tab_video_select = 2130837582;
    public static final int bottom_tab_video_unselect = 2130837583;
    public static final int bottom_tab_zhibo_select = 2130837584;
    public static final int bottom_tab_zhibo_unselect = 2130837585;
    public static final int channel_manager_gridview_item_textcolor = 2130837586;
    public static final int channel_manager_normal = 2130837587;
    public static final int channel_manager_other_gridview_item_textcolor = 2130837588;
    public static final int channel_manager_press = 2130837589;
    public static final int channel_manager_selector = 2130837590;
    public static final int channel_new = 2130837591;
    public static final int check_compelete = 2130837592;
    public static final int dialog_btn_bg_selector = 2130837593;
    public static final int dialog_refresh = 2130837594;
    public static final int divider = 2130837595;
    public static final int explore_level_icon = 2130837596;
    public static final int explore_tag_live = 2130837597;
    public static final int explore_tag_replay = 2130837598;
    public static final int explore_tag_transparent = 2130837599;
    public static final int explore_tag_video = 2130837600;
    public static final int hj_live_loading_bg = 2130837601;
    /**
     * The badge IDs follow string order, not numeric order, so hj_ui_badge_10 (2130837604) falls
     * between hj_ui_badge_1 (2130837603) and hj_ui_badge_2 (2130837605). Computing the nth badge
     * as hj_ui_badge_1 + (n - 1) only holds for n = 1. For n = 2 it yields 2130837604, which is
     * hj_ui_badge_10. To get a badge by number, look it up in an explicit table of these fields.
     */
    public static final int hj_ui_background_tab = 2130837602;
    public static final int hj_ui_badge_1 = 2130837603;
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
     * The heart frames share the same string ordering. hj_ui_heart10 and hj_ui_heart11
     * (2130837706, 2130837707) sit between hj_ui_heart1 and hj_ui_heart2. As a result,
     * hj_ui_heart0 + n gives the nth frame only for n = 0 and n = 1. Any other n lands on the
     * wrong frame or on a different resource.
     */
    public static final int hj_ui_heart0 = 2130837704;
    public static final int hj_ui_heart1 = 2130837705;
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
     * Ordering for the 24 nlevel IDs: 1, 10-19, 2, 20-24, then 3-9. hj_ui_nlevel_2 is 2130837843,
     * which is hj_ui_nlevel_1 + 11, not + 1. Map a level number to its drawable by name, or
     * through an explicit array listing the fields in numeric order.
     */
    public static final int hj_ui_nlevel_1 = 2130837832;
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
     * The zero-padded suffixes 01..12 sort the same way as text and as numbers, so these twelve
     * frames are contiguous and in numeric order. hj_ui_refresh_loading_01 + (n - 1) gives frame n
     * for n in 1..12. For example, 2130837909 + 11 = 2130837920 is frame 12. The entry right after
     * frame 12 is hj_ui_refresh_loading_anim, so n = 13 does not give a frame.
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
    public static final int hj_ui_yellow_btn_text_color_selector = 2130837958;
    public static final int hongbao = 2130837959;
    public static final int hongbao_close = 2130837960;
    /**
     * The 66 live_emoji entries fill 2130837961..2130838026 in string order of their names. A
     * position in this block is therefore alphabetical rank, e.g. live_emoji_aixin is index 0 and
     * live_emoji_zuqiu is index 65. Any code that pairs an emoji with its index must use that same
     * ordering.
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
    public static final int live_interact_yellow_cursor = 2130838076;
    public static final int live_load = 2130838077;
    /**
     * loading comes before loading_01, so loading + 1 (2130838079) is loading_01, not a second
     * plain variant.
     */
    public static final int loading = 2130838078;
    /**
     * Zero-padded like the refresh frames, loading_01..loading_13 are contiguous in numeric order.
     * loading_01 + 12 = 2130838091 is loading_13. The next value, 2130838092, belongs to
     * news_detail_recommend_close. So any index arithmetic must stay within 0..12 of loading_01.
     */
    public static final int loading_01 = 2130838079;
    public static final int loading_02 = 2130838080;
    public static final int loading_03 = 2130838081;
    public static final int loading_04 = 2130838082;
    public static final int loading_05 = 2130838083;
    public static final int loading_06 = 2130838084;
    public static final int loading_07 = 2130838085;
    public static final int loading_08 = 2130838086;
    public static final int loading_09 = 2130838087;
    public static final int loading_10 = 2130838088;
    public static final int loading_11 = 2130838089;
    public static final int loading_12 = 2130838090;
    public static final int loading_13 = 2130838091;
    public static final int news_detail_recommend_close = 2130838092;
    public static final int news_load_detail = 2130838093;
    public static final int news_search = 2130838094;
    public static final int news_search_edit_bg = 2130838095;
    public static final int news_top_view_bg = 2130838096;
    public static final int news_top_view_search_edit_bg = 2130838097;
    public static final int news_toutiao = 2130838098;
    public static final int no_read_history = 2130838099;
    public static final int notnet = 2130838100;
    public static final int press_selector = 2130838101;
    public static final int progress_dialog_animator = 2130838102;
    public static final int qidian_news_loading = 2130838103;
    public static final int radiobutton_checked = 2130838104;
    public static final int radiobutton_unchecked = 2130838105;
    public static final int sc_account_head_bg = 2130838106;
    public static final int sc_adg_btn_another_negative_selector = 2130838107;
    public static final int sc_adg_btn_another_positive_selector = 2130838108;
    public static final int sc_adg_btn_default_selector = 2130838109;
    public static final int sc_adg_btn_selector = 2130838110;
    public static final int sc_alpha_black_back = 2130838111;
    public static final int sc_background_grid = 2130838112;
    public static final int sc_background_grid_thumb = 2130838113;
    public static final int sc_background_kraft_paper = 2130838114;
    public static final int sc_background_kraft_paper_thumb = 2130838115;
    public static final int sc_background_linen = 2130838116;
    public static final int sc_background_linen_thumb = 2130838117;
    public static final int sc_bg_grey_box = 2130838118;
    public static final int sc_bg_note_bottom = 2130838119;
    public static final int sc_bg_note_top = 2130838120;
    public static final int sc_bg_other_style_item_selector = 2130838121;
    public static final int sc_bg_sale_item_discount = 2130838122;
    public static final int sc_bg_setting_item_selector = 2130838123;
    public static final int sc_bg_style_item_selector = 2130838124;
    public static final int sc_bg_style_notice_item_radius_sel = 2130838125;
    public static final int sc_bg_style_notice_item_selector = 2130838126;
    public static final int sc_blank = 2130838127;
    public static final int sc_blank_page_retry_normal = 2130838128;
    public static final int sc_blank_page_retry_pressed = 2130838129;
    public static final int sc_blank_page_retry_selector = 2130838130;
    public static final int sc_book_chapter_tab_tltle_selector = 2130838131;
    public static final int sc_book_shelf_add_book = 2130838132;
    public static final int sc_book_store_tab_under_line = 2130838133;
    public static final int sc_bookbox_bottom = 2130838134;
    public static final int sc_bookbox_hori_bottom = 2130838135;
    public static final int sc_bookbox_hori_top = 2130838136;
    public static final int sc_bookbox_top = 2130838137;
    public static final int sc_bookcover_0 = 2130838138;
    public static final int sc_bookcover_selector = 2130838139;
    public static final int sc_bookmark_detail = 2130838140;
    public static final int sc_bookmark_none = 2130838141;
    public static final int sc_booknote_detail = 2130838142;
    public static final int sc_booknote_none = 2130838143;
    public static final int sc_bookshelf_empty = 2130838144;
    public static final int sc_bookshelf_pageinfo_bg = 2130838145;
    public static final int sc_bookshelf_user = 2130838146;
    public static final int sc_border_dark_blue = 2130838147;
    public static final int sc_btn1_common = 2130838148;
    public static final int sc_btn1_press = 2130838149;
    public static final int sc_btn2_common = 2130838150;
    public static final int sc_btn2_press = 2130838151;
    public static final int sc_btn_add_normal = 2130838152;
    public static final int sc_btn_add_selected = 2130838153;
    public static final int sc_btn_add_selector = 2130838154;
    public static final int sc_btn_bright_maxish = 2130838155;
    public static final int sc_btn_bright_maxish_selector = 2130838156;
    public static final int sc_btn_bright_maxish_slt = 2130838157;
    public static final int sc_btn_bright_minish = 2130838158;
    public static final int sc_btn_bright_minish_selector = 2130838159;
    public static final int sc_btn_bright_minish_slt = 2130838160;
    public static final int sc_btn_comm_back_sel = 2130838161;
    public static final int sc_btn_cover_sel = 2130838162;
    public static final int sc_btn_list_sel = 2130838163;
    public static final int sc_btn_note_delete_icon = 2130838164;
    public static final int sc_btn_note_sel = 2130838165;
    public static final int sc_btn_note_selector = 2130838166;
    public static final int sc_btn_note_unsel = 2130838167;
    public static final int sc_btn_page_selector = 2130838168;
    public static final int sc_btn_page_unsel = 2130838169;
    public static final int sc_btn_sale_sel = 2130838170;
    public static final int sc_btn_sale_selector = 2130838171;
    public static final int sc_btn_sale_unsel = 2130838172;
    public static final int sc_btn_search = 2130838173;
    public static final int sc_btn_search_press = 2130838174;
    public static final int sc_btn_search_sel = 2130838175;
    public static final int sc_btn_session_sel = 2130838176;
    public static final int sc_btn_session_selector = 2130838177;
    public static final int sc_btn_session_unsel = 2130838178;
    public static final int sc_btn_sub_selector = 2130838179;
    public static final int sc_btn_topbar_back_sel = 2130838180;
    public static final int sc_btn_topbar_back_selector = 2130838181;
    public static final int sc_btn_topbar_back_unsel = 2130838182;
    public static final int sc_btn_txt_bookmark_select = 2130838183;
    public static final int sc_btn_txt_bookmark_unselect = 2130838184;
    public static final int sc_btn_uninstall_sel = 2130838185;
    public static final int sc_btn_uninstall_selector = 2130838186;
    public static final int sc_btn_uninstall_unsel = 2130838187;
    public static final int sc_btn_use_sel = 2130838188;
    public static final int sc_btn_use_selector = 2130838189;
    public static final int sc_btn_use_unsel = 2130838190;
    public static final int sc_caption_item_left_radiu_sel = 2130838191;
    public static final int sc_caption_item_radius_sel = 2130838192;
    public static final int sc_caption_item_right_radiu_sel = 2130838193;
    public static final int sc_caption_left_radiu_selector = 2130838194;
    public static final int sc_caption_radius_selector = 2130838195;
    public static final int sc_caption_right_radiu_selector = 2130838196;
    public static final int sc_category_btn_d = 2130838197;
    public static final int sc_category_btn_u = 2130838198;
    public static final int sc_chapter_caption = 2130838199;
    public static final int sc_checkbox_1_sel = 2130838200;
    public static final int sc_checkbox_1_selector = 2130838201;
    public static final int sc_checkbox_1_unsel = 2130838202;
    public static final int sc_checkbox_2_checkor = 2130838203;
    public static final int sc_checkbox_2_push_sel = 2130838204;
    public static final int sc_checkbox_2_push_selector = 2130838205;
    public static final int sc_checkbox_2_push_unsel = 2130838206;
    public static final int sc_checkbox_2_sel = 2130838207;
    public static final int sc_checkbox_2_selector = 2130838208;
    public static final int sc_checkbox_2_unsel = 2130838209;
    public static final int sc_checkbox_button_sel = 2130838210;
    public static final int sc_checkbox_button_selector = 2130838211;
    public static final int sc_checkbox_button_unsel = 2130838212;
    public static final int sc_comm_back = 2130838213;
    public static final int sc_comm_back_press = 2130838214;
    public static final int sc_comm_bg_sel = 2130838215;
    public static final int sc_comm_txt_sel = 2130838216;
    public static final int sc_common_menu_bg = 2130838217;
    public static final int sc_common_menu_selector = 2130838218;
    public static final int sc_common_transparent_red_selector = 2130838219;
    public static final int sc_content_none = 2130838220;
    public static final int sc_contentsearch = 2130838221;
    public static final int sc_cover_background = 2130838222;
    public static final int sc_cover_background_min = 2130838223;
    public static final int sc_cover_background_min_folder = 2130838224;
    public static final int sc_cover_book_shade = 2130838225;
    public static final int sc_cover_chm = 2130838226;
    public static final int sc_cover_epub = 2130838227;
    public static final int sc_cover_frame = 2130838228;
    public static final int sc_cover_html = 2130838229;
    public static final int sc_cover_ndb = 2130838230;
    public static final int sc_cover_ndl = 2130838231;
    public static final int sc_cover_ndz = 2130838232;
    public static final int sc_cover_pdf = 2130838233;
    public static final int sc_cover_txt = 2130838234;
    public static final int sc_cover_umd = 2130838235;
    public static final int sc_default_cover = 2130838236;
    public static final int sc_default_cover_recommend = 2130838237;
    public static final int sc_default_female = 2130838238;
    public static final int sc_default_male = 2130838239;
    public static final int sc_default_privary = 2130838240;
    public static final int sc_dialog_frame_bg = 2130838241;
    public static final int sc_dialog_item_selector = 2130838242;
    public static final int sc_dialog_tips_icon = 2130838243;
    public static final int sc_dn_day_btn_roll_disable = 2130838244;
    public static final int sc_dn_day_btn_roll_normal = 2130838245;
    public static final int sc_dn_day_btn_roll_selected = 2130838246;
    public static final int sc_dn_day_btn_roll_selector = 2130838247;
    public static final int sc_dn_day_menu_top_bookmark_selector = 2130838248;
    public static final int sc_dn_day_tv_percent_bg = 2130838249;
    public static final int sc_dotted_line_part = 2130838250;
    public static final int sc_dotted_line_repeat = 2130838251;
    public static final int sc_down = 2130838252;
    /**
     * The single-digit suffixes 0..8 keep numeric and string order the same, so
     * sc_download_big_waitting_0 + n is frame n for n in 0..8, covering 2130838253..2130838261.
     * Adding 9 (2130838262) leaves this series and lands on sc_download_waitting_0.
     */
    public static final int sc_download_big_waitting_0 = 2130838253;
    public static final int sc_download_big_waitting_1 = 2130838254;
    public static final int sc_download_big_waitting_2 = 2130838255;
    public static final int sc_download_big_waitting_3 = 2130838256;
    public static final int sc_download_big_waitting_4 = 2130838257;
    public static final int sc_download_big_waitting_5 = 2130838258;
    public static final int sc_download_big_waitting_6 = 2130838259;
    public static final int sc_download_big_waitting_7 = 2130838260;
    public static final int sc_download_big_waitting_8 = 2130838261;
    /**
     * sc_download_waitting_0..8 are contiguous at 2130838262..2130838270, directly after the nine
     * big frames. Both series have nine frames, so matching frames differ by exactly 9, e.g.
     * big_waitting_4 (2130838257) plus 9 is waitting_4 (2130838266). That offset holds only while
     * nothing is inserted between the two series.
     */
    public static final int sc_download_waitting_0 = 2130838262;
    public static final int sc_download_waitting_1 = 2130838263;
    public static final int sc_download_waitting_2 = 2130838264;
    public static final int sc_download_waitting_3 = 2130838265;
    public static final int sc_download_waitting_4 = 2130838266;
    public static final int sc_download_waitting_5 = 2130838267;
    public static final int sc_download_waitting_6 = 2130838268;
    public static final int sc_download_waitting_7 = 2130838269;
    public static final int sc_download_waitting_8 = 2130838270;
    public static final int sc_draglist_shader = 2130838271;
    public static final int sc_drawable_common_red = 2130838272;
    public static final int sc_dummy_radio_selector = 2130838273;
    public static final int sc_empty_shelf_boutique_shelf = 2130838274;
    public static final int sc_empty_shelf_button_bg = 2130838275;
    public static final int sc_empty_shelf_button_bg_normal = 2130838276;
    public static final int sc_empty_shelf_button_bg_press = 2130838277;
    public static final int sc_empty_shelf_button_find_book = 2130838278;
    public static final int sc_empty_shelf_free_zone = 2130838279;
    public static final int sc_empty_shelf_import_book = 2130838280;
    /**
     * sc_eye_1 and sc_eye_2 are 2130838281 and 2130838282, followed directly by sc_eye_anim at
     * 2130838283. Stepping past frame 2 lands on the animation entry, not a third frame.
     */
    public static final int sc_eye_1 = 2130838281;
    public static final int sc_eye_2 = 2130838282;
    public static final int sc_eye_anim = 2130838283;
    public static final int sc_feedback = 2130838284;
    public static final int sc_file_return = 2130838285;
    public static final int sc_file_return_sel = 2130838286;
    public static final int sc_file_return_unsel = 2130838287;
    public static final int sc_float_menu_expanded = 2130838288;
    public static final int sc_folder = 2130838289;
    public static final int sc_gift_coin = 2130838290;
    public static final int sc_green_title_sel = 2130838291;
    public static final int sc_green_title_selector = 2130838292;
    public static final int sc_ground_color_picker = 2130838293;
    public static final int sc_ground_color_rector = 2130838294;
    public static final int sc_ground_color_selected = 2130838295;
    /**
     * The three refresh header points are contiguous, 2130838296..2130838298. pt1 + (n - 1) is
     * point n only for n in 1..3.
     */
    public static final int sc_header_refresh_pt1 = 2130838296;
    public static final int sc_header_refresh_pt2 = 2130838297;
    public static final int sc_header_refresh_pt3 = 2130838298;
    public static final int sc_hint_point_red = 2130838299;
    public static final int sc_history_none = 2130838300;
    public static final int sc_ic_menu_delete = 2130838301;
    public static final int sc_icon = 2130838302;
    public static final int sc_icon_camera = 2130838303;
    public static final int sc_icon_cover_sel = 2130838304;
    public static final int sc_icon_cover_unsel = 2130838305;
    public static final int sc_icon_delete_cover_unsel = 2130838306;
    public static final int sc_icon_delete_list_unsel = 2130838307;
    public static final int sc_icon_delete_sel = 2130838308;
    public static final int sc_icon_list_sel = 2130838309;
    public static final int sc_icon_list_unsel = 2130838310;
    public static final int sc_icon_photo = 2130838311;
    public static final int sc_icon_shortcut = 2130838312;
    public static final int sc_icon_sort_more = 2130838313;
    public static final int sc_item_bg = 2130838314;
    public static final int sc_item_download = 2130838315;
    public static final int sc_item_download_selected = 2130838316;
    public static final int sc_item_download_selector = 2130838317;
    public static final int sc_jump_tool_selector = 2130838318;
    public static final int sc_line_left = 2130838319;
    public static final int sc_line_mid2 = 2130838320;
    public static final int sc_line_rank_style = 2130838321;
    public static final int sc_line_rank_style_repeat = 2130838322;
    public static final int sc_line_right = 2130838323;
    public static final int sc_line_v = 2130838324;
    public static final int sc_line_v_part = 2130838325;
    public static final int sc_list_height_selector = 2130838326;
    public static final int sc_list_line = 2130838327;
    public static final int sc_list_selector = 2130838328;
    public static final int sc_listener_goto_normal = 2130838329;
    public static final int sc_listener_goto_selected = 2130838330;
    public static final int sc_listener_goto_selector = 2130838331;
    /**
     * sc_loading_anim_1..9 run 2130838332..2130838340 in numeric order. The entry right after
     * them, sc_loading_anim_bsz (2130838341), shares the prefix but is not a numbered frame. A
     * loop that walks IDs while the name starts with this prefix would pick it up as a tenth
     * frame.
     */
    public static final int sc_loading_anim_1 = 2130838332;
    public static final int sc_loading_anim_2 = 2130838333;
    public static final int sc_loading_anim_3 = 2130838334;
    public static final int sc_loading_anim_4 = 2130838335;
    public static final int sc_loading_anim_5 = 2130838336;
    public static final int sc_loading_anim_6 = 2130838337;
    public static final int sc_loading_anim_7 = 2130838338;
    public static final int sc_loading_anim_8 = 2130838339;
    public static final int sc_loading_anim_9 = 2130838340;
    public static final int sc_loading_anim_bsz = 2130838341;
    public static final int sc_magnifier_down = 2130838342;
    public static final int sc_magnifier_up = 2130838343;
    public static final int sc_main_menu_add_short_cut = 2130838344;
    public static final int sc_main_menu_add_short_cut_press = 2130838345;
    public static final int sc_main_menu_add_short_cut_sel = 2130838346;
    public static final int sc_main_menu_bg = 2130838347;
    public static final int sc_main_menu_bg_normal = 2130838348;
    public static final int sc_main_menu_free_special = 2130838349;
    public static final int sc_main_menu_free_special_normal = 2130838350;
    public static final int sc_main_menu_free_special_press = 2130838351;
    public static final int sc_main_menu_limit_free_sel = 2130838352;
    public static final int sc_main_menu_manage_shelf = 2130838353;
    public static final int sc_main_menu_manage_shelf_normal = 2130838354;
    public static final int sc_main_menu_manage_shelf_press = 2130838355;
    public static final int sc_menu_eye_protect_setting = 2130838356;
    public static final int sc_menu_eye_protect_setting_selected = 2130838357;
    public static final int sc_menu_eye_protect_setting_selector = 2130838358;
    public static final int sc_menu_limit_free = 2130838359;
    public static final int sc_menu_limit_free_press = 2130838360;
    public static final int sc_menu_screen_scroll = 2130838361;
    public static final int sc_menu_screen_scroll_selected = 2130838362;
    public static final int sc_menu_screen_scroll_selector = 2130838363;
    public static final int sc_menu_search = 2130838364;
    public static final int sc_menu_search_selected = 2130838365;
    public static final int sc_menu_search_selector = 2130838366;
    public static final int sc_menu_senior_setting = 2130838367;
    public static final int sc_menu_senior_setting_selected = 2130838368;
    public static final int sc_menu_senior_setting_selector = 2130838369;
    public static final int sc_meta_none = 2130838370;
    public static final int sc_net_loading_bg = 2130838371;
    public static final int sc_no_book_display = 2130838372;
    public static final int sc_noread_circle_red = 2130838373;
    public static final int sc_note_blue = 2130838374;
    public static final int sc_note_btn_center = 2130838375;
    public static final int sc_note_btn_center_focus = 2130838376;
    public static final int sc_note_btn_leftdown = 2130838377;
    public static final int sc_note_btn_leftdown_focus = 2130838378;
    public static final int sc_note_btn_leftup = 2130838379;
    public static final int sc_note_btn_leftup_focus = 2130838380;
    public static final int sc_note_btn_right = 2130838381;
    public static final int sc_note_btn_right_focus = 2130838382;
    public static final int sc_note_btn_selector_center = 2130838383;
    public static final int sc_note_btn_selector_leftdown = 2130838384;
    public static final int sc_note_btn_selector_leftup = 2130838385;
    public static final int sc_note_btn_selector_right = 2130838386;
    public static final int sc_note_gray = 2130838387;
    public static final int sc_note_green = 2130838388;
    public static final int sc_note_purple = 2130838389;
    public static final int sc_note_red = 2130838390;
    public static final int sc_note_yellow = 2130838391;
    public static final int sc_noting_end_circle = 2130838392;
    public static final int sc_noting_end_line = 2130838393;
    public static final int sc_noting_start_circle = 2130838394;
    public static final int sc_noting_start_line = 2130838395;
    public static final int sc_open_book_fail_btn_selector = 2130838396;
    public static final int sc_open_book_wait_btn_normal = 2130838397;
    public static final int sc_open_book_wait_btn_selected = 2130838398;
    public static final int sc_page_turn_left_right = 2130838399;
    public static final int sc_page_turn_up_down = 2130838400;
    public static final int sc_panda_coin = 2130838401;
    public static final int sc_pdf_cover = 2130838402;
    public static final int sc_pgb_install_style = 2130838403;
    public static final int sc_pgb_small_sel = 2130838404;
    public static final int sc_pgb_small_style = 2130838405;
    public static final int sc_pgb_small_unsel = 2130838406;
    public static final int sc_plugin_icon = 2130838407;
    /**
     * The numeric suffixes of sc_point_loading are sparse: 1, 3, 5, 6, 7, 10, 13, 17 ... 49. They
     * are also listed in string order, so the 21 frames fill 2130838408..2130838428 in the order
     * shown here. For example, sc_point_loading_3 is 2130838417, nine after sc_point_loading_1.
     * Frame order by number can only come from the names, never from the IDs or the suffix
     * arithmetic.
     */
    public static final int sc_point_loading_1 = 2130838408;
    public static final int sc_point_loading_10 = 2130838409;
    public static final int sc_point_loading_13 = 2130838410;
    public static final int sc_point_loading_17 = 2130838411;
    public static final int sc_point_loading_19 = 2130838412;
    public static final int sc_point_loading_21 = 2130838413;
    public static final int sc_point_loading_23 = 2130838414;
    public static final int sc_point_loading_25 = 2130838415;
    public static final int sc_point_loading_27 = 2130838416;
    public static final int sc_point_loading_3 = 2130838417;
    public static final int sc_point_loading_30 = 2130838418;
    public static final int sc_point_loading_34 = 2130838419;
    public static final int sc_point_loading_36 = 2130838420;
    public static final int sc_point_loading_38 = 2130838421;
    public static final int sc_point_loading_40 = 2130838422;
    public static final int sc_point_loading_42 = 2130838423;
    public static final int sc_point_loading_45 = 2130838424;
    public static final int sc_point_loading_49 = 2130838425;
    public static final int sc_point_loading_5 = 2130838426;
    public static final int sc_point_loading_6 = 2130838427;
    public static final int sc_point_loading_7 = 2130838428;
    public static final int sc_popmenu_color_selected = 2130838429;
    /**
     * The font decrease and increase icons each come in three forms (bare, disable, normal),
     * listed in that order. So sc_popmenu_font_decrease + 1 is the disable form and + 2 is the
     * normal form, and the increase set follows the same +1/+2 pattern from 2130838433.
     */
    public static final int sc_popmenu_font_decrease = 2130838430;
    public static final int sc_popmenu_font_decrease_disable = 2130838431;
    public static final int sc_popmenu_font_decrease_normal = 2130838432;
    public static final int sc_popmenu_font_increase = 2130838433;
    public static final int sc_popmenu_font_increase_disable = 2130838434;
    public static final int sc_popmenu_font_increase_normal = 2130838435;
    /**
     * The five row-space images come in three contiguous groups of five: plain 1-5 at
     * 2130838436..2130838440, normal 1-5 at 2130838441..2130838445, and selected 1-5 at
     * 2130838446..2130838450. The same number in neighbouring groups is always 5 apart, e.g.
     * sc_popmenu_font_row_space_normal_3 (2130838443) plus 5 is
     * sc_popmenu_font_row_space_selected_3 (2130838448).
     */
    public static final int sc_popmenu_font_row_space_1 = 2130838436;
    public static final int sc_popmenu_font_row_space_2 = 2130838437;
    public static final int sc_popmenu_font_row_space_3 = 2130838438;
    public static final int sc_popmenu_font_row_space_4 = 2130838439;
    public static final int sc_popmenu_font_row_space_5 = 2130838440;
    public static final int sc_popmenu_font_row_space_normal_1 = 2130838441;
    public static final int sc_popmenu_font_row_space_normal_2 = 2130838442;
    public static final int sc_popmenu_font_row_space_normal_3 = 2130838443;
    public static final int sc_popmenu_font_row_space_normal_4 = 2130838444;
    public static final int sc_popmenu_font_row_space_normal_5 = 2130838445;
    public static final int sc_popmenu_font_row_space_selected_1 = 2130838446;
    public static final int sc_popmenu_font_row_space_selected_2 = 2130838447;
    public static final int sc_popmenu_font_row_space_selected_3 = 2130838448;
    public static final int sc_popmenu_font_row_space_selected_4 = 2130838449;
    public static final int sc_popmenu_font_row_space_selected_5 = 2130838450;
    public static final int sc_progress_bar_bg = 2130838451;
    public static final int sc_progress_bar_progress = 2130838452;
    public static final int sc_progressbar_style = 2130838453;
    public static final int sc_radio_selector = 2130838454;
    public static final int sc_read_ui_battery = 2130838455;
    public static final int sc_read_ui_book = 2130838456;
    public static final int sc_read_ui_chapter_name = 2130838457;
    public static final int sc_read_ui_percent = 2130838458;
    public static final int sc_read_ui_preview = 2130838459;
    public static final int sc_read_ui_state_bar = 2130838460;
    public static final int sc_read_ui_time = 2130838461;
    public static final int sc_right_more_sel = 2130838462;
    public static final int sc_right_more_selector = 2130838463;
    public static final int sc_right_more_unsel = 2130838464;
    public static final int sc_scroll_text_down = 2130838465;
    public static final int sc_scroll_text_up = 2130838466;
    public static final int sc_scrollbar = 2130838467;
    public static final int sc_search_del = 2130838468;
    public static final int sc_search_word = 2130838469;
    public static final int sc_seek_bar_bg = 2130838470;
    public static final int sc_seek_bar_progress = 2130838471;
    public static final int sc_seekbar = 2130838472;
    public static final int sc_seekbar_style = 2130838473;
    public static final int sc_seekbar_thumb = 2130838474;
    public static final int sc_shadow_left = 2130838475;
    public static final int sc_shelf_book_list_selector = 2130838476;
    public static final int sc_shelf_circle = 2130838477;
    public static final int sc_shelf_circle_selected = 2130838478;
    public static final int sc_shelf_default_cover = 2130838479;
    public static final int sc_shelf_folder_cover = 2130838480;
    public static final int sc_shelf_header_bg = 2130838481;
    public static final int sc_shelf_manager_cover_sel = 2130838482;
    public static final int sc_shelf_manager_list_sel = 2130838483;
    public static final int sc_shelf_mgr_sort_bg = 2130838484;
    public static final int sc_shelf_mgr_sort_more_bg = 2130838485;
    public static final int sc_shelf_mgr_sort_sel = 2130838486;
    public static final int sc_sign_icon = 2130838487;
    public static final int sc_start_logo = 2130838488;
    public static final int sc_state_sel = 2130838489;
    public static final int sc_state_selector = 2130838490;
    public static final int sc_state_unsel = 2130838491;
    public static final int sc_tab_center_selector = 2130838492;
    public static final int sc_tag_scroll_loading = 2130838493;
    public static final int sc_tag_scroll_orientation_down = 2130838494;
    public static final int sc_text_announcer_sel = 2130838495;
    public static final int sc_text_announcer_unsel = 2130838496;
    public static final int sc_text_color_picker = 2130838497;
    public static final int sc_text_color_rector = 2130838498;
    public static final int sc_text_color_selected = 2130838499;
    /**
     * sc_text_eye_1..3 are contiguous at 2130838500..2130838502. They follow the sc_text_color
     * entries, separate from sc_eye_1 and sc_eye_2 near 2130838281, so an offset from one eye
     * series never reaches the other.
     */
    public static final int sc_text_eye_1 = 2130838500;
    public static final int sc_text_eye_2 = 2130838501;
    public static final int sc_text_eye_3 = 2130838502;
    public static final int sc_thumb = 2130838503;
    public static final int sc_thumb_select = 2130838504;
    public static final int sc_title_bg = 2130838505;
    public static final int sc_top_navigation_back = 2130838506;
    public static final int sc_top_navigation_back_normal = 2130838507;
    public static final int sc_top_navigation_back_pressed = 2130838508;
    public static final int sc_transparent_black_selector = 2130838509;
    public static final int sc_tree_expanded = 2130838510;
    public static final int sc_tree_unexpanded = 2130838511;
    public static final int sc_up = 2130838512;
    public static final int sc_update = 2130838513;
    public static final int sc_used_state_selector = 2130838514;
    public static final int sc_user_arrow = 2130838515;
    public static final int sc_user_book_coins = 2130838516;
    public static final int sc_user_book_coupons = 2130838517;
    public static final int sc_user_collect = 2130838518;
    public static final int sc_user_consumption = 2130838519;
    public static final int sc_user_head = 2130838520;
    public static final int sc_viewer_menu_catalog = 2130838521;
    public static final int sc_viewer_menu_catalog_back = 2130838522;
    public static final int sc_viewer_menu_catalog_back_sel = 2130838523;
    public static final int sc_viewer_menu_catalog_back_unsel = 2130838524;
    public static final int sc_viewer_menu_catalog_divider = 2130838525;
    public static final int sc_viewer_menu_catalog_normal = 2130838526;
    public static final int sc_viewer_menu_catalog_pressed = 2130838527;
    public static final int sc_viewer_menu_comment = 2130838528;
    public static final int sc_viewer_menu_comment_normal = 2130838529;
    public static final int sc_viewer_menu_comment_pressed = 2130838530;
    public static final int sc_viewer_menu_day = 2130838531;
    public static final int sc_viewer_menu_day_normal = 2130838532;
    public static final int sc_viewer_menu_day_pressed = 2130838533;
    public static final int sc_viewer_menu_divider = 2130838534;
    public static final int sc_viewer_menu_edit_custom_color = 2130838535;
    public static final int sc_viewer_menu_font = 2130838536;
    public static final int sc_viewer_menu_font_normal = 2130838537;
    public static final int sc_viewer_menu_font_pressed = 2130838538;
    public static final int sc_viewer_menu_mark = 2130838539;
    public static final int sc_viewer_menu_mark_normal = 2130838540;
    public static final int sc_viewer_menu_mark_pressed = 2130838541;
    public static final int sc_viewer_menu_night = 2130838542;
    public static final int sc_viewer_menu_night_normal = 2130838543;
    public static final int sc_viewer_menu_night_pressed = 2130838544;
    public static final int sc_viewer_menu_setting = 2130838545;
    public static final int sc_viewer_menu_setting_normal = 2130838546;
    public static final int sc_viewer_menu_setting_pressed = 2130838547;
    public static final int sc_viewer_menu_share = 2130838548;
    public static final int sc_viewer_menu_share_normal = 2130838549;
    public static final int sc_viewer_menu_share_pressed = 2130838550;
    public static final int sc_wizard_lr_menu = 2130838551;
    public static final int sc_wizard_lr_next = 2130838552;
    public static final int sc_wizard_lr_pre = 2130838553;
    public static final int sc_wizard_ud_menu = 2130838554;
    public static final int sc_wizard_ud_next = 2130838555;
    public static final int sc_wizard_ud_pre = 2130838556;
    public static final int sc_zoom_in2 = 2130838557;
    public static final int search_clean = 2130838558;
    public static final int setting_arrow = 2130838559;
    public static final int setting_item_selector = 2130838560;
    public static final int simple_choose_dialog_radiobutton_selector = 2130838561;
    public static final int splash_guide = 2130838562;
    public static final int switch_close = 2130838563;
    public static final int switch_open = 2130838564;
    public static final int switch_selector = 2130838565;
    public static final int title_bar_back_img_normal = 2130838566;
    public static final int title_bar_back_img_press = 2130838567;
    public static final int title_bar_back_img_selector = 2130838568;
    public static final int ucenter_bg = 2130838569;
    public static final int ucenter_default_icon = 2130838570;
    public static final int ucenter_explain_in_activity = 2130838571;
    public static final int ucenter_explain_in_setting = 2130838572;
    public static final int ucenter_login_activity_back_normal = 2130838573;
    public static final int ucenter_login_activity_back_press = 2130838574;
    public static final int ucenter_login_activity_back_selector = 2130838575;
    public static final int ucenter_login_activity_logo = 2130838576;
    public static final int ucenter_login_activity_sinaweibo = 2130838577;
    public static final int ucenter_login_activity_sinaweibo_bg_normal = 2130838578;
    public static final int ucenter_login_activity_sinaweibo_bg_press = 2130838579;
    public static final int ucenter_login_activity_sinaweibo_bg_selector = 2130838580;
    public static final int ucenter_login_activity_wechat = 2130838581;
    public static final int ucenter_login_activity_wechat_bg_normal = 2130838582;
    public static final int ucenter_login_activity_wechat_bg_press = 2130838583;
    public static final int ucenter_login_activity_wechat_bg_selector = 2130838584;
    public static final int ucenter_login_sinaweibo_selector = 2130838585;
    public static final int ucenter_login_wechat_selector = 2130838586;
    public static final int ucenter_sinaweibo_normal = 2130838587;
    public static final int ucenter_sinaweibo_press = 2130838588;
    public static final int ucenter_wechat_normal = 2130838589;
    public static final int ucenter_wechat_press = 2130838590;
    public static final int videosdk_appdetail_webview_loading = 2130838591;
    public static final int videosdk_appdetail_webview_loading_icon = 2130838592;
    public static final int videosdk_arrawdown = 2130838593;
    public static final int videosdk_back_button_image_detail = 2130838594;
    public static final int videosdk_bg_halftransparent_shape = 2130838595;
    public static final int videosdk_bg_progress = 2130838596;
    public static final int videosdk_bg_rect_green = 2130838597;
    public static final int videosdk_bg_rect_green_dark = 2130838598;
    public static final int videosdk_bg_secondprogress = 2130838599;
    public static final int videosdk_bury_normal_white = 2130838600;
    public static final int videosdk_card_care_bg = 2130838601;
    public static final int videosdk_card_care_bg_transparent = 2130838602;
    public static final int videosdk_channel_edit = 2130838603;
    public static final int videosdk_channel_edit_bg = 2130838604;
    public static final int videosdk_channel_edit_blue = 2130838605;
    public static final int videosdk_channel_edit_close_light = 2130838606;
    public static final int videosdk_channel_edit_colse = 2130838607;
    public static final int videosdk_channel_edit_green = 2130838608;
    public static final int videosdk_channel_edit_normal = 2130838609;
    public static final int videosdk_channel_edit_normal_red = 2130838610;
    public static final int videosdk_channel_edit_pink = 2130838611;
    public static final int videosdk_channel_edit_trans = 2130838612;
    public static final int videosdk_channel_green_edit_bg = 2130838613;
    public static final int videosdk_channel_red_dot = 2130838614;
    public static final int videosdk_collection_b_selector = 2130838615;
    public static final int videosdk_collection_w_selector = 2130838616;
    public static final int videosdk_comment_right_arrow = 2130838617;
    public static final int videosdk_comment_zan_selected = 2130838618;
    public static final int videosdk_comment_zan_selector = 2130838619;
    public static final int videosdk_common_btn_5 = 2130838620;
    public static final int videosdk_common_btn_5_disabled = 2130838621;
    public static final int videosdk_common_btn_5_normal = 2130838622;
    public static final int videosdk_common_btn_close1 = 2130838623;
    public static final int videosdk_common_close1_normal = 2130838624;
    public static final int videosdk_common_close1_pressed = 2130838625;
    public static final int videosdk_common_dialog_shape = 2130838626;
    public static final int videosdk_common_title_bar_back = 2130838627;
    public static final int videosdk_common_title_icon_bg = 2130838628;
    public static final int videosdk_favorite_normal = 2130838629;
    public static final int videosdk_favorite_normal_white = 2130838630;
    public static final int videosdk_hand_down = 2130838631;
    public static final int videosdk_hand_down_selected = 2130838632;
    public static final int videosdk_hand_up = 2130838633;
    public static final int videosdk_hand_up_selected = 2130838634;
    public static final int videosdk_hint_bg_black = 2130838635;
    public static final int videosdk_hint_whitebg = 2130838636;
    public static final int videosdk_ic_add = 2130838637;
    public static final int videosdk_ic_cai_selector = 2130838638;
    public static final int videosdk_ic_collection = 2130838639;
    public static final int videosdk_ic_collection_selected = 2130838640;
    public static final int videosdk_ic_collection_w = 2130838641;
    public static final int videosdk_ic_fastback = 2130838642;
    public static final int videosdk_ic_fastdirection_selector = 2130838643;
    public static final int videosdk_ic_fastforward = 2130838644;
    public static final int videosdk_ic_loading = 2130838645;
    public static final int videosdk_ic_progress = 2130838646;
    public static final int videosdk_ic_reduce = 2130838647;
    public static final int videosdk_ic_replay = 2130838648;
    public static final int videosdk_ic_replay_pressed = 2130838649;
    public static final int videosdk_ic_replay_seletor = 2130838650;
    public static final int videosdk_ic_seekbarthumb = 2130838651;
    public static final int videosdk_ic_switchscreen = 2130838652;
    public static final int videosdk_ic_toscreen = 2130838653;
    public static final int videosdk_ic_tosmall = 2130838654;
    public static final int videosdk_ic_videopause = 2130838655;
    public static final int videosdk_ic_videoplay = 2130838656;
    public static final int videosdk_ic_videoshare = 2130838657;
    public static final int videosdk_ic_zan_selector = 2130838658;
    public static final int videosdk_icon_close_1 = 2130838659;
    public static final int videosdk_icon_close_news_channel = 2130838660;
    public static final int videosdk_icon_close_news_channel_night = 2130838661;
    public static final int videosdk_icon_comment = 2130838662;
    public static final int videosdk_icon_comment_w = 2130838663;
    public static final int videosdk_icon_comment_white = 2130838664;
    public static final int videosdk_icon_ignore_bottom = 2130838665;
    public static final int videosdk_icon_ignore_bottom2 = 2130838666;
    public static final int videosdk_icon_ignore_bottom_night = 2130838667;
    public static final int videosdk_icon_ignore_top = 2130838668;
    public static final int videosdk_icon_ignore_top2 = 2130838669;
    public static final int videosdk_icon_ignore_top_night = 2130838670;
    public static final int videosdk_icon_list_loading_pass = 2130838671;
    public static final int videosdk_icon_net_error = 2130838672;
    public static final int videosdk_icon_news_tip_areahot = 2130838673;
    public static final int videosdk_icon_news_tip_zhibo = 2130838674;
    public static final int videosdk_icon_reply = 2130838675;
    public static final int videosdk_icon_secord_level_search = 2130838676;
    public static final int videosdk_icon_share = 2130838677;
    public static final int videosdk_icon_share_normal = 2130838678;
    public static final int videosdk_icon_share_normal_white = 2130838679;
    public static final int videosdk_icon_share_w = 2130838680;
    public static final int videosdk_icon_videoshare = 2130838681;
    public static final int videosdk_icon_videoshare_white = 2130838682;
    public static final int videosdk_likes_normal_white = 2130838683;
    public static final int videosdk_listview_divider = 2130838684;
    public static final int videosdk_listview_divider_trans = 2130838685;
    public static final int videosdk_listview_divider_video = 2130838686;
    public static final int videosdk_listview_divider_video_trans = 2130838687;
    public static final int videosdk_listview_loading_bg = 2130838688;
    public static final int videosdk_listview_scan = 2130838689;
    public static final int videosdk_listview_scrollbar = 2130838690;
    public static final int videosdk_neterror = 2130838691;
    public static final int videosdk_news_channel_edit_bg = 2130838692;
    public static final int videosdk_news_channel_edit_bg_night = 2130838693;
    public static final int videosdk_news_channel_edit_bg_transparent = 2130838694;
    public static final int videosdk_news_default_fromicon = 2130838695;
    public static final int videosdk_news_titlebar_back = 2130838696;
    public static final int videosdk_news_titlebar_back_light = 2130838697;
    public static final int videosdk_news_titlebar_close = 2130838698;
    public static final int videosdk_news_titlebar_close_light = 2130838699;
    public static final int videosdk_news_titlebar_setting = 2130838700;
    public static final int videosdk_news_titlebar_setting_light = 2130838701;
    public static final int videosdk_progresslayerlist = 2130838702;
    public static final int videosdk_rect_red_bg = 2130838703;
    public static final int videosdk_repost = 2130838704;
    public static final int videosdk_repost_normal = 2130838705;
    public static final int videosdk_repost_pressed = 2130838706;
    public static final int videosdk_share_button_browser = 2130838707;
    public static final int videosdk_share_button_cancel = 2130838708;
    public static final int videosdk_share_button_canceltext = 2130838709;
    public static final int videosdk_share_button_link = 2130838710;
    public static final int videosdk_share_button_message = 2130838711;
    public static final int videosdk_share_button_qq = 2130838712;
    public static final int videosdk_share_button_qqzone = 2130838713;
    public static final int videosdk_share_button_report = 2130838714;
    public static final int videosdk_share_button_timeline = 2130838715;
    public static final int videosdk_share_button_wechat = 2130838716;
    public static final int videosdk_share_button_weibo = 2130838717;
    public static final int videosdk_share_button_whatsapp = 2130838718;
    public static final int videosdk_sharedialog_browser_normal = 2130838719;
    public static final int videosdk_sharedialog_browser_pressed = 2130838720;
    public static final int videosdk_sharedialog_link_normal = 2130838721;
    public static final int videosdk_sharedialog_link_pressed = 2130838722;
    public static final int videosdk_sharedialog_message_normal = 2130838723;
    public static final int videosdk_sharedialog_message_pressed = 2130838724;
    public static final int videosdk_sharedialog_qq_normal = 2130838725;
    public static final int videosdk_sharedialog_qq_pressed = 2130838726;
    public static final int videosdk_sharedialog_qqzone_normal = 2130838727;
    public static final int videosdk_sharedialog_qqzone_pressed = 2130838728;
    public static final int videosdk_sharedialog_report_normal = 2130838729;
    public static final int videosdk_sharedialog_report_pressed = 2130838730;
    public static final int videosdk_sharedialog_timeline_normal = 2130838731;
    public static final int videosdk_sharedialog_timeline_pressed = 2130838732;
    public static final int videosdk_sharedialog_wechat_normal = 2130838733;
    public static final int videosdk_sharedialog_wechat_pressed = 2130838734;
    public static final int videosdk_sharedialog_weibo_normal = 2130838735;
    public static final int videosdk_sharedialog_weibo_pressed = 2130838736;
    public static final int videosdk_sharedialog_whatsapp_normal = 2130838737;
    public static final int videosdk_sharedialog_whatsapp_pressed = 2130838738;
    public static final int videosdk_task_redownload_new = 2130838739;
    public static final int videosdk_title_arraw_down = 2130838740;
    public static final int videosdk_title_arraw_selector = 2130838741;
    public static final int videosdk_title_arraw_up = 2130838742;
    /**
     * The one numbered video background in the list has no neighbours in a series: the IDs on
     * either side belong to other names. Its suffix gives no offset to any other drawable.
     */
    public static final int videosdk_video_bg_21 = 2130838743;
    public static final int videosdk_video_reshare = 2130838744;
    public static final int videosdk_video_reshare_pressed = 2130838745;
    public static final int videosdk_video_reshare_selector = 2130838746;
    public static final int videosdk_vinfo_titleloading = 2130838747;
    public static final int webview_progress_bg = 2130838748;
    public static final int widget_listview_bg = 2130838749;
    public static final int widget_news_toutiao = 2130838750;
    /**
     * The widget previews sort as "four" before "two", so widget_preview_four (2130838751) has the
     * lower ID. Rely on the field name, not on ID order, to tell them apart.
     */
    public static final int widget_preview_four = 2130838751;
    public static final int widget_preview_two = 2130838752;
    public static final int widget_refresh_normal = 2130838753;
    public static final int widget_refresh_press = 2130838754;
    public static final int widget_refresh_selector = 2130838755;
    public static final int widget_title_bg = 2130838756;
    /**
     * Name used as it stands. Its value is 2130838757, only because of where it sits in the list.
     */
    public static final int yw_1222 = 2130838757;
    /**
     * These three entries come after yw_1222 even though their names sort earlier. This confirms
     * that a value is set by its position in the list, not by its name. newssdk_share_bg_normal is
     * 2130838758, higher than every name starting with a through y above it. Never assume
     * alphabetical order means numeric order across the whole class.
     */
    public static final int newssdk_share_bg_normal = 2130838758;
    public static final int newssdk_share_bg_selected = 2130838759;
    /**
     * Last entry: 2130838760 is 0x7F0204E8, entry index 1256. The class therefore defines 1257
     * drawable IDs, all inside 0x7F020000..0x7F0204E8. An ID in that range is not automatically a
     * drawable listed here unless it matches one of these fields.
     */
    public static final int notification_template_icon_bg = 2130838760;
}
