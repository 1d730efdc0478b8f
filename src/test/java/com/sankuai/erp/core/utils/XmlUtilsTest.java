/*
 * Parses a template string whose XML declaration names GBK through both XmlUtils and
 * XmlDocumentParser. Both must return the Chinese text unchanged, because the input is already a
 * Java String and not a sequence of GBK-encoded bytes.
 */
package com.sankuai.erp.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 小票模板 XML 以字符串给出：声明里写的编码（老模板常写 GBK）不应再用来解码。
 */
@RunWith(RobolectricTestRunner.class)
public class XmlUtilsTest {

    private static final String GBK_TEMPLATE = "<?xml version=\"1.0\" encoding=\"GBK\"?><receipt><text>宫保鸡丁</text></receipt>";

    @Test
    public void templateDeclaringGbkKeepsItsChineseText() {
        assertEquals("宫保鸡丁", XmlUtils.parseXml(GBK_TEMPLATE).getDocumentElement().getTextContent());
    }

    @Test
    public void documentParserCopyKeepsTheChineseTextToo() {
        assertEquals("宫保鸡丁", XmlDocumentParser.parseXml(GBK_TEMPLATE).getDocumentElement().getTextContent());
    }
}
