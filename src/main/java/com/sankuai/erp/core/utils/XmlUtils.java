package com.sankuai.erp.core.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * Xml解析帮助类
 */

public class XmlUtils {

    private static final Logger2 logger = LoggerFactory2.getLogger("XmlUtil");

    public static Document parseXml(String xmlStr) {
        Document doc = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            xmlStr = removeInvalidXmlChars(xmlStr);
            //直接读取xml文件，是dom方式解析，如果是字符串方式的xml需要用到以下方式进行解析
            factory.setIgnoringElementContentWhitespace(true);//解析换行
            // 禁止解析外部实体
            trySetFeature(factory, "http://xml.org/sax/features/external-general-entities", false);
            trySetFeature(factory, "http://xml.org/sax/features/external-parameter-entities", false);
            trySetFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputSource is = new InputSource(new StringReader(xmlStr));
            doc = builder.parse(is);
        } catch (Exception e) {
            logger.error("解析失败" + xmlStr, e);
        }
        return doc;
    }

    private static void trySetFeature(DocumentBuilderFactory factory, String feature, boolean value) {
        try {
            factory.setFeature(feature, value);
        } catch (ParserConfigurationException e) {
            // 当前解析器不支持该特性，忽略
        }
    }

    private static String removeInvalidXmlChars(String xml) {
        return xml.replaceAll("[\\u0000-\\u0008\\u000B\\u000C\\u000E-\\u001F\\uFFFE\\uFFFF]+", "");
    }
}
