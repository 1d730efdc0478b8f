/*
 * Holds the string identifiers that name the terminal's peripherals and builds name lists from
 * them. excludeNames starts from the fixed set of thirteen names in ALL_NAMES and drops the ones
 * passed in.
 */
package com.landicorp.android.eptapi.device;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 设备名称集合
 */
public class DeviceNames {
    /**
     * 磁条卡
     */
    public static final String MAGNETIC = "MAG";

    /**
     * 打印机
     */
    public static final String PRINTER = "PRT";

    /**
     * 0号RF卡
     */
    public static final String RF_CARD_0 = "RF0";

    /**
     * 1号RF卡
     */
    public static final String RF_CARD_1 = "RF1";

    /**
     * 0号IC卡
     */
    public static final String ICC_CARD_0 = "ICC0";

    /**
     * 1号IC卡
     */
    public static final String ICC_CARD_1 = "ICC1";

    /**
     * 1号SAM卡
     */
    public static final String SAM_1 = "SAM1";

    /**
     * 2号SAM卡
     */
    public static final String SAM_2 = "SAM2";

    /**
     * 3号SAM卡
     */
    public static final String SAM_3 = "SAM3";

    /**
     * 4号SAM卡
     */
    public static final String SAM_4 = "SAM4";

    public static final String CBX = "CBX";

    public static final String ISCR = "ISCR";

    public static final String IDC = "IDC";

    /**
     * The order here is the order excludeNames returns names in.
     */
    private static final String[] ALL_NAMES = {
            MAGNETIC, PRINTER,
            RF_CARD_0, RF_CARD_1,
            ICC_CARD_0, ICC_CARD_1,
            SAM_1, SAM_2, SAM_3, SAM_4,
            CBX, ISCR, IDC
    };

    /**
     * 获取除去某几个设备的所有设备名称
     *
     * @param excluding 要排除的设备名称
     */
    public static String[] excludeNames(String[] excluding) {
        // A null or empty exclusion list returns the ALL_NAMES array itself, not a copy.
        if (excluding == null || excluding.length == 0) {
            return ALL_NAMES;
        }
        ArrayList<String> result = new ArrayList<String>();
        result.addAll(Arrays.asList(ALL_NAMES));
        // ArrayList.remove(Object) drops only the first equal entry and ignores names that are not
        // present, so unknown or repeated exclusions change nothing; for example, excluding
        // {"PRT", "XYZ", "PRT"} leaves 12 names.
        for (String e : excluding) {
            result.remove(e);
        }
        // The array is sized to the remaining count so toArray fills it in place and returns that
        // same array.
        String[] newArr = new String[result.size()];
        result.toArray(newArr);
        return newArr;
    }
}
