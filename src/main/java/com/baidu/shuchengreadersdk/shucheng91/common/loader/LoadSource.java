/*
 * Origin of a load; only ACT bypasses the login check.
 */
package com.baidu.shuchengreadersdk.shucheng91.common.loader;

public enum LoadSource {

	QT,

	ACT,

	DOM,
}
