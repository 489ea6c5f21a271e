/*
 * Holds the one BookLoader, created when the JVM first initializes this class.
 */
package com.baidu.shuchengreadersdk.shucheng91.bookread.loader;

/**
 * 静态持有器
 *
 */
class InstanceHolder {
	static final BookLoader INSTANCE = new BookLoader();
}
