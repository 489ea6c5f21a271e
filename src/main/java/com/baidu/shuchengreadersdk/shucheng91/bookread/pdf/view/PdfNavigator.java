package com.baidu.shuchengreadersdk.shucheng91.bookread.pdf.view;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Back and forward over the pages jumped between with the progress bar, like a browser's.
 */
class PdfNavigator {
    private final Deque<Integer> back = new ArrayDeque<Integer>();
    private final Deque<Integer> forward = new ArrayDeque<Integer>();
    private int pending = -1;
    private int current = -1;

    /** A jump starts from page. */
    void begin(int page) {
        pending = page;
    }

    /** The jump started by begin ended on page. */
    void commit(int page) {
        if (pending >= 0 && pending != page) {
            back.push(pending);
            forward.clear();
        }
        current = page;
        pending = -1;
    }

    void cancel() {
        pending = -1;
    }

    boolean hasHistory() {
        return !back.isEmpty();
    }

    boolean canGoBackward() {
        return !back.isEmpty();
    }

    boolean canGoForward() {
        return !forward.isEmpty();
    }

    int getBackTarget() {
        if (current >= 0) {
            forward.push(current);
        }
        current = back.pop();
        return current;
    }

    int getForwardTarget() {
        if (current >= 0) {
            back.push(current);
        }
        current = forward.pop();
        return current;
    }
}
