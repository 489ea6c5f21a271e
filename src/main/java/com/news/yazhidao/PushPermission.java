/*
 * Holds one constant: the package-scoped permission name ending in MIPUSH_RECEIVE.
 */
package com.news.yazhidao;

public final class PushPermission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.news.up.permission.MIPUSH_RECEIVE";
}
