/*
 * Defines campaign operations on an order: preparing it, and applying one campaign or a list of
 * campaigns, with or without member card details. Each method returns an Observable parameterized by a
 * MemberResult.
 */
package com.sankuai.ng.business.mobile.member.pay.operation;

import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import io.reactivex.Observable;

import java.util.List;

public interface PayOperation {

    Observable<MemberResult<Order>> prepareOrder(Order order);

    Observable<MemberResult<Order>> applyCampaign(Order order, AbstractCampaign campaign);

    /**
     * The single-card variant reports a DiscountUseStateEnum, while the list variant returns
     * CertifyCampaignVO entries.
     */
    Observable<MemberResult<DiscountUseStateEnum>> applyCampaignWithCard(Order order, AbstractCampaign campaign, CompleteCardInfoDTO cardDTO);

    Observable<MemberResult<List<CertifyCampaignVO>>> applyCampaignsWithCard(Order order, List<AbstractCampaign> campaigns, CompleteCardInfoDTO cardDTO);
}
