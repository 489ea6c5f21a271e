package com.nd.android.pandareaderlib.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * DOM helpers. A path such as "resultState/code" names child elements from the given element
 * down; the first element of each name is followed.
 */
public final class XmlUtil {

    private XmlUtil() {
    }

    private static DocumentBuilder newBuilder() throws ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setExpandEntityReferences(false);
        return factory.newDocumentBuilder();
    }

    /** The parsed document; null if the stream is not XML. */
    public static Document parse(InputStream in) {
        try {
            return newBuilder().parse(in);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    /** The parsed file; null if it is missing or not XML. */
    public static Document parseDocument(File file) {
        try {
            return newBuilder().parse(file);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    public static Document parseDocument(String path) {
        return parseDocument(new File(path));
    }

    public static Document parseXmlFile(String path) {
        return parseDocument(new File(path));
    }

    /** The direct child elements named {@code name}, in order. */
    public static List<Element> getChildren(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        if (parent == null) {
            return list;
        }
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getNodeName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** The first direct child element named {@code name}, or null. */
    public static Element getChild(Element parent, String name) {
        List<Element> list = getChildren(parent, name);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The element at {@code path} below {@code root}, or null. */
    public static Element findElement(Element root, String path) {
        Element e = root;
        for (String name : path.split("/")) {
            if (e == null) {
                return null;
            }
            e = getChild(e, name);
        }
        return e;
    }

    /** The elements named by the last step of {@code path} under the element of the steps before. */
    public static List<Element> findElements(Element root, String path) {
        int slash = path.lastIndexOf('/');
        Element parent = slash < 0 ? root : findElement(root, path.substring(0, slash));
        return getChildren(parent, path.substring(slash + 1));
    }

    /** The trimmed text of the element at {@code path}; "" if there is none. */
    public static String getText(Element root, String path) {
        Element e = findElement(root, path);
        return e == null ? "" : e.getTextContent().trim();
    }

    /** The trimmed text of {@code e}; "" for null. */
    public static String getText(Element e) {
        return e == null ? "" : e.getTextContent().trim();
    }

    public static String getElementText(Element root, String path) {
        return getText(root, path);
    }

    public static String getChildText(Element parent, String name) {
        return getText(parent, name);
    }

    /** The document as XML text; "" if it cannot be written. */
    public static String toXmlString(Document document) {
        try {
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            StringWriter out = new StringWriter();
            t.transform(new DOMSource(document), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            return "";
        }
    }
}
