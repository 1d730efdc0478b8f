/*
 * R is declared in, so ObjectResultAdapter for Any? can encode results of any type.
 */
package com.sankuai.ng.business.common.mrnbridge.adapter

/**
 * 结果适配器接口：将强类型结果对象 R 编码为 JSON 字符串。
 */
public interface ResultAdapter<in R> {
    public fun encode(result: R): String
}
