/*
 * Touch states the PDF reader can be in, starting from DEFAULT.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

enum TouchMode {
    DEFAULT,
    HIGHLIGHT,
    INHIBIT,
}
