/*
 * 当前订单的会员操作（DealOperations.getMemberOperation()），由 MemberOperationImpl 实现；只列出已接入的调用方所用的成员。
 */
package com.sankuai.ng.deal.member;

public interface MemberOperation {

    /** 当前订单是否已登录会员（挂了会员卡） */
    boolean isMemberLogin();
}
