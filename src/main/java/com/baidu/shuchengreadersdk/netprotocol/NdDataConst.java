package com.baidu.shuchengreadersdk.netprotocol;

/** Constants of the book server's protocol. */
public class NdDataConst {

    /** A user's sex as the account pages show it. */
    public enum USexy {
        BOY, GIRL, SECRET
    }

    /** Which kind of client a page is opened in. */
    public enum ClientFrameType {
        CLIENT
    }

    /** What a readuserdo link asks for; value is the number the page sends. */
    public enum FrameUserDoType {
        FAVORITE(1), FLOWER(2), EGG(3), COMMEND(4), REVERT_COMMENT(5), REVERT_REVERT(6), TICKET(7),
        HASTEN(8), FEEDBACK(9), AUTO_PAY(10), SEARCH_FILTER(11), SHARE(12), PYH(13),
        PYH_COMMEND(14), PYH_COMMENT(15), PYH_REWARD(16), CHAPTER(17), BATCH(18), SEND_GIFT(19);

        public final int value;

        FrameUserDoType(int value) {
            this.value = value;
        }

        /** The type whose value the text holds, or null. */
        public static FrameUserDoType toFrameUserDoType(String text) {
            try {
                int value = Integer.parseInt(text.trim());
                for (FrameUserDoType type : values()) {
                    if (type.value == value) {
                        return type;
                    }
                }
            } catch (RuntimeException e) {
                // not a number
            }
            return null;
        }
    }
}
