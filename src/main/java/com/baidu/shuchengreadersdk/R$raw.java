package com.baidu.shuchengreadersdk;

/**
 * Each ID opens its file through Resources.openRawResource as a stream.
 */
public final class R$raw {
    public static final int defaultconfig = 2131165185;
    public static final int nd_action = 2131165188;
    public static final int pinyin = 2131165189;
    public static final int skin_config = 2131165190;
}
