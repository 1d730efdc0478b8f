/*
 * 会员组件查询的结果：结果码、提示与数据，成功时置成功码（markSuccess、setSuccess、success 同义，setMsg/getMsg 即提示）。
 */
package com.sankuai.ng.deal.member;

public class MemberResult<T> {

    /**
     * A new result has code 0 and is not successful until it is marked.
     */
    private static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public void markSuccess() {
        // markSuccess, setSuccess and success all end here.
        this.code = SUCCESS;
    }

    public void setSuccess() {
        markSuccess();
    }

    public void success() {
        markSuccess();
    }

    /**
     * Any code other than SUCCESS, including the default 0, makes isSuccess false; message and
     * data do not depend on the code.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success is judged by the code alone, whatever the data holds.
     */
    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Writes the same field as setMessage, so the later of the two calls wins.
     */
    public void setMsg(String message) {
        this.message = message;
    }

    public String getMsg() {
        return message;
    }
}
