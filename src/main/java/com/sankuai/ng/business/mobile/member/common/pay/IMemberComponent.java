/*
 * Contract for member actions during ordering and payment: checking whether an order already used
 * a card's benefits, loading full member info, switching cards, prepaying and logging out. The
 * asynchronous calls return Observables.
 */
package com.sankuai.ng.business.mobile.member.common.pay;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import io.reactivex.Observable;

/**
 * 会员组件
 **/
public interface IMemberComponent {

    boolean isMemberBenefitUsed(Order targetOrder, CompleteCardInfoDTO memberInfoDTO);
    /**
     *<pre>
     * 会员信息获取
     *</pre>
     */
    Observable<MemberResult<CompleteMemberInfoResp>> queryCompleteMemberInfo();

    Observable<Integer> changeCard(SimpleCardDTO cardParam);


    Observable<Integer> vipPrePay(VipPrePayReq vipPrePayReq);

    Observable<Integer> logout();
}
