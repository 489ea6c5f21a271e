package com.baidu.shuchengreadersdk;

public final class R {
}
