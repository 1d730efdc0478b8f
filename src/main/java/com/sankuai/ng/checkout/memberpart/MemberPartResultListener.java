/*
 * 取消会员部分权益的结果回调：1 表示已取消，0 表示取消失败。
 */
package com.sankuai.ng.checkout.memberpart;

public interface MemberPartResultListener {
    void onResult(int result);
}
