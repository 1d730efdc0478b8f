/*
 * Two deposit kinds with type codes 1 and 2 and display names. Either kind can be looked up from
 * its code or from its exact name.
 */
package com.sankuai.ng.business.deposit.common.constants;

public enum DepositName {
    /**
     * 1-订金，2-定金
     */
    BOOK_NAME(1, "订金"),

    ORDER_NAME(2, "定金");

    private int type;

    private String name;

    DepositName(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Codes of zero or below skip the scan and return null. Any code not listed, such as 3, also
     * returns null.
     */
    public static DepositName fromType(int type) {
        if(type > 0){
            for (DepositName depositName : values()) {
                if (depositName.type == type) {
                    return depositName;
                }
            }
        }
        return null;
    }

    /**
     * Null or empty names return null. Matching uses equals, so it is exact and case-sensitive,
     * and extra spaces prevent a match.
     */
    public static DepositName fromName(String name) {
        if(name != null && !name.isEmpty()){
            for (DepositName depositName : values()) {
                if (name.equals(depositName.name)) {
                    return depositName;
                }
            }
        }
        return null;
    }
}
