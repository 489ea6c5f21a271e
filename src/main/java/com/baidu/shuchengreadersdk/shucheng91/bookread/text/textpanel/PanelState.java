/*
 * Mutable state holder with getters and setters. The only computation is the pixel size, which the
 * constructor derives once from a 40 dp base and the context's display density.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.text.textpanel;

import android.content.Context;
import android.os.Message;

public class PanelState {
    private static int BASE_SIZE_DP = 40;
    private boolean active;
    private boolean dismissed;
    private int index;
    private Message message;
    private int pendingWhat = -1001;
    private int position = 0;
    private int sizePx = 0;

    public PanelState(Context context) {
        // Rounded dp-to-px conversion; for example, density 1.33 gives 53.2 + 0.5, which truncates
        // to 53. A null context uses density 1, giving 40. The value is fixed at construction.
        this.sizePx = (int) ((BASE_SIZE_DP * (context != null ? context.getResources().getDisplayMetrics().density : 1.0f)) + 0.5f);
    }

    public int getSizePx() {
        return this.sizePx;
    }

    public int getPendingWhat() {
        return this.pendingWhat;
    }

    public void setPendingWhat(int what) {
        this.pendingWhat = what;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isDismissed() {
        return this.dismissed;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return this.message;
    }
}
