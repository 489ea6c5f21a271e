/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

public interface UserDoListener {
}
