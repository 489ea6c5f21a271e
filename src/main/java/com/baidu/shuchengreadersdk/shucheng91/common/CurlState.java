package com.baidu.shuchengreadersdk.shucheng91.common;

/**
 * State of the page curl at one end of a turn.
 */
class CurlState {
}
