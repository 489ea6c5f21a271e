/*
 * Forwards a delivered status bar height to JumpTopController.showViews, which uses it as the top
 * margin of each shown view.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

class JumpTopCallback implements HeightCallback {
    
    final JumpTopController controller;
    
    JumpTopCallback(JumpTopController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onHeightReady(int statusBarHeight) {
        controller.showViews(statusBarHeight);
    }
}
