package com.news.yazhidao;

public final class R {
    /**
     * Android resource IDs for the color type, one static final int per name. Each value is a resource
     * ID, not a color: 0x7f0e00d3 splits into package 0x7f, type 0x0e and entry index 0x00d3 (211).
     * Because the fields are static final ints, javac copies their values into every class that reads
     * them. A class compiled against an older copy keeps the old numbers until it is recompiled too.
     */
    public static final class color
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

    /**
     * Each field is an Android resource id for a dimension, not a measurement, so code must pass it to
     * a Resources getter rather than use the int as a size. Every value lies from 2131296256
     * (0x7F090000) to 2131296729 (0x7F0901D9), so none is 0, which Android treats as "no resource".
     * The fields are compile-time constants, so their values are copied into every class that reads
     * them. A class built against older values keeps the old ids until it is rebuilt, and can then
     * resolve the wrong dimension or fail with Resources.NotFoundException.
     */
    public static final class dimen {
      /**
       * This field comes first, ahead of the alphabetical run below, but its value still sits between
       * dialog_title_height (2131296469) and disabled_alpha_material_dark (2131296471). The 5 in the
       * name is part of the name only: the field holds 2131296470, shown in hex lookup errors as
       * 0x7f0900d6. Use getDimension for a float, or getDimensionPixelSize or getDimensionPixelOffset
       * for whole pixels.
       */
      public static final int dimen_5dp = 2131296470;
  
      /**
       * Ids do not rise with declaration order. This field is 2131296331, yet
       * abc_action_bar_default_height_material, declared next, is 2131296320. Never derive one id from
       * another by adding an offset or assume sorted values; refer to each field by name.
       */
      public static final int abc_action_bar_content_inset_material = 2131296331;
  
      public static final int abc_action_bar_default_height_material = 2131296320;
  
      public static final int abc_action_bar_default_padding_material = 2131296321;
  
      public static final int abc_action_bar_icon_vertical_padding_material = 2131296396;
  
      public static final int abc_action_bar_navigation_padding_start_material = 2131296332;
  
      public static final int abc_action_bar_overflow_padding_end_material = 2131296333;
  
      public static final int abc_action_bar_overflow_padding_start_material = 2131296397;
  
      public static final int abc_action_bar_progress_bar_size = 2131296322;
  
      public static final int abc_action_bar_stacked_max_height = 2131296398;
  
      public static final int abc_action_bar_stacked_tab_max_width = 2131296399;
  
      public static final int abc_action_bar_subtitle_bottom_margin_material = 2131296400;
  
      public static final int abc_action_bar_subtitle_top_margin_material = 2131296401;
  
      public static final int abc_action_button_min_height_material = 2131296402;
  
      public static final int abc_action_button_min_width_material = 2131296403;
  
      public static final int abc_action_button_min_width_overflow_material = 2131296404;
  
      /**
       * This is the lowest id in the class, 2131296256. A range check such as "id >= R$dimen.first"
       * has no field to anchor on, because neither the first nor the last declared field holds the
       * minimum or maximum.
       */
      public static final int abc_alert_dialog_button_bar_height = 2131296256;
  
      public static final int abc_button_inset_horizontal_material = 2131296405;
  
      public static final int abc_button_inset_vertical_material = 2131296406;
  
      public static final int abc_button_padding_horizontal_material = 2131296407;
  
      public static final int abc_button_padding_vertical_material = 2131296408;
  
      public static final int abc_config_prefDialogWidth = 2131296325;
  
      public static final int abc_control_corner_material = 2131296409;
  
      public static final int abc_control_inset_material = 2131296410;
  
      public static final int abc_control_padding_material = 2131296411;
  
      public static final int abc_dialog_list_padding_vertical_material = 2131296412;
  
      public static final int abc_dialog_min_width_major = 2131296413;
  
      public static final int abc_dialog_min_width_minor = 2131296414;
  
      public static final int abc_dialog_padding_material = 2131296415;
  
      public static final int abc_dialog_padding_top_material = 2131296416;
  
      /**
       * This id differs from disabled_alpha_material_dark further down (2131296417 here against
       * 2131296471). Switching between the prefixed and unprefixed names changes which resource is
       * read, even though the names match apart from the prefix.
       */
      public static final int abc_disabled_alpha_material_dark = 2131296417;
  
      public static final int abc_disabled_alpha_material_light = 2131296418;
  
      public static final int abc_dropdownitem_icon_width = 2131296419;
  
      public static final int abc_dropdownitem_text_padding_left = 2131296420;
  
      public static final int abc_dropdownitem_text_padding_right = 2131296421;
  
      public static final int abc_edit_text_inset_bottom_material = 2131296422;
  
      public static final int abc_edit_text_inset_horizontal_material = 2131296423;
  
      public static final int abc_edit_text_inset_top_material = 2131296424;
  
      public static final int abc_floating_window_z = 2131296425;
  
      public static final int abc_list_item_padding_horizontal_material = 2131296426;
  
      public static final int abc_panel_menu_list_width = 2131296427;
  
      public static final int abc_search_view_preferred_width = 2131296428;
  
      public static final int abc_search_view_text_min_width = 2131296326;
  
      public static final int abc_switch_padding = 2131296335;
  
      public static final int abc_text_size_body_1_material = 2131296429;
  
      public static final int abc_text_size_body_2_material = 2131296430;
  
      public static final int abc_text_size_button_material = 2131296431;
  
      public static final int abc_text_size_caption_material = 2131296432;
  
      public static final int abc_text_size_display_1_material = 2131296433;
  
      public static final int abc_text_size_display_2_material = 2131296434;
  
      public static final int abc_text_size_display_3_material = 2131296435;
  
      public static final int abc_text_size_display_4_material = 2131296436;
  
      public static final int abc_text_size_headline_material = 2131296437;
  
      public static final int abc_text_size_large_material = 2131296438;
  
      public static final int abc_text_size_medium_material = 2131296439;
  
      public static final int abc_text_size_menu_material = 2131296440;
  
      public static final int abc_text_size_small_material = 2131296441;
  
      public static final int abc_text_size_subhead_material = 2131296442;
  
      public static final int abc_text_size_subtitle_material_toolbar = 2131296323;
  
      public static final int abc_text_size_title_material = 2131296443;
  
      public static final int abc_text_size_title_material_toolbar = 2131296324;
  
      public static final int activity_margin_side = 2131296444;
  
      public static final int ad_text_paddingleft = 2131296445;
  
      public static final int ad_text_paddingtop = 2131296446;
  
      public static final int ali_feedback_column_up_unit_margin = 2131296447;
  
      public static final int ali_feedback_common_text_size = 2131296448;
  
      public static final int ali_feedback_title_bar_height = 2131296449;
  
      public static final int ali_feedback_title_middle_margin = 2131296450;
  
      /**
       * The same name also appears with the sc_ prefix under a different id: 2131296257 here against
       * 2131296340 for sc_bottom_pop_btn1_width. The two cannot be swapped on the strength of the
       * matching names. Whether they resolve to equal sizes depends on the resource definitions, not
       * on these fields.
       */
      public static final int bottom_pop_btn1_width = 2131296257;
  
      public static final int bottom_pop_btn2_width = 2131296258;
  
      public static final int bottom_pop_btn_height = 2131296259;
  
      public static final int bottom_tab_height = 2131296451;
  
      public static final int bottom_tab_icon_height = 2131296452;
  
      public static final int bottom_tab_top_divide_height = 2131296453;
  
      public static final int cantiner_padding_left = 2131296454;
  
      public static final int cantiner_padding_right = 2131296455;
  
      /**
       * The change_account_* group has twins under the sc_ prefix with different ids, for example
       * 2131296260 here against 2131296343 for sc_change_account_hint_bottom. Layouts or code built
       * for one set must keep using that set.
       */
      public static final int change_account_hint_bottom = 2131296260;
  
      public static final int change_account_hint_top = 2131296261;
  
      public static final int change_account_login_height = 2131296262;
  
      public static final int change_account_login_text_size = 2131296263;
  
      public static final int change_account_other_login_drawpad = 2131296264;
  
      public static final int change_account_other_login_text_size = 2131296265;
  
      public static final int change_account_other_login_top = 2131296266;
  
      public static final int channel_manager_gridview_horizontal_padding = 2131296456;
  
      public static final int channel_manager_gridview_item_cornors = 2131296457;
  
      public static final int channel_manager_gridview_item_height = 2131296458;
  
      public static final int channel_manager_gridview_item_width = 2131296459;
  
      public static final int channel_manager_gridview_vertical_padding = 2131296460;
  
      public static final int channel_manager_marginbottom = 2131296461;
  
      public static final int channel_manager_margintop = 2131296462;
  
      public static final int channel_manager_more_margintop = 2131296463;
  
      /**
       * The 15sp in the name is text, not a value. The field is 2131296464, and how it scales with the
       * user's font setting depends on the unit in the resource definition.
       */
      public static final int common_15sp = 2131296464;
  
      public static final int common_divider_width = 2131296465;
  
      public static final int common_font_size_c = 2131296466;
  
      public static final int dialog_center_margin = 2131296467;
  
      public static final int dialog_fixed_height_major = 2131296327;
  
      public static final int dialog_fixed_height_minor = 2131296328;
  
      public static final int dialog_fixed_width_major = 2131296329;
  
      public static final int dialog_fixed_width_minor = 2131296330;
  
      public static final int dialog_footer_height = 2131296468;
  
      public static final int dialog_title_height = 2131296469;
  
      /**
       * This id is kept apart from abc_disabled_alpha_material_dark (2131296417). It belongs to the
       * dimension type like every field here, so it is read through the dimension getters.
       */
      public static final int disabled_alpha_material_dark = 2131296471;
  
      public static final int disabled_alpha_material_light = 2131296472;
  
      public static final int divider_height = 2131296473;
  
      public static final int fab_actions_spacing = 2131296474;
  
      public static final int fab_icon_size = 2131296475;
  
      public static final int fab_labels_margin = 2131296476;
  
      public static final int fab_plus_icon_size = 2131296477;
  
      public static final int fab_plus_icon_stroke = 2131296478;
  
      public static final int fab_size_normal = 2131296479;
  
      public static final int fab_stroke_width = 2131296480;
  
      public static final int free_delete_height = 2131296481;
  
      public static final int free_layout_margin_bottom = 2131296482;
  
      public static final int free_layout_width = 2131296483;
  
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
  
      /**
       * The sc_ version, sc_i91pay_personalcenter_tabbar_image_size, has a separate id: 2131296609
       * against 2131296267 here. Each name keeps its own resource.
       */
      public static final int i91pay_personalcenter_tabbar_image_size = 2131296267;
  
      public static final int i91pay_personalcenter_tabbar_item_top_padding = 2131296268;
  
      public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296536;
  
      /**
       * large, medium, medium_second, medium_third, small, x_small, xx_small and xxx_small are bare
       * names, but they are still dimension ids like the rest. A resource of another type with the
       * same name would be listed in a different class under its own id, so the getter must match the
       * type of the class that declares the field.
       */
      public static final int large = 2131296537;
  
      public static final int medium = 2131296538;
  
      public static final int medium_second = 2131296539;
  
      public static final int medium_third = 2131296540;
  
      public static final int news_detail_recommend_close_marginright = 2131296541;
  
      public static final int news_detail_recommend_close_width = 2131296542;
  
      public static final int news_detail_recommend_margin_bottom = 2131296543;
  
      public static final int news_detail_recommend_margin_left = 2131296544;
  
      public static final int news_detail_recommend_margin_right = 2131296545;
  
      public static final int news_detail_recommend_margin_top = 2131296546;
  
      public static final int news_detail_recommend_next_margin_bottom = 2131296547;
  
      public static final int news_portal_title_bar_text = 2131296548;
  
      public static final int news_top_view_channel_height = 2131296549;
  
      public static final int news_top_view_channel_indicator_height = 2131296550;
  
      public static final int news_top_view_channel_indicator_marginbottom = 2131296551;
  
      public static final int news_top_view_channel_indicator_width = 2131296552;
  
      public static final int news_top_view_channel_manager_margin = 2131296553;
  
      public static final int news_top_view_channel_manager_width = 2131296554;
  
      public static final int news_top_view_channel_tab_padding = 2131296555;
  
      public static final int news_top_view_channel_text_paddingleft = 2131296556;
  
      public static final int news_top_view_search_edit_height = 2131296557;
  
      public static final int news_top_view_search_edit_marginbottom = 2131296558;
  
      public static final int news_top_view_search_height = 2131296559;
  
      public static final int news_top_view_search_img_marginleft = 2131296560;
  
      public static final int news_top_view_search_img_marginright = 2131296561;
  
      public static final int news_top_view_search_img_width = 2131296562;
  
      public static final int news_top_view_search_title_marginbottom = 2131296563;
  
      public static final int news_top_view_search_title_marginleft = 2131296564;
  
      public static final int no_read_history_icon_margin_top = 2131296565;
  
      public static final int notification_large_icon_height = 2131296566;
  
      public static final int notification_large_icon_width = 2131296567;
  
      public static final int notification_subtext_size = 2131296568;
  
      public static final int one_img_big_height = 2131296569;
  
      public static final int one_img_img_height = 2131296570;
  
      public static final int one_img_img_marginright = 2131296571;
  
      public static final int one_img_img_width = 2131296572;
  
      public static final int one_img_small_height = 2131296573;
  
      public static final int one_img_sub_text_marginright = 2131296574;
  
      public static final int one_img_sub_text_margintop = 2131296575;
  
      public static final int round_radius = 2131296576;
  
      public static final int sc_avatar_area_height = 2131296336;
  
      public static final int sc_avatar_name_dist = 2131296337;
  
      public static final int sc_avatar_size = 2131296338;
  
      public static final int sc_back_text_size = 2131296577;
  
      public static final int sc_book_list_coin = 2131296269;
  
      public static final int sc_book_list_content = 2131296270;
  
      public static final int sc_book_list_content_lineSpacing = 2131296271;
  
      public static final int sc_book_list_content_top = 2131296272;
  
      public static final int sc_book_list_label = 2131296273;
  
      public static final int sc_book_list_padding = 2131296274;
  
      public static final int sc_book_list_star_padding = 2131296275;
  
      public static final int sc_book_list_star_top = 2131296276;
  
      public static final int sc_book_list_stat_info = 2131296339;
  
      public static final int sc_book_list_subtitle_padding = 2131296277;
  
      public static final int sc_book_list_titele = 2131296278;
  
      public static final int sc_bottom_pop_btn1_width = 2131296340;
  
      public static final int sc_bottom_pop_btn2_width = 2131296341;
  
      public static final int sc_bottom_pop_btn_height = 2131296342;
  
      public static final int sc_change_account_hint_bottom = 2131296343;
  
      public static final int sc_change_account_hint_top = 2131296344;
  
      public static final int sc_change_account_login_height = 2131296345;
  
      public static final int sc_change_account_login_text_size = 2131296346;
  
      public static final int sc_change_account_other_login_drawpad = 2131296347;
  
      public static final int sc_change_account_other_login_text_size = 2131296348;
  
      public static final int sc_change_account_other_login_top = 2131296349;
  
      public static final int sc_chk_label_push_shelf_padding_left = 2131296279;
  
      public static final int sc_chk_label_push_shelf_text_size = 2131296280;
  
      public static final int sc_dialog_btn_padding = 2131296281;
  
      /**
       * The sc_dp_* fields are ordered by name as text, so sc_dp_100 (2131296579) follows sc_dp_10
       * (2131296578) and comes before sc_dp_11 (2131296580). The number in each name is not the field
       * value and not a promise about the resolved size. Code that picks one of these by building a
       * name, for example with getIdentifier, must use the exact name string, because no arithmetic
       * maps the number in a name to the id.
       */
      public static final int sc_dp_10 = 2131296578;
  
      public static final int sc_dp_100 = 2131296579;
  
      public static final int sc_dp_11 = 2131296580;
  
      public static final int sc_dp_12 = 2131296581;
  
      public static final int sc_dp_127 = 2131296582;
  
      public static final int sc_dp_13 = 2131296583;
  
      public static final int sc_dp_14 = 2131296584;
  
      public static final int sc_dp_148 = 2131296585;
  
      public static final int sc_dp_15 = 2131296586;
  
      public static final int sc_dp_152 = 2131296587;
  
      public static final int sc_dp_16 = 2131296588;
  
      public static final int sc_dp_17 = 2131296589;
  
      public static final int sc_dp_18 = 2131296590;
  
      public static final int sc_dp_20 = 2131296591;
  
      public static final int sc_dp_215 = 2131296592;
  
      public static final int sc_dp_22 = 2131296593;
  
      public static final int sc_dp_25 = 2131296594;
  
      public static final int sc_dp_29 = 2131296595;
  
      public static final int sc_dp_30 = 2131296596;
  
      public static final int sc_dp_40 = 2131296597;
  
      public static final int sc_dp_5 = 2131296598;
  
      public static final int sc_dp_50 = 2131296599;
  
      public static final int sc_dp_7 = 2131296600;
  
      public static final int sc_dp_77 = 2131296601;
  
      public static final int sc_dp_8 = 2131296602;
  
      public static final int sc_dp_9 = 2131296603;
  
      public static final int sc_end_recommend_height = 2131296282;
  
      public static final int sc_end_recommend_height_landscape = 2131296283;
  
      public static final int sc_float_button_bottom_margin = 2131296604;
  
      public static final int sc_float_button_left_margin = 2131296605;
  
      public static final int sc_float_button_middle_margin = 2131296606;
  
      public static final int sc_float_button_size = 2131296607;
  
      public static final int sc_font_size_shelf_sort = 2131296608;
  
      public static final int sc_i91pay_personalcenter_tabbar_image_size = 2131296609;
  
      public static final int sc_i91pay_personalcenter_tabbar_item_top_padding = 2131296610;
  
      public static final int sc_label_search_content_margin_top = 2131296611;
  
      public static final int sc_line_height = 2131296612;
  
      public static final int sc_loading_ht = 2131296613;
  
      public static final int sc_loading_wh = 2131296614;
  
      public static final int sc_mock_tab_flower_egg_lpad = 2131296284;
  
      public static final int sc_mock_tab_flower_egg_lpad_first = 2131296285;
  
      public static final int sc_nick_name_login_margin_top = 2131296615;
  
      public static final int sc_nick_name_no_login_margin_top = 2131296616;
  
      public static final int sc_no_book_height = 2131296350;
  
      public static final int sc_no_book_width = 2131296351;
  
      public static final int sc_panel_push_shelf_padding_left = 2131296286;
  
      /**
       * The sc_px_* fields are dimension ids too, not pixel counts. sc_px_1 holds 2131296617. For a
       * resolved value of 1.5 pixels, getDimensionPixelSize gives 2 because it rounds, while
       * getDimensionPixelOffset gives 1 because it truncates. For a nonzero value below one pixel,
       * getDimensionPixelSize still gives at least 1, but getDimensionPixelOffset can give 0.
       */
      public static final int sc_px_1 = 2131296617;
  
      public static final int sc_px_12 = 2131296618;
  
      public static final int sc_px_2 = 2131296619;
  
      public static final int sc_px_20 = 2131296620;
  
      public static final int sc_px_3 = 2131296621;
  
      public static final int sc_px_310 = 2131296622;
  
      public static final int sc_px_35 = 2131296623;
  
      public static final int sc_px_360 = 2131296624;
  
      public static final int sc_px_48 = 2131296625;
  
      public static final int sc_px_5 = 2131296626;
  
      public static final int sc_px_90 = 2131296627;
  
      public static final int sc_pyh_detail_over_title_size = 2131296287;
  
      public static final int sc_pyh_detail_padding_left = 2131296288;
  
      public static final int sc_pyh_detail_padding_right = 2131296289;
  
      public static final int sc_read_ui_preview_height = 2131296352;
  
      public static final int sc_read_ui_preview_margin_bottom = 2131296353;
  
      public static final int sc_read_ui_preview_margin_top = 2131296354;
  
      public static final int sc_read_ui_real_chapter_name_height = 2131296290;
  
      public static final int sc_read_ui_real_chapter_name_padding_tb = 2131296291;
  
      public static final int sc_read_ui_real_padding_lr = 2131296292;
  
      public static final int sc_read_ui_real_read_detail_height = 2131296293;
  
      public static final int sc_read_ui_real_read_detail_padding_tb = 2131296294;
  
      public static final int sc_read_ui_real_textsize = 2131296295;
  
      public static final int sc_recent_height = 2131296355;
  
      public static final int sc_recent_left_padding = 2131296356;
  
      public static final int sc_recent_sub_title_size_1 = 2131296357;
  
      public static final int sc_recent_sub_title_size_2 = 2131296358;
  
      public static final int sc_recent_text_left_padding = 2131296359;
  
      public static final int sc_recent_text_space = 2131296360;
  
      public static final int sc_recent_tip_height = 2131296361;
  
      public static final int sc_recent_tip_margin = 2131296362;
  
      public static final int sc_recent_tip_width = 2131296363;
  
      public static final int sc_recent_title_bottom_padding = 2131296364;
  
      public static final int sc_recent_title_size = 2131296365;
  
      public static final int sc_recommend_default_height = 2131296628;
  
      public static final int sc_recommend_default_width = 2131296629;
  
      public static final int sc_rectify_setting_margin_top = 2131296630;
  
      public static final int sc_save_power_item_bg_height = 2131296296;
  
      public static final int sc_search_filter_footer_padding_lr = 2131296366;
  
      public static final int sc_search_filter_footer_padding_tb = 2131296367;
  
      public static final int sc_search_filter_padding_lr = 2131296368;
  
      public static final int sc_search_filter_padding_tb = 2131296369;
  
      public static final int sc_search_filter_textsize = 2131296370;
  
      public static final int sc_search_filter_toolbar_btn_height = 2131296371;
  
      public static final int sc_search_filter_toolbar_btn_textsize = 2131296372;
  
      public static final int sc_search_filter_toolbar_btn_width = 2131296373;
  
      public static final int sc_search_filter_toolbar_padding_lr = 2131296374;
  
      public static final int sc_search_filter_toolbar_padding_tb = 2131296375;
  
      public static final int sc_seekbar_height = 2131296631;
  
      public static final int sc_seekbar_thumb_offset = 2131296632;
  
      public static final int sc_setting_hint_padding_right = 2131296633;
  
      public static final int sc_setting_hint_text_size = 2131296634;
  
      public static final int sc_setting_horizontal_height = 2131296635;
  
      public static final int sc_setting_horizontal_padding_lr = 2131296636;
  
      public static final int sc_setting_label_child_text_size = 2131296637;
  
      public static final int sc_setting_label_text_size = 2131296638;
  
      /**
       * Despite "color" in its name, this field sits in the dimension class, so its id is for a
       * dimension resource. Reading it with a color getter looks up an id of the wrong type.
       */
      public static final int sc_setting_tab_color = 2131296297;
  
      public static final int sc_setting_tab_other = 2131296298;
  
      public static final int sc_setting_tab_padding_left = 2131296639;
  
      public static final int sc_setting_tab_text_size = 2131296640;
  
      public static final int sc_shadow_width = 2131296641;
  
      public static final int sc_share_icon_height = 2131296642;
  
      public static final int sc_shelf_logo_height = 2131296299;
  
      public static final int sc_shelf_mgr_sort_width = 2131296376;
  
      public static final int sc_shelf_scroll_distance = 2131296300;
  
      public static final int sc_shelf_search_btn_margin_left = 2131296301;
  
      public static final int sc_shelf_search_distance = 2131296302;
  
      public static final int sc_shelf_search_panel_margin_bottom = 2131296303;
  
      public static final int sc_shelf_search_panel_margin_left = 2131296304;
  
      public static final int sc_shelf_search_panel_margin_right = 2131296305;
  
      public static final int sc_shelf_search_panel_margin_top = 2131296306;
  
      public static final int sc_shelf_search_panel_margin_top_logo = 2131296307;
  
      public static final int sc_shelf_top_height = 2131296308;
  
      public static final int sc_size_color_picker = 2131296309;
  
      public static final int sc_size_sign_coin = 2131296643;
  
      public static final int sc_size_sms_avatar = 2131296310;
  
      /**
       * As with sc_dp_*, the sp number in each name is not the value. sc_sp_10 is 2131296644. The
       * names sort as text, so sc_sp_10 through sc_sp_20 appear in string order, and any gaps between
       * the numbers in the names are not filled in.
       */
      public static final int sc_sp_10 = 2131296644;
  
      public static final int sc_sp_11 = 2131296645;
  
      public static final int sc_sp_13 = 2131296646;
  
      public static final int sc_sp_14 = 2131296647;
  
      public static final int sc_sp_15 = 2131296648;
  
      public static final int sc_sp_16 = 2131296649;
  
      public static final int sc_sp_17 = 2131296650;
  
      public static final int sc_sp_18 = 2131296651;
  
      public static final int sc_sp_20 = 2131296652;
  
      public static final int sc_style_detail_info_size = 2131296653;
  
      public static final int sc_style_linear_scrolling_item_height = 2131296654;
  
      public static final int sc_style_linear_scrolling_padding_left = 2131296655;
  
      public static final int sc_style_linear_scrolling_padding_right = 2131296656;
  
      public static final int sc_style_top_txt_left_size = 2131296657;
  
      public static final int sc_style_top_txt_padding_left = 2131296658;
  
      public static final int sc_style_top_txt_padding_right = 2131296659;
  
      public static final int sc_style_top_txt_right_size = 2131296660;
  
      public static final int sc_synopsis_book_info_top_padding = 2131296311;
  
      public static final int sc_syt_connent_bottom = 2131296661;
  
      public static final int sc_syt_connent_top = 2131296662;
  
      public static final int sc_syt_item_padding_left = 2131296663;
  
      public static final int sc_syt_label_text_size = 2131296664;
  
      public static final int sc_syt_padding_right = 2131296665;
  
      public static final int sc_syt_padding_top_bar_left = 2131296666;
  
      public static final int sc_syt_title_bar_height = 2131296667;
  
      public static final int sc_syt_title_text_size = 2131296668;
  
      public static final int sc_syt_top_bar_height = 2131296669;
  
      public static final int sc_syt_top_bar_height_2 = 2131296670;
  
      /**
       * sc_tab_strip_height (2131296334) sits inside the low, non-sequential block shared with several
       * abc_ fields, such as abc_action_bar_overflow_padding_end_material (2131296333). Ids from
       * different prefixes are interleaved, so a numeric range does not mark a prefix group.
       */
      public static final int sc_tab_strip_height = 2131296334;
  
      public static final int sc_user_account_list_icon_size = 2131296671;
  
      public static final int sc_user_account_list_item_height = 2131296377;
  
      public static final int sc_user_account_list_item_left_margin = 2131296378;
  
      public static final int sc_user_account_list_item_right_margin = 2131296379;
  
      public static final int sc_user_data_category_size = 2131296380;
  
      public static final int sc_user_data_count_size = 2131296381;
  
      public static final int sc_user_feedback_drawable_padding = 2131296382;
  
      public static final int sc_user_footer_height = 2131296383;
  
      public static final int sc_user_footer_tab_height = 2131296384;
  
      public static final int sc_user_list_divider_margin = 2131296385;
  
      public static final int sc_user_list_item_subtitle_size = 2131296386;
  
      public static final int sc_user_list_item_title_size = 2131296387;
  
      public static final int sc_user_login_search_id_wh = 2131296312;
  
      public static final int sc_user_name_bottom_margin = 2131296388;
  
      public static final int sc_user_name_size = 2131296389;
  
      public static final int sc_user_property_height = 2131296390;
  
      public static final int sc_user_property_tab_height = 2131296391;
  
      public static final int sc_warp_style_view_top = 2131296392;
  
      public static final int sc_wifi_bottompanel_logo_width = 2131296313;
  
      public static final int sc_wifi_bottompanel_padding_left = 2131296314;
  
      public static final int sc_wifi_bottompanel_padding_top = 2131296315;
  
      public static final int sc_wifi_bottompanel_subtitle_font_size = 2131296316;
  
      public static final int sc_wifi_bottompanel_title_font_size = 2131296317;
  
      public static final int sc_wifi_toppanel_padding_top = 2131296318;
  
      public static final int sc_winmix_booklist_padding = 2131296393;
  
      public static final int sc_winmix_introduce_right_padding = 2131296394;
  
      public static final int sc_winmix_star_right_margin = 2131296395;
  
      public static final int sc_zero_square_img_width = 2131296319;
  
      public static final int search_clear_width = 2131296672;
  
      public static final int search_engine_item_height = 2131296673;
  
      public static final int search_engine_item_margin = 2131296674;
  
      public static final int search_engine_item_radiobutton_width = 2131296675;
  
      public static final int search_history_listview_item_height = 2131296676;
  
      public static final int setting_arrow_margin_right = 2131296677;
  
      public static final int setting_divide_lump_height = 2131296678;
  
      public static final int setting_divide_lump_root_height = 2131296679;
  
      public static final int setting_item_height = 2131296680;
  
      public static final int small = 2131296681;
  
      public static final int splash_ad_skip_margin = 2131296682;
  
      public static final int splash_ad_skip_width = 2131296683;
  
      public static final int splash_guide_icon_margin = 2131296684;
  
      public static final int splash_guide_skip_circle_width = 2131296685;
  
      public static final int splash_guide_skip_text_size = 2131296686;
  
      public static final int three_img_img_height = 2131296687;
  
      public static final int three_img_img_margin = 2131296688;
  
      public static final int three_img_img_width = 2131296689;
  
      public static final int three_img_title_marginbottom = 2131296690;
  
      public static final int title_bar_back_img_marginleft = 2131296691;
  
      public static final int title_bar_back_img_marginright = 2131296692;
  
      public static final int title_bar_height = 2131296693;
  
      public static final int two_img_img_height = 2131296694;
  
      public static final int two_img_img_width = 2131296695;
  
      public static final int ucenter_explain_margin_top = 2131296696;
  
      public static final int ucenter_login_activity_back_margin_left = 2131296697;
  
      public static final int ucenter_login_activity_back_margin_top = 2131296698;
  
      public static final int ucenter_login_activity_back_width = 2131296699;
  
      public static final int ucenter_login_activity_explain_margin_top = 2131296700;
  
      public static final int ucenter_login_activity_logo_margin_top = 2131296701;
  
      public static final int ucenter_login_activity_logo_width = 2131296702;
  
      public static final int ucenter_login_activity_sinaweibo_margin_top = 2131296703;
  
      public static final int ucenter_login_activity_wechat_height = 2131296704;
  
      public static final int ucenter_login_activity_wechat_icon_margin_right = 2131296705;
  
      public static final int ucenter_login_activity_wechat_icon_width = 2131296706;
  
      public static final int ucenter_login_activity_wechat_margin_left = 2131296707;
  
      public static final int ucenter_login_activity_wechat_margin_top = 2131296708;
  
      public static final int ucenter_login_activity_wechat_round_radius = 2131296709;
  
      public static final int ucenter_login_activity_wechat_stroke_width = 2131296710;
  
      public static final int ucenter_login_icon_marginbottom = 2131296711;
  
      public static final int ucenter_login_icon_margintop = 2131296712;
  
      public static final int ucenter_login_wechat_margin_right = 2131296713;
  
      public static final int ucenter_user_icon_border_width = 2131296714;
  
      public static final int ucenter_user_icon_width = 2131296715;
  
      public static final int ucenter_user_name_margin_bottom = 2131296716;
  
      public static final int ucenter_user_name_margin_top = 2131296717;
  
      public static final int upgrade_dialog_iamge_width = 2131296718;
  
      public static final int videoinfo_videoheight = 2131296719;
  
      public static final int webview_progressbar_height = 2131296720;
  
      public static final int widget_item_title_marginbottom = 2131296721;
  
      public static final int widget_item_title_margintop = 2131296722;
  
      public static final int widget_margin = 2131296723;
  
      public static final int widget_refresh_marginright = 2131296724;
  
      public static final int widget_refresh_width = 2131296725;
  
      public static final int widget_title_height = 2131296726;
  
      public static final int x_small = 2131296727;
  
      public static final int xx_small = 2131296728;
  
      /**
       * This is the highest id in the class, 2131296729 (0x7F0901D9). The 474 fields declared here
       * span from 2131296256 to this value.
       */
      public static final int xxx_small = 2131296729;
    }

    /**
     * Holds one int constant per drawable resource. Each value is a platform resource ID of the form
     * 0xPPTTEEEE: PP is the package byte (0x7F), TT is the type byte (0x02 for every entry here), and
     * EEEE is the entry index. Because the fields are static final ints initialised with literals,
     * Java copies them into every class that reads them at compile time. A class built against
     * different values keeps its old copy and can end up pointing at the wrong drawable. Code that
     * uses these names must be rebuilt together with this class.
     */
    public static final class drawable {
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

    /**
     * Lookup table of named int constants with no methods and no instance state. The class is final,
     * so it cannot be subclassed. Because it declares no constructor, Java still gives it an implicit
     * public one; an instance would carry nothing. Every field is static final and set from a literal,
     * so each is a compile-time constant. javac copies the number into every class that reads it. A
     * reader compiled against an older value keeps that old number until it is recompiled too, so a
     * value changed here does not reach already-compiled callers. Being constants is also what lets
     * these names serve as case labels in a switch. Dropping final, or setting a field from anything
     * but a constant expression, would make any such switch fail to compile.
     */
    public static final class id {
        /**
         * Declarations are sorted by name in plain character-code order, not by value. Upper-case
         * names come before lower-case ones, so BLOCK through TRIANGLE lead the list. Java gives a
         * static final constant the same value wherever it is declared, so moving a line changes
         * nothing. Only the number beside each name matters. Value order is unrelated to line order;
         * this first entry is 2131689492, above the lowest value in the class.
         */
        public static final int BLOCK = 2131689492;
        public static final int BM_Summary = 2131690189;
        public static final int BOTH = 2131689495;
        public static final int BOTTOM = 2131689490;
        public static final int FILL = 2131689524;
        /**
         * ImageView01, ImageView02 and ImageView03 hold three consecutive values, 2131690310 to
         * 2131690312. Nothing here requires that. Code that reaches ImageView03 by adding 2 to
         * ImageView01 depends on the numbering, not on any rule this class keeps.
         */
        public static final int ImageView01 = 2131690310;
        public static final int ImageView02 = 2131690311;
        public static final int ImageView03 = 2131690312;
        /**
         * LEFT is a different constant from left further down. LEFT is 2131689508 and left is
         * 2131689510, and Java names are case-sensitive. Writing one where the other is meant still
         * compiles but yields the other number.
         */
        public static final int LEFT = 2131689508;
        /**
         * NONE (2131689496) and none (2131689503) are separate constants with separate values. They
         * only differ by letter case, so a slip between them compiles cleanly.
         */
        public static final int NONE = 2131689496;
        /**
         * NORMAL (2131689493) and normal (2131689499) differ only in case and hold different values.
         */
        public static final int NORMAL = 2131689493;
        /**
         * RIGHT (2131689509) and right (2131689511) are distinct, as with LEFT and left.
         */
        public static final int RIGHT = 2131689509;
        public static final int SELECT = 2131689497;
        public static final int STROKE = 2131689525;
        public static final int TOP = 2131689491;
        public static final int TRIANGLE = 2131689494;
        public static final int account_area = 2131690247;
        public static final int account_content = 2131690243;
        public static final int action0 = 2131690141;
        public static final int action_bar = 2131689573;
        /**
         * This is the lowest value in the class, 2131689472. The highest is zhibo_divider at
         * 2131690849. That span covers 1378 consecutive integers, and 1377 names are declared here.
         * Every value is positive. The largest is 15792798 below Integer.MAX_VALUE (2147483647), so
         * all of them fit in int, and 0 matches none of them.
         */
        public static final int action_bar_activity_content = 2131689472;
        public static final int action_bar_container = 2131689572;
        public static final int action_bar_root = 2131689568;
        public static final int action_bar_spinner = 2131689473;
        public static final int action_bar_subtitle = 2131689545;
        public static final int action_bar_title = 2131689544;
        public static final int action_context_bar = 2131689574;
        public static final int action_divider = 2131690145;
        public static final int action_menu_divider = 2131689474;
        public static final int action_menu_presenter = 2131689475;
        public static final int action_mode_bar = 2131689570;
        public static final int action_mode_bar_stub = 2131689569;
        public static final int action_mode_close_button = 2131689546;
        public static final int actionbar_view_layout = 2131689641;
        public static final int activityRoot = 2131689588;
        public static final int activity_chooser_view_content = 2131689547;
        public static final int activity_label_view = 2131690000;
        public static final int activity_webview_error = 2131689644;
        public static final int activity_webview_loading = 2131689643;
        public static final int ad_description = 2131690135;
        public static final int ad_title = 2131690134;
        public static final int alertTitle = 2131689557;
        public static final int always = 2131689517;
        public static final int arrow = 2131689800;
        public static final int auto_bright = 2131690330;
        public static final int avatar = 2131690248;
        public static final int back = 2131690583;
        public static final int back_color = 2131690470;
        public static final int back_default_setting = 2131690511;
        public static final int background_image = 2131689919;
        public static final int balance_not_enough = 2131690228;
        public static final int bar = 2131690309;
        public static final int bar_brightness = 2131690328;
        public static final int bar_rolling = 2131690385;
        public static final int baseInfo = 2131690401;
        public static final int beginning = 2131689514;
        public static final int big_gift_anim_view = 2131689726;
        public static final int big_gift_container = 2131689725;
        public static final int big_gift_image = 2131689739;
        public static final int big_gift_title = 2131689738;
        public static final int bjd_car = 2131689740;
        public static final int bjd_light = 2131689741;
        public static final int black_loading_text = 2131690044;
        public static final int black_tv = 2131689760;
        public static final int blank = 2131689785;
        public static final int body = 2131690185;
        public static final int bold = 2131689522;
        public static final int book_coins = 2131690402;
        public static final int book_coupons = 2131690403;
        public static final int book_list = 2131690163;
        public static final int book_shelf_list = 2131690258;
        public static final int book_store_errorview = 2131690208;
        public static final int book_store_pulllayout = 2131690206;
        public static final int book_store_webview = 2131690207;
        public static final int bookmark = 2131690407;
        public static final int bookmark_1 = 2131690298;
        public static final int bookmark_2 = 2131690302;
        public static final int bookmark_ayout = 2131690442;
        public static final int booknote_1 = 2131690299;
        public static final int bookshelf_item_bookcover = 2131690194;
        public static final int bookshelf_item_bookname = 2131690196;
        public static final int bookshelf_item_container = 2131690192;
        public static final int bookshelf_item_divider = 2131690205;
        public static final int bookshelf_item_subtitle = 2131690202;
        public static final int bookshelf_item_update = 2131690203;
        public static final int bookshelf_item_update_time = 2131690204;
        public static final int bottom_bar = 2131690414;
        public static final int bottom_layout = 2131690005;
        public static final int bottom_line_view = 2131689888;
        public static final int btnBM_Add = 2131690190;
        public static final int btnBM_Cancel = 2131690191;
        public static final int btnCancelRecord = 2131690021;
        public static final int btnCleanScreen = 2131690022;
        public static final int btnGoodSmallVideo = 2131690024;
        public static final int btnReStartRecord = 2131690023;
        public static final int btnStartRecord = 2131690027;
        public static final int btnStopRecord = 2131690028;
        public static final int btn_all = 2131690157;
        public static final int btn_back = 2131690214;
        public static final int btn_cancel = 2131689697;
        /**
         * btn_clear_cancle (2131690289) is its own constant and is not btn_cancel (2131689697). The
         * two names look alike but give different numbers.
         */
        public static final int btn_clear_cancle = 2131690289;
        public static final int btn_clear_ok = 2131690290;
        public static final int btn_close = 2131689864;
        public static final int btn_color = 2131690236;
        public static final int btn_comment = 2131689717;
        public static final int btn_confirm = 2131689696;
        public static final int btn_copy = 2131690172;
        public static final int btn_del = 2131690164;
        public static final int btn_delete = 2131690237;
        public static final int btn_face = 2131689790;
        public static final int btn_hide_comment = 2131689719;
        public static final int btn_install = 2131690363;
        public static final int btn_jump = 2131690308;
        public static final int btn_left = 2131690459;
        public static final int btn_listen_goto = 2131690322;
        public static final int btn_main = 2131690541;
        public static final int btn_mark = 2131690171;
        public static final int btn_maxish_brightness = 2131690329;
        public static final int btn_maxish_rolling = 2131690388;
        public static final int btn_minish_brightness = 2131690327;
        public static final int btn_minish_rolling = 2131690384;
        public static final int btn_no_download_end = 2131690315;
        public static final int btn_note = 2131690170;
        public static final int btn_page_next = 2131690306;
        public static final int btn_page_pre = 2131690305;
        public static final int btn_pg_cancel = 2131690294;
        public static final int btn_present_gift = 2131689718;
        public static final int btn_push_chapter = 2131690549;
        public static final int btn_record_video = 2131689998;
        public static final int btn_right = 2131690460;
        public static final int btn_rolling_exit = 2131690389;
        public static final int btn_search = 2131690215;
        public static final int btn_sel = 2131690195;
        public static final int btn_send = 2131689789;
        public static final int btn_share = 2131689720;
        public static final int btn_share_del = 2131690344;
        public static final int btn_share_send = 2131690345;
        public static final int btn_sign = 2131690256;
        public static final int btn_tab_recommend = 2131690538;
        public static final int btn_tab_unfinish = 2131690539;
        public static final int btn_text_ctrl = 2131689787;
        public static final int btn_typeface_install = 2131690431;
        public static final int btn_typeface_reload = 2131690437;
        public static final int btn_typeface_use = 2131690433;
        public static final int btn_typeface_use_radio = 2131690432;
        public static final int btn_uninstall = 2131690364;
        public static final int btn_yes_download_end = 2131690314;
        public static final int button1 = 2131690176;
        public static final int button2 = 2131690174;
        public static final int button3 = 2131690178;
        public static final int buttonDivider = 2131690180;
        public static final int buttonDivider0 = 2131690175;
        public static final int buttonDivider1 = 2131690177;
        public static final int buttonPanel = 2131689563;
        public static final int button_backwark = 2131690279;
        public static final int button_forware = 2131690281;
        public static final int buy_chp_num = 2131690224;
        public static final int cancel_action = 2131690142;
        public static final int cancel_tv = 2131689672;
        public static final int caption = 2131690303;
        public static final int car_in_view = 2131689742;
        public static final int car_out_view = 2131689746;
        public static final int car_shake_container = 2131689743;
        public static final int car_shake_view = 2131689744;
        public static final int car_wheel_view = 2131689745;
        public static final int cbar_cnumcontainer = 2131690775;
        public static final int cbar_commenticon = 2131690776;
        public static final int cbar_commentnumV = 2131690777;
        public static final int cbar_divider = 2131690773;
        public static final int cbar_hintcontainer = 2131690772;
        public static final int cbar_inputhinttext = 2131690774;
        public static final int cbar_likebtn = 2131690778;
        public static final int cbar_sharebtn = 2131690779;
        public static final int center = 2131689513;
        public static final int center_layout = 2131690120;
        public static final int channel_layout = 2131690614;
        public static final int chapter_back = 2131690411;
        public static final int chapter_info_rl = 2131690410;
        public static final int chapter_name = 2131690372;
        public static final int chapter_name_checkbox = 2131690377;
        public static final int chapter_name_control = 2131690376;
        public static final int chapter_per = 2131690413;
        public static final int chapter_progress = 2131690416;
        /**
         * charge_pack_0 to charge_pack_4 run consecutively, from 2131690081 to 2131690085. Only that
         * numbering links them; an index-plus-offset lookup relies on it holding.
         */
        public static final int charge_pack_0 = 2131690081;
        public static final int charge_pack_1 = 2131690082;
        public static final int charge_pack_2 = 2131690083;
        public static final int charge_pack_3 = 2131690084;
        public static final int charge_pack_4 = 2131690085;
        public static final int charge_pack_rmb = 2131690092;
        public static final int charge_pack_value = 2131690091;
        public static final int charge_rmb = 2131690097;
        public static final int charge_submit_btn = 2131690089;
        public static final int charge_type_ali = 2131690088;
        public static final int charge_type_icon = 2131690093;
        public static final int charge_type_name = 2131690094;
        public static final int charge_type_radio = 2131690095;
        public static final int charge_type_wx = 2131690087;
        public static final int charge_value = 2131690096;
        public static final int chat_comment = 2131689881;
        public static final int chat_enjimotion_layout = 2131690116;
        public static final int chat_enjimotion_viewpager = 2131690117;
        /**
         * chat_enjimotion_viewpager_coucor (2131690119) sorts before chat_enjimotion_viewpager_tab
         * (2131690118) by name but has the higher value. This is one of many places where line order
         * and value order disagree.
         */
        public static final int chat_enjimotion_viewpager_coucor = 2131690119;
        public static final int chat_enjimotion_viewpager_tab = 2131690118;
        public static final int chat_level = 2131689880;
        public static final int check = 2131690423;
        public static final int checkBox_save_one_line = 2131690356;
        public static final int check_always_turn_next = 2131690352;
        public static final int check_layout = 2131689617;
        public static final int check_message_confirm_text = 2131689618;
        public static final int checkbox = 2131689565;
        public static final int chp_ori_price = 2131690225;
        public static final int chp_price = 2131690226;
        public static final int chronometer = 2131690148;
        public static final int circle_burst_view = 2131689870;
        public static final int citem_aniview = 2131690771;
        public static final int citem_avatarv = 2131690763;
        public static final int citem_commentcontent = 2131690766;
        public static final int citem_commentnum = 2131690770;
        public static final int citem_dian = 2131690769;
        public static final int citem_lookall = 2131690767;
        public static final int citem_name = 2131690764;
        public static final int citem_timestamp = 2131690768;
        public static final int citem_zannum = 2131690765;
        public static final int clamp = 2131689534;
        public static final int clean_search_inputview = 2131690585;
        public static final int clickRemove = 2131689537;
        public static final int collapseActionView = 2131689518;
        public static final int collect = 2131690405;
        public static final int color_more = 2131690492;
        public static final int color_picker = 2131690493;
        public static final int color_theme_blank = 2131690468;
        public static final int color_theme_setting = 2131690469;
        public static final int colors_line_1 = 2131690472;
        public static final int colors_line_2 = 2131690473;
        public static final int comm_dialog_left_text = 2131690211;
        public static final int comm_dialog_right_text = 2131690212;
        public static final int comm_dialog_text = 2131690210;
        public static final int comm_dialog_title = 2131690209;
        public static final int comm_toast_message = 2131690216;
        public static final int comment = 2131689884;
        public static final int comment_divider = 2131690409;
        public static final int comment_text = 2131690265;
        public static final int commentlist_bottombar = 2131690627;
        public static final int commentlist_inputhinttext = 2131690628;
        public static final int commentlist_loading = 2131690630;
        public static final int commentlist_refreshlist = 2131690625;
        public static final int commentlist_root = 2131690623;
        public static final int commentlist_title_bar = 2131690624;
        public static final int commentlist_typetip = 2131690626;
        public static final int commentlist_zanbtn = 2131690629;
        public static final int common_back = 2131690554;
        public static final int common_btn_bar = 2131690646;
        public static final int common_btn_left = 2131690647;
        public static final int common_btn_middle = 2131690648;
        public static final int common_dialog_root = 2131690638;
        public static final int common_img_title_right = 2131690642;
        public static final int common_ll_bottom = 2131690645;
        public static final int common_ll_content = 2131690643;
        public static final int common_ll_content_parent = 2131690639;
        public static final int common_ll_title_bar = 2131690640;
        public static final int common_loading_icon = 2131690708;
        public static final int common_loading_text = 2131689653;
        public static final int common_menu_blank = 2131690217;
        public static final int common_menu_contain = 2131690218;
        public static final int common_txt_content = 2131690644;
        public static final int common_txt_title = 2131690641;
        public static final int complete_layout = 2131689619;
        public static final int complete_message_confirm_image = 2131689621;
        public static final int complete_message_confirm_text = 2131689620;
        public static final int composing_blank = 2131690474;
        public static final int composing_setting = 2131690475;
        public static final int consumption = 2131690404;
        public static final int container = 2131690370;
        public static final int container_layout = 2131689926;
        public static final int content = 2131689636;
        public static final int contentContainer = 2131690498;
        public static final int contentPanel = 2131689558;
        public static final int content_1 = 2131690297;
        public static final int content_2 = 2131690301;
        public static final int content_layout = 2131689705;
        public static final int content_root = 2131689596;
        public static final int cover_image = 2131689631;
        public static final int cover_style = 2131690159;
        public static final int cricle_listview_refresh = 2131690709;
        public static final int ctv_scroll_title = 2131690716;
        public static final int custom = 2131689562;
        public static final int customPanel = 2131689561;
        public static final int custom_charge_view = 2131690086;
        public static final int custom_webview_error_btn_retry = 2131690220;
        public static final int custom_webview_error_layout = 2131690219;
        public static final int decor_content_parent = 2131689571;
        public static final int default_activity_button = 2131689550;
        public static final int description = 2131690241;
        public static final int detail = 2131690284;
        public static final int detail_delete_layout = 2131689657;
        public static final int detail_edit_input = 2131689793;
        public static final int detail_edit_praise = 2131689794;
        public static final int detail_edit_share = 2131689795;
        public static final int detail_group_text = 2131689673;
        public static final int detail_guide = 2131689688;
        public static final int detail_guide_text = 2131689654;
        public static final int detail_icon = 2131689679;
        public static final int detail_layout = 2131689792;
        public static final int detail_listview = 2131689863;
        public static final int detail_loading = 2131690126;
        public static final int detail_no_net = 2131690127;
        public static final int detail_title = 2131689660;
        public static final int detail_top_back = 2131689674;
        public static final int detail_top_comment = 2131689676;
        public static final int detail_top_more = 2131689678;
        public static final int detail_top_praise = 2131689675;
        public static final int detail_top_share = 2131689677;
        public static final int di_end1 = 2131690264;
        public static final int di_end2 = 2131690266;
        public static final int di_head = 2131690272;
        public static final int dialog = 2131689526;
        public static final int dialog_bottom_center_divider = 2131689625;
        public static final int dialog_bottom_divider = 2131689623;
        public static final int dialog_center_layout_progress = 2131689616;
        public static final int dialog_center_listview = 2131689615;
        public static final int dialog_title = 2131689627;
        public static final int dialog_title_divider = 2131689628;
        public static final int disableHome = 2131689501;
        public static final int divider = 2131690255;
        public static final int dlg_refbar = 2131689917;
        public static final int dlg_text_info = 2131689918;
        public static final int down = 2131689512;
        public static final int downButton = 2131690497;
        public static final int download_button = 2131690235;
        public static final int downloadprogress = 2131690233;
        public static final int dropdown = 2131689527;
        public static final int duration_layout = 2131690057;
        public static final int edit = 2131689788;
        public static final int edit_content = 2131689823;
        public static final int edit_num = 2131689821;
        public static final int edit_packet_num = 2131689818;
        public static final int edit_password = 2131689908;
        public static final int edit_price = 2131689910;
        public static final int edit_query = 2131689575;
        public static final int effectView = 2131689727;
        public static final int effect_gift_title = 2131689782;
        public static final int emoji_pager = 2131689783;
        public static final int emoji_viewpager = 2131689796;
        public static final int empty_iv = 2131689645;
        public static final int empty_text = 2131689646;
        public static final int empty_view = 2131690051;
        public static final int end = 2131689515;
        public static final int end_padder = 2131690153;
        public static final int enter_text = 2131689986;
        public static final int error_iv = 2131689648;
        public static final int error_layout = 2131689680;
        public static final int error_tv = 2131689649;
        public static final int error_view = 2131690049;
        public static final int error_view_refresh_btn = 2131689595;
        public static final int error_webview = 2131690238;
        public static final int exit_button = 2131690234;
        public static final int expand_activities_button = 2131689548;
        public static final int expanded_menu = 2131689564;
        public static final int eye_layout = 2131690316;
        public static final int eye_protect = 2131690336;
        public static final int fab_expand_menu_button = 2131689476;
        public static final int fab_label = 2131689477;
        public static final int face_imageview = 2131689700;
        public static final int face_imageview_vip = 2131689701;
        public static final int face_layout = 2131689699;
        public static final int fans_num_tv = 2131689758;
        public static final int feed_image_cover_view = 2131689662;
        public static final int feedback = 2131690246;
        public static final int fg_liveinteract = 2131689996;
        public static final int fg_liveplay = 2131689995;
        public static final int file_icon = 2131690240;
        public static final int flingRemove = 2131689538;
        public static final int flower = 2131689801;
        public static final int fly_anim_avatar = 2131689805;
        public static final int fly_anim_layout = 2131689802;
        public static final int fly_anim_right_star_iv = 2131689804;
        public static final int fly_anim_top_star_iv = 2131689807;
        public static final int fly_anim_username = 2131689806;
        public static final int fly_anim_value = 2131689803;
        public static final int fly_level_view = 2131689808;
        public static final int fly_view_1 = 2131689723;
        public static final int fly_view_2 = 2131689724;
        public static final int focus_empty_view = 2131689814;
        public static final int focus_loading_view = 2131689813;
        public static final int focus_network_error_view = 2131689812;
        public static final int font_color = 2131690471;
        public static final int font_customize = 2131690483;
        public static final int font_setting_blank = 2131690478;
        public static final int font_setting_content = 2131690479;
        public static final int font_size = 2131690481;
        public static final int font_size_decrease = 2131690480;
        public static final int font_size_increase = 2131690482;
        public static final int footer_circle = 2131690052;
        public static final int footer_duration = 2131690058;
        public static final int footer_icon = 2131690053;
        public static final int footer_line = 2131690054;
        public static final int footer_praise = 2131690060;
        public static final int footer_watches = 2131690056;
        /**
         * format_1 to format_5 are consecutive, from 2131690485 to 2131690489, and format_customize
         * follows at 2131690490. format_setting sorts after them by name but sits below them at
         * 2131690484.
         */
        public static final int format_1 = 2131690485;
        public static final int format_2 = 2131690486;
        public static final int format_3 = 2131690487;
        public static final int format_4 = 2131690488;
        public static final int format_5 = 2131690489;
        public static final int format_customize = 2131690490;
        public static final int format_setting = 2131690484;
        public static final int frag_emojiedit = 2131689687;
        public static final int fragment_list_rl_ad_container = 2131690697;
        public static final int frame = 2131690282;
        public static final int free_move_delete = 2131689614;
        public static final int free_move_icon = 2131689613;
        public static final int free_move_layout = 2131689612;
        public static final int free_special = 2131690197;
        public static final int free_zone = 2131690199;
        public static final int fullscreen = 2131689542;
        public static final int func_layout = 2131690249;
        public static final int genuine_logo = 2131690397;
        public static final int gift_bg = 2131689882;
        public static final int gift_pager_view = 2131689869;
        public static final int gift_view = 2131689734;
        public static final int gl2_video_view = 2131690004;
        public static final int goodSmallVideoCount = 2131690025;
        public static final int gradual_list = 2131689831;
        public static final int head_huajiaodou = 2131689777;
        public static final int head_num = 2131689776;
        public static final int head_title = 2131689778;
        public static final int head_tv_desc = 2131689775;
        public static final int head_tv_username = 2131689773;
        public static final int head_user_head = 2131689861;
        public static final int header_bottom_iv = 2131689763;
        /**
         * Name order and value order differ here. pt1 is 2131690455, pt3 is 2131690456 and pt2 is
         * 2131690457, with header_refresh_pt_layout lower at 2131690453. Code that steps through these
         * by adding 1 would reach pt3 before pt2.
         */
        public static final int header_refresh_pt1 = 2131690455;
        public static final int header_refresh_pt2 = 2131690457;
        public static final int header_refresh_pt3 = 2131690456;
        public static final int header_refresh_pt_layout = 2131690453;
        public static final int header_riv = 2131689839;
        public static final int header_rl = 2131689847;
        public static final int heart = 2131689797;
        public static final int hightlightLayout = 2131690553;
        public static final int hint = 2131690254;
        public static final int hintbar_head = 2131690270;
        public static final int history_listview_item_title = 2131690582;
        public static final int hj_ui_scrollview = 2131689478;
        public static final int home = 2131689479;
        public static final int homeAsUp = 2131689502;
        public static final int home_empty_error_tv = 2131689681;
        public static final int home_tab = 2131689887;
        public static final int host_location_tv = 2131689766;
        public static final int hs_title = 2131689913;
        public static final int hybird_container = 2131689589;
        public static final int icon = 2131689552;
        public static final int identify_label = 2131690458;
        public static final int ifRoom = 2131689519;
        public static final int ignore_average_reason = 2131690696;
        public static final int ignore_linear_parent = 2131690693;
        public static final int ignore_root = 2131690692;
        public static final int ignore_text_title = 2131690694;
        public static final int ignore_text_titlebutton = 2131690695;
        public static final int image = 2131689549;
        /**
         * imageView (2131690200) is unrelated to ImageView01, ImageView02 and ImageView03 despite the
         * shared stem.
         */
        public static final int imageView = 2131690200;
        public static final int image_bg = 2131689924;
        public static final int img1 = 2131690133;
        public static final int img2 = 2131690136;
        public static final int img3 = 2131690137;
        public static final int imgRecordIndexer = 2131690029;
        public static final int img_activity = 2131689836;
        public static final int img_bursts = 2131689835;
        public static final int img_content = 2131690524;
        public static final int img_eye_1 = 2131690318;
        public static final int img_eye_2 = 2131690319;
        public static final int img_gift = 2131689834;
        public static final int img_header = 2131689825;
        public static final int img_header_guard = 2131689762;
        public static final int img_huajiaodou = 2131689828;
        public static final int img_icon = 2131689747;
        public static final int img_loading = 2131689704;
        public static final int img_normal = 2131689707;
        public static final int img_panda_coin = 2131690429;
        public static final int img_ready = 2131689708;
        public static final int img_refresh = 2131689709;
        public static final int img_sex = 2131689755;
        public static final int img_state = 2131690360;
        public static final int import_book = 2131690198;
        public static final int incom_num = 2131689830;
        public static final int indicator = 2131689784;
        public static final int info = 2131690152;
        public static final int italic = 2131689523;
        public static final int item_touch_helper_previous_elevation = 2131689480;
        public static final int iv_loading_progress = 2131690703;
        public static final int iv_meituan_pull_down = 2131690834;
        public static final int iv_meituan_release_refreshing = 2131690835;
        public static final int iv_normal_refresh_footer_chrysanthemum = 2131690831;
        public static final int iv_normal_refresh_header_arrow = 2131690837;
        public static final int iv_normal_refresh_header_chrysanthemum = 2131690838;
        public static final int iv_scroll_title_reddot = 2131690717;
        public static final int iv_tab_icon = 2131690124;
        public static final int jump_btn = 2131689647;
        public static final int jump_count = 2131690467;
        public static final int jump_edit = 2131690466;
        public static final int jump_follow_btn = 2131689810;
        public static final int jump_follow_text = 2131689809;
        public static final int jump_panel = 2131690277;
        public static final int jumpgoal_end = 2131690269;
        public static final int jumpgoal_head = 2131690275;
        public static final int jumpi_end = 2131690267;
        public static final int jumpi_head = 2131690273;
        public static final int jumplabel_end = 2131690268;
        public static final int jumplabel_head = 2131690274;
        public static final int jumpother_end = 2131690263;
        public static final int jumpother_head = 2131690271;
        public static final int keyword_text = 2131690393;
        public static final int kick_tv = 2131689772;
        public static final int label_push_chapter = 2131690550;
        public static final int label_rapid = 2131690387;
        public static final int label_slow = 2131690383;
        public static final int label_text = 2131690001;
        public static final int landspace_btn_in = 2131689737;
        public static final int landspace_btn_out = 2131689736;
        public static final int layoutRecord = 2131690026;
        public static final int layout_Page_Pre = 2131689851;
        public static final int layout_Page_detail = 2131689860;
        public static final int layout_Viewothers = 2131689857;
        public static final int layout_account = 2131689820;
        public static final int layout_always_turn_next = 2131690350;
        public static final int layout_bg = 2131690098;
        public static final int layout_big = 2131690032;
        public static final int layout_black = 2131690530;
        public static final int layout_bottom = 2131689865;
        public static final int layout_camera = 2131690101;
        public static final int layout_cancel = 2131690103;
        public static final int layout_clear_cache = 2131690510;
        public static final int layout_clear_notice = 2131690287;
        public static final int layout_clear_pg = 2131690291;
        public static final int layout_close = 2131689730;
        public static final int layout_content = 2131689850;
        public static final int layout_cover = 2131690193;
        public static final int layout_end_recommend = 2131690534;
        public static final int layout_floor = 2131690304;
        public static final int layout_gallery = 2131690521;
        public static final int layout_gift_say_container = 2131689769;
        public static final int layout_guard = 2131689761;
        public static final int layout_has = 2131690285;
        public static final int layout_head = 2131689862;
        public static final int layout_incom_main = 2131689827;
        public static final int layout_income = 2131689732;
        public static final int layout_location = 2131689765;
        public static final int layout_main = 2131689879;
        public static final int layout_menu = 2131690099;
        public static final int layout_none = 2131690283;
        public static final int layout_none2 = 2131690523;
        public static final int layout_phone_model = 2131689767;
        public static final int layout_photo = 2131689706;
        public static final int layout_photo_container = 2131689833;
        public static final int layout_pick = 2131690102;
        public static final int layout_popmenu = 2131690100;
        public static final int layout_recharge = 2131689866;
        public static final int layout_recommend = 2131690543;
        public static final int layout_red_packet_number = 2131689817;
        public static final int layout_root = 2131689899;
        public static final int layout_search = 2131689886;
        public static final int layout_sort = 2131690161;
        /**
         * These numbered groups interleave by value rather than by suffix. layout_tab_1, content_1,
         * bookmark_1 and booknote_1 take 2131690296 to 2131690299. Then layout_tab_2, content_2 and
         * bookmark_2 take 2131690300 to 2131690302. There is no booknote_2.
         */
        public static final int layout_tab_1 = 2131690296;
        public static final int layout_tab_2 = 2131690300;
        public static final int layout_tips = 2131689710;
        public static final int left = 2131689510;
        public static final int leftSpacer = 2131690173;
        public static final int left_anim_avatar = 2131689872;
        public static final int left_anim_gift = 2131689874;
        public static final int left_anim_gift_container = 2131689875;
        public static final int left_anim_gift_image = 2131689876;
        public static final int left_anim_multi_view = 2131689878;
        public static final int left_anim_redpacket_image = 2131689877;
        public static final int left_anim_user_layout = 2131689871;
        public static final int left_anim_username = 2131689873;
        public static final int left_anim_view_1 = 2131689721;
        public static final int left_anim_view_2 = 2131689722;
        public static final int level_back_btn = 2131689976;
        public static final int level_head_iv = 2131689972;
        public static final int level_layout = 2131689969;
        public static final int level_limit_layout = 2131689974;
        public static final int level_limit_tv = 2131689975;
        public static final int level_name_tv = 2131689973;
        public static final int level_num = 2131689987;
        public static final int level_num_tv = 2131689978;
        public static final int level_title_tv = 2131689970;
        public static final int level_type_tv = 2131689971;
        public static final int level_up_tips = 2131689977;
        public static final int light = 2131689989;
        public static final int line = 2131690231;
        public static final int line1 = 2131690146;
        public static final int line3 = 2131690150;
        public static final int listMode = 2131689498;
        /**
         * listView (2131690286), list_view (2131689811) and listview (2131690048) are three distinct
         * constants. They differ only in case or an underscore, and each resolves to its own number.
         */
        public static final int listView = 2131690286;
        public static final int list_item = 2131689551;
        public static final int list_style = 2131690160;
        public static final int list_view = 2131689811;
        public static final int listview = 2131690048;
        public static final int listview_item_name = 2131689629;
        public static final int listview_item_radio_btn = 2131689630;
        public static final int live_author = 2131689667;
        public static final int live_cate = 2131689635;
        public static final int live_gridview = 2131690129;
        public static final int live_record_view = 2131690003;
        public static final int ll_header_hide = 2131690705;
        public static final int ll_header_show = 2131690711;
        public static final int ll_tap = 2131690123;
        public static final int load_fail = 2131690462;
        public static final int loading = 2131689651;
        public static final int loadingIv = 2131690125;
        public static final int loading_bg = 2131689637;
        public static final int loading_container = 2131690039;
        public static final int loading_image = 2131689639;
        public static final int loading_layout = 2131689638;
        public static final int loading_progressbar = 2131689652;
        public static final int loading_text = 2131689640;
        public static final int loading_view = 2131690050;
        public static final int login_account = 2131690045;
        public static final int login_loading = 2131690046;
        public static final int luzhi_container = 2131689665;
        public static final int luzhi_text = 2131689666;
        public static final int lv_portal_fragment = 2131690698;
        public static final int ly_from_camera = 2131690229;
        public static final int ly_from_gallery = 2131690230;
        public static final int mFooterImageView = 2131690447;
        public static final int mFooterProgressBar = 2131690448;
        public static final int mFooterTextView = 2131690449;
        public static final int mHeaderImageView = 2131690450;
        public static final int mHeaderProgressBar = 2131690451;
        public static final int mHeaderTextView = 2131690452;
        public static final int main = 2131690526;
        public static final int main_container = 2131690295;
        public static final int main_viewpager = 2131690617;
        public static final int margin = 2131689543;
        public static final int markLayout = 2131690552;
        public static final int media_actions = 2131690144;
        public static final int meiTuanView = 2131690833;
        public static final int menu_btn = 2131690580;
        public static final int menu_catalog = 2131690418;
        public static final int menu_day_night_mode = 2131690419;
        public static final int menu_divider_horizontal = 2131690331;
        public static final int menu_font = 2131690420;
        public static final int menu_setting = 2131690421;
        public static final int message = 2131690112;
        public static final int message_actionbar_layout = 2131689844;
        public static final int message_confirm = 2131689622;
        public static final int message_content = 2131690313;
        public static final int middle = 2131689516;
        public static final int middle_view = 2131690395;
        public static final int mirror = 2131689535;
        public static final int moment_circle = 2131690070;
        public static final int moment_follow = 2131690068;
        public static final int moment_followed = 2131690069;
        public static final int moment_head_layout = 2131690062;
        public static final int moment_image = 2131690074;
        public static final int moment_item_layout = 2131690073;
        public static final int moment_line = 2131690076;
        public static final int moment_one = 2131690072;
        public static final int moment_praise = 2131690078;
        public static final int moment_time = 2131690075;
        public static final int moment_top_bar = 2131690047;
        public static final int moment_usericon = 2131690071;
        public static final int moment_watches = 2131690077;
        public static final int money_count = 2131690251;
        public static final int money_panel = 2131690250;
        public static final int moocView = 2131690836;
        public static final int more_channel = 2131690616;
        public static final int more_file = 2131690242;
        public static final int more_setting_bottom_bar = 2131690324;
        public static final int more_setting_middle_view = 2131690323;
        public static final int multiply = 2131689529;
        public static final int my_channel = 2131689599;
        public static final int name = 2131689634;
        public static final int name_label = 2131690445;
        public static final int name_live_label_one = 2131689481;
        public static final int name_live_label_two = 2131689482;
        public static final int name_ll = 2131689848;
        public static final int name_tv = 2131689840;
        public static final int negative = 2131689624;
        public static final int net_error_view = 2131690712;
        public static final int never = 2131689520;
        public static final int news_commentBtn_21 = 2131690667;
        public static final int news_commentNum_21 = 2131690668;
        public static final int news_comment_9 = 2131690687;
        public static final int news_detail_recommend_close = 2131689609;
        public static final int news_display_21 = 2131690662;
        public static final int news_display_9 = 2131690684;
        public static final int news_fromcontainer_21 = 2131690663;
        public static final int news_fromicon_21 = 2131690664;
        public static final int news_fromicon_9 = 2131690685;
        public static final int news_ignore_9 = 2131690689;
        public static final int news_image_21A = 2131690651;
        public static final int news_image_9A = 2131690674;
        public static final int news_listView = 2131690130;
        public static final int news_listview_loading = 2131690702;
        public static final int news_ll_title = 2131690723;
        public static final int news_portal_pop_text = 2131690701;
        public static final int news_portal_pop_text_parent = 2131690700;
        public static final int news_read_history_listview = 2131690139;
        public static final int news_recommend_layout = 2131689608;
        public static final int news_recomment = 2131689610;
        public static final int news_root_layout_21 = 2131690649;
        public static final int news_root_layout_9 = 2131690671;
        public static final int news_source_21 = 2131690665;
        public static final int news_source_9 = 2131690686;
        public static final int news_sv_title = 2131690722;
        public static final int news_time_9 = 2131690688;
        public static final int news_times_watched_21 = 2131690666;
        public static final int news_title_21 = 2131690652;
        public static final int news_title_9 = 2131690672;
        public static final int news_top_view_seach_title = 2131690613;
        public static final int news_video_duration = 2131690675;
        public static final int news_video_duration_21 = 2131690653;
        public static final int news_video_playbtn = 2131690683;
        public static final int news_video_playbtn_21 = 2131690661;
        public static final int news_video_progressbar = 2131690680;
        public static final int news_video_progressbar_21 = 2131690658;
        public static final int news_video_progresscontainer = 2131690678;
        public static final int news_video_progresscontainer_21 = 2131690656;
        public static final int news_video_progressduration = 2131690681;
        public static final int news_video_progressduration_21 = 2131690659;
        public static final int news_video_progresstext = 2131690679;
        public static final int news_video_progresstext_21 = 2131690657;
        public static final int news_video_replay = 2131690677;
        public static final int news_video_replay_21 = 2131690655;
        /**
         * This member of the _9 family is named screenswitch9 with no underscore, while its
         * counterpart is news_video_screenswitch_21. A text search for the suffix "_9" will not find
         * it.
         */
        public static final int news_video_screenswitch9 = 2131690682;
        public static final int news_video_screenswitch_21 = 2131690660;
        public static final int news_videocontainer_21 = 2131690650;
        public static final int news_videocontainer_9 = 2131690673;
        public static final int news_vido_replaycontainer = 2131690676;
        public static final int news_vido_replaycontainer_21 = 2131690654;
        public static final int news_vp = 2131690721;
        public static final int newssdk_shareImageBtn_21 = 2131690670;
        public static final int newssdk_share_21 = 2131690669;
        /**
         * The newssdk_sharedialog entries come in two sets, suffixed 1 and 2, and the sets do not
         * match. Only set 1 has browser, homepage/home and report entries. The link and message
         * buttons have no layout_ entry in either set. Code that maps a set-1 constant to its set-2
         * twin by name has no target for those.
         */
        public static final int newssdk_sharedialog_button_browser1 = 2131690741;
        public static final int newssdk_sharedialog_button_cancelshare1 = 2131690746;
        public static final int newssdk_sharedialog_button_cancelshare2 = 2131690762;
        public static final int newssdk_sharedialog_button_homepage1 = 2131690743;
        public static final int newssdk_sharedialog_button_link1 = 2131690739;
        public static final int newssdk_sharedialog_button_link2 = 2131690761;
        public static final int newssdk_sharedialog_button_message1 = 2131690738;
        public static final int newssdk_sharedialog_button_message2 = 2131690760;
        public static final int newssdk_sharedialog_button_qq1 = 2131690731;
        public static final int newssdk_sharedialog_button_qq2 = 2131690753;
        public static final int newssdk_sharedialog_button_qzone1 = 2131690733;
        public static final int newssdk_sharedialog_button_qzone2 = 2131690755;
        public static final int newssdk_sharedialog_button_report1 = 2131690745;
        public static final int newssdk_sharedialog_button_timeline1 = 2131690727;
        public static final int newssdk_sharedialog_button_timeline2 = 2131690749;
        public static final int newssdk_sharedialog_button_wechat1 = 2131690729;
        public static final int newssdk_sharedialog_button_wechat2 = 2131690751;
        public static final int newssdk_sharedialog_button_weibo1 = 2131690735;
        public static final int newssdk_sharedialog_button_weibo2 = 2131690757;
        public static final int newssdk_sharedialog_button_whatsapp1 = 2131690737;
        public static final int newssdk_sharedialog_button_whatsapp2 = 2131690759;
        public static final int newssdk_sharedialog_layout_browser1 = 2131690740;
        public static final int newssdk_sharedialog_layout_home1 = 2131690742;
        public static final int newssdk_sharedialog_layout_qq1 = 2131690730;
        public static final int newssdk_sharedialog_layout_qq2 = 2131690752;
        public static final int newssdk_sharedialog_layout_qzone1 = 2131690732;
        public static final int newssdk_sharedialog_layout_qzone2 = 2131690754;
        public static final int newssdk_sharedialog_layout_report1 = 2131690744;
        public static final int newssdk_sharedialog_layout_timeline1 = 2131690726;
        public static final int newssdk_sharedialog_layout_timeline2 = 2131690748;
        public static final int newssdk_sharedialog_layout_wechat1 = 2131690728;
        public static final int newssdk_sharedialog_layout_wechat2 = 2131690750;
        public static final int newssdk_sharedialog_layout_weibo1 = 2131690734;
        public static final int newssdk_sharedialog_layout_weibo2 = 2131690756;
        public static final int newssdk_sharedialog_layout_whatsapp1 = 2131690736;
        public static final int newssdk_sharedialog_layout_whatsapp2 = 2131690758;
        /**
         * The set-1 popup root is 2131690725 and the set-2 root is 2131690747. All set-1 share-dialog
         * constants fall between these two values, and all set-2 ones lie above the set-2 root.
         */
        public static final int newssdk_sharedialog_popup_root1 = 2131690725;
        public static final int newssdk_sharedialog_popup_root2 = 2131690747;
        public static final int next_chapter = 2131690417;
        public static final int next_news = 2131689611;
        public static final int nick_name = 2131690399;
        public static final int no_news_read_history = 2131690140;
        public static final int none = 2131689503;
        public static final int normal = 2131689499;
        public static final int note_begin = 2131690531;
        public static final int note_end = 2131690532;
        public static final int notice_bg_view = 2131689890;
        public static final int notice_container = 2131689892;
        public static final int notice_gift_anim_view = 2131690002;
        public static final int notice_gift_icon = 2131689896;
        public static final int notice_gift_title = 2131689893;
        public static final int notice_ic_view = 2131689891;
        public static final int notify_view = 2131689606;
        public static final int notify_view_text = 2131689607;
        public static final int nv_pager0 = 2131690168;
        public static final int nv_pager2 = 2131690261;
        public static final int nv_tabs0 = 2131690167;
        public static final int nv_tabs2 = 2131690260;
        public static final int onDown = 2131689539;
        public static final int onDrag = 2131689540;
        public static final int onLongPress = 2131689541;
        public static final int operation_copy = 2131690690;
        public static final int other = 2131690500;
        public static final int other_channel = 2131689600;
        public static final int page_setting = 2131690503;
        public static final int paged_view = 2131690544;
        public static final int pager_layout = 2131690522;
        public static final int panel_always_turn_next = 2131690351;
        public static final int panel_booster = 2131690380;
        public static final int panel_booster_opeat = 2131690381;
        public static final int panel_broadcast = 2131690465;
        public static final int panel_content = 2131690542;
        public static final int panel_edit_bg = 2131690391;
        public static final int panel_efect = 2131690353;
        public static final int panel_empty_area = 2131690535;
        public static final int panel_error = 2131690368;
        public static final int panel_eye_strain = 2131690506;
        public static final int panel_font = 2131690424;
        public static final int panel_hite = 2131690321;
        public static final int panel_keep_screen_on = 2131690508;
        public static final int panel_left_right = 2131690348;
        public static final int panel_listen_goto = 2131690320;
        public static final int panel_loading = 2131690369;
        public static final int panel_maxish_rolling = 2131690386;
        public static final int panel_minish_rolling = 2131690382;
        public static final int panel_notify_me_by_new_chapter = 2131690546;
        public static final int panel_page_setting = 2131690502;
        public static final int panel_pgb = 2131690365;
        public static final int panel_push_chapter = 2131690548;
        public static final int panel_recommend_content = 2131690536;
        public static final int panel_right = 2131690357;
        public static final int panel_save_one_line = 2131690355;
        public static final int panel_screen_orientation = 2131690504;
        public static final int panel_tab_fill = 2131690540;
        public static final int panel_up_down = 2131690346;
        public static final int panel_used = 2131690436;
        public static final int panel_wifi = 2131690438;
        public static final int parentPanel = 2131689554;
        public static final int partner_layout_root = 2131689733;
        public static final int password_ask_for_tv = 2131689935;
        public static final int password_error_tv = 2131689932;
        public static final int password_et = 2131689933;
        public static final int password_head_iv = 2131689930;
        public static final int password_layout = 2131689927;
        public static final int password_name_tv = 2131689931;
        public static final int password_no_pwd_tv = 2131689934;
        public static final int password_title_tv = 2131689928;
        public static final int password_type_tv = 2131689929;
        public static final int password_watch_live_btn = 2131689936;
        public static final int payment_top_bar = 2131690079;
        public static final int payment_total_tv = 2131690080;
        /**
         * percent (2131690276) and precent, further down (2131690188), are separate constants. Neither
         * one stands in for the other.
         */
        public static final int percent = 2131690276;
        public static final int pgb_clear = 2131690293;
        public static final int pgb_installing = 2131690366;
        public static final int picture_listview = 2131689655;
        public static final int plane_1 = 2131689897;
        public static final int plane_2 = 2131689898;
        public static final int play_bottom_layout = 2131689715;
        public static final int play_comment_listview = 2131689716;
        public static final int play_host = 2131689729;
        public static final int playtextureview = 2131689698;
        public static final int portal_view = 2131690622;
        public static final int positive = 2131689626;
        public static final int poster = 2131690358;
        public static final int praise_anim = 2131689656;
        public static final int praise_layout = 2131690059;
        public static final int pre_btn_open = 2131689856;
        public static final int pre_chapter = 2131690415;
        public static final int pre_tv_desc = 2131689854;
        public static final int pre_tv_finish = 2131689855;
        public static final int pre_tv_username = 2131689853;
        public static final int pre_tv_viewothers = 2131689858;
        public static final int pre_user_head = 2131689852;
        /**
         * precent is distinct from percent above. The names differ by two transposed letters, and the
         * values differ by 88.
         */
        public static final int precent = 2131690188;
        public static final int progress = 2131690182;
        public static final int progressBar = 2131690187;
        public static final int progress_circular = 2131689483;
        public static final int progress_horizontal = 2131689484;
        public static final int progress_loading = 2131689815;
        public static final int progress_number = 2131690184;
        public static final int progress_percent = 2131690183;
        public static final int progresstext = 2131690232;
        public static final int psts_tab_title = 2131690154;
        public static final int pubtime = 2131690132;
        public static final int purchase_chapters = 2131690223;
        public static final int push_driver = 2131690547;
        public static final int qiubite = 2131689799;
        public static final int radio = 2131689567;
        public static final int rank_num_iv = 2131689846;
        public static final int rank_num_tv = 2131689838;
        public static final int rdo_1 = 2131690347;
        public static final int rdo_2 = 2131690349;
        public static final int read_detail = 2131690373;
        public static final int read_detail_checkbox = 2131690379;
        public static final int read_detail_control = 2131690378;
        public static final int read_layout = 2131690155;
        public static final int read_setting_layout = 2131690501;
        public static final int reading = 2131690334;
        public static final int recommed_label_bar = 2131690537;
        public static final int recommend_list = 2131690244;
        public static final int recordArea = 2131690017;
        public static final int recordProgressLayout = 2131690015;
        public static final int recordProgressView = 2131690016;
        public static final int record_bg_view = 2131690014;
        public static final int record_upload_layout = 2131690018;
        public static final int record_upload_state_progress = 2131690019;
        public static final int record_upload_state_tv = 2131690020;
        public static final int red_bg = 2131689883;
        public static final int red_packet_amount = 2131689920;
        public static final int refreshGroup = 2131690439;
        public static final int refreshLayout = 2131690128;
        public static final int refresh_btn = 2131689650;
        public static final int relate_from = 2131690803;
        public static final int relate_image = 2131690805;
        public static final int relate_playcount = 2131690804;
        public static final int relate_playtime = 2131690806;
        public static final int relate_title = 2131690802;
        public static final int relative_listview_refresh = 2131690707;
        public static final int remaining_chapters = 2131690222;
        public static final int remark = 2131690362;
        public static final int repeat = 2131689536;
        public static final int replay_bottom_layout = 2131690007;
        public static final int replay_comment_btn_retry = 2131689686;
        public static final int replay_comment_content = 2131690035;
        public static final int replay_comment_delete = 2131690038;
        public static final int replay_comment_item_name = 2131690033;
        public static final int replay_comment_item_time = 2131690034;
        public static final int replay_comment_list = 2131689684;
        public static final int replay_comment_loading = 2131689682;
        public static final int replay_comment_reply = 2131690037;
        public static final int replay_comment_retry = 2131689685;
        public static final int replay_comment_usericon = 2131690036;
        public static final int replay_control = 2131690006;
        public static final int replay_forward = 2131690009;
        public static final int replay_fragment = 2131689683;
        public static final int replay_full = 2131690008;
        public static final int replay_play = 2131689922;
        public static final int replay_progress = 2131689921;
        public static final int replay_seek = 2131689923;
        public static final int replay_vote_total = 2131690010;
        /**
         * report_1 to report_5 are consecutive, from 2131690106 to 2131690110, and report_cancel comes
         * next at 2131690111. report_layout sits just below at 2131690105.
         */
        public static final int report_1 = 2131690106;
        public static final int report_2 = 2131690107;
        public static final int report_3 = 2131690108;
        public static final int report_4 = 2131690109;
        public static final int report_5 = 2131690110;
        public static final int report_cancel = 2131690111;
        public static final int report_layout = 2131690105;
        public static final int request_password_back_tv = 2131689958;
        public static final int request_password_before_send_layout = 2131689941;
        public static final int request_password_et = 2131689945;
        public static final int request_password_et_bottom = 2131689947;
        public static final int request_password_et_layout = 2131689944;
        public static final int request_password_et_num_tv = 2131689946;
        public static final int request_password_et_top = 2131689943;
        public static final int request_password_layout = 2131689937;
        public static final int request_password_name_tv = 2131689942;
        public static final int request_password_send_btn = 2131689957;
        public static final int request_password_send_failure_iv = 2131689955;
        public static final int request_password_send_failure_layout = 2131689954;
        public static final int request_password_send_failure_tv = 2131689956;
        public static final int request_password_send_layout = 2131689940;
        public static final int request_password_send_success_iv = 2131689952;
        public static final int request_password_send_success_layout = 2131689951;
        public static final int request_password_send_success_tv = 2131689953;
        public static final int request_password_sending_layout = 2131689948;
        public static final int request_password_sending_pb = 2131689949;
        public static final int request_password_sending_tv = 2131689950;
        public static final int request_password_title_tv = 2131689938;
        public static final int request_password_type_tv = 2131689939;
        public static final int right = 2131689511;
        public static final int rightSpacer = 2131690179;
        public static final int right_tv = 2131689889;
        public static final int right_view = 2131690556;
        public static final int rl_listview_header = 2131690706;
        public static final int rl_night_overlay = 2131690724;
        public static final int rl_portal = 2131690718;
        public static final int rl_title = 2131690720;
        public static final int root_finish_view = 2131689735;
        public static final int root_interact = 2131689714;
        public static final int root_layout = 2131689668;
        public static final int root_view = 2131689597;
        public static final int row_space_bar = 2131690477;
        public static final int rtv_msg_tip = 2131690122;
        public static final int sc_bookshelf_empty_find_book_btn = 2131690201;
        public static final int sc_click_remove = 2131689485;
        public static final int sc_comm_title_top_bar = 2131690213;
        public static final int sc_drag_handle = 2131689486;
        public static final int sc_fragment_bookshelf2_user = 2131690259;
        public static final int sc_layout_search_title_top_bar = 2131690396;
        public static final int sc_root_view_id = 2131689487;
        /**
         * The sc_user_activity constants form four groups of four: coins, coupon, consumption and
         * collection. Within each group the values climb in the order click, logo, value, arrow. For
         * example, coins_click is 2131690563 and coins_arrow is 2131690566. Alphabetical order instead
         * lists arrow first, so the lines here do not show that order.
         */
        public static final int sc_user_activity_avatar = 2131690559;
        public static final int sc_user_activity_bg = 2131690558;
        public static final int sc_user_activity_coins_arrow = 2131690566;
        public static final int sc_user_activity_coins_click = 2131690563;
        public static final int sc_user_activity_coins_logo = 2131690564;
        public static final int sc_user_activity_coins_value = 2131690565;
        public static final int sc_user_activity_collection_arrow = 2131690578;
        public static final int sc_user_activity_collection_click = 2131690575;
        public static final int sc_user_activity_collection_logo = 2131690576;
        public static final int sc_user_activity_collection_value = 2131690577;
        public static final int sc_user_activity_consumption_arrow = 2131690574;
        public static final int sc_user_activity_consumption_click = 2131690571;
        public static final int sc_user_activity_consumption_logo = 2131690572;
        public static final int sc_user_activity_consumption_value = 2131690573;
        public static final int sc_user_activity_coupon_arrow = 2131690570;
        public static final int sc_user_activity_coupon_click = 2131690567;
        public static final int sc_user_activity_coupon_logo = 2131690568;
        public static final int sc_user_activity_coupon_value = 2131690569;
        public static final int sc_user_activity_login = 2131690562;
        public static final int sc_user_activity_user_id = 2131690561;
        public static final int sc_user_activity_user_name = 2131690560;
        public static final int score_ll = 2131689849;
        public static final int score_title = 2131689842;
        public static final int score_tv = 2131689841;
        public static final int scp_balance_not_enough = 2131690517;
        public static final int scp_btn_cancel = 2131690519;
        public static final int scp_btn_confirm = 2131690520;
        public static final int scp_chapter_name = 2131690514;
        public static final int scp_check = 2131690518;
        public static final int scp_price = 2131690515;
        public static final int scp_user_balance = 2131690516;
        public static final int screen = 2131689530;
        public static final int screen_checkbox = 2131690375;
        public static final int screen_control = 2131690374;
        public static final int screen_layout = 2131690527;
        public static final int screen_scrolling = 2131690333;
        public static final int scrollView = 2131689559;
        public static final int search_badge = 2131689577;
        public static final int search_bar = 2131689576;
        public static final int search_button = 2131689578;
        public static final int search_close_btn = 2131689583;
        public static final int search_edit_frame = 2131689579;
        public static final int search_footer_layout = 2131689702;
        public static final int search_go_btn = 2131689585;
        public static final int search_history_delete = 2131690588;
        public static final int search_history_layout = 2131690587;
        public static final int search_history_listview = 2131690589;
        public static final int search_image = 2131690714;
        public static final int search_info = 2131690398;
        public static final int search_inputview = 2131690584;
        public static final int search_mag_icon = 2131689580;
        public static final int search_parent = 2131690713;
        public static final int search_plate = 2131689581;
        public static final int search_result_alert_img = 2131690042;
        public static final int search_result_alert_layout = 2131690040;
        public static final int search_result_alert_tv = 2131690041;
        public static final int search_result_listview = 2131690590;
        public static final int search_src_text = 2131689582;
        public static final int search_start_button = 2131690394;
        public static final int search_text = 2131690715;
        public static final int search_title_bar_stub = 2131690166;
        public static final int search_voice_btn = 2131689586;
        public static final int searching = 2131690335;
        public static final int secret_live = 2131689925;
        public static final int seek = 2131690278;
        public static final int select_dialog_listview = 2131689587;
        public static final int sendto = 2131690340;
        public static final int senior = 2131690337;
        public static final int setting_clean_cache_layout = 2131690601;
        public static final int setting_feedback_layout = 2131690602;
        public static final int setting_fontsize_content = 2131690595;
        public static final int setting_fontsize_layout = 2131690594;
        public static final int setting_news_history_layout = 2131690593;
        public static final int setting_offer_wall = 2131690600;
        public static final int setting_push_content = 2131690599;
        public static final int setting_push_layout = 2131690596;
        public static final int setting_push_sub = 2131690598;
        public static final int setting_push_title = 2131690597;
        public static final int setting_upgrade_layout = 2131690603;
        public static final int setting_version_name = 2131690604;
        public static final int share = 2131690408;
        public static final int shortcut = 2131689566;
        public static final int showCustom = 2131689504;
        public static final int showHome = 2131689505;
        public static final int showTitle = 2131689506;
        public static final int sign = 2131690339;
        public static final int sign_hint = 2131690257;
        public static final int signature_tv = 2131689764;
        public static final int silence_tv = 2131689771;
        public static final int sina = 2131690341;
        public static final int size = 2131690359;
        public static final int slidingTabLayout = 2131690615;
        public static final int sliding_back_content = 2131690169;
        public static final int smoke = 2131689798;
        public static final int sort1 = 2131690512;
        public static final int sort2 = 2131690513;
        public static final int source = 2131690131;
        public static final int splash_ad_iamge = 2131690607;
        public static final int splash_ad_layout = 2131690605;
        public static final int splash_ad_skip = 2131690608;
        public static final int splash_logo_layout = 2131690606;
        public static final int split_action_bar = 2131689488;
        public static final int src_atop = 2131689531;
        public static final int src_in = 2131689532;
        public static final int src_over = 2131689533;
        public static final int star = 2131689988;
        public static final int start_search = 2131690586;
        public static final int state_bar = 2131690371;
        public static final int status_bar_latest_event_content = 2131690143;
        public static final int stickinessRefreshView = 2131690840;
        public static final int submit_area = 2131689584;
        public static final int tabMode = 2131689500;
        public static final int tableRow1 = 2131690326;
        public static final int tableRow2 = 2131690332;
        public static final int text = 2131690151;
        public static final int text1 = 2131690186;
        public static final int text2 = 2131690149;
        public static final int textLayerFrame = 2131690494;
        public static final int textSpacerNoButtons = 2131689560;
        /**
         * textView (2131690499) and textview (2131690104) differ only in the case of one letter. They
         * are two constants with unrelated values.
         */
        public static final int textView = 2131690499;
        public static final int text_eye_strain = 2131690507;
        public static final int text_host_follow = 2131689750;
        public static final int text_host_icon = 2131689748;
        public static final int text_host_time = 2131689749;
        public static final int text_bralefen_tips = 2131689829;
        public static final int text_item = 2131689601;
        public static final int text_jump = 2131690307;
        public static final int text_keep_screen_on = 2131690509;
        public static final int text_menu_item_1 = 2131690325;
        public static final int text_num = 2131690156;
        public static final int text_orientation = 2131690505;
        public static final int text_size = 2131690525;
        public static final int text_size_include = 2131690529;
        public static final int text_style = 2131690158;
        public static final int textbrowseview = 2131690528;
        public static final int textview = 2131690104;
        public static final int thumbImage = 2131690551;
        public static final int ticket_count = 2131690253;
        public static final int ticket_head_iv = 2131689962;
        public static final int ticket_hjd_balance_tv = 2131689968;
        public static final int ticket_layout = 2131689959;
        public static final int ticket_limit_layout = 2131689964;
        public static final int ticket_name_tv = 2131689963;
        public static final int ticket_panel = 2131690252;
        public static final int ticket_price_tv = 2131689965;
        public static final int ticket_recharge_tv = 2131689967;
        public static final int ticket_title_tv = 2131689960;
        public static final int ticket_type_tv = 2131689961;
        public static final int ticket_watch_live_btn = 2131689966;
        public static final int time = 2131690147;
        public static final int tip = 2131689885;
        public static final int tip2 = 2131690221;
        public static final int tips = 2131690342;
        /**
         * title, tv_title, txt_title, dialog_title and common_txt_title each hold a different value.
         * The shared word in their names does not make them interchangeable.
         */
        public static final int title = 2131689553;
        public static final int titleDivider = 2131690181;
        public static final int title_back = 2131689590;
        public static final int title_bar = 2131690138;
        public static final int title_bar_back_text = 2131690609;
        public static final int title_bar_h5 = 2131689598;
        public static final int title_bar_h5_bottom_divider = 2131689602;
        public static final int title_bar_shadow_view = 2131689594;
        public static final int title_bar_stub = 2131690165;
        public static final int title_button = 2131689591;
        public static final int title_leftimage = 2131690780;
        public static final int title_rightimg = 2131690782;
        public static final int title_template = 2131689556;
        public static final int title_text = 2131689592;
        public static final int title_titlev = 2131690781;
        public static final int to_line = 2131690317;
        public static final int toast = 2131690338;
        public static final int tool = 2131690262;
        public static final int tool_layout = 2131689786;
        public static final int topBar = 2131690443;
        public static final int topBarTitle = 2131690555;
        public static final int topLayout = 2131690495;
        public static final int topPanel = 2131689555;
        public static final int top_back = 2131690444;
        public static final int top_bar = 2131690113;
        public static final int top_bar_center_top_tv = 2131689912;
        public static final int top_bar_left_btn = 2131690114;
        public static final int top_bar_right_btn = 2131690115;
        public static final int top_header_ll = 2131689751;
        public static final int top_view = 2131690390;
        public static final int top_view_layout = 2131690611;
        public static final int topbar_view = 2131689843;
        public static final int toutiao_layout = 2131690610;
        public static final int toutiao_top_search_layout = 2131690612;
        public static final int tuhao_building = 2131689981;
        public static final int tuhao_building2 = 2131689982;
        public static final int tuhao_cloud = 2131689979;
        public static final int tuhao_cloud2 = 2131689980;
        public static final int tuhao_enter_view = 2131689999;
        public static final int tuhao_juanzhou = 2131689984;
        public static final int tuhao_plane = 2131689985;
        public static final int tuhao_tiaofu = 2131689983;
        public static final int turn_page_efect = 2131690354;
        public static final int tv_account = 2131689822;
        public static final int tv_cancel = 2131689691;
        public static final int tv_chapter_name = 2131690412;
        public static final int tv_clear_notice = 2131690288;
        public static final int tv_clear_pg = 2131690292;
        public static final int tv_close = 2131689911;
        public static final int tv_commentlistview_refresh_tip = 2131690691;
        public static final int tv_content = 2131689690;
        public static final int tv_description = 2131689837;
        public static final int tv_finish_desc = 2131690011;
        public static final int tv_focus_num = 2131689757;
        public static final int tv_go_square = 2131690013;
        public static final int tv_income_pop = 2131689916;
        public static final int tv_installing = 2131690367;
        public static final int tv_level = 2131689906;
        /**
         * Name order puts fifteen before five, ten and twenty, but the values follow the numbers in
         * the names. five is 2131689900, ten is 2131689901, fifteen is 2131689902 and twenty is
         * 2131689903.
         */
        public static final int tv_level_fifteen = 2131689902;
        public static final int tv_level_five = 2131689900;
        public static final int tv_level_ten = 2131689901;
        public static final int tv_level_twenty = 2131689903;
        public static final int tv_listview_load_tip = 2131690704;
        public static final int tv_listview_refresh_tip = 2131690710;
        public static final int tv_live_hour_people_num = 2131689819;
        public static final int tv_luck_icon = 2131689774;
        public static final int tv_name = 2131689826;
        public static final int tv_normal_refresh_footer_status = 2131690832;
        public static final int tv_normal_refresh_header_status = 2131690839;
        public static final int tv_note_share = 2131690343;
        public static final int tv_num = 2131689780;
        public static final int tv_ok = 2131689693;
        public static final int tv_password = 2131689904;
        public static final int tv_percent = 2131690280;
        public static final int tv_phone_model = 2131689768;
        public static final int tv_public_live = 2131689907;
        public static final int tv_recharge = 2131689824;
        public static final int tv_recommend_none = 2131690545;
        public static final int tv_report = 2131689759;
        public static final int tv_say = 2131689770;
        public static final int tv_send = 2131689868;
        public static final int tv_separate = 2131689692;
        public static final int tv_state = 2131690361;
        public static final int tv_status = 2131689711;
        public static final int tv_sure = 2131689909;
        public static final int tv_tab_title = 2131690121;
        public static final int tv_text_num = 2131689867;
        public static final int tv_ticket = 2131689905;
        public static final int tv_tip_packet_limits = 2131689816;
        public static final int tv_tips = 2131689703;
        public static final int tv_title = 2131689689;
        public static final int tv_user_id = 2131689753;
        public static final int tv_username = 2131689781;
        public static final int tv_watch_num = 2131690012;
        public static final int txtRecordTime = 2131690030;
        public static final int txtRecordTip = 2131690031;
        public static final int txt_bookmark = 2131690446;
        public static final int txt_charge_pay_info = 2131690090;
        public static final int txt_content = 2131689695;
        public static final int txt_percent = 2131690533;
        public static final int txt_sort = 2131690162;
        public static final int txt_title = 2131689694;
        public static final int txt_wait_fail = 2131690461;
        public static final int type_icon = 2131689632;
        public static final int typeface_install_pgb = 2131690434;
        public static final int typeface_install_tv = 2131690435;
        public static final int typeface_name = 2131690426;
        public static final int typeface_name_image = 2131690425;
        public static final int typeface_other = 2131690428;
        public static final int typeface_price = 2131690430;
        public static final int typeface_size = 2131690427;
        public static final int typeface_wifi_1 = 2131690441;
        public static final int typeface_wifi_img = 2131690440;
        public static final int ucenter_login_activity_back = 2131690618;
        public static final int ucenter_login_sinaweibo = 2131690620;
        public static final int ucenter_login_wechat = 2131690619;
        public static final int ucenter_logined = 2131690592;
        public static final int ucenter_logining = 2131690621;
        public static final int ucenter_unlogin = 2131690591;
        public static final int unread_tip = 2131689832;
        public static final int up = 2131689489;
        public static final int upButton = 2131690496;
        public static final int update_ver = 2131690245;
        public static final int useLogo = 2131689507;
        public static final int user_agreen_webview = 2131689642;
        public static final int user_balance = 2131690227;
        public static final int user_count = 2131690067;
        public static final int user_head = 2131689779;
        public static final int user_head_iv = 2131689752;
        public static final int user_horizonl_list_layout = 2131689731;
        public static final int user_icon = 2131690061;
        public static final int user_id = 2131690400;
        public static final int user_iv = 2131689713;
        public static final int user_level_view = 2131689754;
        public static final int user_location = 2131690066;
        public static final int user_name = 2131690063;
        public static final int user_sex = 2131690064;
        public static final int user_time = 2131690065;
        public static final int username_tv = 2131689756;
        public static final int v_title_divider = 2131690719;
        public static final int video_action_report = 2131689671;
        public static final int video_action_save = 2131689669;
        public static final int video_bg = 2131689663;
        public static final int video_layout = 2131689661;
        public static final int video_play_progress_view = 2131689664;
        public static final int video_praise = 2131689659;
        public static final int video_save_divider = 2131689670;
        public static final int video_watches = 2131689658;
        public static final int view_bottom = 2131689712;
        public static final int view_center = 2131690454;
        public static final int view_disable = 2131689791;
        public static final int view_empty_gift = 2131689894;
        public static final int view_empty_hot = 2131689895;
        public static final int view_focus = 2131690392;
        public static final int view_icon = 2131689859;
        public static final int view_line = 2131689914;
        public static final int view_menu_top_layout = 2131690579;
        /**
         * view_pager (2131689845) and viewpager (2131689997) are separate constants. The underscore
         * alone tells them apart.
         */
        public static final int view_pager = 2131689845;
        public static final int viewer_color_setting = 2131690491;
        public static final int viewer_menu = 2131690406;
        public static final int viewpager = 2131689997;
        public static final int vinfo_cai = 2131690791;
        public static final int vinfo_caianiview = 2131690793;
        public static final int vinfo_closebtn = 2131690637;
        public static final int vinfo_commentbar = 2131690635;
        public static final int vinfo_emptyview = 2131690801;
        public static final int vinfo_listview = 2131690634;
        public static final int vinfo_maincontainer = 2131690631;
        public static final int vinfo_neterror = 2131690800;
        public static final int vinfo_playbtn = 2131690633;
        public static final int vinfo_playcount = 2131690786;
        public static final int vinfo_ptime = 2131690788;
        public static final int vinfo_ptimecontainer = 2131690787;
        public static final int vinfo_tagv = 2131690789;
        public static final int vinfo_thumbcontainer = 2131690632;
        public static final int vinfo_titlearraw = 2131690785;
        public static final int vinfo_titlecontainer = 2131690783;
        public static final int vinfo_titlev = 2131690784;
        public static final int vinfo_videocontainer = 2131690636;
        public static final int vinfo_zan = 2131690790;
        public static final int vinfo_zananiview = 2131690792;
        /**
         * vinfo_zmtAvatar sorts before vinfo_zmtattention because upper-case letters have lower
         * character codes than lower-case ones. That is the same ordering that puts BLOCK ahead of
         * account_area.
         */
        public static final int vinfo_zmtAvatar = 2131690796;
        public static final int vinfo_zmtattention = 2131690799;
        public static final int vinfo_zmtcontainer = 2131690795;
        public static final int vinfo_zmtdivider = 2131690794;
        public static final int vinfo_zmtloading = 2131690798;
        public static final int vinfo_zmtname = 2131690797;
        public static final int volume_progress = 2131690811;
        public static final int vp_closebtn = 2131690826;
        public static final int vp_loading = 2131690828;
        public static final int vp_playbtn = 2131690829;
        public static final int vp_progressbar = 2131690821;
        public static final int vp_progressbarmini = 2131690830;
        public static final int vp_progresscontainer = 2131690819;
        public static final int vp_progressduration = 2131690822;
        public static final int vp_progresstext = 2131690820;
        public static final int vp_replay = 2131690817;
        public static final int vp_replaycontainer = 2131690816;
        public static final int vp_reshare = 2131690818;
        public static final int vp_shadow = 2131690815;
        /**
         * vp_stars shares the vp_ prefix but sits far below the other vp_ values. It is 2131689915,
         * while the rest fall between 2131690812 and 2131690830. A shared prefix says nothing about
         * adjacent values.
         */
        public static final int vp_stars = 2131689915;
        public static final int vp_switchscreen = 2131690823;
        public static final int vp_title = 2131690827;
        public static final int vp_touchprogresscontainer = 2131690824;
        public static final int vp_videoContainer = 2131690813;
        public static final int vp_videocc = 2131690812;
        public static final int vp_videov = 2131690814;
        public static final int vp_volumecontainer = 2131690825;
        public static final int vs_net_error = 2131690699;
        public static final int vsp_currenttimev = 2131690808;
        public static final int vsp_directionlogov = 2131690807;
        public static final int vsp_durationv = 2131690809;
        public static final int vsp_progressbar = 2131690810;
        public static final int waiting_view = 2131690581;
        public static final int watch = 2131689633;
        public static final int watches_layout = 2131690055;
        public static final int watches_top_layout = 2131689728;
        public static final int wati_btn_retry = 2131690463;
        public static final int wati_btn_return = 2131690464;
        public static final int webview_detail = 2131689603;
        public static final int webview_icon_back = 2131689593;
        public static final int webview_loading = 2131689604;
        public static final int webview_progressbar = 2131689605;
        public static final int widget_item_layout = 2131690843;
        public static final int widget_item_pub = 2131690846;
        public static final int widget_item_source = 2131690845;
        public static final int widget_item_title = 2131690844;
        public static final int widget_news_listview_four = 2131690842;
        public static final int widget_news_listview_two = 2131690848;
        public static final int widget_refresh_four = 2131690841;
        public static final int widget_refresh_two = 2131690847;
        public static final int withText = 2131689521;
        public static final int word = 2131690422;
        public static final int word_space_bar = 2131690476;
        public static final int works_loading_layout = 2131690043;
        public static final int wrap_content = 2131689528;
        public static final int xiongche = 2131689992;
        public static final int xiongche_in = 2131689993;
        public static final int xiongche_light = 2131689994;
        public static final int xiongche_weixin = 2131689991;
        public static final int xiongche_weiyan = 2131689990;
        /**
         * zhibo_divider holds the highest value in the class, 2131690849. It is not the last line.
         */
        public static final int zhibo_divider = 2131690849;
        /**
         * zone_load is declared last only because it sorts last by name. Its value, 2131690557, sits
         * in the middle of the range.
         */
        public static final int zone_load = 2131690557;
    }

    /**
     * One int ID per string resource, passed to Context.getString or Resources.getString to fetch the
     * text at runtime. Every field is a static final int compile-time constant, so javac copies the
     * number into each class that reads it. A changed value here takes effect in a reading class only
     * once that class is recompiled. Being constants, the IDs can also serve as switch case labels,
     * and since no two fields share a value, such labels never collide. All values are nonzero, so
     * code that uses 0 for "no string" cannot mistake it for one of these. The values run from
     * 2131230720 (0x7F080000) to 2131231540 (0x7F080334). That is 821 fields with 821 distinct values,
     * and every low-16-bit entry index from 0 to 820 is used exactly once, with no gaps. Fields are
     * listed by name, not by value, so nothing should assume that adjacent fields hold adjacent
     * numbers. An ID that is missing from the loaded resource table makes Resources.getString throw
     * Resources.NotFoundException.
     */
    public static final class string
    {
        /**
         * Field names are case-sensitive, so Downloading (2131230734) and downloading (2131230762,
         * below) are two separate resources. Using one where the other was meant compiles cleanly and
         * shows a different string.
         */
        public static final int Downloading = 2131230734;
        /**
         * This is the start of the low block, entry indices 0x0000 to 0x000E (2131230720 to
         * 2131230734). It holds the abc_ fields declared here and on the lines from
         * abc_action_bar_up_description through abc_shareactionprovider_share_with_application, plus
         * sc_webview_error_title (733) and Downloading (734). The other abc_ fields carry 735 to 738,
         * so the abc_ prefix does not map to one contiguous range.
         */
        public static final int abc_action_bar_home_description = 2131230720;
        /**
         * 2131230735 is 0x7F08000F, the first value past the low block. From here the values climb by
         * one in field order, except at sc_webview_error_title.
         */
        public static final int abc_action_bar_home_description_format = 2131230735;
        public static final int abc_action_bar_home_subtitle_description_format = 2131230736;
        public static final int abc_action_bar_up_description = 2131230721;
        public static final int abc_action_menu_overflow_description = 2131230722;
        public static final int abc_action_mode_done = 2131230723;
        public static final int abc_activity_chooser_view_see_all = 2131230724;
        public static final int abc_activitychooserview_choose_application = 2131230725;
        /**
         * abc_search_hint takes 2131230737, which lies between the two _format fields above (735, 736)
         * and abc_toolbar_collapse_description (738). It is not next to the abc_searchview_ fields
         * that follow it.
         */
        public static final int abc_search_hint = 2131230737;
        public static final int abc_searchview_description_clear = 2131230726;
        public static final int abc_searchview_description_query = 2131230727;
        public static final int abc_searchview_description_search = 2131230728;
        public static final int abc_searchview_description_submit = 2131230729;
        public static final int abc_searchview_description_voice = 2131230730;
        public static final int abc_shareactionprovider_share_with = 2131230731;
        public static final int abc_shareactionprovider_share_with_application = 2131230732;
        public static final int abc_toolbar_collapse_description = 2131230738;
        /**
         * From ad_download on, each field is exactly one more than the field above it, up to
         * sc_version (2131231456). For example, ad_download 2131230739, ad_show 2131230740, ad_title
         * 2131230741.
         */
        public static final int ad_download = 2131230739;
        public static final int ad_show = 2131230740;
        public static final int ad_title = 2131230741;
        public static final int add_search = 2131230742;
        public static final int ali_baichuan_feedback_key = 2131230743;
        public static final int app_install_number_1 = 2131230744;
        public static final int app_install_number_2 = 2131230745;
        public static final int app_install_number_3 = 2131230746;
        /**
         * An entry index is the value minus 2131230720. For example, app_name is 2131230747 -
         * 2131230720 = 27 = 0x1B. All fields share the upper 16 bits 0x7F08.
         */
        public static final int app_name = 2131230747;
        public static final int apull_net_error_title = 2131230748;
        public static final int channel_manager = 2131230749;
        public static final int channel_manager_more_channel = 2131230750;
        public static final int channel_manager_my_channel = 2131230751;
        public static final int channel_manager_my_channel_sub = 2131230752;
        public static final int channel_manager_other_channel_sub = 2131230753;
        public static final int comment_info = 2131230754;
        public static final int comment_zanguo = 2131230755;
        public static final int delete_history = 2131230756;
        public static final int dialog_cancel = 2131230757;
        public static final int dialog_confirm = 2131230758;
        public static final int double_click_quit = 2131230759;
        public static final int download_ad_native_dialog_msg = 2131230760;
        public static final int download_ad_native_title = 2131230761;
        /**
         * This is the lower-case twin of Downloading. It carries 2131230762, not 2131230734.
         */
        public static final int downloading = 2131230762;
        public static final int font_size_big_type = 2131230763;
        public static final int font_size_normal_type = 2131230764;
        public static final int font_size_small_type = 2131230765;
        public static final int font_size_x_big_type = 2131230766;
        public static final int hj_name_art = 2131230767;
        public static final int hj_name_bigStar = 2131230768;
        public static final int hj_name_game = 2131230769;
        public static final int hj_name_handsome = 2131230770;
        public static final int hj_name_hot = 2131230771;
        public static final int hj_name_schools = 2131230772;
        public static final int hj_name_video = 2131230773;
        public static final int hj_rankName_art = 2131230774;
        public static final int hj_rankName_bigStar = 2131230775;
        public static final int hj_rankName_game = 2131230776;
        public static final int hj_rankName_handsome = 2131230777;
        public static final int hj_rankName_hot = 2131230778;
        public static final int hj_rankName_schools = 2131230779;
        public static final int hj_rankName_video = 2131230780;
        public static final int hj_ui_app_name = 2131230781;
        public static final int hj_ui_app_slogan = 2131230782;
        public static final int hj_ui_chat_reply_hint = 2131230783;
        public static final int hj_ui_chat_send = 2131230784;
        public static final int hj_ui_chat_tip = 2131230785;
        public static final int hj_ui_common_cancel = 2131230786;
        public static final int hj_ui_common_delete = 2131230787;
        public static final int hj_ui_common_get_data_failed = 2131230788;
        public static final int hj_ui_common_ok = 2131230789;
        public static final int hj_ui_farword_done = 2131230790;
        public static final int hj_ui_farword_success = 2131230791;
        public static final int hj_ui_focus_action = 2131230792;
        public static final int hj_ui_focus_cancel_success = 2131230793;
        public static final int hj_ui_focus_empty = 2131230794;
        public static final int hj_ui_focus_success = 2131230795;
        public static final int hj_ui_forward_failed = 2131230796;
        public static final int hj_ui_kick_success = 2131230797;
        public static final int hj_ui_liveplay_comment_count = 2131230798;
        public static final int hj_ui_liveplay_comment_delete = 2131230799;
        public static final int hj_ui_liveplay_comment_delete_already = 2131230800;
        public static final int hj_ui_liveplay_comment_delete_failed = 2131230801;
        public static final int hj_ui_liveplay_comment_delete_success = 2131230802;
        public static final int hj_ui_liveplay_comment_guide = 2131230803;
        public static final int hj_ui_liveplay_comment_no_more = 2131230804;
        public static final int hj_ui_liveplay_comment_reply = 2131230805;
        public static final int hj_ui_liveplay_comment_reply_at = 2131230806;
        public static final int hj_ui_liveplay_comment_send_failed = 2131230807;
        public static final int hj_ui_liveplay_comment_send_failed_prohibit = 2131230808;
        public static final int hj_ui_liveplay_detail_data_more = 2131230809;
        public static final int hj_ui_liveplay_detail_delete_already = 2131230810;
        public static final int hj_ui_liveplay_detail_play_failed = 2131230811;
        public static final int hj_ui_liveplay_detail_praise_count = 2131230812;
        public static final int hj_ui_liveplay_detail_report = 2131230813;
        public static final int hj_ui_liveplay_detail_save = 2131230814;
        public static final int hj_ui_liveplay_detail_type_picture = 2131230815;
        public static final int hj_ui_liveplay_detail_type_video = 2131230816;
        public static final int hj_ui_liveplay_detail_watch_count = 2131230817;
        public static final int hj_ui_liveplay_liveplay_author = 2131230818;
        public static final int hj_ui_liveplay_liveplay_end = 2131230819;
        public static final int hj_ui_liveplay_liveplay_failed = 2131230820;
        public static final int hj_ui_liveplay_liveplay_watch_num = 2131230821;
        public static final int hj_ui_liveplay_liveplay_watch_num_default = 2131230822;
        public static final int hj_ui_liveplay_liveplay_watch_num_unit = 2131230823;
        public static final int hj_ui_liveplay_moment = 2131230824;
        public static final int hj_ui_liveplay_moment_achievement = 2131230825;
        public static final int hj_ui_liveplay_moment_achievement_live_time = 2131230826;
        public static final int hj_ui_liveplay_moment_achievement_praise_count = 2131230827;
        public static final int hj_ui_liveplay_moment_achievement_watch_count = 2131230828;
        public static final int hj_ui_liveplay_moment_count = 2131230829;
        public static final int hj_ui_liveplay_moment_date_format = 2131230830;
        public static final int hj_ui_liveplay_moment_praise_count = 2131230831;
        public static final int hj_ui_liveplay_moment_time_format = 2131230832;
        public static final int hj_ui_liveplay_moment_watch_count = 2131230833;
        public static final int hj_ui_liveplay_record_background = 2131230834;
        public static final int hj_ui_liveplay_record_build_failed = 2131230835;
        public static final int hj_ui_liveplay_record_build_failed_retry = 2131230836;
        public static final int hj_ui_liveplay_record_build_give_up_ask = 2131230837;
        public static final int hj_ui_liveplay_record_build_give_up_cancel = 2131230838;
        public static final int hj_ui_liveplay_record_build_give_up_ok = 2131230839;
        public static final int hj_ui_liveplay_record_build_ing = 2131230840;
        public static final int hj_ui_liveplay_record_build_ing_common_video = 2131230841;
        public static final int hj_ui_liveplay_record_build_ing_screen_video = 2131230842;
        public static final int hj_ui_liveplay_record_delay = 2131230843;
        public static final int hj_ui_liveplay_record_end_author = 2131230844;
        public static final int hj_ui_liveplay_record_end_author_id = 2131230845;
        public static final int hj_ui_liveplay_record_end_cover_failed = 2131230846;
        public static final int hj_ui_liveplay_record_end_cover_ing = 2131230847;
        public static final int hj_ui_liveplay_record_end_date = 2131230848;
        public static final int hj_ui_liveplay_record_end_producer = 2131230849;
        public static final int hj_ui_liveplay_record_end_producer_id = 2131230850;
        public static final int hj_ui_liveplay_record_failed = 2131230851;
        public static final int hj_ui_liveplay_record_failed_no_permission = 2131230852;
        public static final int hj_ui_liveplay_record_failed_no_space = 2131230853;
        public static final int hj_ui_liveplay_record_failed_system = 2131230854;
        public static final int hj_ui_liveplay_record_failed_user = 2131230855;
        public static final int hj_ui_liveplay_record_give_up_ask = 2131230856;
        public static final int hj_ui_liveplay_record_give_up_cancel = 2131230857;
        public static final int hj_ui_liveplay_record_give_up_ok = 2131230858;
        public static final int hj_ui_liveplay_record_producer_begin = 2131230859;
        public static final int hj_ui_liveplay_record_producer_end = 2131230860;
        public static final int hj_ui_liveplay_record_save_ask = 2131230861;
        public static final int hj_ui_liveplay_record_save_cancel = 2131230862;
        public static final int hj_ui_liveplay_record_save_ok = 2131230863;
        public static final int hj_ui_liveplay_record_start_tip = 2131230864;
        public static final int hj_ui_liveplay_record_time_min = 2131230865;
        public static final int hj_ui_liveplay_replay_end = 2131230866;
        public static final int hj_ui_liveplay_replay_failed = 2131230867;
        public static final int hj_ui_login_cancel = 2131230868;
        public static final int hj_ui_login_failed = 2131230869;
        public static final int hj_ui_login_failed_info_empty = 2131230870;
        public static final int hj_ui_login_ing = 2131230871;
        public static final int hj_ui_network_3g = 2131230872;
        public static final int hj_ui_network_disabled = 2131230873;
        public static final int hj_ui_operate_failed = 2131230874;
        public static final int hj_ui_payment_balance_not_enough = 2131230875;
        public static final int hj_ui_payment_charge_over_limit = 2131230876;
        public static final int hj_ui_payment_charge_partner_pay_info = 2131230877;
        public static final int hj_ui_payment_charge_pay_default_value = 2131230878;
        public static final int hj_ui_payment_charge_pay_empty_hint = 2131230879;
        public static final int hj_ui_payment_charge_pay_hint = 2131230880;
        public static final int hj_ui_payment_charge_pay_hjb_value = 2131230881;
        public static final int hj_ui_payment_charge_pay_info = 2131230882;
        public static final int hj_ui_payment_charge_pay_money_value = 2131230883;
        public static final int hj_ui_payment_exchange = 2131230884;
        public static final int hj_ui_payment_mine = 2131230885;
        public static final int hj_ui_payment_request_charge_info_failed = 2131230886;
        public static final int hj_ui_payment_request_goods_info_failed = 2131230887;
        public static final int hj_ui_payment_result_checking = 2131230888;
        public static final int hj_ui_payment_result_failure = 2131230889;
        public static final int hj_ui_payment_result_failure_content = 2131230890;
        public static final int hj_ui_payment_result_failure_title = 2131230891;
        public static final int hj_ui_payment_result_query_cancel = 2131230892;
        public static final int hj_ui_payment_result_query_ok = 2131230893;
        public static final int hj_ui_payment_result_query_title_weixin = 2131230894;
        public static final int hj_ui_payment_result_success = 2131230895;
        public static final int hj_ui_payment_title = 2131230896;
        public static final int hj_ui_plugin_download = 2131230897;
        public static final int hj_ui_plugin_download_background_tip = 2131230898;
        public static final int hj_ui_plugin_download_failed = 2131230899;
        public static final int hj_ui_plugin_load_failed = 2131230900;
        public static final int hj_ui_praise_done = 2131230901;
        public static final int hj_ui_red_package_conform_send = 2131230902;
        public static final int hj_ui_red_package_content_max_input = 2131230903;
        public static final int hj_ui_red_package_current_audience_number = 2131230904;
        public static final int hj_ui_red_package_current_hjd = 2131230905;
        public static final int hj_ui_red_package_hjd_max_send = 2131230906;
        public static final int hj_ui_red_package_hjd_too_less = 2131230907;
        public static final int hj_ui_red_package_input_hjd_count = 2131230908;
        public static final int hj_ui_red_package_input_hjd_number = 2131230909;
        public static final int hj_ui_red_package_input_red_package_number = 2131230910;
        public static final int hj_ui_red_package_red_package_bigger_than_zero = 2131230911;
        public static final int hj_ui_red_package_red_package_max = 2131230912;
        public static final int hj_ui_red_package_send_success = 2131230913;
        public static final int hj_ui_red_package_zero_hjd = 2131230914;
        public static final int hj_ui_red_packet_default_comment = 2131230915;
        public static final int hj_ui_sdk_not_initial = 2131230916;
        public static final int hj_ui_sdk_not_set_login_callback = 2131230917;
        public static final int hj_ui_search_no_result = 2131230918;
        public static final int hj_ui_secret_hjd_balance = 2131230919;
        public static final int hj_ui_secret_input_num = 2131230920;
        public static final int hj_ui_secret_level = 2131230921;
        public static final int hj_ui_secret_pwd_content = 2131230922;
        public static final int hj_ui_secret_setting = 2131230923;
        public static final int hj_ui_share_failed = 2131230924;
        public static final int hj_ui_text_loading = 2131230925;
        public static final int hj_ui_text_loading_error = 2131230926;
        public static final int hj_ui_text_loading_later = 2131230927;
        public static final int hj_ui_text_loading_pull_up = 2131230928;
        public static final int hj_ui_text_loading_retry = 2131230929;
        public static final int hj_ui_traffic_cancel = 2131230930;
        public static final int hj_ui_traffic_download = 2131230931;
        public static final int hj_ui_traffic_download_background_running = 2131230932;
        public static final int hj_ui_traffic_ok = 2131230933;
        public static final int hj_ui_traffic_opt = 2131230934;
        public static final int hj_ui_traffic_prompt = 2131230935;
        public static final int hj_ui_traffic_warning = 2131230936;
        public static final int hj_ui_user_profile_fans_num = 2131230937;
        public static final int hj_ui_user_profile_focus_num = 2131230938;
        public static final int hj_ui_withdrawals_title = 2131230939;
        public static final int ignore_dont_care = 2131230940;
        public static final int ignore_makesure = 2131230941;
        public static final int ignore_reason_title = 2131230942;
        public static final int ignore_reason_title_select = 2131230943;
        public static final int loading_more = 2131230944;
        public static final int login_error = 2131230945;
        public static final int login_success = 2131230946;
        /**
         * The mi_push_, mob_app_ and umeng_appkey fields hold only resource IDs like every other
         * field. The string each one names is read from the resource table at runtime through
         * getString, and none of that text appears in this class.
         */
        public static final int mi_push_appid = 2131230947;
        public static final int mi_push_appkey = 2131230948;
        public static final int mob_app_key = 2131230949;
        public static final int mob_app_secret = 2131230950;
        public static final int mobile_big_image = 2131230951;
        public static final int mobile_no_image = 2131230952;
        public static final int mobile_normal_image = 2131230953;
        public static final int net_no_connect_tips = 2131230954;
        public static final int news_comment = 2131230955;
        public static final int news_detail_next = 2131230956;
        public static final int news_detail_recommend = 2131230957;
        public static final int news_portal_title_bar_pop_text = 2131230958;
        public static final int news_portal_title_bar_pop_text_no_more = 2131230959;
        public static final int news_portal_title_bar_pop_text_time_out = 2131230960;
        public static final int news_read_history_update = 2131230961;
        public static final int news_wan = 2131230962;
        public static final int newssdk_comment_pullclose = 2131230963;
        public static final int newssdk_share_dialog_text_browser = 2131230964;
        public static final int newssdk_share_dialog_text_cancel = 2131230965;
        public static final int newssdk_share_dialog_text_cancelshare = 2131230966;
        public static final int newssdk_share_dialog_text_homepage = 2131230967;
        public static final int newssdk_share_dialog_text_link = 2131230968;
        public static final int newssdk_share_dialog_text_message = 2131230969;
        public static final int newssdk_share_dialog_text_qq = 2131230970;
        public static final int newssdk_share_dialog_text_qqzone = 2131230971;
        public static final int newssdk_share_dialog_text_report = 2131230972;
        public static final int newssdk_share_dialog_text_timeline = 2131230973;
        public static final int newssdk_share_dialog_text_wechat = 2131230974;
        public static final int newssdk_share_dialog_text_weibo = 2131230975;
        public static final int newssdk_share_dialog_text_whatsapp = 2131230976;
        public static final int newssdk_tip_loading = 2131230977;
        public static final int newssdk_webview_share_network_error = 2131230978;
        public static final int no_more_news = 2131230979;
        public static final int no_more_news_read_history = 2131230980;
        public static final int no_net = 2131230981;
        public static final int no_network = 2131230982;
        public static final int no_news_read_history = 2131230983;
        public static final int no_sdcard_exit = 2131230984;
        public static final int no_update_news = 2131230985;
        public static final int nowechat = 2131230986;
        public static final int pull_to_refresh = 2131230987;
        public static final int refresh_finish = 2131230988;
        public static final int refreshing = 2131230989;
        public static final int release_to_refresh = 2131230990;
        public static final int root_path = 2131230991;
        public static final int sc_Filenameempty = 2131230992;
        public static final int sc_ad_error = 2131230993;
        public static final int sc_ad_error_no_browser_found = 2131230994;
        public static final int sc_add_book_mark = 2131230995;
        public static final int sc_add_short_cut_success = 2131230996;
        public static final int sc_addshelfbookhasexist = 2131230997;
        public static final int sc_addshelfbooksuccess = 2131230998;
        public static final int sc_app_name = 2131230999;
        public static final int sc_authorize_fail = 2131231000;
        public static final int sc_authorize_success = 2131231001;
        public static final int sc_availale_not_enough_shelf = 2131231002;
        public static final int sc_back_default_setting = 2131231003;
        public static final int sc_back_default_setting_label = 2131231004;
        public static final int sc_back_to_lib = 2131231005;
        public static final int sc_background_color = 2131231006;
        public static final int sc_baidu_web_search = 2131231007;
        public static final int sc_balance_get_error = 2131231008;
        public static final int sc_balance_not_enough = 2131231009;
        public static final int sc_batch_buy = 2131231010;
        public static final int sc_batch_download_progress = 2131231011;
        public static final int sc_bookMark_message_isDelAllBookMark = 2131231012;
        public static final int sc_bookMark_message_isDelAllBookNote = 2131231013;
        public static final int sc_bookMark_message_isDelTheBookMark = 2131231014;
        public static final int sc_bookMark_message_isDelTheBookNote = 2131231015;
        public static final int sc_book_coin = 2131231016;
        public static final int sc_book_coin_gift = 2131231017;
        public static final int sc_book_gift = 2131231018;
        public static final int sc_book_note = 2131231019;
        public static final int sc_book_note_old = 2131231020;
        public static final int sc_book_off_shelf = 2131231021;
        public static final int sc_bookmark_add_hint = 2131231022;
        public static final int sc_bookmark_del_hint = 2131231023;
        public static final int sc_bookmark_detail = 2131231024;
        public static final int sc_bookmark_none = 2131231025;
        public static final int sc_booknote_detail = 2131231026;
        public static final int sc_booknote_none = 2131231027;
        public static final int sc_bookshelf_item_update = 2131231028;
        public static final int sc_bsz_loading_tip = 2131231029;
        public static final int sc_btn_buy_later = 2131231030;
        public static final int sc_btn_buy_now = 2131231031;
        public static final int sc_btn_no_download_end = 2131231032;
        public static final int sc_btn_yes_download_end = 2131231033;
        public static final int sc_button_pay = 2131231034;
        public static final int sc_button_exit = 2131231035;
        public static final int sc_button_menu = 2131231036;
        public static final int sc_buy_confirm = 2131231037;
        public static final int sc_can_not_open_ndb = 2131231038;
        public static final int sc_cancel = 2131231039;
        public static final int sc_chapter_name_control = 2131231040;
        public static final int sc_chapter_purchased = 2131231041;
        public static final int sc_clear_cache_success = 2131231042;
        public static final int sc_close = 2131231043;
        public static final int sc_collect = 2131231044;
        public static final int sc_comment_sign_accumulate_day = 2131231045;
        public static final int sc_comment_sign_network_error = 2131231046;
        public static final int sc_comment_signed = 2131231047;
        public static final int sc_comment_signing = 2131231048;
        public static final int sc_common_btn_confirm = 2131231049;
        public static final int sc_common_button_cancel_2 = 2131231050;
        public static final int sc_common_button_clear = 2131231051;
        public static final int sc_common_button_reset = 2131231052;
        public static final int sc_common_button_return = 2131231053;
        public static final int sc_common_button_search = 2131231054;
        public static final int sc_common_cardIsNotExist = 2131231055;
        public static final int sc_common_label_bookStore = 2131231056;
        public static final int sc_common_label_jump = 2131231057;
        public static final int sc_common_label_jump_title = 2131231058;
        public static final int sc_common_label_none = 2131231059;
        public static final int sc_common_label_setting = 2131231060;
        public static final int sc_common_message_bookNotExist = 2131231061;
        public static final int sc_common_message_emailReadError = 2131231062;
        public static final int sc_common_message_fileNotExist = 2131231063;
        public static final int sc_common_message_fileReadError = 2131231064;
        public static final int sc_common_message_isLoading = 2131231065;
        public static final int sc_common_message_netConnectFail = 2131231066;
        public static final int sc_common_message_netConnectFail2 = 2131231067;
        public static final int sc_confirm_exit_listenmode = 2131231068;
        public static final int sc_consumption = 2131231069;
        public static final int sc_content_download_end = 2131231070;
        public static final int sc_content_none = 2131231071;
        public static final int sc_contents_first_page = 2131231072;
        public static final int sc_contents_last_page = 2131231073;
        public static final int sc_continue_last = 2131231074;
        public static final int sc_cover_style = 2131231075;
        public static final int sc_createfolderlabel = 2131231076;
        public static final int sc_current_net_suck = 2131231077;
        public static final int sc_custom_color = 2131231078;
        public static final int sc_custom_webview_error_retry = 2131231079;
        public static final int sc_date_format = 2131231080;
        public static final int sc_date_format_before_yesterday = 2131231081;
        public static final int sc_date_format_hour = 2131231082;
        public static final int sc_date_format_minute = 2131231083;
        public static final int sc_date_format_second = 2131231084;
        public static final int sc_date_format_today = 2131231085;
        public static final int sc_date_format_yesterday = 2131231086;
        public static final int sc_day_mode = 2131231087;
        public static final int sc_default_font_name = 2131231088;
        public static final int sc_delete = 2131231089;
        public static final int sc_delete_all = 2131231090;
        public static final int sc_delete_count = 2131231091;
        public static final int sc_delete_dialog_text = 2131231092;
        public static final int sc_delete_hint = 2131231093;
        public static final int sc_delete_select = 2131231094;
        public static final int sc_delete_success = 2131231095;
        public static final int sc_deletefilelabel = 2131231096;
        public static final int sc_display_end_listening = 2131231097;
        public static final int sc_download_fail = 2131231098;
        public static final int sc_download_fileexit_label = 2131231099;
        public static final int sc_download_immediately = 2131231100;
        public static final int sc_download_title = 2131231101;
        public static final int sc_edit_name_failed_for_same_name = 2131231102;
        public static final int sc_empty_shelf_boutique_shelf = 2131231103;
        public static final int sc_empty_shelf_find_book = 2131231104;
        public static final int sc_empty_shelf_free_zone = 2131231105;
        public static final int sc_empty_shelf_import_book = 2131231106;
        public static final int sc_end_chapter_download = 2131231107;
        public static final int sc_end_scrollByLine = 2131231108;
        public static final int sc_end_scrollByPage = 2131231109;
        public static final int sc_end_scrollByPels = 2131231110;
        public static final int sc_error_no_resource = 2131231111;
        public static final int sc_exit_tip = 2131231112;
        public static final int sc_eye_strain = 2131231113;
        public static final int sc_file_count = 2131231114;
        public static final int sc_file_not_exist = 2131231115;
        public static final int sc_file_parser_fail = 2131231116;
        public static final int sc_file_transfer_hint = 2131231117;
        public static final int sc_filedeleteprogresslabel = 2131231118;
        public static final int sc_fileexit_isoverride = 2131231119;
        public static final int sc_filename_contain_special_word = 2131231120;
        public static final int sc_filename_over_length = 2131231121;
        public static final int sc_fileoperationtitle = 2131231122;
        public static final int sc_filerenamelabel = 2131231123;
        public static final int sc_first_chapter = 2131231124;
        public static final int sc_first_page = 2131231125;
        public static final int sc_font = 2131231126;
        public static final int sc_font_color = 2131231127;
        public static final int sc_font_style = 2131231128;
        public static final int sc_forward = 2131231129;
        public static final int sc_free = 2131231130;
        public static final int sc_hint_booknote = 2131231131;
        public static final int sc_hint_copy_success = 2131231132;
        public static final int sc_hint_data_format_error = 2131231133;
        public static final int sc_hint_delete_online_book = 2131231134;
        public static final int sc_hint_deletebook = 2131231135;
        public static final int sc_hint_deletefolder = 2131231136;
        public static final int sc_hint_dirinused = 2131231137;
        public static final int sc_hint_exit_textviewer = 2131231138;
        public static final int sc_hint_folder_exists = 2131231139;
        public static final int sc_hint_install_pdf = 2131231140;
        public static final int sc_hint_listening = 2131231141;
        public static final int sc_hint_loading = 2131231142;
        public static final int sc_hint_manipulating_input = 2131231143;
        public static final int sc_hint_note = 2131231144;
        public static final int sc_hint_other_audio_palying = 2131231145;
        public static final int sc_hint_pdf_plugin = 2131231146;
        public static final int sc_hint_pdf_plugin_none = 2131231147;
        public static final int sc_hint_rename_bookonline = 2131231148;
        public static final int sc_hint_stop_download = 2131231149;
        public static final int sc_hint_type_other = 2131231150;
        public static final int sc_hint_typeface_error = 2131231151;
        public static final int sc_history_none = 2131231152;
        public static final int sc_hite_download_typeface = 2131231153;
        public static final int sc_hite_file_exists = 2131231154;
        public static final int sc_hite_humoral = 2131231155;
        public static final int sc_hite_listen_goto = 2131231156;
        public static final int sc_import_complete = 2131231157;
        public static final int sc_install_baidu_app = 2131231158;
        public static final int sc_install_baidu_app_tip = 2131231159;
        public static final int sc_jump = 2131231160;
        public static final int sc_keep_one_line = 2131231161;
        public static final int sc_keywordError = 2131231162;
        public static final int sc_keywordLone = 2131231163;
        public static final int sc_label_added = 2131231164;
        public static final int sc_label_book = 2131231165;
        public static final int sc_label_bookmark = 2131231166;
        public static final int sc_label_booknote = 2131231167;
        public static final int sc_label_cancel_download = 2131231168;
        public static final int sc_label_cartoon = 2131231169;
        public static final int sc_label_comment = 2131231170;
        public static final int sc_label_confirm = 2131231171;
        public static final int sc_label_confirm_network = 2131231172;
        public static final int sc_label_content = 2131231173;
        public static final int sc_label_continue = 2131231174;
        public static final int sc_label_copy = 2131231175;
        public static final int sc_label_create_time = 2131231176;
        public static final int sc_label_download_ask = 2131231177;
        public static final int sc_label_download_background = 2131231178;
        public static final int sc_label_enable_network = 2131231179;
        public static final int sc_label_guessyoulike = 2131231180;
        public static final int sc_label_install_immediately = 2131231181;
        public static final int sc_label_keep_screen_on = 2131231182;
        public static final int sc_label_light_turnoff = 2131231183;
        public static final int sc_label_magazine = 2131231184;
        public static final int sc_label_main = 2131231185;
        public static final int sc_label_menu_daymode = 2131231186;
        public static final int sc_label_menu_nightmode = 2131231187;
        public static final int sc_label_menu_push = 2131231188;
        public static final int sc_label_menu_read = 2131231189;
        public static final int sc_label_message = 2131231190;
        public static final int sc_label_news = 2131231191;
        public static final int sc_label_no = 2131231192;
        public static final int sc_label_noteshare = 2131231193;
        public static final int sc_label_notify_me_by_new_chapter = 2131231194;
        public static final int sc_label_novel = 2131231195;
        public static final int sc_label_other = 2131231196;
        public static final int sc_label_pause = 2131231197;
        public static final int sc_label_plugin = 2131231198;
        public static final int sc_label_retry = 2131231199;
        public static final int sc_label_ring = 2131231200;
        public static final int sc_label_screen_scroll = 2131231201;
        public static final int sc_label_software = 2131231202;
        public static final int sc_label_start = 2131231203;
        public static final int sc_label_stop_listening = 2131231204;
        public static final int sc_label_subscribemanager = 2131231205;
        public static final int sc_label_system_bright = 2131231206;
        public static final int sc_label_tempo_adjust = 2131231207;
        public static final int sc_label_tempo_fast = 2131231208;
        public static final int sc_label_tempo_slow = 2131231209;
        public static final int sc_label_theme = 2131231210;
        public static final int sc_label_third_plug = 2131231211;
        public static final int sc_label_third_software = 2131231212;
        public static final int sc_label_third_website_browser = 2131231213;
        public static final int sc_label_typeface = 2131231214;
        public static final int sc_label_unfinish = 2131231215;
        public static final int sc_label_unfinish_none = 2131231216;
        public static final int sc_label_wait_for_chapter_split = 2131231217;
        public static final int sc_label_wallpaper = 2131231218;
        public static final int sc_label_yes = 2131231219;
        public static final int sc_lanel_notify_content = 2131231220;
        public static final int sc_lanel_notify_content_2 = 2131231221;
        public static final int sc_last_chapter = 2131231222;
        public static final int sc_last_page = 2131231223;
        public static final int sc_last_read_time = 2131231224;
        public static final int sc_latest_reading = 2131231225;
        public static final int sc_list_style = 2131231226;
        public static final int sc_loading_text = 2131231227;
        public static final int sc_localfile = 2131231228;
        public static final int sc_login = 2131231229;
        public static final int sc_login_fail = 2131231230;
        public static final int sc_magazine_download_label = 2131231231;
        public static final int sc_menu_exit = 2131231232;
        public static final int sc_menu_search = 2131231233;
        public static final int sc_menu_search_whole_disk = 2131231234;
        public static final int sc_menu_up_level = 2131231235;
        public static final int sc_menu_wifi = 2131231236;
        public static final int sc_menu_wlan = 2131231237;
        public static final int sc_more = 2131231238;
        public static final int sc_nd_smsrecharge_exception = 2131231239;
        public static final int sc_net_connect_error = 2131231240;
        public static final int sc_net_connect_hint = 2131231241;
        public static final int sc_network_error = 2131231242;
        public static final int sc_network_slow = 2131231243;
        public static final int sc_new_download_title = 2131231244;
        public static final int sc_next_article = 2131231245;
        public static final int sc_next_chapter = 2131231246;
        public static final int sc_next_page = 2131231247;
        public static final int sc_next_sort_page = 2131231248;
        public static final int sc_night_mode = 2131231249;
        public static final int sc_noFound = 2131231250;
        public static final int sc_no_book_tip = 2131231251;
        public static final int sc_no_chapter = 2131231252;
        public static final int sc_no_client_support = 2131231253;
        public static final int sc_no_hint = 2131231254;
        public static final int sc_no_history_label = 2131231255;
        public static final int sc_no_recomend = 2131231256;
        public static final int sc_no_selected_content = 2131231257;
        public static final int sc_note_bookname_format = 2131231258;
        public static final int sc_note_color = 2131231259;
        public static final int sc_note_isEmpty = 2131231260;
        public static final int sc_note_line_exceed = 2131231261;
        public static final int sc_note_mark = 2131231262;
        public static final int sc_note_mark_other = 2131231263;
        public static final int sc_note_send = 2131231264;
        public static final int sc_note_send_to_sina = 2131231265;
        public static final int sc_note_share = 2131231266;
        public static final int sc_note_share_error = 2131231267;
        public static final int sc_note_share_to_sina_format = 2131231268;
        public static final int sc_note_word_exceed = 2131231269;
        public static final int sc_nullforsearch = 2131231270;
        public static final int sc_open_book_fail = 2131231271;
        public static final int sc_operate_invalid = 2131231272;
        public static final int sc_other = 2131231273;
        public static final int sc_otherSetting_label_defaultScheme = 2131231274;
        public static final int sc_otherSetting_label_scrollByLine = 2131231275;
        public static final int sc_otherSetting_label_scrollByPage = 2131231276;
        public static final int sc_otherSetting_label_scrollByPels = 2131231277;
        public static final int sc_otherSetting_label_scrollStyle = 2131231278;
        public static final int sc_pad_setting_theme_light = 2131231279;
        public static final int sc_pad_text_complete = 2131231280;
        public static final int sc_page_always_turn_next_label = 2131231281;
        public static final int sc_page_effect_label = 2131231282;
        public static final int sc_page_setting = 2131231283;
        public static final int sc_pandereader_label_plugin_center = 2131231284;
        public static final int sc_pay_fail = 2131231285;
        public static final int sc_pay_need = 2131231286;
        public static final int sc_payment_again = 2131231287;
        public static final int sc_payment_seccuss = 2131231288;
        public static final int sc_percent_zero = 2131231289;
        public static final int sc_phone_blank_hint = 2131231290;
        public static final int sc_plugin_install = 2131231291;
        public static final int sc_plugin_install_fail = 2131231292;
        public static final int sc_plugin_install_success = 2131231293;
        public static final int sc_plugin_installing = 2131231294;
        public static final int sc_plugin_state_installed = 2131231295;
        public static final int sc_plugin_state_uninstall = 2131231296;
        public static final int sc_plugin_uninstall = 2131231297;
        public static final int sc_plugin_uninstalling = 2131231298;
        public static final int sc_popmenu_font_size = 2131231299;
        public static final int sc_popmenu_select_font = 2131231300;
        public static final int sc_pre_article = 2131231301;
        public static final int sc_pre_chapter = 2131231302;
        public static final int sc_prev_page = 2131231303;
        public static final int sc_prev_sort_page = 2131231304;
        public static final int sc_purchase_tip = 2131231305;
        public static final int sc_read_book = 2131231306;
        public static final int sc_read_detail_control = 2131231307;
        public static final int sc_read_detail_info = 2131231308;
        public static final int sc_read_local_guid = 2131231309;
        public static final int sc_read_percent = 2131231310;
        public static final int sc_read_setting_reader_select = 2131231311;
        public static final int sc_read_ui_setting = 2131231312;
        public static final int sc_recharge_btn_confirm = 2131231313;
        public static final int sc_recharge_now = 2131231314;
        public static final int sc_recharge_session_fail = 2131231315;
        public static final int sc_refresh = 2131231316;
        public static final int sc_renamesuccess = 2131231317;
        public static final int sc_row_space = 2131231318;
        public static final int sc_screen_control = 2131231319;
        public static final int sc_screen_orientation = 2131231320;
        public static final int sc_search_hint_text = 2131231321;
        public static final int sc_search_new_chapter = 2131231322;
        public static final int sc_senior = 2131231323;
        public static final int sc_separator_download_book = 2131231324;
        public static final int sc_session_label_enterPassword = 2131231325;
        public static final int sc_session_message_loginFail = 2131231326;
        public static final int sc_set_device_busy = 2131231327;
        public static final int sc_set_label_day = 2131231328;
        public static final int sc_set_label_dayNight = 2131231329;
        public static final int sc_set_label_gpsSet = 2131231330;
        public static final int sc_set_label_locationByGPS = 2131231331;
        public static final int sc_set_label_locationByNet = 2131231332;
        public static final int sc_set_label_lowBattery = 2131231333;
        public static final int sc_set_label_myLocationSource = 2131231334;
        public static final int sc_set_label_night = 2131231335;
        public static final int sc_set_label_nightTimeError = 2131231336;
        public static final int sc_set_label_screenLight = 2131231337;
        public static final int sc_set_label_screenWait = 2131231338;
        public static final int sc_set_label_timeSegment = 2131231339;
        public static final int sc_set_label_useWirelessNet = 2131231340;
        public static final int sc_set_label_wirelessConnect = 2131231341;
        public static final int sc_set_lowPower = 2131231342;
        public static final int sc_setting_eye_strain = 2131231343;
        public static final int sc_shakeshare_in_label = 2131231344;
        public static final int sc_share_book_text = 2131231345;
        public static final int sc_share_content = 2131231346;
        public static final int sc_share_content_empty = 2131231347;
        public static final int sc_share_email = 2131231348;
        public static final int sc_share_fail = 2131231349;
        public static final int sc_share_format = 2131231350;
        public static final int sc_share_msg = 2131231351;
        public static final int sc_share_qq = 2131231352;
        public static final int sc_share_sina = 2131231353;
        public static final int sc_share_tengxun = 2131231354;
        public static final int sc_share_tip_cannot = 2131231355;
        public static final int sc_share_weixin = 2131231356;
        public static final int sc_share_weixin_circle = 2131231357;
        public static final int sc_share_weixin_friend = 2131231358;
        public static final int sc_sharebook = 2131231359;
        public static final int sc_sharepannel_has_not_sign = 2131231360;
        public static final int sc_sharepannel_has_sign = 2131231361;
        public static final int sc_sharepannel_has_sign_note = 2131231362;
        public static final int sc_sharepannel_sign = 2131231363;
        public static final int sc_sharepannel_suc = 2131231364;
        public static final int sc_sharepannel_text1 = 2131231365;
        public static final int sc_sharepannel_text2 = 2131231366;
        public static final int sc_shelf_content_download_end = 2131231367;
        public static final int sc_shelf_cut_dialog_message = 2131231368;
        public static final int sc_shelf_footer_text = 2131231369;
        public static final int sc_shelf_no_book_display_1 = 2131231370;
        public static final int sc_short_cut_exist = 2131231371;
        public static final int sc_shucheng = 2131231372;
        public static final int sc_slide_memu_ver = 2131231373;
        public static final int sc_sms_sendfail = 2131231374;
        public static final int sc_softUpdate_label_askForUpdate = 2131231375;
        public static final int sc_software_download_end = 2131231376;
        public static final int sc_space_insufficient_mem = 2131231377;
        public static final int sc_space_insufficient_sdcard = 2131231378;
        public static final int sc_speed_rapid = 2131231379;
        public static final int sc_speed_slow = 2131231380;
        public static final int sc_split_time = 2131231381;
        public static final int sc_start_free_chapter_download = 2131231382;
        public static final int sc_start_scrollByLine = 2131231383;
        public static final int sc_start_scrollByPage = 2131231384;
        public static final int sc_start_scrollByPels = 2131231385;
        public static final int sc_string_defaule = 2131231386;
        public static final int sc_style_load_more = 2131231387;
        public static final int sc_style_read_more = 2131231388;
        public static final int sc_syn_check_auto_pay = 2131231389;
        public static final int sc_syn_check_file = 2131231390;
        public static final int sc_tag_scroll_down = 2131231391;
        public static final int sc_tag_scroll_loading = 2131231392;
        public static final int sc_tag_scroll_refresh = 2131231393;
        public static final int sc_tag_scroll_up = 2131231394;
        public static final int sc_tag_scroll_up_loading = 2131231395;
        public static final int sc_tag_scroll_up_refresh = 2131231396;
        public static final int sc_tback = 2131231397;
        public static final int sc_textBrowser_hint_searchEnd = 2131231398;
        public static final int sc_textBrowser_label_addFail = 2131231399;
        public static final int sc_textBrowser_label_addSuccess = 2131231400;
        public static final int sc_textBrowser_label_bookMarkExistAlready = 2131231401;
        public static final int sc_textBrowser_label_deleteSuccess = 2131231402;
        public static final int sc_textBrowser_label_isHead = 2131231403;
        public static final int sc_text_size = 2131231404;
        public static final int sc_tig_eye_2 = 2131231405;
        public static final int sc_time_unit_day = 2131231406;
        public static final int sc_time_unit_hour = 2131231407;
        public static final int sc_time_unit_minute = 2131231408;
        public static final int sc_tip_neg_btn_refuse = 2131231409;
        public static final int sc_tip_net_process = 2131231410;
        public static final int sc_tip_no_camera = 2131231411;
        public static final int sc_tip_no_gallery = 2131231412;
        public static final int sc_tip_pos_btn_permit = 2131231413;
        public static final int sc_tip_title_humoral = 2131231414;
        public static final int sc_tip_title_important = 2131231415;
        public static final int sc_tip_word_location = 2131231416;
        public static final int sc_tip_word_necessary = 2131231417;
        public static final int sc_tip_word_power = 2131231418;
        public static final int sc_tip_word_sms = 2131231419;
        public static final int sc_tips = 2131231420;
        public static final int sc_title_download_end = 2131231421;
        public static final int sc_title_drag_picker_color = 2131231422;
        public static final int sc_title_file_transfer = 2131231423;
        public static final int sc_title_file_transfer_typeface = 2131231424;
        public static final int sc_title_hint_result = 2131231425;
        public static final int sc_title_listen_dialog = 2131231426;
        public static final int sc_title_wifi_transfer = 2131231427;
        public static final int sc_title_wlan_transfer = 2131231428;
        public static final int sc_toast_msg_download_index_fail = 2131231429;
        public static final int sc_try_again = 2131231430;
        public static final int sc_turn_page_lr = 2131231431;
        public static final int sc_turn_page_ud = 2131231432;
        public static final int sc_tv_cache_empty = 2131231433;
        public static final int sc_tv_clear_cache = 2131231434;
        public static final int sc_tv_clear_notice = 2131231435;
        public static final int sc_typeface_error = 2131231436;
        public static final int sc_typeface_install = 2131231437;
        public static final int sc_typeface_installing = 2131231438;
        public static final int sc_typeface_size = 2131231439;
        public static final int sc_typeface_state_use = 2131231440;
        public static final int sc_typeface_state_using = 2131231441;
        public static final int sc_typeface_wifi_info = 2131231442;
        public static final int sc_unzip_fail = 2131231443;
        public static final int sc_user_avater_edit_fail = 2131231444;
        public static final int sc_user_avater_edit_success = 2131231445;
        public static final int sc_user_coins = 2131231446;
        public static final int sc_user_collection = 2131231447;
        public static final int sc_user_consumption = 2131231448;
        public static final int sc_user_coupon = 2131231449;
        public static final int sc_user_feed_back = 2131231450;
        public static final int sc_user_menu_sign = 2131231451;
        public static final int sc_user_menu_sign_tip = 2131231452;
        public static final int sc_usergrade_choose_album = 2131231453;
        public static final int sc_usergrade_choose_photo = 2131231454;
        public static final int sc_usergrade_photo = 2131231455;
        public static final int sc_version = 2131231456;
        /**
         * sc_webview_error_title belongs to the low block (2131230733). It breaks the one-step run:
         * sc_version above is 2131231456 and sc_weixin_errcode_cancel below is 2131231457.
         */
        public static final int sc_webview_error_title = 2131230733;
        /**
         * The one-step run picks up again here, directly after sc_version's 2131231456.
         */
        public static final int sc_weixin_errcode_cancel = 2131231457;
        public static final int sc_weixin_errcode_deny = 2131231458;
        public static final int sc_weixin_errcode_unknown = 2131231459;
        public static final int sc_wifi_service_addr = 2131231460;
        public static final int sc_wifi_service_fail = 2131231461;
        public static final int sc_wifi_service_notice = 2131231462;
        public static final int sc_wifi_service_off = 2131231463;
        public static final int sc_wifi_service_on = 2131231464;
        public static final int sc_wifi_typeface_filetransfer = 2131231465;
        public static final int sc_wlan_service_off = 2131231466;
        public static final int sc_wlan_service_on = 2131231467;
        public static final int sc_wlan_typeface_filetransfer = 2131231468;
        public static final int sc_word_space = 2131231469;
        public static final int sc_yuan = 2131231470;
        public static final int search_btn_text = 2131231471;
        public static final int search_hint = 2131231472;
        public static final int search_history_delete = 2131231473;
        public static final int search_history_title = 2131231474;
        public static final int search_news_null = 2131231475;
        public static final int server_error = 2131231476;
        public static final int setting_clean_cache = 2131231477;
        public static final int setting_clean_cache_dialog_msg = 2131231478;
        public static final int setting_clean_cache_success = 2131231479;
        public static final int setting_feedback = 2131231480;
        public static final int setting_fontsize = 2131231481;
        public static final int setting_news_history = 2131231482;
        public static final int setting_offer_wall = 2131231483;
        public static final int setting_push = 2131231484;
        public static final int setting_push_sub = 2131231485;
        public static final int setting_search_engine = 2131231486;
        public static final int setting_upgrade = 2131231487;
        public static final int ss_pattern_time_day = 2131231488;
        public static final int ss_pattern_time_hour = 2131231489;
        public static final int ss_pattern_time_minute = 2131231490;
        public static final int ss_pattern_time_mouth = 2131231491;
        public static final int ss_pattern_update = 2131231492;
        public static final int status_bar_notification_info_overflow = 2131231493;
        public static final int tab_news = 2131231494;
        public static final int tab_read = 2131231495;
        public static final int tab_read_title = 2131231496;
        public static final int tab_setting = 2131231497;
        public static final int tab_video = 2131231498;
        public static final int tab_zhibo = 2131231499;
        public static final int time_day_before_yesterday = 2131231500;
        public static final int time_days_before = 2131231501;
        public static final int time_hours_before = 2131231502;
        public static final int time_justnow = 2131231503;
        public static final int time_minutes_before = 2131231504;
        public static final int time_mouths_before = 2131231505;
        public static final int time_years_before = 2131231506;
        public static final int time_yesterday = 2131231507;
        public static final int tip_comment_fail = 2131231508;
        public static final int tip_comment_maxlength = 2131231509;
        public static final int tip_comment_nonet = 2131231510;
        public static final int tip_comment_overlength = 2131231511;
        public static final int tip_comment_success = 2131231512;
        public static final int tip_inputnone = 2131231513;
        public static final int tips_net_error = 2131231514;
        public static final int tips_nocomment = 2131231515;
        public static final int tips_retry = 2131231516;
        public static final int ucenter_authorization_cancel = 2131231517;
        public static final int ucenter_authorization_faild = 2131231518;
        public static final int ucenter_login_sinaweibo = 2131231519;
        public static final int ucenter_login_wechat = 2131231520;
        public static final int umeng_appkey = 2131231521;
        public static final int upgrade_checking_title = 2131231522;
        public static final int upgrade_dialog_title = 2131231523;
        public static final int upgrade_error = 2131231524;
        public static final int upgrade_fail = 2131231525;
        public static final int upgrade_install_title = 2131231526;
        public static final int upgrade_no_update = 2131231527;
        public static final int upgrade_path_folder = 2131231528;
        public static final int upgrade_start_upgrade = 2131231529;
        public static final int video_btn_cancel = 2131231530;
        public static final int video_btn_ok = 2131231531;
        public static final int video_btn_replay = 2131231532;
        public static final int video_error_net = 2131231533;
        public static final int video_error_notsupport = 2131231534;
        public static final int video_error_timeout = 2131231535;
        public static final int video_screenon = 2131231536;
        public static final int video_timeswatched = 2131231537;
        public static final int video_wifinet_tip = 2131231538;
        public static final int widget_name_four = 2131231539;
        /**
         * widget_name_two is the highest value, 2131231540 = 0x7F080334, entry index 820. With 821
         * fields and no repeats, indices 0 through 820 are all taken.
         */
        public static final int widget_name_two = 2131231540;
    }
}
