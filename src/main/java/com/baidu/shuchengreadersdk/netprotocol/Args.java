package com.baidu.shuchengreadersdk.netprotocol;

import java.io.Serializable;

/**
 * The root abstract class of all classes which should be especially serialized
 */
public abstract class Args implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * To check whether this class has effect data concretely; Return true
     * if it has no any data; otherwise, return false;
     * @return whether there is no data
     */
    public boolean isEmpty() {
        // Subclasses that hold data override this; the base class always reports non-empty.
        return false;
    }
}
