/*
 * Turns configuration strings such as "30s" or "10mb" into numbers in a caller-chosen unit, using
 * suffix tables filled once in the static block. Input is lowercased and trimmed before matching.
 * A missing or unknown suffix falls back to the default unit. Text that does not match the
 * pattern, or whose digits overflow a long, yields 0 instead of an exception. Also holds small
 * null-or-blank helpers.
 */
package org.apache.logging.log4j.scribe.util;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConfigValueParser {

    /**
     * "m" means minutes here but MiB in BYTE_UNITS, so the same suffix is read differently by
     * parseTime and parseSize.
     */
    private static final Map<String, TimeUnit> TIME_UNITS = new HashMap<String, TimeUnit>();

    private static final Map<String, ByteUnit> BYTE_UNITS = new HashMap<String, ByteUnit>();

    static {
        TIME_UNITS.put("us", TimeUnit.MICROSECONDS);
        TIME_UNITS.put("ms", TimeUnit.MILLISECONDS);
        TIME_UNITS.put("s", TimeUnit.SECONDS);
        TIME_UNITS.put("m", TimeUnit.MINUTES);
        TIME_UNITS.put("min", TimeUnit.MINUTES);

        TIME_UNITS.put("h", TimeUnit.HOURS);
        TIME_UNITS.put("d", TimeUnit.DAYS);

        BYTE_UNITS.put("b", ByteUnit.BYTE);
        BYTE_UNITS.put("k", ByteUnit.KiB);
        BYTE_UNITS.put("kb", ByteUnit.KiB);
        BYTE_UNITS.put("m", ByteUnit.MiB);
        BYTE_UNITS.put("mb", ByteUnit.MiB);
        BYTE_UNITS.put("g", ByteUnit.GiB);
        BYTE_UNITS.put("gb", ByteUnit.GiB);

        BYTE_UNITS.put("t", ByteUnit.TiB);
        BYTE_UNITS.put("tb", ByteUnit.TiB);

        BYTE_UNITS.put("p", ByteUnit.PiB);
        BYTE_UNITS.put("pb", ByteUnit.PiB);

    }

    /**
     * Returns true for null, empty or all-whitespace text and false at the first non-whitespace
     * character.
     */
    public static boolean isBlank(String str) {
        boolean result = false;
        if (str != null) {
            int strLen = str.length();
            if (strLen != 0) {
                for (int i = 0; i < strLen; i++) {
                    char c = str.charAt(i);
                    if (!Character.isWhitespace(c)) {
                        return result;
                    }
                }
                return true;
            }
        }
        return true;
    }

    public static boolean isNullOrEmpty(List<? extends Object> anyList) {
        return anyList == null || anyList.isEmpty();

    }

    /**
     * Example: "1500ms" with SECONDS gives 1, because TimeUnit.convert truncates. "2m" with
     * SECONDS gives 120, and "2x" is read as 2 SECONDS. A leading minus is accepted. A null s
     * throws NullPointerException before the try.
     */
    public static long parseTime(String s, TimeUnit defaultUnit) {
        long time = 0;
        String lower = s.toLowerCase(Locale.ROOT).trim();
        try {
            final Matcher pattern = Pattern.compile("(-?[0-9]+)([a-z]+)?").matcher(lower);
            if (pattern.matches()) {
                long val = Long.parseLong(pattern.group(1));
                String u = pattern.group(2);
                // An unrecognised suffix is discarded instead of rejected, so the number is taken
                // in defaultUnit.
                u = u != null && TIME_UNITS.containsKey(u) ? u : null;
                TimeUnit unit = u != null ? TIME_UNITS.get(u) : defaultUnit;
                time = defaultUnit.convert(val, unit);
            }

        } catch (NumberFormatException e) {
        }
        return time;

    }

    public static long parseTimeMs(String s) {
        return parseTime(s, TimeUnit.MILLISECONDS);
    }

    public static long parseTimeSec(String s) {
        return parseTime(s, TimeUnit.SECONDS);
    }


    /**
     * Unlike parseTime, no sign is accepted, so "-5k" gives 0. A decimal such as "1.5g" matches
     * the second pattern and also gives 0. Whole numbers are converted from the suffix unit into
     * defaultUnit via ByteUnit.convertFrom.
     */
    public static long parseSize(String s, ByteUnit defaultUnit) {
        long size = 0;
        String lower = s.toLowerCase(Locale.ROOT).trim();
        try {
            final Matcher mt = Pattern.compile("([0-9]+)([a-z]+)?").matcher(lower);
            final Matcher m2 = Pattern.compile("([0-9]+\\.[0-9]+)([a-z]+)?").matcher(lower);
            if (mt.matches()) {
                long val = Long.parseLong(mt.group(1));
                String u = mt.group(2);
                u = u != null && BYTE_UNITS.containsKey(u) ? u : null;

                ByteUnit unit = u != null ? BYTE_UNITS.get(u) : defaultUnit;
                size = defaultUnit.convertFrom(val, unit);
            } else if (m2.matches()) {
                size = 0;
            }
        } catch (NumberFormatException e) {
        }
        return size;
    }

    public static long parseSizeBytes(String s) {
        return parseSize(s, ByteUnit.BYTE);
    }

    public static long parseSizeKiB(String s) {
        return parseSize(s, ByteUnit.KiB);
    }

    public static long parseSizeMiB(String s) {
        return parseSize(s, ByteUnit.MiB);
    }

    public static long parseSizeGiB(String s) {
        return parseSize(s, ByteUnit.GiB);
    }
}
