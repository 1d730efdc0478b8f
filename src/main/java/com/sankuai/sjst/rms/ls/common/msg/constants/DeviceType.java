/*
 * Names the kinds of device, each with a distinct power-of-two code, so several can be combined in
 * one int as a bit mask. getByType maps a single code back to a constant, and the is* helpers test
 * one constant. getDeviceTypes splits a mask into its single-bit codes. getAllDeviceTypes and
 * getAllDeviceTypeValues give every code, either as a list or summed into one mask.
 */
package com.sankuai.sjst.rms.ls.common.msg.constants;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * @description: 设备类型
 */
public enum  DeviceType {
    /**
     * 主pos
     */
    MASTER_POS(1, "主POS"),
    /**
     * 副pos
     */
    SLAVE_POS(2, "副POS"),
    /**
     * 服务员app
     */
    WAITER_APP(4, "服务员app"),
    /**
     * 点菜宝
     */
    DIAN_CAI_BAO(8, "点菜宝"),
    /**
     * kds
     */
    KDS(16, "KDS"),
    /**
     * PAD
     */
    PAD(32, "PAD");

    /**
     * 设备类型
     */
    @Getter
    private final int type;
    /**
     * 描述
     */
    @Getter
    private final String description;

    private static List<Integer> allDeviceTypes;

    DeviceType(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public static DeviceType getByType(Integer type) {
        if (type == null)
            return null;
        for (DeviceType deviceType: DeviceType.values()) {
            // A combined mask such as 3 matches no constant, so it returns null.
            if (deviceType.type == type)
                return deviceType;
        }
        return null;
    }

    public boolean isPos() {
        return this == MASTER_POS || this == SLAVE_POS;
    }

    /**
     * 是否为主pos
     */
    public boolean isMasterPos() {
        return this == MASTER_POS;
    }

    /**
     * 是否为主pos
     */
    public static boolean isMasterPos(DeviceType deviceType) {
        return MASTER_POS == deviceType;
    }

    /**
     * 是否为waiter端
     */
    public static boolean isWaiter(DeviceType deviceType) {
        return WAITER_APP == deviceType;
    }

    /**
     * 是否为kds端
     */
    public static boolean isKds(DeviceType deviceType) {
        return KDS == deviceType;
    }

    /**
     * 是否为pad端
     */
    public static boolean isPad(DeviceType deviceType) {
        return PAD == deviceType;
    }

    /**
     * 是否为点菜宝
     */
    public static boolean isDcb(DeviceType deviceType) {
        return DIAN_CAI_BAO == deviceType;
    }

    /**
     * 是否为副pos端
     */
    public static boolean isSlavePos(DeviceType deviceType) {
        return SLAVE_POS == deviceType;
    }

    /**
     * 获取设备类型列表
     */
    public static List<Integer> getDeviceTypes(int deviceType) {
        List<Integer> targetDeviceTypes = new ArrayList<>();

        // 特殊判断主POS
        if (deviceType <= 0) {
            return targetDeviceTypes;
        }
        // Bit 1 is tested on its own because the loop below starts at 2.
        if (DeviceType.MASTER_POS.getType() == (deviceType & DeviceType.MASTER_POS.getType())) {
            targetDeviceTypes.add(DeviceType.MASTER_POS.getType());
        }

        int allDeviceValue = 2;
        // Trace for 34 (SLAVE_POS|PAD): the loop tests 2 (added), then 4, 8 and 16, then 32
        // (added), then 64, after which 64 > 34 ends it, giving [2, 32]; any set bit is returned,
        // including bits above PAD.
        for (int index = 0; allDeviceValue <= deviceType; index++) {
            allDeviceValue = 2 << index;
            if (allDeviceValue == (deviceType & allDeviceValue)) {
                targetDeviceTypes.add(allDeviceValue);
            }
        }
        return targetDeviceTypes;
    }

    /**
     * 获取所有支持的设备类型
     */
    public static synchronized List<Integer> getAllDeviceTypes() {
        // Built once under the class lock and cached; every caller gets the same list object, so
        // changes made by one caller are seen by later callers.
        if (allDeviceTypes == null) {
            allDeviceTypes = new ArrayList<>();
            for (DeviceType deviceType: values()) {
                allDeviceTypes.add(deviceType.getType());
            }
        }
        return allDeviceTypes;
    }

    /**
     * 获取所有支持的设备类型合并后的值
     */
    public static Integer getAllDeviceTypeValues() {
        // Because the codes are distinct powers of two, summing them equals OR-ing them:
        // 1+2+4+8+16+32 = 63.
        Integer deviceTypes = 0;
        for (DeviceType deviceType: values()) {
            deviceTypes += deviceType.getType();
        }
        return deviceTypes;
    }
}
