/*
 * Empty package-private class with no members.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone;

class ZonePlaceholder {
}
