/*
 * 会员弹窗与操作的结果：结果码（1 确认，2 取消），由 IViewService 的弹窗发出。
 */
package com.sankuai.ng.business.mobile.member.base;

public class MemberResult<T> {

    /**
     * Set only by the constructor and there is no setter, so a result keeps its code.
     */
    private int code;

    public MemberResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
