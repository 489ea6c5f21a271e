/*
 * Turns a response's result string into the object passed to the callback.
 */
package com.baidu.shuchengreadersdk.shucheng.common.net;

public interface ResultConverter<T> {

	public Object ins(T result);

}
