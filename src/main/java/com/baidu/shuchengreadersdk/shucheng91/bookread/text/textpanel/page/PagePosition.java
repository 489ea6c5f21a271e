/*
 * Result of PageLayout.findPosition; its fields start at zero, and findPosition returns them
 * unchanged when y hits no paragraph.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel.page;

public class PagePosition {
    final PageLayout layout;
    public int paragraphIndex;
    public int charOffset;
    public float yOffset;

    public PagePosition(PageLayout pageLayout) {
        this.layout = pageLayout;
        this.paragraphIndex = 0;
        this.charOffset = 0;
        this.yOffset = 0.0f;
    }
}
