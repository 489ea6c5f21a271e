/*
 * Holds the single BundleCallbackRegistry, created when getInstance first initializes this holder
 * class.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

class RegistryHolder {
	static final BundleCallbackRegistry instance = new BundleCallbackRegistry();
}
