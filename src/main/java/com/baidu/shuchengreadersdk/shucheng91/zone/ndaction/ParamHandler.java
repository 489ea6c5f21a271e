/*
 * Fills a request's fields from the text found inside an action's parentheses.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

public interface ParamHandler {

	
	public void handle(NdActionRequest request, String param);
	
}
