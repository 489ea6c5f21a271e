/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.task;

class EmptyHolder {
}
