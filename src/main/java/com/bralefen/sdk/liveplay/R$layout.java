package com.bralefen.sdk.liveplay;

/**
 * Layout IDs use type byte 0x04. hj_live_loading 2130968620 is 0x7F04002C, and the 103 entries run
 * without gaps to 0x7F040092 at hj_ui_view_faceadapterview. These are the IDs handed to layout
 * inflation. An ID from another class here, such as R$color, carries a different type byte and
 * does not name a layout. Like the other classes, the values are constants compiled into callers.
 * Renaming a field breaks those callers at build time, but changing its number silently leaves old
 * callers pointing at the old entry.
 */
public final class R$layout {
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
