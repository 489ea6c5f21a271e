// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity
// (FlycoTabLayout_Lib 2.1.2, served only from JitPack).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
