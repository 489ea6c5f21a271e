package com.baidu.shuchengreadersdk;

/**
 * Ids here rise with the names in alphabetical order, from chapter_sale at 2131558400 to
 * sc_weixin_menu at 2131558452. A value depends on where its name sorts, not on what the array
 * holds.
 */
public final class R$array {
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
