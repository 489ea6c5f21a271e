/*
 * Holds the single LoginManager, created when this class is first loaded.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.user;

final class SingletonHolder {
    public static final LoginManager INSTANCE = new LoginManager();
}
