/*
 * Implements the member component registered under the key "member-pay", backing each call with
 * the current deal order from DealOperations, the member manager found through ServiceLocator, the
 * logout and bind commands, or the discount pay operation. The member info query checks the order
 * and the manager first and returns a failed result code at once instead of an error. A card
 * change chains logout into bind, runs it on an IO thread and delivers on the main thread. The
 * benefit check is synchronous and needs three MemberCheckUtils tests on the order and card to
 * pass.
 */
package com.sankuai.ng.business.mobile.member.pay.componentimpl;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.common.pay.IMemberComponent;
import com.sankuai.ng.business.mobile.member.pay.command.BindMemberCommand;
import com.sankuai.ng.business.mobile.member.pay.command.LogoutCommand;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

@ServiceInterface(interfaceClass = IMemberComponent.class, key = "member-pay")
public class IMemberComponentImpl implements IMemberComponent {
    private static final String LOG_TAG = "IMemberComponentImpl";

    @Override
    public Observable<MemberResult<CompleteMemberInfoResp>> queryCompleteMemberInfo() {
        // One result object is made per call; it is either filled with a failure code and returned
        // at once, or marked successful inside the map when member info arrives.
        final MemberResult<CompleteMemberInfoResp> result = new MemberResult<>();
        // Order validity is checked first, so an invalid order yields code 502 even when the
        // manager service is also missing.
        if (!DealOperations.getInstance().isOrderValid()) {
            result.setCode(502);
            result.setMessage("");
            return Observable.just(result);
        }
        // A null lookup result becomes code 501 here rather than failing later on the
        // queryMemberInfo call.
        IMemberManagerComponent memberManagerComponent = ServiceLocator.getService(IMemberManagerComponent.class);
        if (memberManagerComponent == null) {
            result.setCode(501);
            result.setMessage("");
            return Observable.just(result);
        }

        // The card id is read from the current order at call time; stream errors from
        // queryMemberInfo reach the subscriber unchanged, since map only transforms emitted
        // values.
        return memberManagerComponent.queryMemberInfo(DealOperations.getInstance().getMemberCardId()).map(new Function<CompleteMemberInfoResp, MemberResult<CompleteMemberInfoResp>>() {
            @Override
            public MemberResult<CompleteMemberInfoResp> apply(CompleteMemberInfoResp completeMemberInfoResp) throws Exception {
                result.markSuccess();
                result.setData(completeMemberInfoResp);
                return result;
            }
        });
    }

    @Override
    public Observable<Integer> logout() {
        // No schedulers are applied here, so the caller gets the command's observable as it is,
        // unlike changeCard.
        return new LogoutCommand().execute();
    }

    @Override
    public Observable<Integer> changeCard(final SimpleCardDTO cardInfoDTO) {
        // A null card fails the stream before logout runs, so the current member stays bound.
        if (cardInfoDTO == null) {
            return Observable.error(new Exception("换卡数据为空"));
        }
        // Bind starts only after logout emits; the emitted Integer is ignored and the new card id
        // comes from cardInfoDTO, while a logout error skips flatMap and goes straight to the
        // subscriber.
        return new LogoutCommand()
                .execute()
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer integer) throws Exception {
                        return new BindMemberCommand(cardInfoDTO.getCardInfo().getId()).execute();
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public boolean isMemberBenefitUsed(Order order, CompleteCardInfoDTO cardInfoDTO) {
        // Returns false before looking at benefits when there is no order, no order base, or a vip
        // card id of zero or below.
        if (order == null || order.getBase() == null || order.getBase().getVipCardId() <= 0) {
            Logger2.e(LOG_TAG, "是否需要移除会员 false: order is null");
            return false;
        }

        if (cardInfoDTO == null) {
            Logger2.e(LOG_TAG, "是否需要移除会员 false: cardInfoDTO is null");
            return false;
        }

        // All three checks must pass, and && stops at the first false, so the card's discount type
        // is only checked for an order that has a vip card and some member discount.
        return MemberCheckUtils.hasVipCard(order)
            && MemberCheckUtils.hasAnyMemberDiscount(order)
            && MemberCheckUtils.isAssetUseDiscountType(cardInfoDTO);
    }

    @Override
    public Observable<Integer> vipPrePay(VipPrePayReq vipPrePayReq) {
        // Forwards the request unchanged; no order or member check is made here.
        return PayOperationProvider.getDiscountPayOperation().vipPrePay(vipPrePayReq);
    }
}
