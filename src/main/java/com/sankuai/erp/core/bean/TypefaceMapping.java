/*
 * 字体映射：模板中的字体名对应到本机字体。
 */
package com.sankuai.erp.core.bean;

public class TypefaceMapping {
}
