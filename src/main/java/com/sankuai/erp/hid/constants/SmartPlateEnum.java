/*
 * Serial-line settings for each smart-plate model: baud rate, data bits, parity, stop bits and a
 * broadcast flag. The puid here is brand-plus-model text, and HIDAdapterData copies it into its
 * DS_ entries, so changing it changes their puid too.
 */
package com.sankuai.erp.hid.constants;

import com.sankuai.erp.hid.util.StringUtils2;

/**
 * 智能盘设备对应数据
 */
public enum SmartPlateEnum {

    /**
     * flag 2：适用于串口广播协议
     */
    HAO_SHUN("浩顺RP9113", "RP9113", 19200, 8, 2, 1, 2),
    /**
     * Runs at 115200 baud with no parity, while HAO_SHUN uses 19200 baud with parity 2 (even).
     */
    LING_RUI("灵瑞601A", "601A", 115200, 8, 0, 1, 2),
    LAN_KAI("蓝凯LK4103", "LK4103", 19200, 8, 0, 1, 2),

    ;


    /**
     * 产品的品牌+型号
     */
    private final String puid;

    /**
     * 产品的型号
     */
    private final String model;

    /**
     * 波特率
     */
    private final int rate;

    /**
     * 数据位
     */

    private final int dataBit;

    /**
     * 校验位(0 无校验  1 奇校验  2偶校验）
     */
    private final int parity;


    /**
     * 停止位
     */
    private final int stopBit;

    /**
     * 标识所适用的业务 flag
     * 2：适用于 Uart 广播
     */
    private final int flag;


    SmartPlateEnum(String puid, String model, int rate, int dataBit, int parity, int stopBit, int flag) {
        this.puid = puid;
        this.model = model;
        this.rate = rate;
        this.dataBit = dataBit;
        this.parity = parity;
        this.stopBit = stopBit;
        this.flag = flag;
    }

    /**
     * Matching goes through StringUtils2.isSameString in declaration order; null is returned when
     * no constant matches.
     */
    public static SmartPlateEnum getSmartPlateEnum(String puid) {
        for (SmartPlateEnum spe : SmartPlateEnum.values()) {
            if (StringUtils2.isSameString(spe.getPuid(), puid)) {
                return spe;
            }
        }
        return null;
    }


    public String getPuid() {
        return puid;
    }

    public String getModel() {
        return model;
    }

    public int getRate() {
        return rate;
    }

    public int getDataBit() {
        return dataBit;
    }

    public int getParity() {
        return parity;
    }

    public int getStopBit() {
        return stopBit;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * 判断是否支持 Uart 广播
     */
    public boolean isCOMType() {
        // All three constants have flag 2, so this returns true for each of them.
        return (this.flag & 2) == 2;
    }

    /**
     * Unlike getSmartPlateEnum, this calls equals on the stored puid directly, so a null argument
     * gives false.
     */
    public boolean isSame(String puid) {
        return this.puid.equals(puid);
    }


}
