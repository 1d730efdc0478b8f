/*
 * Parses an XML string into a DOM Document. The factory ignores element-content whitespace and has
 * external entity and external DTD loading switched off wherever the parser supports those
 * features. Any failure is logged together with the input and returned as null, so callers must
 * check for null.
 */
package com.sankuai.erp.core.utils;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

public class XmlDocumentParser {
    private static final Logger LOG = LoggerFactory.getLogger("XmlUtil");

    public static Document parseXml(String xml) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance(); // 创建DOM解析器工厂
        DocumentBuilder db;
        Document doc;
        try {
            dbf.setIgnoringElementContentWhitespace(true);
            // 禁止加载外部实体
            disableFeature(dbf, "http://xml.org/sax/features/external-general-entities");
            disableFeature(dbf, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            // The features are set before newDocumentBuilder because the builder takes its
            // configuration from the factory when it is created.
            db = dbf.newDocumentBuilder();

            // The string is passed as characters, so an encoding named in the declaration is not
            // used to decode it.
            doc = db.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            // The whole input is concatenated into the log message, so a large document produces a
            // large log entry.
            LOG.error("解析失败" + xml, e);
            doc = null;
        }
        return doc;
    }

    // 解析器不支持该特性时忽略
    private static void disableFeature(DocumentBuilderFactory dbf, String feature) {
        try {
            dbf.setFeature(feature, false);
        } catch (ParserConfigurationException ignored) {
        }
    }
}
