/*
 * Keeps result callbacks in one shared registry reached through getInstance. register puts a
 * handler with no id on a stack and a handler with an id in a map. takeResult passes a Bundle to
 * the handler stored under the given id, or, when the id is empty, to popResult, which serves the
 * most recently registered unnamed handler. Unnamed handlers run once, while named handlers stay
 * registered only while they return Boolean.FALSE.
 */
package com.baidu.shuchengreadersdk.shucheng91.common;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Stack;

/**
 * 未指定id的回调按栈保存，由popResult依次取出；指定id的回调按id保存，由takeResult调用。
 */
public class BundleCallbackRegistry {

    private Stack<BundleHandler> handlerStack = new Stack<BundleHandler>();
    private HashMap<String, BundleHandler> namedHandlers = new HashMap<String, BundleHandler>();

    BundleCallbackRegistry() {
    }

    public static BundleCallbackRegistry getInstance() {
        return RegistryHolder.instance;
    }

    /**
     * Last in, first out: with handlers A then B registered, the first call runs B and the next
     * call runs A. The handler is popped only after handle returns, and an empty stack yields
     * null.
     */
    public Object popResult(Bundle data) {
        if (handlerStack.size() > 0) {
            BundleHandler handler = handlerStack.peek();
            Object result = null;
            if (handler != null) {
                result = handler.handle(data);
                handlerStack.pop();
            }
            return result;
        } else {
            return null;
        }
    }

    public Object takeResult(String id, Bundle data) {
        Object result = null;
        if (TextUtils.isEmpty(id)) {
            result = popResult(data);
        } else {
            BundleHandler handler = namedHandlers.get(id);
            if (handler != null) {
                result = handler.handle(data);
                // Any result other than Boolean.FALSE removes the handler, including null, TRUE or
                // a non-Boolean object, so only an explicit FALSE keeps it for a later call.
                if (result == null || !(result instanceof Boolean) || (Boolean) result) {
                    namedHandlers.remove(id);
                }
            }
        }
        return result;
    }

    public void register(String id, BundleHandler resultHandler) {
        if (TextUtils.isEmpty(id)) {
            handlerStack.push(resultHandler);
        } else {
            // Registering again under the same id replaces the earlier handler, so only the newest
            // one for an id is ever called.
            namedHandlers.put(id, resultHandler);
        }
    }
}
