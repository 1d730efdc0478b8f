/*
 * Mutable pair of a code string and a name string; both start null until set.
 */
package com.sankuai.ng.business.shoppingcart.vo;

public class CodeNamePair {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
