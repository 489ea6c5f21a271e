/*
 * Parses a chapter-list XML reply into an array of BookArchive entries and records its paging
 * figures. Either constructor builds a DOM tree up front, and the String one first runs the text
 * through normalizeHtml. parseChapters then reads that tree. The paging numbers go into static
 * fields, so the static getters report whichever parse last reached the pageinfo section, across
 * all instances. They hold meaningful values only after a parseChapters call that returned an
 * array.
 */
package com.baidu.shuchengreadersdk.shucheng91.zone.chapter;

import com.baidu.shuchengreadersdk.shucheng91.bookread.book.BookArchive;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ChapterListParser {
	private Document document;
	private String errorMsg = null;
	/**
	 * Static and shared by every instance, and left unchanged when parseChapters returns null
	 * early.
	 */
	private static int pageNum;
	private static int recordNum;
	private static int pageIndex;

	public ChapterListParser(File in) throws ParserConfigurationException,
			SAXException, IOException {
		DocumentBuilder builder = newDocumentBuilder();
		document = builder.parse(in);
	}

	public ChapterListParser(String in) throws ParserConfigurationException,
			SAXException, IOException {
		in = normalizeHtml(in);
		DocumentBuilder builder = newDocumentBuilder();
		InputSource inputSource = new InputSource(new StringReader(in));
		document = builder.parse(inputSource);
	}

	/**
	 * Turns off external general and parameter entities; if the parser implementation rejects
	 * either feature, the exception is swallowed and the factory keeps its defaults.
	 */
	private static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// 禁止解析外部实体
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException ignored) {
			// 解析器不支持这些特性时沿用默认配置
		}
		return factory.newDocumentBuilder();
	}

	public BookArchive[] parseChapters() {
		String msg;

		// The first code element's first child text must parse to 0; for example " 0 " trims to 0
		// and parsing continues, while "1" returns null. A missing element or non-numeric text
		// throws instead.
		Element rootElement = (Element) document.getElementsByTagName("code").item(0);
		msg = rootElement.getChildNodes().item(0).getNodeValue().trim();
		if (Integer.parseInt(msg) != 0) {
			return null;
		}

		NodeList nodes = document.getElementsByTagName("item");
		int totalNode = nodes.getLength();
		if (totalNode == 0)
			return null;

		BookArchive[] books = new BookArchive[totalNode];
		for (int i = 0; i < totalNode; i++) {
			// Created before the type check, so a non-element item still leaves an empty
			// BookArchive in its slot rather than null.
			books[i] = new BookArchive();
			Node node = nodes.item(i);
			if (node.getNodeType() != Node.ELEMENT_NODE)
				continue;

			Element element = (Element) node;
			// The chapterName text goes into setUrl and the downloadUrl text into setFileName.
			// Each item must contain both elements with text, otherwise a NullPointerException is
			// thrown.
			NodeList childNodes = element.getElementsByTagName("chapterName")
					.item(0).getChildNodes();
			msg = childNodes.item(0).getNodeValue();
			books[i].setUrl(msg.trim());

			childNodes = element.getElementsByTagName("downloadUrl").item(0)
					.getChildNodes();
			msg = childNodes.item(0).getNodeValue().trim();
			books[i].setFileName(msg);
		}
		// Paging is read only after all items are parsed. A pageinfo element holding pagenum,
		// recordnum and pageindex is required, and each must be an integer.
		Element pageinfo = (Element) document.getElementsByTagName("pageinfo")
				.item(0);
		msg = ((Element) pageinfo.getElementsByTagName("pagenum").item(0))
				.getChildNodes().item(0).getNodeValue().trim();
		pageNum = Integer.parseInt(msg);
		msg = ((Element) pageinfo.getElementsByTagName("recordnum").item(0))
				.getChildNodes().item(0).getNodeValue().trim();
		recordNum = Integer.parseInt(msg);
		msg = ((Element) pageinfo.getElementsByTagName("pageindex").item(0))
				.getChildNodes().item(0).getNodeValue().trim();
		pageIndex = Integer.parseInt(msg);

		return books;
	}

	public static int getPageNum() {
		return pageNum;
	}

	public static int getRecordNum() {
		return recordNum;
	}

	public static int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Null gives "". Escaped br tags become newlines before other escaped brackets become spaces.
	 * For example "&lt;br&gt;" gives "\n", "&lt;b&gt;" gives " b ", and "&amp;nbsp;" gives two
	 * spaces.
	 */
	public static String normalizeHtml(String html) {
		return html == null ? "" : html
				.replace("&lt;br&gt;", "\n")
				.replace("&lt;br /&gt;", "\n")
				.replace("&lt;", " ").replace("&gt;", " ")
				.replace("&amp;nbsp;", "  ");
	}
}
