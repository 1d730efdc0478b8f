/*
 * 错误码：数字码和对应的说明文字。
 */
package com.sankuai.erp.hid.constants;

public interface ErrorCode {

    /**
     * getCode and getMessage describe the same error, one as a number and one as text.
     */
    int getCode();

    String getMessage();
}
