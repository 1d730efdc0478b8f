/*
 * JSON response body made of code, message and data; Lombok generates the accessors, equals,
 * hashCode, toString and both constructors.
 */
package com.sankuai.sjst.local.server.http.response.json;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 本地服务 json 格式的返回体：code 为 0 表示成功
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class RestResponse<T> {
    private int code;
    private String message;
    private T data;
}
