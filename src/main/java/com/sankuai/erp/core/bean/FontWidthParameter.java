/*
 * 字宽参数：一行可排的半角字符数，按纸宽区分。
 */
package com.sankuai.erp.core.bean;

public class FontWidthParameter {
    public static FontWidthParameter createDefault() {
        return new FontWidthParameter();
    }
}
