/*
 * Defines QR code kinds with codes 21 to 25 and display names, plus lookups among code, name and
 * constant that return null when nothing matches.
 */
package com.sankuai.sjst.rms.ls.order.common;

public enum QrCodeTypeEnum {

    /**
     * Codes start at 21, not 1, so any lookup with 1 through 20 finds nothing.
     */
    POS(21, "副屏二维码"),
    PRE_PAY(22, "预结单二维码"),
    ORDER_TAG(23, "客单二维码"),
    DCB(24, "点菜宝二维码"),
    WAITER(25, "服务员二维码"),;

    private String name;
    //类型
    private Integer type;

    QrCodeTypeEnum(Integer type, String name) {
        this.name = name;
        this.type = type;
    }

    /**
     * True only for codes 21 through 25; null or any other value gives false.
     */
    public static boolean isValid(Integer type){
        if(getByType(type) == null){
            return false;
        }
        return true;
    }

    public static String getName(Integer type) {
        for (QrCodeTypeEnum qcte : values()) {
            if (qcte.getType().equals(type)) {
                return qcte.name;
            }
        }
        return null;
    }

    /**
     * The name must match exactly; otherwise null is returned.
     */
    public static Integer getType(String name) {
        for (QrCodeTypeEnum qcte : values()) {
            if (qcte.getName().equals(name)) {
                return qcte.type;
            }
        }
        return null;
    }

    public static QrCodeTypeEnum getByType(Integer type) {
        for (QrCodeTypeEnum qcte : values()) {
            if (qcte.getType().equals(type)) {
                return qcte;
            }
        }
        return null;
    }

    public Integer getType() {
        return type;
    }

    public String getName() { return name; }

}
