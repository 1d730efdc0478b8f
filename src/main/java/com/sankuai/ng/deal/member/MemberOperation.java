/*
 * 当前订单的会员操作（DealOperations.getMemberOperation()），由 MemberOperationImpl 实现；只列出已接入的调用方所用的成员。
 */
package com.sankuai.ng.deal.member;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;

import java.util.List;

import io.reactivex.Observable;

public interface MemberOperation {

    /** 当前订单是否已登录会员（挂了会员卡） */
    boolean isMemberLogin();

    /** 当前订单挂了会员卡（会员卡 id 或第三方会员卡 id） */
    boolean hasVipCard();

    /** 把会员卡登录到当前订单（本地服务 vip 登录），发出登录结果 */
    Observable<VipLoginResp> loginVip(long vipCardId);

    /** 与已用优惠冲突时强制应用会员价，发出新的订单版本 */
    Observable<Integer> forceApplyMemberPrice();

    /** 查会员卡的完整信息 */
    Observable<CompleteCardInfoDTO> fetchCardInfo(long cardId);

    /** 查会员的完整信息 */
    Observable<CompleteMemberInfoResp> fetchMemberInfo(long memberId);

    /** 撤销当前订单上的会员优惠（券），发出撤销结果 */
    Observable<VipPayBackResp> payBackDiscounts(List<OrderDiscount> discounts, boolean subAndObAsync);

    /** 当前订单用了会员资产：未退的会员储值或积分支付，或会员券 */
    boolean hasMemberAssets();

    /** 撤销当前订单上的全部会员资产（券与会员储值、积分支付），发出撤销结果 */
    Observable<VipPayBackResp> revokeMemberAssets(boolean subAndObAsync);

    /** 会员退出：把会员卡从订单上解绑（本地服务 vip 退出），发出新的订单版本 */
    Observable<Integer> logout(String orderId, int orderVersion, boolean subAndObAsync);

    /**
     * 当前订单的会员卡 id，没有订单或订单没挂卡时为 0（MemberOperationImpl 的规则）
     */
    default long getVipCardId4() {
        Order order = DealDataContext.getInstance().getOrder();
        return order != null && order.getBase() != null ? order.getBase().getVipCardId() : 0L;
    }
}
