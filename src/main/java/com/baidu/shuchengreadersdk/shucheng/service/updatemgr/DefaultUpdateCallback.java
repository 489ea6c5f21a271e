/*
 * Treats update results for request types 10001 to 10003 alike. Only errorCode 4 together with
 * updateCode 22 does anything: it calls ActivityStack's finishAll. All other results are ignored.
 */
package com.baidu.shuchengreadersdk.shucheng.service.updatemgr;

import com.baidu.shuchengreadersdk.shucheng.service.updatemgr.callback.UpdateCallback;
import com.baidu.shuchengreadersdk.shucheng91.common.ActivityStack;

final class DefaultUpdateCallback implements UpdateCallback {
    @Override
    public void onUpdateResult(int requestType, int errorCode, int updateCode, int updateSource) {
        switch (requestType) {
            case 10001:
            case 10002:
            case 10003:
                if (errorCode == 4) {
                    // A switch with a single case, so any other update code does nothing.
                    switch (updateCode) {
                        case 22:
                            onUpdateComplete();
                            break;
                    }
                }
                break;
        }
    }

    public void onUpdateComplete() {
        ActivityStack.getInstance().finishAll();
    }
}
