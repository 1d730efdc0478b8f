/*
 * Builds a GBK-encoded byte record in one in-memory DeviceBuffer from plain text, space-padded
 * fixed-width fields, zero-padded numbers and CRLF line breaks. Every append writes straight to
 * the buffer, so byte order follows call order. toString decodes the whole buffer back through
 * GBK, and length gives its byte count.
 */
package com.sankuai.erp.wx.io;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import com.sankuai.erp.device.DeviceBuffer;
import com.sankuai.erp.wx.util.CommonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据拼装对象。 DCB硬件协议中的有效数据是GBK编码。
 */
public class DataBuilder {
    private static final String CHARSET = "GBK";
    private static final Logger LOG = LoggerFactory.getLogger("dcb.DataBuilder");
    private DeviceBuffer buffer = new DeviceBuffer(64);

    /**
     * Width counts encoded bytes, so one GBK Chinese character uses two. For example, "AB" with
     * width 5 gives "AB   ". Longer text is cut to width bytes, and the negative pad count then
     * writes nothing.
     */
    public void appendPaddedRight(String value, int width) {
        byte[] txt = toGbkBytes(value);
        int copyLen = Math.min(width, txt.length);
        writeBytes(txt, 0, copyLen);
        appendSpaces(width - txt.length);
    }

    public void appendText(String text) {
        if (!CommonUtils.isEmpty(text)) {
            byte[] txt = toGbkBytes(text);
            writeBytes(txt, 0, txt.length);
        }
    }

    /**
     * Spaces come first here, so "AB" with width 5 gives "   AB". Overlong text keeps only its
     * first width bytes.
     */
    public void appendPaddedLeft(String value, int width) {
        byte[] txt = toGbkBytes(value);
        appendSpaces(width - txt.length);
        int copyLen = Math.min(width, txt.length);
        writeBytes(txt, 0, copyLen);
    }

    public void writeBytes(byte[] data, int offset, int length) {
        if (data != null) {
            buffer.write(data, offset, length);
        }
    }

    /**
     * A null or empty string yields an empty array. If GBK encoding throws, the platform default
     * charset is used instead.
     */
    private byte[] toGbkBytes(String str) {
        byte[] txt;
        if (str == null || str.isEmpty()) {
            txt = new byte[0];
        } else {
            try {
                txt = str.getBytes(CHARSET);
            } catch (Throwable e) {
                txt = str.getBytes();
            }
        }
        return txt;
    }

    /**
     * For example, value 7 with width 3 builds the format "%03d" and appends "007". A number wider
     * than width is not cut.
     */
    public void appendZeroPaddedInt(int value, int width) {
        String format = "%0" + width + "d";
        appendText(String.format(Locale.CHINA, format, value));
    }

    /**
     * Empty or non-numeric text parses to 0, so the field is filled with zeros.
     */
    public void appendNumber(String value, int width) {
        int num = CommonUtils.parseIntSafe(value);
        appendZeroPaddedInt(num, width);
    }

    public void appendSpaces(int count) {
        while (count > 0) {
            buffer.write(' ');
            count--;
        }
    }

    public void appendZeros(int count) {
        while (count > 0) {
            buffer.write('0');
            count--;
        }
    }

    public void appendSpace() {
        appendSpaces(1);
    }

    public void appendNewLine() throws IOException {
        // 回车换行
        appendText("\r\n");
    }

    /**
     * 返回字符串格式。
     *
     * @return
     */
    @Override
    public String toString() {
        byte[] data = buffer.toByteArray();
        String result;
        try {
            result = new String(data, CHARSET);
        } catch (UnsupportedEncodingException e) {
            LOG.error("toString error", e);
            result = "";
        }
        return result;
    }

    public int length() {
        return buffer.size();
    }
}
