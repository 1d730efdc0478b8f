/*
 * Table of reader puids, each with a flag and a device type, plus lookups by puid. Bit value 2 in
 * the flag marks a reader for COM-port broadcast; getUsbSerialReaderEnum combines the puid lookup
 * with that test.
 */
package com.sankuai.erp.hid.constants;

/**
 * 枚举出的所有读卡器设备对应的 puid
 */
public enum ReaderCardEnum {

    /**
     * MF800（达华）
     */
    DHMF800("达华-MF800", 2, HIDeviceType.IC_READER),

    /**
     * MTDPIC1 IC读卡器
     */
    MTDPIC1("/4292/20512", 1, HIDeviceType.IC_READER),

    /**
     * URFR330（明泰MingTech）
     */
    URFR330("/4292/33485", 1, HIDeviceType.IC_READER),

    /**
     * R6U040N（明华澳汉）
     */
    MH_R6_U040N("/1155/19799", 1, HIDeviceType.IC_READER),

    /**
     * 磁条卡枪设备信息
     */
    MAGSTRIPE_READER("/1534/4112", 1, HIDeviceType.MAGSTRIPE_READER),

    /**
     * 讯点磁条卡枪402U
     */
    XUNDIAN_MAG_402("/1790/4113", 1, HIDeviceType.MAGSTRIPE_READER),

    /**
     * 讯点磁条卡枪702U
     */
    XUNDIAN_MAG_702("/1790/4114", 1, HIDeviceType.MAGSTRIPE_READER),

    /**
     * 身份证阅读器
     */
    IDREADER("/2303/9", 1, HIDeviceType.ID_READER),

    /**
     * 辰明身份证阅读器
     */
    CHENMING_CMD101U("/5050/24", 1, HIDeviceType.ID_READER),

    /**
     * 讯点-身份证阅读器
     */
    XUNDIAN_MT_ID2("/10239/2046", 1, HIDeviceType.ID_READER),

    ;

    /**
     * Stores its arguments without checking them.
     */
    ReaderCardEnum(String puid, int flag, HIDeviceType hidType) {
        this.puid = puid;
        this.flag = flag;
        this.hidType = hidType;
    }

    /**
     * 设备 puid
     */
    private final String puid;

    /**
     * 标识所适用的业务 flag
     * 1：只适用于硬件广播
     * 2：适用于 COM 口广播
     */
    private final int flag;

    /**
     * 设备类型
     */
    private final HIDeviceType hidType;

    public String getPuid() {
        return puid;
    }

    public void setPuid(String puid) {

    }

    /**
     * This can differ from the HIDAdapterData category only if the two tables disagree; both hold
     * it separately.
     */
    public HIDeviceType getHidType() {
        return hidType;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * A null argument gives false rather than an exception, because equals is called on the stored
     * puid. The match is exact and case-sensitive.
     */
    public boolean isSame(String puid) {
        return this.puid.equals(puid);
    }

    /**
     * 判断是否支持 COM 口广播
     */
    public boolean isCOMType() {
        // Bitwise test: DHMF800 has flag 2, and 2&2 is 2, so the result is true; the other
        // constants have flag 1, and 1&2 is 0, so the result is false. A flag of 3 would also
        // pass.
        return (this.flag & 2) == 2;
    }

    /**
     * 通过 puid 获取设备， 找不到时返回 null
     */
    public static ReaderCardEnum getReaderEnum(String puid) {
        // Returns the first match in declaration order, so a duplicated puid would always resolve
        // to the earlier constant.
        for (ReaderCardEnum rce : values()) {
            if (rce.isSame(puid)) {
                return rce;
            }
        }
        return null;
    }

    /**
     * 获取支持 COM 口广播的设备，找不到时返回 null
     */
    public static ReaderCardEnum getUsbSerialReaderEnum(String puid) {
        // A null puid returns null before any search.
        if (puid == null) {
            return null;
        }
        ReaderCardEnum rce = getReaderEnum(puid);
        // Only DHMF800 passes with the current constants. A known puid whose flag is 1 returns
        // null exactly like an unknown puid, so callers cannot tell those cases apart.
        if (rce != null && rce.isCOMType()) {
            return rce;
        }
        return null;
    }

}
