/*
 * Replaces quote, ampersand, both angle brackets and slash with marker tokens of the form *name~,
 * and reverses that replacement. The char tables and the String tables must stay index-aligned:
 * entry j of an escape table pairs with entry j of its escaped table. toPlainText builds on
 * unescapeXml and then strips tab, carriage return and line feed characters.
 */
package com.sankuai.erp.core.utils;

/**
 * Description: Xml转义辅助类
 *
 */
public class XmlEscapeUtils {

    /** 需转义的特殊字符 */
    private static char[][] escapeChars = {"\"".toCharArray(), "&".toCharArray(), "<".toCharArray(), ">".toCharArray(),
            "/".toCharArray()};
    /** 转义后的字符 */
    private static char[][] escapedChars = {"*quot~".toCharArray(), "*amp~".toCharArray(),
            "*lt~".toCharArray(), "*gt~".toCharArray(), "*sla~".toCharArray()};

    /** 反转义时使用的字符串形式 */
    private static String[] escapeStrings = {"\"", "&", "<", ">", "/"};
    /**
     * Must match escapedChars entry for entry, because unescapeXml loops up to escapedChars.length
     * but indexes this array.
     */
    private static String[] escapedStrings = {"*quot~", "*amp~", "*lt~", "*gt~", "*sla~"};

    /**
     * Description: xml特殊字符转义,比如:",&,<,>等
     *
     * @param chars 需要转义的字符
     * @return 如果输入则为null，返回null。否则返回处理后的字符串
     */
    public static String escapeXml(char[] chars) {
        String xmlEscapeContent = null;

        if (null == chars) {
            return null;
        } else {
            StringBuilder contentBuilder = new StringBuilder();
            // Example: the chars a<b produce a*lt~b.
            for (int i = 0; i < chars.length; i++) {
                boolean isEscape = false;
                for (int j = 0; j < escapeChars.length; j++) {
                    // Only the first char of each entry is compared, which suffices because every
                    // escapable entry is a single character. The first match wins.
                    if (chars[i] == escapeChars[j][0]) {
                        // 替换特殊字符
                        contentBuilder.append(escapedChars[j]);
                        isEscape = true;
                        break;
                    }
                }
                if (!isEscape) {
                    // 正常字符
                    contentBuilder.append(chars[i]);
                }
            }
            xmlEscapeContent = contentBuilder.toString();
        }
        return xmlEscapeContent;
    }

    /**
     * Description: 还原被转义的特殊字符
     *
     * @param value 打印字段值
     * @return 还原后的字符串，输入为空时原样返回
     */
    public static String unescapeXml(String value) {
        String escapePrintContent = value;
        // Null and empty input are returned unchanged.
        if (!PrinterTextUtils.isEmpty(value)) {
            for (int i = 0; i < escapedChars.length; i++) {
                escapePrintContent = escapePrintContent.replace(escapedStrings[i], escapeStrings[i]);
            }
        }
        return escapePrintContent;
    }

    /**
     * Description: 还原特殊字符，去掉制表符、回车、换行，并将 nbsp; 替换为空格
     *
     * @param value 打印字段值
     * @return 处理后的字符串
     */
    public static String toPlainText(String value) {
        String escapePrintContent = unescapeXml(value);
        // The regexes match literal tab, carriage return and line feed characters, which are
        // deleted rather than turned into spaces. nbsp; is matched literally wherever it appears.
        escapePrintContent = escapePrintContent.replaceAll("\\t", "").replaceAll("\\r", "").replaceAll("\\n", "")
                .replaceAll("nbsp;", " ");
        return escapePrintContent;
    }
}
