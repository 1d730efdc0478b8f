/*
 * Static helpers shared by the DCB code. They cover null-tolerant comparison and parsing, GBK
 * encoding and decoding of fixed-width byte fields, padding writes into a DeviceBuffer, time
 * readings, hashing, and closing and sleeping that log errors instead of throwing. Most methods
 * return a neutral value such as 0, "", null or false on bad input and log the cause, so callers
 * must check the result rather than expect an exception.
 */
package com.sankuai.erp.wx.util;

import com.sankuai.erp.device.DeviceOutputBuffer;
import com.sankuai.ng.commonutils.StringUtils2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.Closeable;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

public class CommonUtils {
    private static final Logger LOG = LoggerFactory.getLogger("dcb.CommonUtils");

    public static boolean equalsSafe(Object l, Object r) {
        return l == null ? r == null : l.equals(r);
    }

    public static final String CHARSET = "GBK";

    /**
     * 比较两个数组的前length个字节，任一数组为null时返回false
     */
    public static boolean equalsBytes(byte[] left, byte[] right, int length) {
        if (left == null || right == null) {
            return false;
        }
        // length must not exceed either array, or indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            if (left[i] != right[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * An interrupt is logged and swallowed, which ends the sleep early and leaves the thread's
     * interrupted status cleared.
     */
    public static void safeSleep(long millis) {
        if (millis > 0) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                LOG.warn("safeSleep error", e);
            }
        }
    }

    /**
     * Reads the nanosecond clock in milliseconds. Only differences between two readings have
     * meaning, which elapsedSince relies on.
     */
    public static long monotonicMillis() {
        return System.nanoTime() / 1000000L;
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                LOG.warn("safeClose error", e);
            }
        }
    }

    public static GregorianCalendar getCalendar(String timezoneId) {
        TimeZone TZ = TimeZone.getTimeZone(timezoneId);
        GregorianCalendar calendar = new GregorianCalendar(TZ);
        long timestamp = System.currentTimeMillis();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    /**
     * 拼接两个不可变数组
     *
     * @param src  not null
     * @param data 可以为空
     * @return
     */
    public static byte[] concatArrays(byte[] src, byte[] data) {
        if (src == null) {
            LOG.info("mergeArray src null ");
            return data;
        }

        if (data == null) {
            LOG.info("mergeArray data null ");
            return src;
        }

        byte[] dataByte = new byte[data.length + src.length];

        System.arraycopy(src, 0, dataByte, 0, src.length);
        System.arraycopy(data, 0, dataByte, src.length, data.length);

        return dataByte;
    }

    /**
     * Null or empty input, or a failed GBK encoding, yields null rather than an empty array.
     */
    public static byte[] getGbkBytes(String data) {
        byte[] result = null;
        if (data != null && data.length() != 0) {
            try {
                result = data.getBytes(CHARSET);
            } catch (UnsupportedEncodingException e) {
                LOG.warn("getGBKData  error ", e);
            }
        }
        return result;
    }

    /**
     * Empty or unparsable text gives 0, so a result of 0 cannot be told apart from bad input;
     * parsing is decimal only.
     */
    public static int parseIntSafe(String s) {
        int result = 0;
        if (!isEmpty(s)) {
            try {
                result = Integer.parseInt(s);
            } catch (Exception e) {
                LOG.warn("str2Int error", e);
            }
        }
        return result;
    }


    public static float parseFloatSafe(String s) {
        float result = 0f;
        if (!isEmpty(s)) {
            try {
                result = Float.parseFloat(s);
            } catch (Exception e) {
                LOG.debug("str2float error", e);
            }
        }
        return result;
    }


    /**
     * Writes binary 0 bytes, unlike writeAsciiZeros, which writes the character '0' (0x30).
     */
    public static void writeZeros(DeviceOutputBuffer buffer, int count) {
        if (buffer != null) {
            while (count > 0) {
                buffer.write(0);
                count--;
            }
        }
    }

    public static void writeAsciiZeros(DeviceOutputBuffer buffer, int count) {
        if (buffer != null) {
            while (count > 0) {
                buffer.write('0');
                count--;
            }
        }
    }


    /**
     * endIndex acts as a maximum length counted from startIndex. For example, with 10 bytes,
     * startIndex 4 and endIndex 3, bytes 4 to 6 are decoded, within the 6 bytes left. The text is
     * GBK-decoded and trimmed. A length of 0 or less gives "", and a null array or negative
     * endIndex gives null.
     */
    public static String getString(byte[] bytes, int startIndex, int endIndex) {
        String dataStr = null;

        if (bytes == null || endIndex < 0) {
            return dataStr;
        }

        try {

            int len = Math.min(bytes.length - startIndex, endIndex);
            if (len > 0) {
                dataStr = new String(bytes, startIndex, len, CHARSET).trim();
            } else {
                dataStr = "";
            }

        } catch (Exception e) {
            LOG.debug("getStringFromByteArray error", e);
            dataStr = "";
        }

        return dataStr;
    }


    /**
     * 获取字符串数据 非有效的字符串数据，产生异常或null 时使用""
     */
    public static String getStringWithNul(byte[] bytes, int startIndex, int splitLen) {
        String dataStr = null;

        if (bytes == null || splitLen < 0 || startIndex < 0) {
            return dataStr;
        }

        try {
            int len = Math.min(bytes.length - startIndex, splitLen);
            int pos = 0;
            while (pos < len && bytes[startIndex + pos] != 0) {
                pos++;
            }

            dataStr = pos > 0 ? new String(bytes, startIndex, pos, CHARSET).trim() : "";
        } catch (Exception e) {
            LOG.debug("getStringFromByteArrayWithNul error", e);
            dataStr = "";
        }

        return dataStr;
    }

    /**
     * The text is encoded to GBK and then cut by byte positions through getString, so a two-byte
     * character counts as two positions. If encoding fails, data stays null and the result is
     * null.
     */
    public static String getStringFromString(String dataStr, int startIndex, int endIndex) {
        String splitStr = null;

        if (dataStr == null || endIndex < 0) {
            return splitStr;
        }

        byte[] data = null;
        try {
            data = dataStr.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            LOG.error("getSplitFromString error", e);
        }

        splitStr = getString(data, startIndex, endIndex);
        return splitStr;
    }

    /**
     * Decodes with the platform default charset rather than GBK, then trims and parses. Any
     * failure, including a range past the array end, gives 0.
     */
    public static int parseIntFromBytes(byte[] data, int startPos, int length) {
        int num;
        try {
            String sNum = new String(data, startPos, length).trim();
            num = parseIntSafe(sNum);
        } catch (Exception e) {
            LOG.warn("string2Int  error", e);
            num = 0;
        }
        return num;
    }


    public static int arrayLength(Object[] array) {
        return array == null ? 0 : array.length;
    }

    /**
     * 将byte数组中小端字节序数据，转化成int
     *
     * @param bytes
     * @param from
     * @param numOfBytes
     * @return
     */
    public static int bytesToLittleEndianInt(byte[] bytes, int from, int numOfBytes) {
        if (bytes == null || bytes.length == 0 || numOfBytes < 1 || numOfBytes > 4 || (from + numOfBytes) > bytes.length) {
            return -1;
        }
        int result = 0;
        for (int i = 0; i < numOfBytes; i++) {
            result = result | ((bytes[i + from] & 0xFF) << (i * 8));
        }
        return result;
    }


    /**
     * Unlike the ExecutorService overload, this also treats a pool that is still terminating as
     * inactive.
     */
    public static boolean isActive(ThreadPoolExecutor executor) {
        return executor != null && !executor.isShutdown() && !executor.isTerminating() && !executor.isTerminated();
    }

    public static boolean isActive(ExecutorService executorService) {
        return executorService != null && !executorService.isShutdown() && !executorService.isTerminated();
    }

    /**
     * Each element calls equals on item, so the array must hold no null elements; a null item
     * matches nothing.
     */
    public static boolean contains(Integer[] array, Integer item) {
        if (array != null) {
            for (Integer i : array) {
                if (i.equals(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasMinLength(byte[] data, int length) {
        return data != null && data.length >= length;
    }


    public static boolean isNotEmpty(String source) {
        return source != null && !source.isEmpty();
    }

    public static boolean isEmpty(String source) {
        return !isNotEmpty(source);
    }

    /**
     * 获取目前到'时间点'已经流逝的时间,计算时需要使用monotonicMillis进行计算
     *
     * @param time
     * @return
     */
    public static long elapsedSince(long time) {
        return monotonicMillis() - time;
    }

    /**
     * MD5
     *
     * @param values
     * @return
     */
    public static String md5Hex(byte... values) {
        if (values == null || values.length < 1) {
            LOG.info("getCheckCode  bytes is null ");
            return "";
        }

        String result = "";

        try {
            java.security.MessageDigest md5 = MessageDigest.getInstance("MD5");

            md5.update(values);
            byte[] md5Ret = md5.digest();

            StringBuilder hexstr = new StringBuilder();
            String tmp;
            for (byte b : md5Ret) {
                // OR-ing with 0xFFFFFF00 makes every byte an eight-digit hex string, and
                // substring(6) keeps the last two digits with any leading zero. For example, 0x0A
                // becomes "0a", which gives a 32-character lowercase digest.
                tmp = Integer.toHexString(0xFF & b | 0xFFFFFF00).substring(6);
                hexstr.append(tmp);
            }

            result = hexstr.toString();

        } catch (Exception e) {
            LOG.error("getKeyByData ", e);
            result = "";
        }

        return result;
    }

    /**
     * find matches the pattern anywhere in value, not against the whole string, and the regex is
     * compiled again on every call.
     */
    public static boolean matchesRegex(String regex, String value) {
        return isNotEmpty(regex) && isNotEmpty(value) && Pattern.compile(regex).matcher(value).find();
    }

    /**
     * Splits the text into equal pieces and drops any shorter remainder, so "ABCDEFG" with length
     * 3 gives ["ABC","DEF"]. Text shorter than one piece, or a length of 0 or less, gives an empty
     * array.
     */
    public static String[] splitByLength(String dataStr, int spliteLen) {

        String[] splitStrArray = new String[0];

        if (!StringUtils2.isEmpty((CharSequence) dataStr) && dataStr.length() >= spliteLen && spliteLen > 0) {
            // 获取有意义的字符串组
            int spliteCount = dataStr.length() / spliteLen;
            splitStrArray = new String[spliteCount];
            for (int i = 0; i < spliteCount; i++) {
                splitStrArray[i] = dataStr.substring(i * spliteLen, ((i + 1) * spliteLen));
            }
        }

        return splitStrArray;
    }
}
