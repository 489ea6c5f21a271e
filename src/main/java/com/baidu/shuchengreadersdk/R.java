package com.baidu.shuchengreadersdk;

public final class R {

    /**
     * Each field is a compile-time constant, so classes compiled against it keep their own copy of the
     * value. The ids must match the resource table built with them. Changing a number here alone
     * leaves callers compiled earlier using the old id.
     */
    public static final class anim {
        public static final int sc_fade_in_eye = 2131034161;
        public static final int sc_fade_in_syn = 2131034162;
        public static final int sc_fade_in_waitting = 2131034163;
        public static final int sc_fade_out_eye = 2131034164;
        public static final int sc_fade_out_waitting = 2131034165;
        public static final int sc_hide_anim = 2131034166;
        public static final int sc_hide_jump_top_anim = 2131034167;
        public static final int sc_hold = 2131034168;
        public static final int sc_in_from_bottom = 2131034169;
        public static final int sc_in_from_left = 2131034170;
        public static final int sc_in_from_top = 2131034171;
        public static final int sc_layer_entry = 2131034172;
        public static final int sc_none = 2131034173;
        public static final int sc_out_to_bottom = 2131034174;
        public static final int sc_out_to_left = 2131034175;
        public static final int sc_out_to_top = 2131034176;
        public static final int sc_popup_enter = 2131034177;
        public static final int sc_popup_exit = 2131034178;
        public static final int sc_push_right_out = 2131034179;
        public static final int sc_show_anim = 2131034180;
        public static final int sc_show_jump_top_anim = 2131034181;
        public static final int sc_slide_down_anim = 2131034182;
        public static final int sc_slide_in_from_right = 2131034183;
        public static final int sc_slide_out_to_left_a = 2131034184;
        public static final int sc_slide_out_to_right = 2131034185;
        public static final int sc_slide_up_anim = 2131034186;
        public static final int sc_text_layer_entry = 2131034187;
    }

    /**
     * Ids here rise with the names in alphabetical order, from chapter_sale at 2131558400 to
     * sc_weixin_menu at 2131558452. A value depends on where its name sorts, not on what the array
     * holds.
     */
    public static final class array {
        /**
         * An id only points at an array resource. The items come from Resources, e.g. getStringArray
         * or getIntArray, and the right call depends on how the array is declared. Keeping the id
         * across builds is unsafe because adding an entry can renumber the rest.
         */
        public static final int chapter_sale = 2131558400;
        public static final int fileoperations_4_wholesearch = 2131558401;
        public static final int sc_bookShelfFilter = 2131558403;
        public static final int sc_bookShelfIncludeFolder = 2131558404;
        public static final int sc_cachePath = 2131558405;
        public static final int sc_chapter_autobuy = 2131558406;
        public static final int sc_chapter_ch = 2131558407;
        public static final int sc_chapter_charge = 2131558408;
        public static final int sc_chapter_free = 2131558409;
        public static final int sc_chapter_residual = 2131558410;
        public static final int sc_default_books_filename = 2131558411;
        public static final int sc_default_books_name = 2131558412;
        public static final int sc_default_books_tag = 2131558413;
        public static final int sc_effect_speed_option = 2131558414;
        public static final int sc_fileEndingHTML = 2131558415;
        public static final int sc_fileEndingImage = 2131558416;
        public static final int sc_fileEndingNDB = 2131558417;
        public static final int sc_fileEndingNDZ = 2131558418;
        public static final int sc_fileEndingPDF = 2131558419;
        public static final int sc_fileEndingSO = 2131558420;
        public static final int sc_fileEndingTTF = 2131558421;
        public static final int sc_fileEndingText = 2131558422;
        public static final int sc_fileEndingUMD = 2131558423;
        public static final int sc_fileEndingWebText = 2131558424;
        public static final int sc_fileoperations_1 = 2131558425;
        public static final int sc_fileoperations_1_wholesearch = 2131558426;
        public static final int sc_fileoperations_2 = 2131558427;
        public static final int sc_fileoperations_3 = 2131558428;
        public static final int sc_fileoperations_4 = 2131558429;
        public static final int sc_fileoperations_not_lib_file = 2131558430;
        public static final int sc_fileoperations_not_lib_file_wholesearch = 2131558431;
        public static final int sc_fileoperations_not_lib_folder = 2131558432;
        public static final int sc_font_size = 2131558433;
        public static final int sc_guest_delete_download = 2131558434;
        public static final int sc_h_spacing = 2131558435;
        public static final int sc_history_operation = 2131558436;
        public static final int sc_history_operation_2 = 2131558437;
        public static final int sc_list_file = 2131558438;
        public static final int sc_list_file_local_search = 2131558439;
        public static final int sc_list_note_color_label = 2131558440;
        public static final int sc_list_whole_search = 2131558441;
        public static final int sc_options_cumulate_time = 2131558442;
        public static final int sc_options_keep_screen_on = 2131558443;
        public static final int sc_options_space_setting = 2131558444;
        public static final int sc_orientation_option = 2131558445;
        public static final int sc_recharge_tips = 2131558446;
        public static final int sc_rotate = 2131558447;
        public static final int sc_select_day_items = 2131558448;
        public static final int sc_set_select_wirelessconnection_items = 2131558449;
        public static final int sc_set_select_wirelessconnection_items_wlan = 2131558450;
        public static final int sc_v_spacing = 2131558451;
        public static final int sc_weixin_menu = 2131558452;
    }

    /**
     * Fields are listed by name, not by value. For example, fab_plusIconColor is 2130772027, while
     * fab_labelsPosition, which sorts just before it, is 2130772063. Reordering fields changes
     * nothing; each value only has to stay distinct and agree with the built resources.
     */
    public static final class attr {
        /**
         * avatar_padding (2130772405) is one above avatar_size (2130772404), so the order of names in
         * this file is no guide to the order of the values.
         */
        public static final int avatar_padding = 2130772405;
        public static final int avatar_size = 2130772404;
        public static final int behindLeftOffset = 2130772447;
        public static final int behindLeftWidth = 2130772448;
        public static final int behindRightOffset = 2130772449;
        public static final int behindRightWidth = 2130772450;
        public static final int behindScrollScale = 2130772451;
        public static final int border_color = 2130772423;
        public static final int border_width = 2130772422;
        public static final int cctvCircleColor = 2130772406;
        public static final int cctvText1 = 2130772409;
        public static final int cctvText2 = 2130772410;
        public static final int cctvTextColor1 = 2130772407;
        public static final int cctvTextColor2 = 2130772408;
        public static final int cctvTextDivider = 2130772413;
        public static final int cctvTextSize1 = 2130772411;
        public static final int cctvTextSize2 = 2130772412;
        public static final int circle_color = 2130772415;
        public static final int circle_drawable = 2130772416;
        public static final int circle_selected = 2130772417;
        public static final int circle_selected_drawable = 2130772418;
        public static final int circle_size = 2130772414;
        public static final int click_remove_id = 2130772441;
        public static final int collapsed_height = 2130772424;
        public static final int dividerWidth = 2130772443;
        public static final int drag_container_id = 2130772438;
        public static final int drag_enabled = 2130772434;
        public static final int drag_handle_id = 2130772439;
        public static final int drag_scroll_start = 2130772425;
        public static final int drag_start_mode = 2130772437;
        public static final int drop_animation_duration = 2130772433;
        /**
         * The fab_ group spans 2130772027 to 2130772065, and pressed colours are numbered below normal
         * ones. Always refer to these by name, never by arithmetic on neighbouring ids.
         */
        public static final int fab_addButtonColorNormal = 2130772058;
        public static final int fab_addButtonColorPressed = 2130772057;
        public static final int fab_addButtonPlusIconColor = 2130772060;
        public static final int fab_addButtonSize = 2130772059;
        public static final int fab_addButtonStrokeVisible = 2130772061;
        public static final int fab_background = 2130772053;
        public static final int fab_buttonSpace = 2130772065;
        public static final int fab_colorDisabled = 2130772050;
        public static final int fab_colorNormal = 2130772051;
        public static final int fab_colorPressed = 2130772049;
        public static final int fab_expandDirection = 2130772064;
        public static final int fab_icon = 2130772052;
        public static final int fab_labelStyle = 2130772062;
        public static final int fab_labelsPosition = 2130772063;
        public static final int fab_plusIconColor = 2130772027;
        public static final int fab_size = 2130772054;
        public static final int fab_stroke_visible = 2130772056;
        public static final int fab_title = 2130772055;
        public static final int fadeDegree = 2130772457;
        public static final int fadeEnabled = 2130772456;
        public static final int fillColor = 2130772419;
        public static final int fling_handle_id = 2130772440;
        public static final int float_alpha = 2130772430;
        public static final int float_background_color = 2130772427;
        public static final int max_drag_scroll_speed = 2130772426;
        public static final int mode = 2130772444;
        /**
         * 分隔线颜色
         */
        public static final int pstsDividerColor = 2130772172;
        /**
         * The psts attributes run from 2130772170 to 2130772190. Each int is only a lookup key and
         * holds no default or styling value itself.
         */
        public static final int pstsDividerPadding = 2130772176;
        /**
         * 分隔线宽度
         */
        public static final int pstsDividerWidth = 2130772173;
        /**
         * 指示器柱体颜色
         */
        public static final int pstsIndicatorColor = 2130772170;
        /**
         * 指示器柱体高度
         */
        public static final int pstsIndicatorHeight = 2130772174;
        public static final int pstsIndicatorPaddingLeft = 2130772189;
        public static final int pstsIndicatorPaddingRight = 2130772190;
        public static final int pstsPaddingMiddle = 2130772182;
        public static final int pstsScrollOffset = 2130772178;
        /**
         * 分类按钮宽度是填充模式
         */
        public static final int pstsShouldExpand = 2130772180;
        public static final int pstsTabMargin = 2130772188;
        public static final int pstsTabPaddingLeftRight = 2130772177;
        public static final int pstsTabSelectedBackground = 2130772179;
        /**
         * 分类标题是否全部大写模式
         */
        public static final int pstsTextAllCaps = 2130772181;
        public static final int pstsTextAlpha = 2130772184;
        /**
         * 分类标题颜色
         */
        public static final int pstsTextColor = 2130772183;
        public static final int pstsTextSelectedStyle = 2130772187;
        public static final int pstsTextSize = 2130772185;
        /**
         * 分类标题加粗模式
         */
        public static final int pstsTextStyle = 2130772186;
        /**
         * 底部Line颜色
         */
        public static final int pstsUnderlineColor = 2130772171;
        public static final int pstsUnderlineHeight = 2130772175;
        /**
         * radius, mode and sidebuffer have no group prefix, unlike the cctv, fab_ and psts names. Each
         * is still a single id, the same in every layout that sets it.
         */
        public static final int radius = 2130772421;
        public static final int remove_animation_duration = 2130772432;
        public static final int remove_enabled = 2130772436;
        public static final int remove_mode = 2130772428;
        public static final int selectorDrawable = 2130772459;
        public static final int selectorEnabled = 2130772458;
        public static final int shadowDrawable = 2130772454;
        public static final int shadowWidth = 2130772455;
        public static final int sidebuffer = 2130772354;
        public static final int slide_shuffle_speed = 2130772431;
        public static final int sort_enabled = 2130772435;
        public static final int strokeColor = 2130772420;
        public static final int touchModeAbove = 2130772452;
        public static final int touchModeBehind = 2130772453;
        public static final int track_drag_sort = 2130772429;
        public static final int use_default_controller = 2130772442;
        public static final int viewAbove = 2130772445;
        public static final int viewBehind = 2130772446;
    }

    /**
     * Holds Android color resource ids, one int per named color. Each value has to match the id of the
     * same name in the resource table packaged with the app, because lookups such as
     * Resources.getColor take only the number. A wrong or stale value makes a lookup fail or return a
     * different color, with no compile error.
     */
    public static final class color {
        /**
         * These fields are compile-time constants, so Java copies their values into every class that
         * reads them. If a value here changes, every caller has to be recompiled too, or it keeps
         * using the old number. The fields are not in numeric order, and nothing depends on the order
         * they are declared in.
         */
        public static final int sc_blue3 = 2131624145;
        public static final int sc_white = 2131624318;
        public static final int sc_white14 = 2131624324;
        public static final int sc_white21 = 2131624331;
        public static final int sc_white5 = 2131624338;
        public static final int sc_yellow2 = 2131624346;
        /**
         * This is the only field without the sc_ prefix. Its id, 2131624106, is lower than every sc_
         * id in the file.
         */
        public static final int psts_background_tab_pressed = 2131624106;
        public static final int sc_aliceblue = 2131624109;
        public static final int sc_antiquewhite = 2131624110;
        public static final int sc_aqua = 2131624111;
        public static final int sc_aquamarine = 2131624112;
        public static final int sc_azure = 2131624113;
        public static final int sc_beige = 2131624114;
        public static final int sc_bisque = 2131624115;
        /**
         * Among the plain color names, ids go up as the names go up in string order, not numeric
         * order. So sc_black is 2131624116, sc_black1 is 2131624117, sc_black10 is 2131624118, and
         * sc_black2 is 2131624128, after sc_black19 at 2131624127. A new field in this run therefore
         * cannot just take the next free number.
         */
        public static final int sc_black = 2131624116;
        public static final int sc_black10 = 2131624118;
        public static final int sc_black11 = 2131624119;
        public static final int sc_white13 = 2131624323;
        public static final int sc_black12 = 2131624120;
        public static final int sc_black13 = 2131624121;
        public static final int sc_black14 = 2131624122;
        public static final int sc_black15 = 2131624123;
        public static final int sc_black16 = 2131624124;
        public static final int sc_black17 = 2131624125;
        public static final int sc_black18 = 2131624126;
        public static final int sc_black19 = 2131624127;
        /**
         * sc_black20 is 2131624129, one past sc_black2 at 2131624128. This is the same string
         * ordering, with "2" coming before "20".
         */
        public static final int sc_black20 = 2131624129;
        public static final int sc_black21 = 2131624130;
        public static final int sc_black22 = 2131624131;
        public static final int sc_black23 = 2131624132;
        public static final int sc_black24 = 2131624133;
        public static final int sc_black3 = 2131624134;
        public static final int sc_black4 = 2131624135;
        public static final int sc_black5 = 2131624136;
        public static final int sc_black8 = 2131624139;
        public static final int sc_black9 = 2131624140;
        public static final int sc_blanchedalmond = 2131624141;
        public static final int sc_blue = 2131624142;
        public static final int sc_blue1 = 2131624143;
        public static final int sc_blue4 = 2131624146;
        public static final int sc_blue5 = 2131624147;
        public static final int sc_blue6 = 2131624148;
        public static final int sc_blue7 = 2131624149;
        public static final int sc_blue8 = 2131624150;
        public static final int sc_blue9 = 2131624151;
        public static final int sc_blueviolet = 2131624152;
        public static final int sc_brown = 2131624153;
        public static final int sc_burlywood = 2131624154;
        public static final int sc_cadetblue = 2131624155;
        public static final int sc_chartreuse = 2131624156;
        public static final int sc_chocolate = 2131624157;
        public static final int sc_coral = 2131624158;
        public static final int sc_cornflowerblue = 2131624159;
        public static final int sc_cornsilk = 2131624160;
        public static final int sc_crimson = 2131624161;
        public static final int sc_cyan = 2131624162;
        public static final int sc_darkblue = 2131624163;
        public static final int sc_darkcyan = 2131624164;
        public static final int sc_darkgoldenrod = 2131624165;
        public static final int sc_darkgray = 2131624166;
        public static final int sc_darkgreen = 2131624167;
        public static final int sc_darkgrey = 2131624168;
        public static final int sc_darkkhaki = 2131624169;
        public static final int sc_darkmagenta = 2131624170;
        public static final int sc_darkolivegreen = 2131624171;
        public static final int sc_darkorange = 2131624172;
        public static final int sc_darkorchid = 2131624173;
        public static final int sc_darkred = 2131624174;
        public static final int sc_darksalmon = 2131624175;
        public static final int sc_darkseagreen = 2131624176;
        public static final int sc_darkslateblue = 2131624177;
        public static final int sc_darkslategray = 2131624178;
        public static final int sc_darkslategrey = 2131624179;
        public static final int sc_darkturquoise = 2131624180;
        public static final int sc_darkviolet = 2131624181;
        public static final int sc_deeppink = 2131624182;
        public static final int sc_deepskyblue = 2131624183;
        public static final int sc_dimgray = 2131624184;
        public static final int sc_dimgrey = 2131624185;
        public static final int sc_dodgerblue = 2131624186;
        public static final int sc_firebrick = 2131624187;
        public static final int sc_floralwhite = 2131624188;
        public static final int sc_forestgreen = 2131624189;
        public static final int sc_fuchsia = 2131624190;
        public static final int sc_gainsboro = 2131624191;
        public static final int sc_ghostwhite = 2131624192;
        public static final int sc_gold = 2131624193;
        public static final int sc_goldenrod = 2131624194;
        /**
         * sc_gray is 2131624195 and sc_gray1 is 2131624196. The numbered grays then follow in string
         * order up to sc_gray9 at 2131624209, just before sc_green at 2131624210.
         */
        public static final int sc_gray = 2131624195;
        public static final int sc_gray10 = 2131624197;
        public static final int sc_gray11 = 2131624198;
        public static final int sc_gray12 = 2131624199;
        public static final int sc_gray14 = 2131624201;
        public static final int sc_gray2 = 2131624202;
        public static final int sc_gray3 = 2131624203;
        public static final int sc_gray6 = 2131624206;
        public static final int sc_gray7 = 2131624207;
        public static final int sc_gray8 = 2131624208;
        public static final int sc_gray9 = 2131624209;
        public static final int sc_green = 2131624210;
        public static final int sc_green1 = 2131624211;
        public static final int sc_green2 = 2131624212;
        public static final int sc_green3 = 2131624213;
        public static final int sc_green4 = 2131624214;
        public static final int sc_green5 = 2131624215;
        public static final int sc_green6 = 2131624216;
        public static final int sc_green7 = 2131624217;
        public static final int sc_green8 = 2131624218;
        public static final int sc_greenyellow = 2131624219;
        public static final int sc_grey = 2131624220;
        public static final int sc_honeydew = 2131624221;
        public static final int sc_hotpink = 2131624222;
        public static final int sc_indianred = 2131624223;
        public static final int sc_indigo = 2131624224;
        public static final int sc_ivory = 2131624225;
        public static final int sc_khaki = 2131624226;
        public static final int sc_lavender = 2131624227;
        public static final int sc_lavenderblush = 2131624228;
        public static final int sc_lawngreen = 2131624229;
        public static final int sc_lemonchiffon = 2131624230;
        public static final int sc_lightblue = 2131624231;
        public static final int sc_lightcoral = 2131624232;
        public static final int sc_lightcyan = 2131624233;
        public static final int sc_lightgoldenrodyellow = 2131624234;
        public static final int sc_lightgray = 2131624235;
        public static final int sc_lightgreen = 2131624236;
        public static final int sc_lightgrey = 2131624237;
        public static final int sc_lightpink = 2131624238;
        public static final int sc_lightsalmon = 2131624239;
        public static final int sc_lightseagreen = 2131624240;
        public static final int sc_lightskyblue = 2131624241;
        public static final int sc_lightslategray = 2131624242;
        public static final int sc_lightslategrey = 2131624243;
        public static final int sc_lightsteelblue = 2131624244;
        public static final int sc_lightyellow = 2131624245;
        public static final int sc_lime = 2131624246;
        public static final int sc_limegreen = 2131624247;
        public static final int sc_linen = 2131624248;
        public static final int sc_magenta = 2131624249;
        public static final int sc_maroon = 2131624250;
        public static final int sc_mediumaquamarine = 2131624251;
        public static final int sc_mediumblue = 2131624252;
        public static final int sc_mediumorchid = 2131624253;
        public static final int sc_mediumpurple = 2131624254;
        public static final int sc_mediumseagreen = 2131624255;
        public static final int sc_mediumslateblue = 2131624256;
        public static final int sc_mediumspringgreen = 2131624257;
        public static final int sc_mediumturquoise = 2131624258;
        public static final int sc_mediumvioletred = 2131624259;
        public static final int sc_midnightblue = 2131624260;
        public static final int sc_mintcream = 2131624261;
        public static final int sc_mistyrose = 2131624262;
        public static final int sc_moccasin = 2131624263;
        public static final int sc_navajowhite = 2131624264;
        public static final int sc_navy = 2131624265;
        public static final int sc_oldlace = 2131624266;
        public static final int sc_olive = 2131624267;
        public static final int sc_olivedrab = 2131624268;
        public static final int sc_orange = 2131624269;
        public static final int sc_orange1 = 2131624270;
        public static final int sc_orange2 = 2131624271;
        public static final int sc_orange3 = 2131624272;
        public static final int sc_orangered = 2131624274;
        public static final int sc_orchid = 2131624275;
        public static final int sc_palegoldenrod = 2131624276;
        public static final int sc_palegreen = 2131624277;
        public static final int sc_paleturquoise = 2131624278;
        public static final int sc_palevioletred = 2131624279;
        public static final int sc_papayawhip = 2131624280;
        public static final int sc_peachpuff = 2131624281;
        public static final int sc_peru = 2131624282;
        public static final int sc_pink = 2131624283;
        public static final int sc_plum = 2131624284;
        public static final int sc_powderblue = 2131624285;
        public static final int sc_purple = 2131624286;
        public static final int sc_red = 2131624287;
        public static final int sc_red2 = 2131624289;
        public static final int sc_red3 = 2131624290;
        public static final int sc_red5 = 2131624292;
        public static final int sc_red6 = 2131624293;
        public static final int sc_rosybrown = 2131624294;
        public static final int sc_royalblue = 2131624295;
        public static final int sc_saddlebrown = 2131624296;
        public static final int sc_salmon = 2131624297;
        public static final int sc_sandybrown = 2131624298;
        public static final int sc_seagreen = 2131624299;
        public static final int sc_seashell = 2131624300;
        public static final int sc_sienna = 2131624301;
        public static final int sc_silver = 2131624302;
        public static final int sc_skyblue = 2131624303;
        public static final int sc_slateblue = 2131624304;
        public static final int sc_slategray = 2131624305;
        public static final int sc_slategrey = 2131624306;
        public static final int sc_snow = 2131624307;
        public static final int sc_springgreen = 2131624308;
        public static final int sc_steelblue = 2131624309;
        public static final int sc_tan = 2131624310;
        public static final int sc_teal = 2131624311;
        public static final int sc_thistle = 2131624312;
        public static final int sc_tomato = 2131624313;
        public static final int sc_turquoise = 2131624315;
        public static final int sc_violet = 2131624316;
        public static final int sc_wheat = 2131624317;
        public static final int sc_white1 = 2131624319;
        public static final int sc_white10 = 2131624320;
        public static final int sc_white11 = 2131624321;
        public static final int sc_white12 = 2131624322;
        public static final int sc_white15 = 2131624325;
        public static final int sc_white16 = 2131624326;
        public static final int sc_white17 = 2131624327;
        public static final int sc_white18 = 2131624328;
        public static final int sc_white19 = 2131624329;
        public static final int sc_white20 = 2131624330;
        public static final int sc_white22 = 2131624332;
        public static final int sc_white23 = 2131624333;
        public static final int sc_white24 = 2131624334;
        public static final int sc_white25 = 2131624335;
        public static final int sc_white3 = 2131624336;
        public static final int sc_white4 = 2131624337;
        public static final int sc_white6 = 2131624339;
        public static final int sc_white7 = 2131624340;
        public static final int sc_white8 = 2131624341;
        public static final int sc_white9 = 2131624342;
        public static final int sc_whitesmoke = 2131624343;
        public static final int sc_yellow = 2131624344;
        public static final int sc_yellow1 = 2131624345;
        public static final int sc_yellow3 = 2131624347;
        public static final int sc_yellow4 = 2131624348;
        /**
         * These two ids, 2131624402 and 2131624403, and the selector ids further down, fall between
         * 2131624402 and 2131624412. That range sits above the plain color run, which ends at
         * sc_yellow4, 2131624348. So the rule that ids rise in name order holds inside each run, not
         * across the whole file.
         */
        public static final int sc_adg_btn_negative_text_color = 2131624402;
        public static final int sc_adg_btn_positive_text_color = 2131624403;
        /**
         * The numbered black, blue, gray, orange and red entries declared from here on fill the gaps
         * left in the runs above. For example, sc_black1 at 2131624117 sits between sc_black at
         * 2131624116 and sc_black10 at 2131624118.
         */
        public static final int sc_black1 = 2131624117;
        public static final int sc_black2 = 2131624128;
        public static final int sc_black6 = 2131624137;
        public static final int sc_black7 = 2131624138;
        public static final int sc_blue2 = 2131624144;
        public static final int sc_gray1 = 2131624196;
        public static final int sc_gray13 = 2131624200;
        public static final int sc_gray4 = 2131624204;
        public static final int sc_gray5 = 2131624205;
        public static final int sc_orange4 = 2131624273;
        public static final int sc_red1 = 2131624288;
        public static final int sc_red4 = 2131624291;
        /**
         * sc_transparent is 2131624314. It falls between sc_tomato at 2131624313 and sc_turquoise at
         * 2131624315, in line with the name order of the plain color run.
         */
        public static final int sc_transparent = 2131624314;
        /**
         * The ids from here to the end of the file, 2131624404 to 2131624412, belong to the same upper
         * range as the two sc_adg_ entries. Within that range they follow name order:
         * sc_book_shop_title_text_selector is 2131624404, and sc_viewer_menu_text_color is the highest
         * at 2131624412.
         */
        public static final int sc_list_text_selector = 2131624406;
        public static final int sc_uniform_black_red_selector = 2131624409;
        public static final int sc_uniform_list_text_selector = 2131624411;
        public static final int sc_viewer_menu_text_color = 2131624412;
        public static final int sc_book_shop_title_text_selector = 2131624404;
        public static final int sc_common_black_white_selector = 2131624405;
        public static final int sc_pop_menu_text_selector = 2131624407;
        public static final int sc_uniform_black_light_gray_selector = 2131624408;
        public static final int sc_uniform_light_gray_black_selector = 2131624410;
    }

    /**
     * Integer handles for dimension resources, one field per entry. These are static final int
     * constants, so every class that reads them gets the literal copied in when it is compiled.
     * Changing a value here without rebuilding those classes and the resource table together leaves
     * them pointing at another entry or none. Read the size through Resources, for example
     * getDimension, getDimensionPixelSize or getDimensionPixelOffset; the int itself is only a key,
     * never a size.
     */
    public static final class dimen {
        /**
         * IDs use the packed form package byte, type byte, entry index. 2131296257 is 0x7F090001:
         * package 0x7F, type 0x09, entry 1. Every field in this class carries type 0x09.
         */
        public static final int bottom_pop_btn1_width = 2131296257;
        public static final int bottom_pop_btn2_width = 2131296258;
        public static final int bottom_pop_btn_height = 2131296259;
        public static final int change_account_hint_bottom = 2131296260;
        public static final int change_account_hint_top = 2131296261;
        public static final int change_account_login_height = 2131296262;
        public static final int change_account_login_text_size = 2131296263;
        public static final int change_account_other_login_drawpad = 2131296264;
        public static final int change_account_other_login_text_size = 2131296265;
        public static final int change_account_other_login_top = 2131296266;
        /**
         * Fields are ordered by name, not by ID. This group jumps to 2131296474, which is entry 0xDA,
         * while the entries just before and after it are 0x0A and 0x0B. Nothing may rely on IDs being
         * contiguous or on field order matching entry order.
         */
        public static final int fab_actions_spacing = 2131296474;
        public static final int fab_icon_size = 2131296475;
        public static final int fab_labels_margin = 2131296476;
        public static final int fab_plus_icon_size = 2131296477;
        public static final int fab_plus_icon_stroke = 2131296478;
        public static final int fab_size_normal = 2131296479;
        public static final int fab_stroke_width = 2131296480;
        /**
         * This field and the sc_-prefixed field of the same name have different IDs, 2131296267 and
         * 2131296609. They are separate resources that can hold different values, and the same holds
         * for the bottom_pop_ and change_account_ pairs. Changing one never changes its twin.
         */
        public static final int i91pay_personalcenter_tabbar_image_size = 2131296267;
        public static final int i91pay_personalcenter_tabbar_item_top_padding = 2131296268;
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
        /**
         * The field name mirrors the resource entry name exactly as written. Keep both spelled the
         * same, or code and layouts using one will not find the other.
         */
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
         * The number in an sc_dp_, sc_px_ or sc_sp_ name is only part of the key. Nothing here ties it
         * to the stored size, so read the value at run time instead of trusting the name. The name is
         * the lookup key, so renaming a field also means renaming the resource entry.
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
         * Same rule as the sc_dp_ group: the suffix does not fix the value. getDimensionPixelSize
         * converts using whatever unit the entry declares, whatever the name says.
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
         * Although the name says color, this entry sits in the dimension table and must be read with
         * the dimension getters. Resources.getColor on this ID throws Resources.NotFoundException
         * because the value is not a color.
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
    }

    /**
     * Holds the drawable resource IDs as int constants, one per name. The values run without a gap
     * from 2130838106 to 2130838557, which is 452 IDs for the 452 fields, and they rise in the
     * alphabetical order of the names. Because every field is static final and set from a literal,
     * Java copies the value into each class that reads it when that class is compiled. Changing a
     * number here does not reach code that was compiled earlier; that code must be rebuilt. An ID is
     * also not stable between builds: adding or removing one name moves every later ID along by one,
     * so a value kept in storage or sent elsewhere may point at another drawable after such a change.
     */
    public static final class drawable
    {
      /**
       * 2130838106 is 0x7F02025A in hex. In the Android resource ID layout, the top byte is the
       * package, the next byte is the resource type, and the low 16 bits are the entry index. Every ID
       * in this class shares the 0x7F02 prefix.
       */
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
      /**
       * sc_bookcover_0 is the only numbered cover name. It sorts before sc_bookcover_selector, which
       * it precedes by one ID.
       */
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
      /**
       * Each control here comes as a plain name, a _selector and an _slt (or _sel/_unsel) variant.
       * They are neighbours only because of alphabetical order; no rule ties the IDs of one group
       * together beyond that.
       */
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
      /**
       * Each checkbox style has _sel, _selector and _unsel entries, and the suffixes sort in that
       * order. For example, sc_checkbox_1_sel is 2130838200, _selector is 2130838201 and _unsel is
       * 2130838202.
       */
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
      /**
       * The cover drawables for each file type sit together because their names share the sc_cover_
       * prefix. Adding a new type between them moves the IDs of the types that sort after it.
       */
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
      /**
       * The sc_dn_day_btn_roll_ states take four consecutive IDs, 2130838244 to 2130838247: disable,
       * normal, selected and selector, in alphabetical order.
       */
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
       * Frames 0 to 8 have consecutive IDs, 2130838253 to 2130838261, so frame n is 2130838253 + n.
       * This holds only while single-digit suffixes keep the names sorted; a tenth frame, _9, would
       * still fit, but _10 would sort before _2.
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
       * Frames 0 to 8 run from 2130838262 to 2130838270, so frame n is 2130838262 + n. This set comes
       * straight after the sc_download_big_waitting set, with no gap.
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
       * sc_eye_1 and sc_eye_2 are followed at once by sc_eye_anim (2130838283). Only the two numbered
       * names form a run.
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
       * The three refresh steps are consecutive, 2130838296 to 2130838298, because pt1 to pt3 sort in
       * numeric order.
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
       * Frames 1 to 9 run from 2130838332 to 2130838340, so frame n is 2130838331 + n.
       * sc_loading_anim_bsz sorts straight after them at 2130838341, so it is not a tenth frame.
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
      /**
       * This name has a text suffix, so it sits after the numbered sc_loading_anim frames and outside
       * their 1 to 9 range.
       */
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
       * These frame numbers are not consecutive, and they sort as text rather than as numbers. So
       * sc_point_loading_3 (2130838417) comes after sc_point_loading_27 (2130838416). Working out the
       * next frame by adding to an ID here gives the text order, not the numeric one. Pick the frames
       * by name.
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
      /**
       * Names that differ only in a trailing state word keep that word's alphabetical order. So a
       * decrease icon's _disable (2130838431) comes before its _normal (2130838432), with the plain
       * name (2130838430) first.
       */
      public static final int sc_popmenu_color_selected = 2130838429;
      public static final int sc_popmenu_font_decrease = 2130838430;
      public static final int sc_popmenu_font_decrease_disable = 2130838431;
      public static final int sc_popmenu_font_decrease_normal = 2130838432;
      public static final int sc_popmenu_font_increase = 2130838433;
      public static final int sc_popmenu_font_increase_disable = 2130838434;
      public static final int sc_popmenu_font_increase_normal = 2130838435;
      /**
       * The row-space drawables come in three sets of five: plain, _normal_ and _selected_. Step n of
       * each set is 5 apart from the same step in the next set. For example, row_space_1 is
       * 2130838436, normal_1 is 2130838441, and selected_1 is 2130838446.
       */
      public static final int sc_popmenu_font_row_space_1 = 2130838436;
      public static final int sc_popmenu_font_row_space_2 = 2130838437;
      public static final int sc_popmenu_font_row_space_3 = 2130838438;
      public static final int sc_popmenu_font_row_space_4 = 2130838439;
      public static final int sc_popmenu_font_row_space_5 = 2130838440;
      /**
       * The _normal_ set follows the plain set directly, so step n here is 2130838440 + n.
       */
      public static final int sc_popmenu_font_row_space_normal_1 = 2130838441;
      public static final int sc_popmenu_font_row_space_normal_2 = 2130838442;
      public static final int sc_popmenu_font_row_space_normal_3 = 2130838443;
      public static final int sc_popmenu_font_row_space_normal_4 = 2130838444;
      public static final int sc_popmenu_font_row_space_normal_5 = 2130838445;
      /**
       * The _selected_ set follows the _normal_ set directly, so step n here is 2130838445 + n.
       */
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
       * Steps 1 to 3 are consecutive, 2130838500 to 2130838502.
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
      /**
       * Every sc_viewer_menu_ button has a plain name followed by _normal and _pressed, three IDs
       * apart from the next button's plain name. The catalog, the divider and edit_custom_color break
       * that pattern, so the spacing is not uniform across the whole block.
       */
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
      /**
       * The wizard drawables come in two sets of three: lr (2130838551 to 2130838553) and then ud
       * (2130838554 to 2130838556). In each set, menu, next and pre sort in that order.
       */
      public static final int sc_wizard_lr_menu = 2130838551;
      public static final int sc_wizard_lr_next = 2130838552;
      public static final int sc_wizard_lr_pre = 2130838553;
      public static final int sc_wizard_ud_menu = 2130838554;
      public static final int sc_wizard_ud_next = 2130838555;
      public static final int sc_wizard_ud_pre = 2130838556;
      /**
       * This is the last and highest ID in the class, 2130838557, which is 451 above the first.
       */
      public static final int sc_zoom_in2 = 2130838557;
    }

    /**
     * Holds the integer IDs that views are looked up by, one public constant per ID name. The class is
     * final and has only static fields, so it is never extended and an instance would hold no state.
     * Having a constant here does not put a view into any given layout. Looking an ID up in a view
     * tree that lacks it gives null on Android, so callers must know which layout they inflated.
     */
    public static final class id
    {
      /**
       * Every field is a compile-time constant, so code that reads one takes the number into itself
       * when it is built. Callers built against an older value keep using it until they are rebuilt,
       * so the numbers must stay in step with the resources they name. Fields run in name order, with
       * capitalised names first (BM_Summary and ImageView01 come before account_area). Keeping that
       * order makes a name easy to find and a repeated name easy to spot. The numbers do not follow
       * that order.
       */
      public static final int BM_Summary = 2131690189;
      /**
       * ImageView01 to ImageView03 hold 2131690310, 2131690311 and 2131690312 in suffix order. That is
       * how this run happens to fall, not a rule of the class.
       */
      public static final int ImageView01 = 2131690310;
      public static final int ImageView02 = 2131690311;
      public static final int ImageView03 = 2131690312;
      public static final int account_area = 2131690247;
      public static final int account_content = 2131690243;
      public static final int alertTitle = 2131689557;
      public static final int auto_bright = 2131690330;
      public static final int avatar = 2131690248;
      public static final int back_color = 2131690470;
      public static final int back_default_setting = 2131690511;
      public static final int balance_not_enough = 2131690228;
      public static final int bar = 2131690309;
      public static final int bar_brightness = 2131690328;
      public static final int bar_rolling = 2131690385;
      public static final int baseInfo = 2131690401;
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
      public static final int btnBM_Add = 2131690190;
      public static final int btnBM_Cancel = 2131690191;
      public static final int btn_all = 2131690157;
      public static final int btn_back = 2131690214;
      public static final int btn_cancel = 2131689697;
      public static final int btn_clear_cancle = 2131690289;
      public static final int btn_clear_ok = 2131690290;
      public static final int btn_color = 2131690236;
      public static final int btn_copy = 2131690172;
      public static final int btn_del = 2131690164;
      public static final int btn_delete = 2131690237;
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
      public static final int btn_push_chapter = 2131690549;
      public static final int btn_right = 2131690460;
      public static final int btn_rolling_exit = 2131690389;
      public static final int btn_search = 2131690215;
      public static final int btn_sel = 2131690195;
      public static final int btn_share = 2131689720;
      public static final int btn_share_del = 2131690344;
      public static final int btn_share_send = 2131690345;
      public static final int btn_sign = 2131690256;
      public static final int btn_tab_recommend = 2131690538;
      public static final int btn_tab_unfinish = 2131690539;
      public static final int btn_typeface_install = 2131690431;
      public static final int btn_typeface_reload = 2131690437;
      public static final int btn_typeface_use = 2131690433;
      public static final int btn_typeface_use_radio = 2131690432;
      public static final int btn_uninstall = 2131690364;
      public static final int btn_yes_download_end = 2131690314;
      /**
       * button1 is 2131690176, button2 is 2131690174 and button3 is 2131690178, so a numeric suffix
       * says nothing about numeric order. Refer to the field itself rather than adding an offset to a
       * neighbour's value.
       */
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
      public static final int caption = 2131690303;
      public static final int chapter_back = 2131690411;
      public static final int chapter_info_rl = 2131690410;
      public static final int chapter_name = 2131690372;
      public static final int chapter_name_checkbox = 2131690377;
      public static final int chapter_name_control = 2131690376;
      public static final int chapter_per = 2131690413;
      public static final int chapter_progress = 2131690416;
      public static final int check = 2131690423;
      public static final int checkBox_save_one_line = 2131690356;
      public static final int check_always_turn_next = 2131690352;
      public static final int chp_ori_price = 2131690225;
      public static final int chp_price = 2131690226;
      public static final int clickRemove = 2131689537;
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
      public static final int common_back = 2131690554;
      public static final int common_menu_blank = 2131690217;
      public static final int common_menu_contain = 2131690218;
      public static final int composing_blank = 2131690474;
      public static final int composing_setting = 2131690475;
      public static final int consumption = 2131690404;
      public static final int container = 2131690370;
      public static final int content = 2131689636;
      public static final int contentContainer = 2131690498;
      public static final int contentPanel = 2131689558;
      public static final int content_1 = 2131690297;
      public static final int content_2 = 2131690301;
      public static final int cover_style = 2131690159;
      public static final int custom = 2131689562;
      public static final int customPanel = 2131689561;
      public static final int custom_webview_error_btn_retry = 2131690220;
      public static final int custom_webview_error_layout = 2131690219;
      public static final int description = 2131690241;
      public static final int detail = 2131690284;
      public static final int di_end1 = 2131690264;
      public static final int di_end2 = 2131690266;
      public static final int di_head = 2131690272;
      public static final int divider = 2131690255;
      public static final int down = 2131689512;
      public static final int downButton = 2131690497;
      public static final int download_button = 2131690235;
      public static final int downloadprogress = 2131690233;
      public static final int error_webview = 2131690238;
      public static final int exit_button = 2131690234;
      public static final int eye_layout = 2131690316;
      public static final int eye_protect = 2131690336;
      public static final int fab_expand_menu_button = 2131689476;
      public static final int fab_label = 2131689477;
      public static final int feedback = 2131690246;
      public static final int file_icon = 2131690240;
      public static final int flingRemove = 2131689538;
      public static final int font_color = 2131690471;
      public static final int font_customize = 2131690483;
      public static final int font_setting_blank = 2131690478;
      public static final int font_setting_content = 2131690479;
      public static final int font_size = 2131690481;
      public static final int font_size_decrease = 2131690480;
      public static final int font_size_increase = 2131690482;
      /**
       * format_1 to format_5 hold 2131690485 through 2131690489, and format_customize follows at
       * 2131690490. Subtracting format_1 from one of these gives 0 to 4 only while the run stays
       * contiguous, and nothing in this class enforces that.
       */
      public static final int format_1 = 2131690485;
      public static final int format_2 = 2131690486;
      public static final int format_3 = 2131690487;
      public static final int format_4 = 2131690488;
      public static final int format_5 = 2131690489;
      public static final int format_customize = 2131690490;
      public static final int format_setting = 2131690484;
      public static final int frame = 2131690282;
      public static final int free_special = 2131690197;
      public static final int free_zone = 2131690199;
      public static final int fullscreen = 2131689542;
      public static final int func_layout = 2131690249;
      public static final int genuine_logo = 2131690397;
      public static final int head_image = 2131690239;
      /**
       * header_refresh_pt2 is 2131690457 and header_refresh_pt3 is 2131690456, one lower, which is
       * another case where the suffix and the value disagree.
       */
      public static final int header_refresh_pt1 = 2131690455;
      public static final int header_refresh_pt2 = 2131690457;
      public static final int header_refresh_pt3 = 2131690456;
      public static final int header_refresh_pt_layout = 2131690453;
      public static final int hightlightLayout = 2131690553;
      public static final int hint = 2131690254;
      public static final int hintbar_head = 2131690270;
      public static final int icon = 2131689552;
      public static final int identify_label = 2131690458;
      public static final int image = 2131689549;
      public static final int imageView = 2131690200;
      public static final int img_content = 2131690524;
      public static final int img_eye_1 = 2131690318;
      public static final int img_eye_2 = 2131690319;
      public static final int img_panda_coin = 2131690429;
      public static final int img_state = 2131690360;
      public static final int import_book = 2131690198;
      public static final int italic = 2131689523;
      public static final int jump_count = 2131690467;
      public static final int jump_edit = 2131690466;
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
      public static final int label_push_chapter = 2131690550;
      public static final int label_rapid = 2131690387;
      public static final int label_slow = 2131690383;
      public static final int layout_always_turn_next = 2131690350;
      public static final int layout_black = 2131690530;
      public static final int layout_clear_cache = 2131690510;
      public static final int layout_clear_notice = 2131690287;
      public static final int layout_clear_pg = 2131690291;
      public static final int layout_content = 2131689850;
      public static final int layout_cover = 2131690193;
      public static final int layout_end_recommend = 2131690534;
      public static final int layout_floor = 2131690304;
      public static final int layout_gallery = 2131690521;
      public static final int layout_has = 2131690285;
      public static final int layout_none = 2131690283;
      public static final int layout_none2 = 2131690523;
      public static final int layout_recommend = 2131690543;
      public static final int layout_sort = 2131690161;
      public static final int layout_tab_1 = 2131690296;
      public static final int layout_tab_2 = 2131690300;
      public static final int left = 2131689510;
      public static final int leftSpacer = 2131690173;
      public static final int line = 2131690231;
      public static final int listView = 2131690286;
      public static final int list_style = 2131690160;
      public static final int load_fail = 2131690462;
      public static final int loading = 2131689651;
      public static final int ly_from_camera = 2131690229;
      public static final int ly_from_gallery = 2131690230;
      /**
       * The footer trio holds 2131690447 to 2131690449 and the header trio 2131690450 to 2131690452.
       * In both, the image, progress bar and text come in that order.
       */
      public static final int mFooterImageView = 2131690447;
      public static final int mFooterProgressBar = 2131690448;
      public static final int mFooterTextView = 2131690449;
      public static final int mHeaderImageView = 2131690450;
      public static final int mHeaderProgressBar = 2131690451;
      public static final int mHeaderTextView = 2131690452;
      public static final int main = 2131690526;
      public static final int main_container = 2131690295;
      public static final int markLayout = 2131690552;
      public static final int margin = 2131689543;
      public static final int menu_btn = 2131690580;
      public static final int menu_catalog = 2131690418;
      public static final int menu_day_night_mode = 2131690419;
      public static final int menu_divider_horizontal = 2131690331;
      public static final int menu_font = 2131690420;
      public static final int menu_setting = 2131690421;
      public static final int message = 2131690112;
      public static final int message_content = 2131690313;
      public static final int middle_view = 2131690395;
      public static final int money_count = 2131690251;
      public static final int money_panel = 2131690250;
      public static final int more_file = 2131690242;
      public static final int more_setting_bottom_bar = 2131690324;
      public static final int more_setting_middle_view = 2131690323;
      public static final int name = 2131689634;
      public static final int name_label = 2131690445;
      public static final int next_chapter = 2131690417;
      public static final int nick_name = 2131690399;
      public static final int normal = 2131689499;
      public static final int note_begin = 2131690531;
      public static final int note_end = 2131690532;
      public static final int nv_pager0 = 2131690168;
      public static final int nv_pager2 = 2131690261;
      public static final int nv_tabs0 = 2131690167;
      public static final int nv_tabs2 = 2131690260;
      public static final int onDown = 2131689539;
      public static final int onDrag = 2131689540;
      public static final int onLongPress = 2131689541;
      public static final int other = 2131690500;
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
      public static final int percent = 2131690276;
      public static final int pgb_clear = 2131690293;
      public static final int pgb_installing = 2131690366;
      public static final int poster = 2131690358;
      public static final int pre_chapter = 2131690415;
      public static final int precent = 2131690188;
      public static final int progress = 2131690182;
      public static final int progressBar = 2131690187;
      public static final int progress_number = 2131690184;
      public static final int progress_percent = 2131690183;
      public static final int progresstext = 2131690232;
      public static final int psts_tab_title = 2131690154;
      public static final int purchase_chapters = 2131690223;
      public static final int push_driver = 2131690547;
      public static final int rdo_1 = 2131690347;
      public static final int rdo_2 = 2131690349;
      public static final int read_detail = 2131690373;
      public static final int read_detail_checkbox = 2131690379;
      public static final int read_detail_control = 2131690378;
      public static final int read_setting_layout = 2131690501;
      public static final int reading = 2131690334;
      public static final int recommed_label_bar = 2131690537;
      public static final int recommend_list = 2131690244;
      public static final int refreshGroup = 2131690439;
      public static final int remaining_chapters = 2131690222;
      public static final int remark = 2131690362;
      public static final int right = 2131689511;
      public static final int rightSpacer = 2131690179;
      public static final int right_view = 2131690556;
      public static final int row_space_bar = 2131690477;
      public static final int sc_bookshelf_empty_find_book_btn = 2131690201;
      public static final int sc_click_remove = 2131689485;
      public static final int sc_comm_title_top_bar = 2131690213;
      public static final int sc_drag_handle = 2131689486;
      public static final int sc_fragment_bookshelf2_user = 2131690259;
      public static final int sc_layout_search_title_top_bar = 2131690396;
      public static final int sc_root_view_id = 2131689487;
      public static final int sc_user_activity_avatar = 2131690559;
      public static final int sc_user_activity_bg = 2131690558;
      public static final int sc_user_activity_coins_arrow = 2131690566;
      /**
       * Each of the four sc_user_activity groups (coins, coupon, consumption, collection) takes four
       * consecutive values in the order click, logo, value, arrow. For coins that is 2131690563,
       * 2131690564, 2131690565 and 2131690566. This differs from the name order arrow, click, logo,
       * value, so the field listing cannot be read as numeric order.
       */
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
      public static final int scp_balance_not_enough = 2131690517;
      public static final int scp_btn_cancel = 2131690519;
      public static final int scp_btn_confirm = 2131690520;
      /**
       * The scp fields span 2131690514 to 2131690520: chapter_name, price, user_balance,
       * balance_not_enough, check, btn_cancel, btn_confirm. Their name order differs from this
       * sequence.
       */
      public static final int scp_chapter_name = 2131690514;
      public static final int scp_check = 2131690518;
      public static final int scp_price = 2131690515;
      public static final int scp_user_balance = 2131690516;
      public static final int screen_checkbox = 2131690375;
      public static final int screen_control = 2131690374;
      public static final int screen_layout = 2131690527;
      public static final int screen_scrolling = 2131690333;
      public static final int scrollView = 2131689559;
      public static final int search_info = 2131690398;
      public static final int search_start_button = 2131690394;
      public static final int search_title_bar_stub = 2131690166;
      public static final int searching = 2131690335;
      public static final int seek = 2131690278;
      public static final int select_dialog_listview = 2131689587;
      public static final int sendto = 2131690340;
      public static final int senior = 2131690337;
      public static final int share = 2131690408;
      public static final int sign = 2131690339;
      public static final int sign_hint = 2131690257;
      public static final int sina = 2131690341;
      public static final int size = 2131690359;
      public static final int sliding_back_content = 2131690169;
      public static final int sort1 = 2131690512;
      public static final int sort2 = 2131690513;
      public static final int state_bar = 2131690371;
      public static final int tableRow1 = 2131690326;
      public static final int tableRow2 = 2131690332;
      public static final int text = 2131690151;
      public static final int text1 = 2131690186;
      public static final int textLayerFrame = 2131690494;
      public static final int textView = 2131690499;
      public static final int text_eye_strain = 2131690507;
      public static final int text_jump = 2131690307;
      public static final int text_keep_screen_on = 2131690509;
      public static final int text_menu_item_1 = 2131690325;
      public static final int text_num = 2131690156;
      public static final int text_orientation = 2131690505;
      public static final int text_size = 2131690525;
      public static final int text_size_include = 2131690529;
      public static final int text_style = 2131690158;
      public static final int textbrowseview = 2131690528;
      public static final int thumbImage = 2131690551;
      public static final int ticket_count = 2131690253;
      public static final int ticket_panel = 2131690252;
      public static final int time = 2131690147;
      public static final int tip2 = 2131690221;
      public static final int tips = 2131690342;
      public static final int title = 2131689553;
      public static final int titleDivider = 2131690181;
      public static final int title_bar_stub = 2131690165;
      public static final int title_template = 2131689556;
      public static final int toast = 2131690338;
      public static final int tool = 2131690262;
      public static final int topBar = 2131690443;
      public static final int topBarTitle = 2131690555;
      public static final int topLayout = 2131690495;
      public static final int topPanel = 2131689555;
      public static final int top_back = 2131690444;
      public static final int top_bar = 2131690113;
      public static final int top_view = 2131690390;
      public static final int turn_page_efect = 2131690354;
      public static final int tv_chapter_name = 2131690412;
      public static final int tv_clear_notice = 2131690288;
      public static final int tv_clear_pg = 2131690292;
      public static final int tv_installing = 2131690367;
      public static final int tv_note_share = 2131690343;
      public static final int tv_percent = 2131690280;
      public static final int tv_recommend_none = 2131690545;
      public static final int tv_state = 2131690361;
      public static final int txt_bookmark = 2131690446;
      public static final int txt_content = 2131689695;
      public static final int txt_percent = 2131690533;
      public static final int txt_sort = 2131690162;
      public static final int txt_wait_fail = 2131690461;
      public static final int typeface_install_pgb = 2131690434;
      public static final int typeface_install_tv = 2131690435;
      public static final int typeface_name = 2131690426;
      public static final int typeface_name_image = 2131690425;
      public static final int typeface_other = 2131690428;
      public static final int typeface_price = 2131690430;
      public static final int typeface_size = 2131690427;
      public static final int typeface_wifi_1 = 2131690441;
      public static final int typeface_wifi_img = 2131690440;
      public static final int up = 2131689489;
      public static final int upButton = 2131690496;
      public static final int update_ver = 2131690245;
      public static final int user_balance = 2131690227;
      public static final int user_id = 2131690400;
      public static final int view_center = 2131690454;
      public static final int view_focus = 2131690392;
      public static final int view_menu_top_layout = 2131690579;
      public static final int viewer_color_setting = 2131690491;
      public static final int viewer_menu = 2131690406;
      public static final int waiting_view = 2131690581;
      public static final int wati_btn_retry = 2131690463;
      public static final int wati_btn_return = 2131690464;
      public static final int word = 2131690422;
      public static final int word_space_bar = 2131690476;
      public static final int zone_load = 2131690557;
    }

    /**
     * Integer handles for layout resources, passed to LayoutInflater.inflate or
     * Activity.setContentView. As static final int constants they are copied into each caller when it
     * is compiled. These values, the resource table and every class that uses them must therefore be
     * rebuilt together.
     */
    public static final class layout {
        /**
         * 2130968749 is 0x7F0400AD: package 0x7F, type 0x04, entry 0xAD. The next field is entry 0xAF
         * and no field here has 0xAE, so entries are not contiguous.
         */
        public static final int psts_tab = 2130968749;
        /**
         * From here on the IDs rise by one per field, entries 0xAF through 0x115, in the alphabetical
         * order of the names.
         */
        public static final int sc_activity_bookmanager = 2130968751;
        public static final int sc_activity_comm_webview = 2130968752;
        public static final int sc_activity_main = 2130968753;
        public static final int sc_activity_sliding_back = 2130968754;
        public static final int sc_add_note = 2130968755;
        public static final int sc_adg_alert_another_button_panel = 2130968756;
        public static final int sc_adg_alert_default_button_panel = 2130968757;
        public static final int sc_adg_alert_dialog = 2130968758;
        public static final int sc_adg_alert_dialog_progress = 2130968759;
        public static final int sc_adg_progress_dialog = 2130968760;
        public static final int sc_adg_select_dialog = 2130968761;
        public static final int sc_adg_select_dialog_item = 2130968762;
        public static final int sc_adg_select_dialog_multichoice = 2130968763;
        public static final int sc_adg_select_dialog_singlechoice = 2130968764;
        /**
         * The field name matches the layout entry name exactly, dowmload included. Renaming one
         * without the other breaks lookups by this ID.
         */
        public static final int sc_app_dowmload_notification_layout = 2130968765;
        public static final int sc_bookmark_add_dia = 2130968766;
        public static final int sc_bookshelf_coverstyle_item = 2130968767;
        /**
         * The 2-suffixed layouts are separate entries with their own IDs, 2130968768 and 2130968769,
         * not configuration variants sharing one ID. The caller decides which one to inflate; the same
         * applies to the bookshelf fragment pair.
         */
        public static final int sc_bookshelf_empty = 2130968768;
        public static final int sc_bookshelf_empty2 = 2130968769;
        public static final int sc_bookshelf_liststyle_item = 2130968770;
        public static final int sc_bookshelf_row_item = 2130968771;
        public static final int sc_bookstore_web_view = 2130968772;
        public static final int sc_comm_dialog = 2130968773;
        public static final int sc_comm_title = 2130968774;
        public static final int sc_comm_toast = 2130968775;
        public static final int sc_comm_webview = 2130968776;
        public static final int sc_common_menu = 2130968777;
        public static final int sc_custom_psts_tab = 2130968778;
        public static final int sc_custom_webview_error = 2130968779;
        public static final int sc_customized_chapters_buy_dialog = 2130968780;
        public static final int sc_dialog_hit_download = 2130968781;
        public static final int sc_dialog_pick_photo = 2130968782;
        public static final int sc_download = 2130968783;
        public static final int sc_edit_note = 2130968784;
        public static final int sc_error_page = 2130968785;
        public static final int sc_file_browser_list_head = 2130968786;
        public static final int sc_file_list_item = 2130968787;
        public static final int sc_fragment_account = 2130968788;
        public static final int sc_fragment_account_bottom = 2130968789;
        public static final int sc_fragment_account_head = 2130968790;
        public static final int sc_fragment_account_recommand_item = 2130968791;
        public static final int sc_fragment_account_signin = 2130968792;
        public static final int sc_fragment_bookshelf = 2130968793;
        public static final int sc_fragment_bookshelf2 = 2130968794;
        public static final int sc_fragment_bookstore = 2130968795;
        public static final int sc_hintbar_end = 2130968796;
        public static final int sc_hintbar_head = 2130968797;
        public static final int sc_item_bookmark_detail = 2130968798;
        public static final int sc_item_booknote = 2130968799;
        public static final int sc_jump_layout = 2130968800;
        public static final int sc_label_layout = 2130968801;
        public static final int sc_label_nddata = 2130968802;
        public static final int sc_layout_cache_clear = 2130968803;
        public static final int sc_layout_comm_pop_webview = 2130968804;
        public static final int sc_layout_content = 2130968805;
        public static final int sc_layout_download_message = 2130968806;
        public static final int sc_layout_eye = 2130968807;
        public static final int sc_layout_more_setting_popmenu = 2130968808;
        public static final int sc_layout_note = 2130968809;
        public static final int sc_layout_note_tips = 2130968810;
        public static final int sc_layout_page_setting = 2130968811;
        public static final int sc_layout_plugin_detail = 2130968812;
        public static final int sc_layout_purchase = 2130968813;
        public static final int sc_layout_purchase_message = 2130968814;
        public static final int sc_layout_read_ui = 2130968815;
        public static final int sc_layout_rolling = 2130968816;
        public static final int sc_layout_search_popmenu = 2130968817;
        public static final int sc_layout_search_title_comm = 2130968818;
        public static final int sc_layout_shelf_footer = 2130968819;
        public static final int sc_layout_shelf_header = 2130968820;
        public static final int sc_layout_textview_popmenu = 2130968821;
        public static final int sc_layout_tips = 2130968822;
        public static final int sc_layout_typeface_item = 2130968823;
        public static final int sc_layout_typeface_list = 2130968824;
        public static final int sc_layout_typeface_wifi_item = 2130968825;
        public static final int sc_mark_view = 2130968826;
        public static final int sc_menu_top = 2130968827;
        public static final int sc_mfooterview = 2130968828;
        public static final int sc_mheaderview = 2130968829;
        public static final int sc_net_loading_layout = 2130968830;
        public static final int sc_new_download = 2130968831;
        public static final int sc_open_book_wait_layout = 2130968832;
        public static final int sc_panel_broadcast = 2130968833;
        public static final int sc_panel_pdf_jump = 2130968834;
        public static final int sc_popmenu_color_theme = 2130968835;
        public static final int sc_popmenu_composing_setting = 2130968836;
        public static final int sc_popmenu_font_setting = 2130968837;
        public static final int sc_popmenu_select_color = 2130968838;
        public static final int sc_scroll_text = 2130968839;
        public static final int sc_setting_senior_layout = 2130968840;
        public static final int sc_shelf_manager_sort_pop = 2130968841;
        public static final int sc_single_chapter_purchase = 2130968842;
        public static final int sc_text_endrecommend_loading = 2130968843;
        public static final int sc_text_endrecommend_pageview_item = 2130968844;
        public static final int sc_text_shucheng_loading = 2130968845;
        public static final int sc_text_size_layout = 2130968846;
        public static final int sc_textbrowser = 2130968847;
        public static final int sc_textbrowser_recommend = 2130968848;
        public static final int sc_thumb_layer = 2130968849;
        public static final int sc_top_common = 2130968850;
        public static final int sc_user_activity = 2130968851;
        public static final int sc_viewer_menu_top = 2130968852;
        public static final int sc_waiting_layout = 2130968853;
    }

    /**
     * Each ID opens its file through Resources.openRawResource as a stream.
     */
    public static final class raw {
        public static final int defaultconfig = 2131165185;
        public static final int nd_action = 2131165188;
        public static final int pinyin = 2131165189;
        public static final int skin_config = 2131165190;
    }

    /**
     * Holds the integer IDs of this package's string resources, one constant per string, for lookups
     * such as Context.getString or Resources.getText. Each value must equal the ID the packaged
     * resource table holds for the string with the same name. Editing a number here does not move the
     * resource; it only makes lookups land on a different entry or on none, which raises
     * Resources.NotFoundException. The field names must match the resource names exactly as spelled,
     * odd spellings included, or the lookup no longer pairs with its string. Every field is a static
     * final int with a constant initializer, so Java copies the value into each class that reads it
     * when that class is compiled. A changed value therefore has no effect on already-built callers
     * until they are rebuilt. Because they are compile-time constants, these fields may also appear as
     * case labels in a switch.
     */
    public static final class string
    {
      /**
       * Fields are ordered by plain character code, not by case-insensitive alphabet. The uppercase
       * 'F' (0x46) sorts before every lowercase letter (0x61 and up), which is why this name comes
       * first. This value, 2131230992, is the lowest of the contiguous run that ends at sc_yuan,
       * 2131231470. That run spans 2131231470 - 2131230992 + 1 = 479 IDs. Together with the one value
       * outside it (sc_webview_error_title), that gives 480 fields and 480 distinct IDs. A new or
       * duplicate number would break that one-to-one count.
       */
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
      /**
       * The same character-code order puts "sc_bookM..." ahead of "sc_book_...", since 'M' (0x4D)
       * sorts below '_' (0x5F). A new field dropped in by eye, using case-insensitive order, would
       * land in a different spot from the existing scheme. Its position does not affect the value, but
       * it makes the list harder to check against the resource table.
       */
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
      /**
       * Here the ID sequence and the name order part ways. sc_button_exit is 2131231035 and
       * sc_button_menu is 2131231036, yet sc_button_pay, listed after them, is 2131231034. The numbers
       * are assigned independently of the order fields appear in this file. Do not infer or renumber a
       * value from its neighbours' positions.
       */
      public static final int sc_button_exit = 2131231035;
      public static final int sc_button_menu = 2131231036;
      /**
       * 2131231034 fills the gap between sc_btn_yes_download_end (2131231033) and sc_button_exit
       * (2131231035), keeping the run free of holes and repeats.
       */
      public static final int sc_button_pay = 2131231034;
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
      /**
       * These entries sit in the table as ordinary string IDs. Whatever format pattern each string
       * holds lives in the resource, not here, so a change to the pattern needs no change in this
       * file.
       */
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
      /**
       * Only the ID is kept here. The text shown for it comes from the resource, so display changes
       * belong in the string resource, not in this constant.
       */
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
       * This value, 2131230733, lies 259 below the start of the contiguous run (2131230992 -
       * 2131230733 = 259). It is the only field outside that run. Code that checks whether an ID
       * belongs to this class by testing the 2131230992..2131231470 range would wrongly reject this
       * one. A membership test has to include it separately.
       */
      public static final int sc_webview_error_title = 2131230733;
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
      /**
       * 2131231470 closes the contiguous run. A string added to the resource table would take an ID
       * the resource table assigns, not one chosen here, and its field must carry exactly that number.
       */
      public static final int sc_yuan = 2131231470;
    }

    /**
     * Style and theme resource ids, used from code where a style or theme is applied. Each value must
     * equal the id in the packaged resource table. A stale value points at another style or fails to
     * resolve.
     */
    public static final class style {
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

    /**
     * Attribute sets for custom views. Each int[] is the set passed to obtainStyledAttributes. Each
     * int named Set_attr is the position of that attribute within its array, not an attribute id. It
     * is the index used to read the returned TypedArray.
     */
    public static final class styleable {
    	public final static int AddFloatingActionButton_fab_plusIconColor = 0;
    	/**
    	 * A one-entry set, so its only index constant must be 0.
    	 */
    	public final static int[] AddFloatingActionButton = {
    	    0x7f01003b
    	};
    	public final static int FloatingActionButton_fab_background = 4;
    	public final static int FloatingActionButton_fab_colorDisabled = 1;
    	public final static int FloatingActionButton_fab_colorNormal = 2;
    	public final static int FloatingActionButton_fab_colorPressed = 0;
    	public final static int FloatingActionButton_fab_icon = 3;
    	public final static int FloatingActionButton_fab_size = 5;
    	public final static int FloatingActionButton_fab_stroke_visible = 7;
    	public final static int FloatingActionButton_fab_title = 6;
    	/**
    	 * Entries are kept in ascending id order, and the index constants follow that order rather
    	 * than name order. For example, fab_colorPressed is 0 because it maps to 0x7f010051, the first
    	 * entry, while fab_background is 4. Reordering or inserting an id without renumbering makes
    	 * reads return a neighbouring attribute's value.
    	 */
    	public final static int[] FloatingActionButton = {
    	    0x7f010051,
    	    0x7f010052,
    	    0x7f010053,
    	    0x7f010054,
    	    0x7f010055,
    	    0x7f010056,
    	    0x7f010057,
    	    0x7f010058
    	};
    	public final static int FloatingActionsMenu_fab_addButtonColorNormal = 1;
    	public final static int FloatingActionsMenu_fab_addButtonColorPressed = 0;
    	public final static int FloatingActionsMenu_fab_addButtonPlusIconColor = 3;
    	public final static int FloatingActionsMenu_fab_addButtonSize = 2;
    	public final static int FloatingActionsMenu_fab_addButtonStrokeVisible = 4;
    	public final static int FloatingActionsMenu_fab_buttonSpace = 8;
    	public final static int FloatingActionsMenu_fab_expandDirection = 7;
    	public final static int FloatingActionsMenu_fab_labelStyle = 5;
    	public final static int FloatingActionsMenu_fab_labelsPosition = 6;
    	public final static int[] FloatingActionsMenu = {
    	    0x7f010059,
    	    0x7f01005a,
    	    0x7f01005b,
    	    0x7f01005c,
    	    0x7f01005d,
    	    0x7f01005e,
    	    0x7f01005f,
    	    0x7f010060,
    	    0x7f010061
    	};
    	public final static int PagerSlidingTabStrip_pstsDividerColor = 2;
    	public final static int PagerSlidingTabStrip_pstsDividerPadding = 6;
    	public final static int PagerSlidingTabStrip_pstsDividerWidth = 3;
    	public final static int PagerSlidingTabStrip_pstsIndicatorColor = 0;
    	public final static int PagerSlidingTabStrip_pstsIndicatorHeight = 4;
    	/**
    	 * Indices here reach 20, which matches the 21 entries of the array below. Every index of a set
    	 * must stay below its array's length.
    	 */
    	public final static int PagerSlidingTabStrip_pstsIndicatorPaddingLeft = 19;
    	public final static int PagerSlidingTabStrip_pstsIndicatorPaddingRight = 20;
    	public final static int PagerSlidingTabStrip_pstsPaddingMiddle = 12;
    	public final static int PagerSlidingTabStrip_pstsScrollOffset = 8;
    	public final static int PagerSlidingTabStrip_pstsShouldExpand = 10;
    	public final static int PagerSlidingTabStrip_pstsTabMargin = 18;
    	public final static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;
    	public final static int PagerSlidingTabStrip_pstsTabSelectedBackground = 9;
    	public final static int PagerSlidingTabStrip_pstsTextAllCaps = 11;
    	public final static int PagerSlidingTabStrip_pstsTextAlpha = 14;
    	public final static int PagerSlidingTabStrip_pstsTextColor = 13;
    	public final static int PagerSlidingTabStrip_pstsTextSelectedStyle = 17;
    	public final static int PagerSlidingTabStrip_pstsTextSize = 15;
    	public final static int PagerSlidingTabStrip_pstsTextStyle = 16;
    	public final static int PagerSlidingTabStrip_pstsUnderlineColor = 1;
    	public final static int PagerSlidingTabStrip_pstsUnderlineHeight = 5;
    	/**
    	 * This holds 21 ids, 0x7f0100ca through 0x7f0100de, one per index 0 to 20 with no gaps.
    	 */
    	public final static int[] PagerSlidingTabStrip = {
    	    0x7f0100ca,
    	    0x7f0100cb,
    	    0x7f0100cc,
    	    0x7f0100cd,
    	    0x7f0100ce,
    	    0x7f0100cf,
    	    0x7f0100d0,
    	    0x7f0100d1,
    	    0x7f0100d2,
    	    0x7f0100d3,
    	    0x7f0100d4,
    	    0x7f0100d5,
    	    0x7f0100d6,
    	    0x7f0100d7,
    	    0x7f0100d8,
    	    0x7f0100d9,
    	    0x7f0100da,
    	    0x7f0100db,
    	    0x7f0100dc,
    	    0x7f0100dd,
    	    0x7f0100de
    	};
    	public final static int ViewFlow_sidebuffer = 0;
    	public final static int[] ViewFlow = {
    	    0x7f010182
    	};
    	public final static int sc_AvatarImageView_avatar_padding = 1;
    	public final static int sc_AvatarImageView_avatar_size = 0;
    	public final static int[] sc_AvatarImageView = {
    	    0x7f0101b4,
    	    0x7f0101b5
    	};
    	public final static int sc_CircleColorTextView_cctvCircleColor = 0;
    	public final static int sc_CircleColorTextView_cctvText1 = 3;
    	public final static int sc_CircleColorTextView_cctvText2 = 4;
    	public final static int sc_CircleColorTextView_cctvTextColor1 = 1;
    	public final static int sc_CircleColorTextView_cctvTextColor2 = 2;
    	public final static int sc_CircleColorTextView_cctvTextDivider = 7;
    	public final static int sc_CircleColorTextView_cctvTextSize1 = 5;
    	public final static int sc_CircleColorTextView_cctvTextSize2 = 6;
    	public final static int[] sc_CircleColorTextView = {
    	    0x7f0101b6,
    	    0x7f0101b7,
    	    0x7f0101b8,
    	    0x7f0101b9,
    	    0x7f0101ba,
    	    0x7f0101bb,
    	    0x7f0101bc,
    	    0x7f0101bd
    	};
    	public final static int sc_CircleColorView_circle_color = 1;
    	public final static int sc_CircleColorView_circle_drawable = 2;
    	public final static int sc_CircleColorView_circle_selected = 3;
    	public final static int sc_CircleColorView_circle_selected_drawable = 4;
    	public final static int sc_CircleColorView_circle_size = 0;
    	public final static int[] sc_CircleColorView = {
    	    0x7f0101be,
    	    0x7f0101bf,
    	    0x7f0101c0,
    	    0x7f0101c1,
    	    0x7f0101c2
    	};
    	public final static int sc_CircleFlowIndicator_fillColor = 0;
    	public final static int sc_CircleFlowIndicator_radius = 2;
    	public final static int sc_CircleFlowIndicator_strokeColor = 1;
    	public final static int[] sc_CircleFlowIndicator = {
    	    0x7f0101c3,
    	    0x7f0101c4,
    	    0x7f0101c5
    	};
    	public final static int sc_CircleImageView_border_color = 1;
    	public final static int sc_CircleImageView_border_width = 0;
    	public final static int[] sc_CircleImageView = {
    	    0x7f0101c6,
    	    0x7f0101c7
    	};
    	public final static int sc_DragSortListView_click_remove_id = 17;
    	public final static int sc_DragSortListView_collapsed_height = 0;
    	public final static int sc_DragSortListView_drag_container_id = 14;
    	public final static int sc_DragSortListView_drag_enabled = 10;
    	public final static int sc_DragSortListView_drag_handle_id = 15;
    	public final static int sc_DragSortListView_drag_scroll_start = 1;
    	public final static int sc_DragSortListView_drag_start_mode = 13;
    	public final static int sc_DragSortListView_drop_animation_duration = 9;
    	public final static int sc_DragSortListView_fling_handle_id = 16;
    	public final static int sc_DragSortListView_float_alpha = 6;
    	public final static int sc_DragSortListView_float_background_color = 3;
    	public final static int sc_DragSortListView_max_drag_scroll_speed = 2;
    	public final static int sc_DragSortListView_remove_animation_duration = 8;
    	public final static int sc_DragSortListView_remove_enabled = 12;
    	public final static int sc_DragSortListView_remove_mode = 4;
    	public final static int sc_DragSortListView_slide_shuffle_speed = 7;
    	public final static int sc_DragSortListView_sort_enabled = 11;
    	public final static int sc_DragSortListView_track_drag_sort = 5;
    	public final static int sc_DragSortListView_use_default_controller = 18;
    	/**
    	 * This holds 19 ids for indices 0 to 18. use_default_controller at 18 is the last id,
    	 * 0x7f0101da.
    	 */
    	public final static int[] sc_DragSortListView = {
    	    0x7f0101c8,
    	    0x7f0101c9,
    	    0x7f0101ca,
    	    0x7f0101cb,
    	    0x7f0101cc,
    	    0x7f0101cd,
    	    0x7f0101ce,
    	    0x7f0101cf,
    	    0x7f0101d0,
    	    0x7f0101d1,
    	    0x7f0101d2,
    	    0x7f0101d3,
    	    0x7f0101d4,
    	    0x7f0101d5,
    	    0x7f0101d6,
    	    0x7f0101d7,
    	    0x7f0101d8,
    	    0x7f0101d9,
    	    0x7f0101da
    	};
    	/**
    	 * The android_ prefix marks a platform attribute. Its id lies in the 0x01 package, not the
    	 * app's 0x7f one.
    	 */
    	public final static int sc_Gallery_android_galleryItemBackground = 0;
    	public final static int[] sc_Gallery = {
    	    0x0101004c
    	};
    	/**
    	 * Platform ids sort below app ids, so in an ascending mixed set android:divider (0x01010129)
    	 * takes index 0 and the app's dividerWidth (0x7f0101db) index 1.
    	 */
    	public final static int sc_HorizontalListView_android_divider = 0;
    	public final static int sc_HorizontalListView_dividerWidth = 1;
    	public final static int[] sc_HorizontalListView = {
    	    0x01010129,
    	    0x7f0101db
    	};
    	public final static int sc_SlidingMenu_behindLeftOffset = 3;
    	public final static int sc_SlidingMenu_behindLeftWidth = 4;
    	public final static int sc_SlidingMenu_behindRightOffset = 5;
    	public final static int sc_SlidingMenu_behindRightWidth = 6;
    	public final static int sc_SlidingMenu_behindScrollScale = 7;
    	public final static int sc_SlidingMenu_fadeDegree = 13;
    	public final static int sc_SlidingMenu_fadeEnabled = 12;
    	/**
    	 * mode is index 0, so it reads 0x7f0101dc. The set holds 16 ids, and selectorDrawable at 15 is
    	 * the last.
    	 */
    	public final static int sc_SlidingMenu_mode = 0;
    	public final static int sc_SlidingMenu_selectorDrawable = 15;
    	public final static int sc_SlidingMenu_selectorEnabled = 14;
    	public final static int sc_SlidingMenu_shadowDrawable = 10;
    	public final static int sc_SlidingMenu_shadowWidth = 11;
    	public final static int sc_SlidingMenu_touchModeAbove = 8;
    	public final static int sc_SlidingMenu_touchModeBehind = 9;
    	public final static int sc_SlidingMenu_viewAbove = 1;
    	public final static int sc_SlidingMenu_viewBehind = 2;
    	public final static int[] sc_SlidingMenu = {
    	    0x7f0101dc,
    	    0x7f0101dd,
    	    0x7f0101de,
    	    0x7f0101df,
    	    0x7f0101e0,
    	    0x7f0101e1,
    	    0x7f0101e2,
    	    0x7f0101e3,
    	    0x7f0101e4,
    	    0x7f0101e5,
    	    0x7f0101e6,
    	    0x7f0101e7,
    	    0x7f0101e8,
    	    0x7f0101e9,
    	    0x7f0101ea,
    	    0x7f0101eb
    	};
    }
}
