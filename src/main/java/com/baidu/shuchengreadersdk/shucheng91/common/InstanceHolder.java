/*
 * Holds the one ActivityStack, built when this class is first initialized.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

class InstanceHolder {
    final static ActivityStack INSTANCE = new ActivityStack();
}
