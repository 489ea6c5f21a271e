package com.qihoo.livecloud.plugin;

/**
 * Marks classes whose names must survive shrinking.
 */
public interface KeepProguard {
}
