/*
 * 应用注册/解绑接口的响应体；调用方只看响应的成功与错误码，不读其中字段。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

/**
 * Declares no members; only its use as a response type matters.
 */
@Keep
public class ResultResponseBean {
}
