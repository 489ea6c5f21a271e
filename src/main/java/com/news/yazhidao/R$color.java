package com.news.yazhidao;

/**
 * Android resource IDs for the color type, one static final int per name. Each value is a resource
 * ID, not a color: 0x7f0e00d3 splits into package 0x7f, type 0x0e and entry index 0x00d3 (211).
 * Because the fields are static final ints, javac copies their values into every class that reads
 * them. A class compiled against an older copy keeps the old numbers until it is recompiled too.
 */
public final class R$color
{
	/**
	 * Declaration order does not follow ID order. Lookups go by value, so moving lines changes
	 * nothing, but changing a value changes which resource the name resolves to. The 483 IDs here
	 * run densely from 0x7f0e0000 to 0x7f0e01e2 in two alphabetical runs: 0x0000–0x01bd and
	 * 0x01be–0x01e2.
	 */
	public static final int sc_blue5 = 0x7f0e00d3;
	public static final int sc_blue6 = 0x7f0e00d4;
	public static final int sc_blue7 = 0x7f0e00d5;
	public static final int sc_blue8 = 0x7f0e00d6;
	public static final int sc_blue9 = 0x7f0e00d7;
	public static final int sc_blueviolet = 0x7f0e00d8;
	/**
	 * This selector sits in the upper run at 0x01d4, far from the sc_blue entries declared around
	 * it. Nearby lines are no guide to nearby IDs.
	 */
	public static final int sc_book_shop_title_text_selector = 0x7f0e01d4;
	public static final int sc_common_black_white_selector = 0x7f0e01d5;
	public static final int sc_brown = 0x7f0e00d9;
	public static final int sc_burlywood = 0x7f0e00da;
	public static final int sc_cadetblue = 0x7f0e00db;
	public static final int sc_chartreuse = 0x7f0e00dc;
	public static final int sc_chocolate = 0x7f0e00dd;
	public static final int sc_coral = 0x7f0e00de;
	public static final int sc_cornflowerblue = 0x7f0e00df;
	public static final int sc_cornsilk = 0x7f0e00e0;
	public static final int sc_crimson = 0x7f0e00e1;
	public static final int sc_cyan = 0x7f0e00e2;
	public static final int sc_darkblue = 0x7f0e00e3;
	public static final int sc_darkcyan = 0x7f0e00e4;
	public static final int sc_darkgoldenrod = 0x7f0e00e5;
	public static final int sc_darkgray = 0x7f0e00e6;
	public static final int sc_darkgreen = 0x7f0e00e7;
	public static final int sc_darkgrey = 0x7f0e00e8;
	public static final int sc_darkkhaki = 0x7f0e00e9;
	public static final int sc_darkmagenta = 0x7f0e00ea;
	public static final int sc_darkolivegreen = 0x7f0e00eb;
	public static final int sc_darkorange = 0x7f0e00ec;
	public static final int sc_darkorchid = 0x7f0e00ed;
	public static final int sc_darkred = 0x7f0e00ee;
	public static final int sc_darksalmon = 0x7f0e00ef;
	public static final int sc_darkseagreen = 0x7f0e00f0;
	public static final int sc_darkslateblue = 0x7f0e00f1;
	public static final int sc_darkslategray = 0x7f0e00f2;
	public static final int sc_darkslategrey = 0x7f0e00f3;
	public static final int sc_darkturquoise = 0x7f0e00f4;
	public static final int sc_darkviolet = 0x7f0e00f5;
	public static final int sc_deeppink = 0x7f0e00f6;
	public static final int sc_deepskyblue = 0x7f0e00f7;
	public static final int sc_dimgray = 0x7f0e00f8;
	public static final int sc_dimgrey = 0x7f0e00f9;
	public static final int sc_dodgerblue = 0x7f0e00fa;
	public static final int sc_firebrick = 0x7f0e00fb;
	public static final int sc_floralwhite = 0x7f0e00fc;
	public static final int sc_forestgreen = 0x7f0e00fd;
	public static final int sc_fuchsia = 0x7f0e00fe;
	public static final int sc_gainsboro = 0x7f0e00ff;
	public static final int sc_ghostwhite = 0x7f0e0100;
	public static final int sc_gold = 0x7f0e0101;
	public static final int sc_goldenrod = 0x7f0e0102;
	/**
	 * sc_gray and sc_grey, declared further down, have different IDs (0x0103 and 0x011c). They are
	 * separate resources, and swapping one for the other picks up whatever each one defines.
	 */
	public static final int sc_gray = 0x7f0e0103;
	/**
	 * Numbered names sort as text, not as numbers. sc_gray1 is 0x0104, sc_gray10 through sc_gray14
	 * take 0x0105–0x0109, and sc_gray2 is 0x010a. Adding n to sc_gray1 therefore does not reach
	 * sc_gray(n+1).
	 */
	public static final int sc_gray1 = 0x7f0e0104;
	public static final int sc_gray10 = 0x7f0e0105;
	public static final int sc_gray11 = 0x7f0e0106;
	public static final int sc_gray12 = 0x7f0e0107;
	public static final int sc_gray13 = 0x7f0e0108;
	public static final int sc_gray14 = 0x7f0e0109;
	public static final int sc_gray2 = 0x7f0e010a;
	public static final int sc_gray3 = 0x7f0e010b;
	public static final int sc_gray4 = 0x7f0e010c;
	public static final int sc_gray5 = 0x7f0e010d;
	public static final int sc_gray6 = 0x7f0e010e;
	public static final int sc_gray7 = 0x7f0e010f;
	public static final int sc_gray8 = 0x7f0e0110;
	public static final int sc_gray9 = 0x7f0e0111;
	public static final int sc_green = 0x7f0e0112;
	public static final int sc_green1 = 0x7f0e0113;
	public static final int sc_green2 = 0x7f0e0114;
	public static final int sc_green3 = 0x7f0e0115;
	public static final int sc_green4 = 0x7f0e0116;
	public static final int sc_green5 = 0x7f0e0117;
	public static final int sc_green6 = 0x7f0e0118;
	public static final int sc_green7 = 0x7f0e0119;
	public static final int sc_green8 = 0x7f0e011a;
	public static final int sc_greenyellow = 0x7f0e011b;
	public static final int sc_grey = 0x7f0e011c;
	public static final int sc_honeydew = 0x7f0e011d;
	public static final int sc_hotpink = 0x7f0e011e;
	public static final int sc_indianred = 0x7f0e011f;
	public static final int sc_indigo = 0x7f0e0120;
	public static final int sc_ivory = 0x7f0e0121;
	public static final int sc_khaki = 0x7f0e0122;
	public static final int sc_lavender = 0x7f0e0123;
	public static final int sc_lavenderblush = 0x7f0e0124;
	public static final int sc_lawngreen = 0x7f0e0125;
	public static final int sc_lemonchiffon = 0x7f0e0126;
	public static final int sc_lightblue = 0x7f0e0127;
	public static final int sc_lightcoral = 0x7f0e0128;
	public static final int sc_lightcyan = 0x7f0e0129;
	public static final int sc_lightgoldenrodyellow = 0x7f0e012a;
	public static final int sc_lightgray = 0x7f0e012b;
	public static final int sc_lightgreen = 0x7f0e012c;
	public static final int sc_lightgrey = 0x7f0e012d;
	public static final int sc_lightpink = 0x7f0e012e;
	public static final int sc_lightsalmon = 0x7f0e012f;
	public static final int sc_lightseagreen = 0x7f0e0130;
	public static final int sc_lightskyblue = 0x7f0e0131;
	public static final int sc_lightslategray = 0x7f0e0132;
	public static final int sc_lightslategrey = 0x7f0e0133;
	public static final int sc_lightsteelblue = 0x7f0e0134;
	public static final int sc_lightyellow = 0x7f0e0135;
	public static final int sc_lime = 0x7f0e0136;
	public static final int sc_limegreen = 0x7f0e0137;
	public static final int sc_linen = 0x7f0e0138;
	/**
	 * In the upper run at 0x01d6, like the other names ending in _selector declared in this area.
	 */
	public static final int sc_list_text_selector = 0x7f0e01d6;
	public static final int sc_magenta = 0x7f0e0139;
	public static final int sc_maroon = 0x7f0e013a;
	public static final int sc_mediumaquamarine = 0x7f0e013b;
	public static final int sc_mediumblue = 0x7f0e013c;
	public static final int sc_mediumorchid = 0x7f0e013d;
	public static final int sc_mediumpurple = 0x7f0e013e;
	public static final int sc_mediumseagreen = 0x7f0e013f;
	public static final int sc_mediumslateblue = 0x7f0e0140;
	public static final int sc_mediumspringgreen = 0x7f0e0141;
	public static final int sc_mediumturquoise = 0x7f0e0142;
	public static final int sc_mediumvioletred = 0x7f0e0143;
	public static final int sc_midnightblue = 0x7f0e0144;
	public static final int sc_mintcream = 0x7f0e0145;
	public static final int sc_mistyrose = 0x7f0e0146;
	public static final int sc_moccasin = 0x7f0e0147;
	public static final int sc_navajowhite = 0x7f0e0148;
	public static final int sc_navy = 0x7f0e0149;
	public static final int sc_oldlace = 0x7f0e014a;
	public static final int sc_olive = 0x7f0e014b;
	public static final int sc_olivedrab = 0x7f0e014c;
	public static final int sc_orange = 0x7f0e014d;
	public static final int sc_orange1 = 0x7f0e014e;
	public static final int sc_orange2 = 0x7f0e014f;
	public static final int sc_orange3 = 0x7f0e0150;
	public static final int sc_orange4 = 0x7f0e0151;
	public static final int sc_orangered = 0x7f0e0152;
	public static final int sc_orchid = 0x7f0e0153;
	public static final int sc_palegoldenrod = 0x7f0e0154;
	public static final int sc_palegreen = 0x7f0e0155;
	public static final int sc_paleturquoise = 0x7f0e0156;
	public static final int sc_palevioletred = 0x7f0e0157;
	public static final int sc_papayawhip = 0x7f0e0158;
	public static final int sc_peachpuff = 0x7f0e0159;
	public static final int sc_peru = 0x7f0e015a;
	public static final int sc_pink = 0x7f0e015b;
	public static final int sc_plum = 0x7f0e015c;
	public static final int sc_pop_menu_text_selector = 0x7f0e01d7;
	public static final int sc_powderblue = 0x7f0e015d;
	public static final int sc_purple = 0x7f0e015e;
	public static final int sc_red = 0x7f0e015f;
	public static final int sc_red1 = 0x7f0e0160;
	public static final int sc_red2 = 0x7f0e0161;
	public static final int sc_red3 = 0x7f0e0162;
	public static final int sc_red4 = 0x7f0e0163;
	public static final int sc_red5 = 0x7f0e0164;
	public static final int sc_red6 = 0x7f0e0165;
	public static final int sc_rosybrown = 0x7f0e0166;
	public static final int sc_royalblue = 0x7f0e0167;
	public static final int sc_saddlebrown = 0x7f0e0168;
	public static final int sc_salmon = 0x7f0e0169;
	public static final int sc_sandybrown = 0x7f0e016a;
	public static final int sc_seagreen = 0x7f0e016b;
	public static final int sc_seashell = 0x7f0e016c;
	public static final int sc_sienna = 0x7f0e016d;
	public static final int sc_silver = 0x7f0e016e;
	public static final int sc_skyblue = 0x7f0e016f;
	public static final int sc_slateblue = 0x7f0e0170;
	public static final int sc_slategray = 0x7f0e0171;
	public static final int sc_slategrey = 0x7f0e0172;
	public static final int sc_snow = 0x7f0e0173;
	public static final int sc_springgreen = 0x7f0e0174;
	public static final int sc_steelblue = 0x7f0e0175;
	public static final int sc_tan = 0x7f0e0176;
	public static final int sc_teal = 0x7f0e0177;
	public static final int sc_thistle = 0x7f0e0178;
	public static final int sc_tomato = 0x7f0e0179;
	/**
	 * Distinct from the plain transparent entry (0x01b5) and from hj_ui_transparent (0x007c). Each
	 * ID resolves only to its own resource.
	 */
	public static final int sc_transparent = 0x7f0e017a;
	public static final int sc_turquoise = 0x7f0e017b;
	public static final int sc_uniform_black_light_gray_selector = 0x7f0e01d8;
	public static final int sc_uniform_black_red_selector = 0x7f0e01d9;
	public static final int sc_uniform_light_gray_black_selector = 0x7f0e01da;
	public static final int sc_uniform_list_text_selector = 0x7f0e01db;
	public static final int sc_viewer_menu_text_color = 0x7f0e01dc;
	public static final int sc_violet = 0x7f0e017c;
	public static final int sc_wheat = 0x7f0e017d;
	/**
	 * Distinct from white (0x01bb) and hj_ui_white (0x0080). The three names are not
	 * interchangeable IDs.
	 */
	public static final int sc_white = 0x7f0e017e;
	public static final int sc_white1 = 0x7f0e017f;
	/**
	 * Follows sc_white1 (0x017f) directly because of text sorting. sc_white10 through sc_white25
	 * fill 0x0180–0x018f before sc_white3.
	 */
	public static final int sc_white10 = 0x7f0e0180;
	public static final int sc_white11 = 0x7f0e0181;
	public static final int sc_white12 = 0x7f0e0182;
	public static final int sc_white13 = 0x7f0e0183;
	public static final int sc_white14 = 0x7f0e0184;
	public static final int sc_white15 = 0x7f0e0185;
	public static final int sc_white16 = 0x7f0e0186;
	public static final int sc_white17 = 0x7f0e0187;
	public static final int sc_white18 = 0x7f0e0188;
	public static final int sc_white19 = 0x7f0e0189;
	public static final int sc_white20 = 0x7f0e018a;
	public static final int sc_white21 = 0x7f0e018b;
	public static final int sc_white22 = 0x7f0e018c;
	public static final int sc_white23 = 0x7f0e018d;
	public static final int sc_white24 = 0x7f0e018e;
	public static final int sc_white25 = 0x7f0e018f;
	/**
	 * sc_white3 comes after sc_white25, at 0x0190. The series sc_white3 to sc_white9 then runs on
	 * to 0x0196.
	 */
	public static final int sc_white3 = 0x7f0e0190;
	public static final int sc_white4 = 0x7f0e0191;
	public static final int sc_white5 = 0x7f0e0192;
	public static final int sc_white6 = 0x7f0e0193;
	public static final int sc_white7 = 0x7f0e0194;
	public static final int sc_white8 = 0x7f0e0195;
	public static final int sc_white9 = 0x7f0e0196;
	public static final int sc_whitesmoke = 0x7f0e0197;
	public static final int sc_yellow = 0x7f0e0198;
	public static final int sc_yellow1 = 0x7f0e0199;
	public static final int sc_yellow2 = 0x7f0e019a;
	public static final int sc_yellow3 = 0x7f0e019b;
	public static final int sc_yellow4 = 0x7f0e019c;
	public static final int secondary_text_default_material_dark = 0x7f0e019d;
	public static final int secondary_text_default_material_light = 0x7f0e019e;
	public static final int secondary_text_disabled_material_dark = 0x7f0e019f;
	public static final int secondary_text_disabled_material_light = 0x7f0e01a0;
	public static final int setting_bgcolor = 0x7f0e01a1;
	public static final int setting_divide_lump_bg = 0x7f0e01a2;
	public static final int setting_item_content_color = 0x7f0e01a3;
	public static final int setting_push_sub_color = 0x7f0e01a4;
	public static final int subscribe_item_disabled_bg = 0x7f0e01a5;
	public static final int subscribe_item_disabled_stroke = 0x7f0e01a6;
	public static final int subscribe_item_drag_bg = 0x7f0e01a7;
	public static final int subscribe_item_drag_stroke = 0x7f0e01a8;
	public static final int subscribe_item_normal_bg = 0x7f0e01a9;
	public static final int subscribe_item_normal_stroke = 0x7f0e01aa;
	public static final int subscribe_item_pressed_bg = 0x7f0e01ab;
	public static final int subscribe_item_pressed_stroke = 0x7f0e01ac;
	public static final int subscribe_item_selected_bg = 0x7f0e01ad;
	public static final int switch_thumb_disabled_material_dark = 0x7f0e01ae;
	public static final int switch_thumb_disabled_material_light = 0x7f0e01af;
	/**
	 * Unlike the switch_thumb_disabled and switch_thumb_normal entries around it, which sit in the
	 * lower run at 0x01ae–0x01b1, this name and its _light pair are in the upper run at
	 * 0x01dd–0x01de.
	 */
	public static final int switch_thumb_material_dark = 0x7f0e01dd;
	public static final int switch_thumb_material_light = 0x7f0e01de;
	public static final int switch_thumb_normal_material_dark = 0x7f0e01b0;
	public static final int switch_thumb_normal_material_light = 0x7f0e01b1;
	public static final int text_press = 0x7f0e01b2;
	public static final int title_bar_back_text_color_normal = 0x7f0e01b3;
	public static final int title_bar_back_text_color_press = 0x7f0e01b4;
	public static final int title_bar_back_text_h5_selector = 0x7f0e01df;
	public static final int title_bar_back_text_selector = 0x7f0e01e0;
	public static final int transparent = 0x7f0e01b5;
	public static final int ucenter_login_activity_sinaweibo_stroke = 0x7f0e01b6;
	public static final int ucenter_login_activity_sinaweibo_stroke_press = 0x7f0e01b7;
	public static final int ucenter_login_activity_wechat_stroke = 0x7f0e01b8;
	public static final int ucenter_login_activity_wechat_stroke_press = 0x7f0e01b9;
	public static final int ucenter_user_icon_circle_color = 0x7f0e01ba;
	public static final int videosdk_attention_seletor = 0x7f0e01e1;
	public static final int videosdk_zan_text_selector = 0x7f0e01e2;
	public static final int white = 0x7f0e01bb;
	public static final int widget_listview_content_color = 0x7f0e01bc;
	/**
	 * 0x01bd (445) is the last index of the lower run. The next ID, 0x01be, starts the upper run,
	 * which lists its own names alphabetically from "abc_" again.
	 */
	public static final int widget_listview_title_color = 0x7f0e01bd;
	/**
	 * IDs near the start of the type: the lower run begins at index 0 with
	 * abc_input_method_navigation_guard. This entry's _normal and _pressed siblings hold indices 1
	 * and 2.
	 */
	public static final int abc_search_url_text_selected = 0x7f0e0003;
	public static final int accent_material_dark = 0x7f0e0004;
	public static final int accent_material_light = 0x7f0e0005;
	public static final int ali_feedback_black = 0x7f0e0006;
	public static final int ali_feedback_color_white = 0x7f0e0007;
	public static final int ali_feedback_grey_btn_default = 0x7f0e0008;
	public static final int ali_feedback_halftransparentwhite = 0x7f0e0009;
	public static final int ali_feedback_normal_title_bg = 0x7f0e000a;
	public static final int ali_feedback_white = 0x7f0e000b;
	public static final int ali_feedback_wxtribe_title_color = 0x7f0e000c;
	public static final int app_bar_press_bgcolor = 0x7f0e000d;
	public static final int background_floating_material_dark = 0x7f0e000e;
	public static final int background_floating_material_light = 0x7f0e000f;
	public static final int background_material_dark = 0x7f0e0010;
	public static final int background_material_light = 0x7f0e0011;
	public static final int bottom_tab_text_select_color = 0x7f0e0012;
	public static final int bottom_tab_top_divide_color = 0x7f0e0013;
	public static final int bright_foreground_disabled_material_dark = 0x7f0e0014;
	public static final int bright_foreground_disabled_material_light = 0x7f0e0015;
	public static final int bright_foreground_inverse_material_dark = 0x7f0e0016;
	public static final int bright_foreground_inverse_material_light = 0x7f0e0017;
	public static final int bright_foreground_material_dark = 0x7f0e0018;
	public static final int bright_foreground_material_light = 0x7f0e0019;
	public static final int button_material_dark = 0x7f0e001a;
	public static final int button_material_light = 0x7f0e001b;
	public static final int comment_commontext = 0x7f0e001c;
	public static final int comment_name = 0x7f0e001d;
	public static final int comment_zan_text = 0x7f0e001e;
	public static final int commentbar_bg_black = 0x7f0e001f;
	public static final int commentbar_bg_gray = 0x7f0e0020;
	/**
	 * The hex-looking name is only a name. The field holds the ID 0x7f0e0021, not a color. Code
	 * that needs the color resolves it through the Resources API, for example
	 * ContextCompat.getColor. Passing 0x7f0e0021 straight to a color setter would read it as ARGB:
	 * alpha 0x7f, red 0x0e, green 0x00, blue 0x21.
	 */
	public static final int common_000000 = 0x7f0e0021;
	public static final int common_4d4d4d = 0x7f0e0022;
	public static final int common_bg_green = 0x7f0e0023;
	public static final int common_f5f5f5 = 0x7f0e0024;
	public static final int common_font_color_4 = 0x7f0e0025;
	public static final int common_font_color_5 = 0x7f0e0026;
	public static final int common_list_row_divider = 0x7f0e0027;
	public static final int content_textcolor = 0x7f0e0028;
	public static final int dialog_btn_bg_press = 0x7f0e0029;
	public static final int dialog_divider = 0x7f0e002a;
	public static final int dialog_title_bgcolor = 0x7f0e002b;
	public static final int dim_foreground_disabled_material_dark = 0x7f0e002c;
	public static final int dim_foreground_disabled_material_light = 0x7f0e002d;
	public static final int dim_foreground_material_dark = 0x7f0e002e;
	public static final int dim_foreground_material_light = 0x7f0e002f;
	public static final int divider_color = 0x7f0e0030;
	public static final int essay_content_normal = 0x7f0e0031;
	public static final int highlighted_text_material_dark = 0x7f0e0032;
	public static final int highlighted_text_material_light = 0x7f0e0033;
	public static final int hint_foreground_material_dark = 0x7f0e0034;
	public static final int hint_foreground_material_light = 0x7f0e0035;
	public static final int hj_ui_alpha10_black = 0x7f0e0036;
	public static final int hj_ui_alpha10_white = 0x7f0e0037;
	public static final int hj_ui_alpha20_black = 0x7f0e0038;
	public static final int hj_ui_alpha20_white = 0x7f0e0039;
	public static final int hj_ui_alpha30_black = 0x7f0e003a;
	public static final int hj_ui_alpha30_white = 0x7f0e003b;
	public static final int hj_ui_alpha50_black = 0x7f0e003c;
	public static final int hj_ui_alpha50_white = 0x7f0e003d;
	public static final int hj_ui_alpha70_white = 0x7f0e003e;
	public static final int hj_ui_alpha80_black = 0x7f0e003f;
	public static final int hj_ui_alpha80_white = 0x7f0e0040;
	public static final int hj_ui_alpha8_black = 0x7f0e0041;
	public static final int hj_ui_alpha95_white = 0x7f0e0042;
	public static final int hj_ui_black = 0x7f0e0043;
	public static final int hj_ui_charge_rmb_color_normal = 0x7f0e0044;
	public static final int hj_ui_charge_value_color_normal = 0x7f0e0045;
	public static final int hj_ui_chat_bar_back_color = 0x7f0e0046;
	public static final int hj_ui_chat_blue = 0x7f0e0047;
	public static final int hj_ui_chat_red = 0x7f0e0048;
	public static final int hj_ui_chat_red2 = 0x7f0e0049;
	public static final int hj_ui_chat_yellow = 0x7f0e004a;
	public static final int hj_ui_color_B2 = 0x7f0e004b;
	public static final int hj_ui_color_F6 = 0x7f0e004c;
	public static final int hj_ui_color_T1 = 0x7f0e004d;
	public static final int hj_ui_color_T2 = 0x7f0e004e;
	public static final int hj_ui_color_T2_alpha50 = 0x7f0e004f;
	public static final int hj_ui_color_T3 = 0x7f0e0050;
	public static final int hj_ui_color_T4 = 0x7f0e0051;
	public static final int hj_ui_color_T5 = 0x7f0e0052;
	public static final int hj_ui_dark_grey = 0x7f0e0053;
	public static final int hj_ui_detail_color_bg = 0x7f0e0054;
	public static final int hj_ui_detail_guide_text = 0x7f0e0055;
	public static final int hj_ui_dialog_color_button = 0x7f0e0056;
	public static final int hj_ui_dialog_color_content = 0x7f0e0057;
	public static final int hj_ui_dialog_color_line = 0x7f0e0058;
	public static final int hj_ui_dialog_color_pressed = 0x7f0e0059;
	public static final int hj_ui_dialog_color_title = 0x7f0e005a;
	public static final int hj_ui_dsb_disabled_color = 0x7f0e005b;
	public static final int hj_ui_dsb_progress_color = 0x7f0e005c;
	public static final int hj_ui_dsb_progress_color_list = 0x7f0e01c7;
	public static final int hj_ui_dsb_ripple_color_focused = 0x7f0e005d;
	public static final int hj_ui_dsb_ripple_color_list = 0x7f0e01c8;
	public static final int hj_ui_dsb_ripple_color_pressed = 0x7f0e005e;
	public static final int hj_ui_dsb_track_color = 0x7f0e005f;
	public static final int hj_ui_dsb_track_color_list = 0x7f0e01c9;
	public static final int hj_ui_gift_popup_bg = 0x7f0e0060;
	public static final int hj_ui_gift_text_color_selector = 0x7f0e01ca;
	public static final int hj_ui_header_gold_color = 0x7f0e0061;
	public static final int hj_ui_layer_color_1 = 0x7f0e0062;
	public static final int hj_ui_layer_color_10 = 0x7f0e0063;
	public static final int hj_ui_layer_color_3 = 0x7f0e0064;
	public static final int hj_ui_layer_color_5 = 0x7f0e0065;
	public static final int hj_ui_live_interact_fly_anim_me_bg_color = 0x7f0e0066;
	public static final int hj_ui_live_interact_notice_name_color = 0x7f0e0067;
	public static final int hj_ui_live_interact_tuhao_enter_name_color = 0x7f0e0068;
	public static final int hj_ui_login_black_full_bg = 0x7f0e0069;
	public static final int hj_ui_main_tab_item_text_color = 0x7f0e01cb;
	public static final int hj_ui_record_progress_failed = 0x7f0e006a;
	public static final int hj_ui_record_progress_normal = 0x7f0e006b;
	public static final int hj_ui_red_packet_input_number_text = 0x7f0e01cc;
	public static final int hj_ui_red_packet_input_text_color = 0x7f0e01cd;
	public static final int hj_ui_red_packet_tab = 0x7f0e006c;
	public static final int hj_ui_red_packet_tab_selected = 0x7f0e006d;
	public static final int hj_ui_red_packet_tab_selector = 0x7f0e01ce;
	public static final int hj_ui_setting_item_color_normal = 0x7f0e006e;
	public static final int hj_ui_setting_item_color_pressed = 0x7f0e006f;
	public static final int hj_ui_tab_item_bg_normal = 0x7f0e0070;
	public static final int hj_ui_tab_item_bg_pressed = 0x7f0e0071;
	public static final int hj_ui_text_color_1 = 0x7f0e0072;
	public static final int hj_ui_text_color_13 = 0x7f0e0073;
	public static final int hj_ui_text_color_15 = 0x7f0e0074;
	public static final int hj_ui_text_color_16 = 0x7f0e0075;
	public static final int hj_ui_text_color_2 = 0x7f0e0076;
	public static final int hj_ui_text_color_3 = 0x7f0e0077;
	public static final int hj_ui_text_color_4 = 0x7f0e0078;
	public static final int hj_ui_text_color_5 = 0x7f0e0079;
	public static final int hj_ui_text_color_7 = 0x7f0e007a;
	public static final int hj_ui_text_color_8 = 0x7f0e007b;
	public static final int hj_ui_transparent = 0x7f0e007c;
	public static final int hj_ui_user_color_17 = 0x7f0e007d;
	public static final int hj_ui_user_color_19 = 0x7f0e007e;
	public static final int hj_ui_user_color_23 = 0x7f0e007f;
	public static final int hj_ui_white = 0x7f0e0080;
	public static final int likes_bury_num = 0x7f0e0081;
	public static final int likes_bury_num_normal = 0x7f0e0082;
	public static final int link_text_material_dark = 0x7f0e0083;
	public static final int link_text_material_light = 0x7f0e0084;
	public static final int list_notify_text = 0x7f0e0085;
	public static final int live_interact_btn_color_dialog_user_black_selector = 0x7f0e01cf;
	public static final int live_interact_btn_color_dialog_user_white_selector = 0x7f0e01d0;
	public static final int live_interact_ic_color_profile_report_selector = 0x7f0e01d1;
	public static final int material_blue_grey_800 = 0x7f0e0086;
	public static final int material_blue_grey_900 = 0x7f0e0087;
	public static final int material_blue_grey_950 = 0x7f0e0088;
	public static final int material_deep_teal_200 = 0x7f0e0089;
	public static final int material_deep_teal_500 = 0x7f0e008a;
	public static final int net_error_text = 0x7f0e008b;
	public static final int news_comment_bg = 0x7f0e008c;
	public static final int news_comment_bg_gray = 0x7f0e008d;
	public static final int news_comment_inputhint = 0x7f0e008e;
	public static final int news_detail_recommend_bg = 0x7f0e008f;
	public static final int news_detail_recommend_color = 0x7f0e0090;
	public static final int news_detail_recommend_divide = 0x7f0e0091;
	public static final int news_img_titlebg = 0x7f0e0092;
	public static final int news_item_sub_color = 0x7f0e0093;
	public static final int news_item_title_color = 0x7f0e0094;
	public static final int news_item_title_color_read = 0x7f0e0095;
	public static final int news_portal_title_bar_pop_bg = 0x7f0e0096;
	public static final int news_portal_title_bar_pop_text = 0x7f0e0097;
	public static final int news_top_view_channel_select_textcolor = 0x7f0e0098;
	public static final int news_top_view_channel_unselect_textcolor = 0x7f0e0099;
	public static final int news_top_view_start_color = 0x7f0e009a;
	public static final int newssdk_attention_not = 0x7f0e009b;
	public static final int newssdk_attentioned = 0x7f0e009c;
	public static final int newssdk_share_text_normal = 0x7f0e009d;
	public static final int newssdk_share_text_selected = 0x7f0e009e;
	public static final int newssdk_vinfo_pcount = 0x7f0e009f;
	public static final int no_read_history_textcolor = 0x7f0e00a0;
	public static final int primary_dark_material_dark = 0x7f0e00a1;
	public static final int primary_dark_material_light = 0x7f0e00a2;
	public static final int primary_material_dark = 0x7f0e00a3;
	public static final int primary_material_light = 0x7f0e00a4;
	public static final int primary_text_default_material_dark = 0x7f0e00a5;
	public static final int primary_text_default_material_light = 0x7f0e00a6;
	public static final int primary_text_disabled_material_dark = 0x7f0e00a7;
	public static final int primary_text_disabled_material_light = 0x7f0e00a8;
	public static final int progress_start_color = 0x7f0e00a9;
	public static final int psts_background_tab_pressed = 0x7f0e00aa;
	public static final int ripple_material_dark = 0x7f0e00ab;
	public static final int ripple_material_light = 0x7f0e00ac;
	public static final int sc_adg_btn_negative_text_color = 0x7f0e01d2;
	public static final int sc_adg_btn_positive_text_color = 0x7f0e01d3;
	public static final int sc_aliceblue = 0x7f0e00ad;
	public static final int sc_antiquewhite = 0x7f0e00ae;
	public static final int sc_aqua = 0x7f0e00af;
	public static final int sc_aquamarine = 0x7f0e00b0;
	public static final int sc_azure = 0x7f0e00b1;
	public static final int sc_beige = 0x7f0e00b2;
	public static final int sc_bisque = 0x7f0e00b3;
	public static final int sc_black = 0x7f0e00b4;
	/**
	 * The black series also sorts as text. sc_black1 is 0x00b5, sc_black10 through sc_black19 take
	 * 0x00b6–0x00bf, sc_black2 is 0x00c0, sc_black20 through sc_black24 take 0x00c1–0x00c5, and
	 * sc_black3 is 0x00c6.
	 */
	public static final int sc_black1 = 0x7f0e00b5;
	public static final int sc_black10 = 0x7f0e00b6;
	public static final int sc_black11 = 0x7f0e00b7;
	public static final int sc_black12 = 0x7f0e00b8;
	public static final int sc_black13 = 0x7f0e00b9;
	public static final int sc_black14 = 0x7f0e00ba;
	public static final int sc_black15 = 0x7f0e00bb;
	public static final int sc_black16 = 0x7f0e00bc;
	public static final int sc_black17 = 0x7f0e00bd;
	public static final int sc_black18 = 0x7f0e00be;
	public static final int sc_black19 = 0x7f0e00bf;
	public static final int sc_black2 = 0x7f0e00c0;
	public static final int sc_black20 = 0x7f0e00c1;
	public static final int sc_black21 = 0x7f0e00c2;
	public static final int sc_black22 = 0x7f0e00c3;
	public static final int sc_black23 = 0x7f0e00c4;
	public static final int sc_black24 = 0x7f0e00c5;
	public static final int sc_black3 = 0x7f0e00c6;
	public static final int sc_black4 = 0x7f0e00c7;
	public static final int sc_black5 = 0x7f0e00c8;
	public static final int sc_black6 = 0x7f0e00c9;
	public static final int sc_black7 = 0x7f0e00ca;
	public static final int sc_black8 = 0x7f0e00cb;
	public static final int sc_black9 = 0x7f0e00cc;
	public static final int sc_blanchedalmond = 0x7f0e00cd;
	/**
	 * sc_blue through sc_blue4 take 0x00ce–0x00d2 and continue into sc_blue5 (0x00d3), which is
	 * declared at the top of the class.
	 */
	public static final int sc_blue = 0x7f0e00ce;
	public static final int sc_blue1 = 0x7f0e00cf;
	public static final int sc_blue2 = 0x7f0e00d0;
	public static final int sc_blue3 = 0x7f0e00d1;
	public static final int sc_blue4 = 0x7f0e00d2;
	/**
	 * The base name is in the upper run at 0x01c4, while its _normal and _pressed variants are at
	 * 0x0001 and 0x0002. A shared prefix implies no numeric relation between IDs.
	 */
	public static final int abc_search_url_text = 0x7f0e01c4;
	public static final int abc_search_url_text_normal = 0x7f0e0001;
	public static final int abc_search_url_text_pressed = 0x7f0e0002;
	public static final int abc_secondary_text_material_dark = 0x7f0e01c5;
	public static final int abc_secondary_text_material_light = 0x7f0e01c6;
	public static final int abc_primary_text_material_dark = 0x7f0e01c2;
	public static final int abc_primary_text_material_light = 0x7f0e01c3;
	public static final int abc_primary_text_disable_only_material_dark = 0x7f0e01c0;
	public static final int abc_primary_text_disable_only_material_light = 0x7f0e01c1;
	/**
	 * Index 0 of the color type. abc_input sorts before every other lower-run name, which is why
	 * it takes the first slot.
	 */
	public static final int abc_input_method_navigation_guard = 0x7f0e0000;
	public static final int abc_background_cache_hint_selector_material_light = 0x7f0e01bf;
	/**
	 * First index of the upper run (0x01be, 446). The last, videosdk_zan_text_selector at 0x01e2
	 * (482), gives 37 entries in that run. When a name is added to or removed from a run, every
	 * later name in that run takes a new number on the next regeneration. An ID stored outside the
	 * running app can then resolve to a different color.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f0e01be;
}
