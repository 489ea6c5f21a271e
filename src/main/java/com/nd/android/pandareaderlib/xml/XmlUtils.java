/*
 * Offers XML parsing and child element lookups under other names; each call goes straight to the
 * matching XmlUtil method.
 */
package com.nd.android.pandareaderlib.xml;

import com.nd.android.pandareaderlib.util.XmlUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.io.InputStream;
import java.util.List;

/** See {@link XmlUtil}. */
public final class XmlUtils {

    /**
     * Private, so this class of static methods is never instantiated.
     */
    private XmlUtils() {
    }

    public static Document parse(InputStream in) {
        return XmlUtil.parse(in);
    }

    public static List<Element> getChildElements(Element parent, String name) {
        return XmlUtil.getChildren(parent, name);
    }

    public static String getChildValue(Element parent, String name) {
        return XmlUtil.getChildText(parent, name);
    }
}
