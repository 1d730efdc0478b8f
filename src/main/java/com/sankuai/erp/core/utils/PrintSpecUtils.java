/*
 * Tests a print spec string for the W, H and B markers, ignoring letter case.
 */
package com.sankuai.erp.core.utils;

public final class PrintSpecUtils {

    public static boolean hasWidthMarker(String spec) {
        return containsMarker(spec, "W");
    }

    public static boolean hasHeightMarker(String spec) {
        return containsMarker(spec, "H");
    }

    public static boolean hasBoldMarker(String spec) {
        return containsMarker(spec, "B");
    }

    /**
     * Uppercases the spec and then searches the whole string, so "w2" counts as a width marker; a
     * null or empty spec gives false.
     */
    private static boolean containsMarker(String spec, String marker) {
        if (StringUtils2.isEmpty(spec)) {
            return false;
        }

        final String upperSpec = spec.toUpperCase();
        return upperSpec.contains(marker);
    }
}
