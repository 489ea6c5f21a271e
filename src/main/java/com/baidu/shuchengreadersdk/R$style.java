package com.baidu.shuchengreadersdk;

/**
 * Style and theme resource ids, used from code where a style or theme is applied. Each value must
 * equal the id in the packaged resource table. A stale value points at another style or fails to
 * resolve.
 */
public final class R$style {
	/**
	 * In hex these run from 0x7f0a0077 upward. Every entry shares the app package byte 0x7f and
	 * one type byte, so a value outside that range is not a style here.
	 */
	public final static int Animation_Shucheng91 = 2131361911;
	public final static int Animation_Waitting = 2131361912;
	public final static int CustomerDialogTitle = 2131361959;
	public final static int ListScrollBar = 2131361964;
	public final static int PopupAnimation = 2131361975;
	public final static int ProgressStyle = 2131361977;
	public final static int SeekBar = 2131361979;
	public final static int SeekStyle = 2131361980;
	public final static int SettingChildLabelStyle = 2131361981;
	public final static int SettingHintStyle = 2131361982;
	public final static int SettingHintStyle_2 = 2131361983;
	public final static int SettingHorizontalStyle = 2131361984;
	public final static int SettingLabelStyle = 2131361985;
	public final static int TextMenuStyle = 2131362032;
	public final static int Theme = 2131362033;
	public final static int Theme_BookShop = 2131362048;
	public final static int Theme_CustomDialog = 2131362049;
	public final static int Theme_HomeTheme = 2131362050;
	public final static int Theme_Main = 2131362051;
	public final static int Theme_NoBackground = 2131362052;
	public final static int Theme_PopupMenu = 2131362053;
	public final static int Theme_PopupMenu_Fullscreen = 2131362054;
	public final static int Theme_ShelfGuide = 2131362055;
	public final static int Theme_Shucheng = 2131362056;
	public final static int Theme_Shucheng91 = 2131362057;
	public final static int Theme_Sliding = 2131362058;
	public final static int Theme_Translucent = 2131362059;
	public final static int Theme_Transparent = 2131362060;
	public final static int Theme_Transparent_Chapter = 2131362061;
	public final static int Theme_Waitting = 2131362062;
	public final static int Theme_common_background = 2131362063;
	public final static int Theme_nd_Dialog = 2131362064;
	public final static int WeiboDialogAnimation = 2131362071;
	public final static int common_dialog_display_style = 2131362146;
	public final static int common_pop_webview_dialog_anim_style = 2131362148;
	public final static int nd_alert_dialog = 2131362183;
	public final static int settingTypeLabelStyle = 2131362190;
}
