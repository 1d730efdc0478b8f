package com.sankuai.ng.retrofit2.exception;

/**
 * 响应体转换失败：服务端返回的内容无法转成接口声明的类型
 */
public class ConversionException extends RuntimeException {
}
