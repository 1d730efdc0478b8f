/*
 * 替身（stand-in for the maker's field desensitization SDK）：登记字段加密用的密钥并初始化；本项目里没有按该 SDK
 * 加解密字段的调用，这里只记下密钥，init 不做事。
 */
package com.sankuai.sjst.rawa2;

public class RawaRegister {

    private String fieldKeys;

    public void setFieldKeys(String fieldKeys) {
        this.fieldKeys = fieldKeys;
    }

    public void init() {
    }
}
