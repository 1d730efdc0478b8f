/*
 * Adds tags to a line already serialized by the xmd layout. Tags live in the line's
 * #XMDT#{k=v k=v}#XMDT# block, the one %XMDT writes: a tag goes at the end of that block, and a
 * line without a block gets one at the end of its first line.
 */
package com.meituan.inf.xmdlog;

import java.util.Map;

public class XMDLogFormat {

    private static final String BLOCK_BEGIN = "#XMDT#{";
    private static final String BLOCK_END = "}#XMDT#";

    public static String putTagToSerializedString(String key, String value, String serialized) {
        if (serialized == null || StringUtils2.isEmpty(key)) {
            return serialized;
        }
        String tag = key + "=" + value;
        int end = serialized.indexOf(BLOCK_END);
        if (end >= 0) {
            // 已有块：空块直接放入，否则以空格分隔
            boolean empty = end > 0 && serialized.charAt(end - 1) == '{';
            return serialized.substring(0, end) + (empty ? "" : " ") + tag + serialized.substring(end);
        }
        int lineEnd = serialized.indexOf('\n');
        if (lineEnd < 0) {
            lineEnd = serialized.length();
        } else if (lineEnd > 0 && serialized.charAt(lineEnd - 1) == '\r') {
            lineEnd--;
        }
        return serialized.substring(0, lineEnd) + " " + BLOCK_BEGIN + tag + BLOCK_END + serialized.substring(lineEnd);
    }

    public static String putTagsToSerializedString(Map<String, String> tags, String serialized) {
        String result = serialized;
        if (tags != null) {
            for (Map.Entry<String, String> tag : tags.entrySet()) {
                result = putTagToSerializedString(tag.getKey(), tag.getValue(), result);
            }
        }
        return result;
    }
}
