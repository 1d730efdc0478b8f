/*
 * 本地图片映射：模板中的图片地址对应到本机文件。
 */
package com.sankuai.erp.core.bean;

public class LocalImageMapping {
}
