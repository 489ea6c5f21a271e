/*
 * Receives each view that JumpTopController shows or hides, once per view per call.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.view.View;

public interface Listener {
    
    void onViewShown(View v);
    
    void onViewHidden(View v);
}
