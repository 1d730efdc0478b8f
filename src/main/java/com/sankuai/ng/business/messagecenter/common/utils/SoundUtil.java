/*
 * 把语音片段数组拼成一段播报文本，空片段跳过
 */
package com.sankuai.ng.business.messagecenter.common.utils;

public final class SoundUtil {

    private SoundUtil() {
    }

    /**
     * Never returns null. Pieces are joined with no separator and null pieces are skipped, so
     * ["Table 3", null, " paid"] gives "Table 3 paid".
     */
    public static String toSoundText(String[] voices) {
        StringBuilder builder = new StringBuilder();
        if (voices != null) {
            for (String voice : voices) {
                if (voice != null) {
                    builder.append(voice);
                }
            }
        }
        return builder.toString();
    }
}
