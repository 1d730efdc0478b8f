/*
 * 会员云接口返回的状态：code 为 0 表示成功，msg 为失败原因。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Public mutable code and msg; a freshly built instance has code 0 and so reads as successful.
 */
@Keep
public class Status implements Serializable {

    public int code;

    public String msg;

    public boolean isSuccess() {
        return code == 0;
    }
}
