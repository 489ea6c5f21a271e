// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener
// (FlycoTabLayout_Lib 2.1.2, served only from JitPack).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
