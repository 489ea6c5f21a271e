/*
 * Callback for a comment-reading request, given the parsed pull tag and the request.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.ndaction;

public interface CommentReadingListener {
    boolean onByteReading(int pullTag, NdActionRequest entity);
}
