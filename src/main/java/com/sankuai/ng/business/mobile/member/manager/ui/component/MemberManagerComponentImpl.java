/*
 * Routes member lookups and verification from the IMemberManagerComponent interface, registered
 * under the key "member-manager", to three backends. Full member and card details come from the
 * DealOperations singleton. Card search and coupon queries go to a MemberManagerService instance.
 * Verification goes through MemberVerifyDialogFragment. Each method returns the backend's
 * Observable untouched, so callers subscribe to it and receive its results or errors directly.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.component;

import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerService;
import com.sankuai.ng.business.mobile.member.manager.service.MemberManagerServiceImpl;
import com.sankuai.ng.business.mobile.member.manager.ui.verify.MemberVerifyDialogFragment;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.bean.result.QueryUserCouponResp;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleSearchCardResp;

import io.reactivex.Observable;

/**
 * 会员信息组件
 */
@ServiceInterface(interfaceClass = IMemberManagerComponent.class, key = "member-manager")
public class MemberManagerComponentImpl implements IMemberManagerComponent {

    /**
     * One service instance is created per component object and is shared by searchCard and
     * queryUserCoupons; the other methods never use it.
     */
    private MemberManagerService memberService = new MemberManagerServiceImpl();
    @Override
    public Observable<CompleteMemberInfoResp> queryMemberInfo(long queryCardId) {
        return DealOperations.getInstance().getCompleteMemberInfo(queryCardId);
    }
    
    @Override
    public Observable<SimpleSearchCardResp> searchCard(String memberSearchCode, int searchType, int activateStatus, int status, int page) {
        return memberService.searchCards(memberSearchCode, searchType, activateStatus, status, page);
    }
    
    @Override
    public Observable<CompleteCardInfoDTO> queryCompleteCardInfo(long cardId) {
        return DealOperations.getInstance().getCompleteCardInfo(cardId);
    }
    
    @Override
    public Observable<QueryUserCouponResp> queryUserCoupons(long memberId, long cardId) {
        return memberService.queryUserCoupons(memberId, cardId);
    }
    
    /**
     * Verification is delegated to MemberVerifyDialogFragment.showVerifyDialog, so the emitted
     * Boolean is decided by that dialog helper rather than by a data service.
     */
    @Override
    public Observable<Boolean> verifyMember(CardInfoDTO cardInfoDTO, String memberTelephone, boolean needVerifyAsset, boolean cardDataAsset) {
        return MemberVerifyDialogFragment.showVerifyDialog(cardInfoDTO, memberTelephone, needVerifyAsset, cardDataAsset);
    }
}
