/*
 * Guesses the text encoding of a byte array and converts strings to and from GBK, GB18030 and
 * UTF-8 bytes. guessCharset makes one pass over the bytes and runs four separate checks side by
 * side: UTF-8, ISO-8859-1, GBK/GB18030 and Shift_JIS. Each check can only drop its own candidate,
 * and a fixed order of preference is then applied to the candidates that survive. Two class-level
 * constants hold the JVM default charset name, read once when the class loads, and whether that
 * charset is Japanese; the default both helps pick Shift_JIS and is the last fallback. The
 * conversion helpers return null instead of throwing when the JVM lacks the encoding.
 */
package com.landicorp.android.eptapi.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CharsetUtils {

    public static final String SJIS_CHARSET = "SJIS";

    public static final String GB18030_CHARSET = "GB18030";

    private static final String UTF8_CHARSET = "UTF8";

    private static final String ISO8859_1_CHARSET = "ISO8859_1";

    /**
     * Read once at class load; guessCharset returns this name only when every candidate has been
     * ruled out.
     */
    private static final String DEFAULT_CHARSET = Charset.defaultCharset().name();

    /**
     * True only for these two names, compared without regard to case; it lets guessCharset choose
     * Shift_JIS without a run of three characters as evidence.
     */
    private static final boolean DEFAULT_IS_JAPANESE =
            "Shift_JIS".equalsIgnoreCase(DEFAULT_CHARSET) ||
                    "EUC-JP".equalsIgnoreCase(DEFAULT_CHARSET);

    /**
     * Returns null when the JVM has no GBK encoder; a null s throws NullPointerException.
     */
    public static byte[] toGbkBytes(String s) {
        try {
            return s.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Same contract as toGbkBytes but for GB18030, except that it prints the stack trace before
     * returning null.
     */
    public static byte[] toGb18030Bytes(String s) {
        try {
            return s.getBytes(GB18030_CHARSET);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String fromGbkBytes(byte[] bytes) {
        try {
            return new String(bytes, "GBK");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Returns one of the four charset-name constants, or the JVM default name when every candidate
     * was ruled out; a null array throws NullPointerException at bytes.length. Worked example: the
     * bytes B0 A1 fail UTF-8 because B0 has the 0x40 bit clear. They stay valid GBK (B0 is a lead
     * byte, A1 a trail) and Shift_JIS (two half-width katakana bytes, a run of 2 against 0
     * two-byte characters), so GBK wins the tie and GB18030 is returned. An empty or pure-ASCII
     * array leaves GBK and Shift_JIS both alive with no katakana, and the tie goes to SJIS.
     */
    public static String guessCharset(byte[] bytes) {
        boolean isCandidateUTF8 = true;
        boolean isCandidateLatin1 = true;
        boolean isCandidateShiftJIS = true;
        boolean isCandidateGBK = true;
        // utf8BytesLeft counts continuation bytes still expected; c2, c3 and c4 count the two-,
        // three- and four-byte lead bytes seen.
        int utf8BytesLeft = 0;
        int c2 = 0;
        int c3 = 0;
        int c4 = 0;
        // GBK state: 0 between characters, 2 after a lead byte, 3 after a lead byte and a digit, 4
        // after the third byte of a four-byte sequence.
        int sequenceLength = 0;
        int highbits = 0;
        int length = bytes.length;
        // The BOM only counts when there are more than three bytes, so an input that is just a
        // three-byte BOM does not count as one.
        boolean isBom = length > 3
                && (bytes[0] & 0xff) == 0xef
                && (bytes[1] & 0xff) == 0xbb
                && (bytes[2] & 0xff) == 0xbf;
        // katakana counts single bytes A1–DF. consecutiveKatakana is the current run, broken only
        // by a two-byte character and not by ASCII. shiftjisLeadByte counts two-byte characters
        // since the last katakana byte, and maxShiftJIS keeps its highest value.
        int katakana = 0;
        int consecutiveKatakana = 0;
        int maxConsecutiveKatakana = 0;
        boolean lead = false;
        int shiftjisLeadByte = 0;
        int maxShiftJIS = 0;

        // Stops early once all four candidates are gone, since nothing later could change the
        // result from the default.
        for (int i = 0; i < length && (isCandidateLatin1 || isCandidateUTF8 || isCandidateShiftJIS || isCandidateGBK); i++) {
            int byteValue = bytes[i] & 0xff;

            if (isCandidateUTF8) {
                // Inside a sequence only the top bit of a continuation byte is checked; an ASCII
                // byte here ends UTF-8 candidacy.
                if (utf8BytesLeft > 0) {
                    if ((byteValue & 0x80) != 0) {
                        utf8BytesLeft--;
                    } else {
                        isCandidateUTF8 = false;
                    }
                } else if ((byteValue & 0x80) != 0) {
                    // The count of leading one bits sets how many continuation bytes follow: E4
                    // (1110 0100) sets utf8BytesLeft to 2 and counts one three-byte sequence. F8
                    // and above have five leading ones and are rejected, as is a 10xxxxxx byte
                    // outside a sequence.
                    if ((byteValue & 0x40) != 0) {
                        utf8BytesLeft++;
                        if ((byteValue & 0x20) == 0) {
                            c2++;
                        } else {
                            utf8BytesLeft++;
                            if ((byteValue & 0x10) == 0) {
                                c3++;
                            } else {
                                utf8BytesLeft++;
                                if ((byteValue & 0x08) == 0) {
                                    c4++;
                                } else {
                                    isCandidateUTF8 = false;
                                }
                            }
                        }
                    } else {
                        isCandidateUTF8 = false;
                    }
                }
            }

            if (isCandidateLatin1) {
                // Bytes 80–9F are C1 control codes in ISO-8859-1 and rule it out; highbits counts
                // bytes A0–BF plus D7 and F7, later compared with the input length.
                if (byteValue > 0x7F && byteValue < 0xA0) {
                    isCandidateLatin1 = false;
                } else if (byteValue > 0x9F && (byteValue < 0xC0 || byteValue == 0xD7 || byteValue == 0xF7)) {
                    highbits++;
                }
            }

            if (isCandidateGBK) {
                // A two-byte character is a lead byte 81–FE followed by 40–7E or 80–FE. A digit
                // 30–39 after the lead switches to the four-byte form: lead, digit, 81–FE, digit.
                // Any other byte rules GBK out.
                switch (sequenceLength) {
                    case 0:
                        if ((byteValue >= 0 && byteValue <= 0x7F)) {
                            sequenceLength = 0;
                        } else if ((byteValue >= 0x81 && byteValue <= 0xFE)) {
                            sequenceLength = 2;
                        } else {
                            isCandidateGBK = false;
                        }
                        break;
                    case 2:
                        if ((byteValue >= 0x40 && byteValue <= 0x7E) || (byteValue >= 0x80 && byteValue <= 0xFE)) {
                            sequenceLength = 0;
                        } else if ((byteValue >= 0x30 && byteValue <= 0x39)) {
                            sequenceLength = 3;
                        } else {
                            isCandidateGBK = false;
                        }
                        break;
                    case 3:
                        if ((byteValue >= 0x81 && byteValue <= 0xFE)) {
                            sequenceLength = 4;
                        } else {
                            isCandidateGBK = false;
                        }
                        break;
                    case 4:
                        if ((byteValue >= 0x30 && byteValue <= 0x39)) {
                            sequenceLength = 0;
                        } else {
                            isCandidateGBK = false;
                        }
                        break;
                    default:
                        isCandidateGBK = false;
                }
            }

            if (isCandidateShiftJIS) {
                // While a lead byte is pending, the trail must be 40–7E or 80–FC, and the pair
                // read as a big-endian number must lie outside every listed range; otherwise
                // Shift_JIS is ruled out.
                if (lead) {
                    if ((byteValue >= 0x40 && byteValue <= 0x7e) || (byteValue >= 0x80 && byteValue <= 0xfc)) {
                        // Example: bytes 82 A0 give (0x82 << 8) | 0xA0 = 33440, which falls in no
                        // listed range, so the pair is accepted.
                        int twoByte = (bytes[i - 1] & 0xff) << 8 | (bytes[i] & 0xff);
                        if (33197 <= twoByte && twoByte <= 33207 ||
                                33216 <= twoByte && twoByte <= 33223 ||
                                33231 <= twoByte && twoByte <= 33241 ||
                                33257 <= twoByte && twoByte <= 33263 ||
                                33272 <= twoByte && twoByte <= 33276 ||
                                33344 <= twoByte && twoByte <= 33358 ||
                                33369 <= twoByte && twoByte <= 33375 ||
                                33402 <= twoByte && twoByte <= 33408 ||
                                33435 <= twoByte && twoByte <= 33438 ||
                                33522 <= twoByte && twoByte <= 33532 ||
                                33687 <= twoByte && twoByte <= 33694 ||
                                33719 <= twoByte && twoByte <= 33726 ||
                                33751 <= twoByte && twoByte <= 33788 ||
                                33889 <= twoByte && twoByte <= 33903 ||
                                33938 <= twoByte && twoByte <= 33950 ||
                                33983 <= twoByte && twoByte <= 34044 ||
                                34112 <= twoByte && twoByte <= 34974 ||
                                39027 <= twoByte && twoByte <= 39070 ||
                                60325 <= twoByte && twoByte <= 60412 ||
                                60224 <= twoByte && twoByte <= 61436) {
                            isCandidateShiftJIS = false;
                        } else {
                            shiftjisLeadByte++;
                            if (shiftjisLeadByte > maxShiftJIS) {
                                maxShiftJIS = shiftjisLeadByte;
                            }
                            // A valid pair ends the character and breaks the current katakana run.
                            lead = false;
                            consecutiveKatakana = 0;
                        }
                    } else {
                        isCandidateShiftJIS = false;
                    }
                } else if ((byteValue >= 0 && byteValue <= 0x1f) ||
                        byteValue == 0x7f ||
                        (byteValue >= 0x20 && byteValue <= 0x7e) ||
                        (byteValue >= 0xa1 && byteValue <= 0xdf)) {
                    // ASCII and control bytes pass without changing any counter; a half-width
                    // katakana byte A1–DF extends the run and resets the two-byte count.
                    if (byteValue >= 0xa1 && byteValue <= 0xdf) {
                        katakana++;
                        consecutiveKatakana++;
                        if (consecutiveKatakana > maxConsecutiveKatakana) {
                            maxConsecutiveKatakana = consecutiveKatakana;
                        }
                        shiftjisLeadByte = 0;
                    }
                } else if ((byteValue >= 0x81 && byteValue <= 0x9f) ||
                        (byteValue >= 0xe0 && byteValue <= 0xef)) {
                    // Bytes 81–9F and E0–EF start a two-byte character; any other byte, such as
                    // 80, A0 or F0–FF, rules Shift_JIS out.
                    lead = true;
                } else {
                    isCandidateShiftJIS = false;
                }
            }
        }

        // A sequence cut off at the end of input disqualifies its encoding, for example UTF-8
        // ending in E4 B8, or GBK or Shift_JIS ending on a lead byte.
        if (isCandidateUTF8 && utf8BytesLeft > 0) {
            isCandidateUTF8 = false;
        }
        if (isCandidateShiftJIS && lead) {
            isCandidateShiftJIS = false;
        }
        if (isCandidateGBK && sequenceLength > 0) {
            isCandidateGBK = false;
        }

        // UTF-8 needs positive evidence, either a BOM or at least one multi-byte sequence, so
        // plain ASCII falls through to the other checks.
        if (isCandidateUTF8 && (isBom || c2 + c3 + c4 > 0)) {
            return UTF8_CHARSET;
        }
        // Input still valid as GBK returns here, before Shift_JIS alone is considered. When both
        // are valid, GB18030 wins only if the longest katakana run is longer than the longest run
        // of two-byte characters.
        if (isCandidateGBK) {
            if (isCandidateShiftJIS) {
                if (maxConsecutiveKatakana > maxShiftJIS) {
                    return GB18030_CHARSET;
                } else {
                    return SJIS_CHARSET;
                }
            } else {
                return GB18030_CHARSET;
            }
        }

        // Without GBK, Shift_JIS is chosen when the JVM default is Japanese, or when there is a
        // run of at least three katakana bytes or three two-byte characters.
        if (isCandidateShiftJIS && (DEFAULT_IS_JAPANESE || maxConsecutiveKatakana >= 3 || maxShiftJIS >= 3)) {
            return SJIS_CHARSET;
        }

        // Both still valid: a 20-byte input with two bytes in A1–BF gives highbits*10 = 20 >= 20
        // and returns SJIS; exactly two katakana bytes forming one run also return SJIS.
        if (isCandidateLatin1 && isCandidateShiftJIS) {
            if ((maxConsecutiveKatakana == 2 && katakana == 2) ||
                    highbits * 10 >= length) {
                return SJIS_CHARSET;
            } else {
                return ISO8859_1_CHARSET;
            }
        }

        // Single survivors are taken in the order Latin-1, Shift_JIS, UTF-8.
        if (isCandidateLatin1) {
            return ISO8859_1_CHARSET;
        } else if (isCandidateShiftJIS) {
            return SJIS_CHARSET;
        } else if (isCandidateUTF8) {
            return UTF8_CHARSET;
        }

        // Reached only when all four candidates were ruled out.
        return DEFAULT_CHARSET;
    }

}
