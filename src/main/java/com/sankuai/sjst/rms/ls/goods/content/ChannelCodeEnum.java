/*
 * 库存渠道：门店、外卖（编码为此处所定：树中没有给出编码的地方）
 */
package com.sankuai.sjst.rms.ls.goods.content;

/**
 * Channel codes are 1 and 2, read through getCode, and name holds the display label; nothing here
 * maps a code back to a constant.
 */
public enum ChannelCodeEnum {
    STORE(1, "门店"),
    WAIMAI(2, "外卖");

    private final int code;

    private final String name;

    ChannelCodeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
