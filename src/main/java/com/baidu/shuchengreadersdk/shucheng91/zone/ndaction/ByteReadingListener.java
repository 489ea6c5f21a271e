/*
 * Callback for a byte-reading request, given the parsed pull tag and the request.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

public interface ByteReadingListener {
     boolean onByteReading(int pullTag, NdActionRequest entity);
}
