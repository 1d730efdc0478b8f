/*
 * Generic response envelope holding a status code, a message and a payload, with Lombok-generated
 * accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import lombok.Data;

@Data
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;
}
