package com.bralefen.sdk.liveplay;

/**
 * Dimension IDs use type byte 0x09. hj_ui_comment_list_height_scroll_offset 2131296484 is
 * 0x7F0900E4, and the 52 entries run without gaps to 0x7F090117 at hj_ui_top_bar_icon_width. The
 * ID is fixed, but the size it names is resolved through Resources for the current configuration,
 * so a pixel value read once can be stale after the configuration changes.
 */
public final class R$dimen {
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
