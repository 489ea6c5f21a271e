// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.MiPushMessage (vendor jar, not served).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Holds only description and content, unlike MiPush's fuller message.
 */
public class MiPushMessage implements Serializable {
    private String description;
    private String content;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
