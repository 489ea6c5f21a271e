package com.baidu.shuchengreadersdk;

/**
 * Attribute sets for custom views. Each int[] is the set passed to obtainStyledAttributes. Each
 * int named Set_attr is the position of that attribute within its array, not an attribute id. It
 * is the index used to read the returned TypedArray.
 */
public final class R$styleable {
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
