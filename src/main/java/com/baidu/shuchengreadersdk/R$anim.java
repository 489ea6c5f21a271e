package com.baidu.shuchengreadersdk;

/**
 * Each field is a compile-time constant, so classes compiled against it keep their own copy of the
 * value. The ids must match the resource table built with them. Changing a number here alone
 * leaves callers compiled earlier using the old id.
 */
public final class R$anim {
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
