package com.baidu.shuchengreadersdk;

/**
 * Fields are listed by name, not by value. For example, fab_plusIconColor is 2130772027, while
 * fab_labelsPosition, which sorts just before it, is 2130772063. Reordering fields changes
 * nothing; each value only has to stay distinct and agree with the built resources.
 */
public final class R$attr {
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
