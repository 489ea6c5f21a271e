package com.baidu.shuchengreadersdk.shucheng91.bookread.epub;

import com.nd.android.pandareaderlib.util.Logger2;
import com.nd.android.pandareaderlib.util.storage.PathUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads an EPUB book: the package file named by META-INF/container.xml gives the reading order
 * (spine) and the NCX table of contents gives the titles and levels. The book's files are
 * extracted to "temp/&lt;cache name&gt;" under the reader's folder, keeping their paths inside the
 * book, so a chapter's href is also its path under that folder.
 */
public class ChapterLoader {

    private static ChapterLoader instance;

    private final String path;
    private String title;
    /** Reading order. */
    private final List<ChapterItem> chapters = new ArrayList<ChapterItem>();
    /** Table of contents. */
    private final List<EpubChapter> contents = new ArrayList<EpubChapter>();
    private int startIndex;
    /** Files being extracted by {@link #extractFile} now. */
    private final Set<String> extracting = Collections.synchronizedSet(new HashSet<String>());

    private ChapterLoader(String path) throws IOException {
        this.path = path;
        ZipFile zip = new ZipFile(path);
        try {
            readPackage(zip);
        } finally {
            zip.close();
        }
    }

    /** Reads the book and extracts its files, unless they are already extracted; null if it cannot be read. */
    public static ChapterLoader open(String path) {
        ChapterLoader loader = getInstance(path);
        try {
            String dir = findCachedPath(path);
            if (loader != null && (dir == null || !new File(dir).exists())) {
                loader.extractAll();
            }
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        }
        return loader;
    }

    /** Reads the book's contents without extracting anything. */
    public static ChapterLoader create(String path) {
        try {
            return new ChapterLoader(path);
        } catch (IOException e) {
            Logger2.error(e);
            return null;
        }
    }

    /** The loader of the book last read if it is {@code path}, else a new one; null if it cannot be read. */
    public static synchronized ChapterLoader getInstance(String path) {
        if (instance == null || !instance.path.equals(path)) {
            ChapterLoader loader = create(path);
            if (loader == null) {
                return null;
            }
            instance = loader;
        }
        return instance;
    }

    /** The extraction folder of the book at {@code path}, or null when none exists. */
    public static String findCachedPath(String path) {
        return PathUtil.findExistingPath("temp/" + cacheNameOf(path));
    }

    private static String cacheNameOf(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name) + "_epub/";
    }

    /** Folder name under temp/ that the book's files are extracted to; ends with "/". */
    public String getCacheName() {
        return cacheNameOf(path);
    }

    public String getCacheKey() {
        return getCacheName();
    }

    public int getChapterCount() {
        return chapters.size();
    }

    /** The chapter at {@code index} in reading order, or null. */
    public ChapterItem getChapter(int index) {
        return index >= 0 && index < chapters.size() ? chapters.get(index) : null;
    }

    /** The next chapter in reading order, staying at the last. */
    public int getNextIndex(int index) {
        return Math.min(index + 1, chapters.size() - 1);
    }

    /** The previous chapter in reading order, staying at the first. */
    public int getPrevIndex(int index) {
        return Math.max(index - 1, 0);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    /** The table of contents; each entry knows whether the ones after it at a deeper level are its children. */
    public EpubBook load() {
        for (int i = 0; i < contents.size(); i++) {
            EpubChapter c = contents.get(i);
            c.setHasChild(i + 1 < contents.size() && contents.get(i + 1).getLevel() > c.getLevel());
        }
        return new EpubBook(path, title, contents, startIndex);
    }

    /** True while another thread extracts {@code target}. */
    public boolean isExtracting(String target) {
        return extracting.contains(target);
    }

    /**
     * Extracts the book file that {@code target} (a path under the extraction folder) names;
     * false if the book has no such file or it cannot be written.
     */
    public boolean extractFile(String target) {
        String dir = PathUtil.getDirPath("temp/" + getCacheName(), 0L);
        if (dir == null || target == null) {
            return false;
        }
        String name = target.startsWith(dir) ? target.substring(dir.length()) : target;
        extracting.add(target);
        try {
            ZipFile zip = new ZipFile(path);
            try {
                ZipEntry entry = zip.getEntry(name);
                if (entry == null) {
                    return false;
                }
                write(zip, entry, new File(dir, name));
                return true;
            } finally {
                zip.close();
            }
        } catch (IOException e) {
            Logger2.error(e);
            return false;
        } finally {
            extracting.remove(target);
        }
    }

    private void extractAll() throws IOException {
        String dir = PathUtil.getDirPath("temp/" + getCacheName(), 0L);
        if (dir == null) {
            throw new IOException("no room to extract " + path);
        }
        ZipFile zip = new ZipFile(path);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && !entry.getName().contains("..")) {
                    write(zip, entry, new File(dir, entry.getName()));
                }
            }
        } finally {
            zip.close();
        }
    }

    private static void write(ZipFile zip, ZipEntry entry, File out) throws IOException {
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        InputStream in = zip.getInputStream(entry);
        OutputStream os = new FileOutputStream(out);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
        } finally {
            os.close();
            in.close();
        }
    }

    // ---- package and table of contents ----

    private static Document parse(ZipFile zip, String name) throws IOException {
        ZipEntry entry = zip.getEntry(name);
        if (entry == null) {
            throw new IOException("missing " + name + " in epub");
        }
        InputStream in = zip.getInputStream(entry);
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setExpandEntityReferences(false);
            return factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("bad xml " + name, e);
        } finally {
            in.close();
        }
    }

    private static String localName(Node n) {
        String name = n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    /** Elements named {@code name} (any prefix) below {@code root}, in document order. */
    private static List<Element> elements(Element root, String name) {
        List<Element> list = new ArrayList<Element>();
        NodeList all = root.getElementsByTagName("*");
        for (int i = 0; i < all.getLength(); i++) {
            if (localName(all.item(i)).equals(name)) {
                list.add((Element) all.item(i));
            }
        }
        return list;
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && localName(n).equals(name)) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /** {@code href} resolved against the folder {@code base} ("" or ending with "/"), without its fragment. */
    private static String resolve(String base, String href) {
        int hash = href.indexOf('#');
        if (hash >= 0) {
            href = href.substring(0, hash);
        }
        try {
            href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // keep the href as written
        }
        List<String> parts = new ArrayList<String>();
        for (String p : (base + href).split("/")) {
            if (p.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!p.isEmpty() && !p.equals(".")) {
                parts.add(p);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(sb.length() == 0 ? "" : "/").append(p);
        }
        return sb.toString();
    }

    private void readPackage(ZipFile zip) throws IOException {
        Document container = parse(zip, "META-INF/container.xml");
        List<Element> rootFiles = elements(container.getDocumentElement(), "rootfile");
        if (rootFiles.isEmpty()) {
            throw new IOException("no rootfile in epub");
        }
        String opfPath = rootFiles.get(0).getAttribute("full-path");
        String opfDir = opfPath.contains("/") ? opfPath.substring(0, opfPath.lastIndexOf('/') + 1) : "";
        Element opf = parse(zip, opfPath).getDocumentElement();

        List<Element> titles = elements(opf, "title");
        title = titles.isEmpty() ? null : titles.get(0).getTextContent().trim();

        Map<String, String> hrefs = new HashMap<String, String>();
        for (Element item : elements(opf, "item")) {
            hrefs.put(item.getAttribute("id"), resolve(opfDir, item.getAttribute("href")));
        }

        // reading order: the files of the spine
        List<String> spine = new ArrayList<String>();
        for (Element ref : elements(opf, "itemref")) {
            String href = hrefs.get(ref.getAttribute("idref"));
            if (href != null) {
                spine.add(href);
            }
        }

        // titles from the NCX, by file
        Map<String, String> titleOfFile = new HashMap<String, String>();
        List<Element> spines = elements(opf, "spine");
        String ncxHref = spines.isEmpty() ? null : hrefs.get(spines.get(0).getAttribute("toc"));
        if (ncxHref != null && zip.getEntry(ncxHref) != null) {
            String ncxDir = ncxHref.contains("/") ? ncxHref.substring(0, ncxHref.lastIndexOf('/') + 1) : "";
            List<Element> navMaps = elements(parse(zip, ncxHref).getDocumentElement(), "navMap");
            if (!navMaps.isEmpty()) {
                readNavPoints(navMaps.get(0), ncxDir, 1, titleOfFile, spine);
            }
        }

        for (String href : spine) {
            String t = titleOfFile.get(href);
            if (t == null) {
                t = href.substring(href.lastIndexOf('/') + 1);
            }
            chapters.add(new ChapterItem(t, href, chapters.size(), 1));
        }
        if (chapters.isEmpty()) {
            throw new IOException("epub has no chapters");
        }
        if (contents.isEmpty()) {
            for (ChapterItem c : chapters) {
                contents.add(new EpubChapter(c.getTitle(), c.getHref(), c.getSortIndex(), 1));
            }
        }
    }

    /** Each entry opens the spine file of its href. */
    private void readNavPoints(Element parent, String ncxDir, int level, Map<String, String> titleOfFile, List<String> spine) {
        for (Element point : children(parent, "navPoint")) {
            List<Element> labels = elements(point, "text");
            List<Element> content = children(point, "content");
            String t = labels.isEmpty() ? "" : labels.get(0).getTextContent().trim();
            String href = content.isEmpty() ? "" : resolve(ncxDir, content.get(0).getAttribute("src"));
            if (!titleOfFile.containsKey(href)) {
                titleOfFile.put(href, t);
            }
            contents.add(new EpubChapter(t, href, spine.indexOf(href), level));
            readNavPoints(point, ncxDir, level + 1, titleOfFile, spine);
        }
    }
}
