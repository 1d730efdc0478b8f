/*
 * Holds member, card and order state for member benefit screens and runs the network flows that
 * change it: loading member info, loading card info, switching the card on an order, and logging
 * the member out of the order. Each flow sets the loading flag to true, calls MemberPayRepository,
 * and clears the flag in doAfterTerminate on success or failure. New card info feeds the derived
 * pointsPayable flag. A member logout is signalled both on the event bus and through the logout
 * flag.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LogUtils;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseBehaviorMemberViewModel;
import com.sankuai.ng.business.mobile.member.common.pay.exceptions.MemberLogoutException;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteMemberInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;

public class BaseMemberBenefitViewModel
        extends BaseBehaviorMemberViewModel<BaseMemberBenefitViewModel.CardSwitchCallback> {
    /**
     * Used by card switching and by the logout notice. setCurrentOrder keeps it equal to
     * currentOrder, but because it is public it can be reassigned on its own.
     */
    public Order order;

    /**
     * 当前的订单
     */
    private Order currentOrder;
    public MutableLiveData<CompleteMemberInfoResp> memberInfoLiveData;
    public MutableLiveData<SimpleCardDTO> cardLiveData;
    public MutableLiveData<CompleteCardInfoDTO> cardInfoLiveData;

    // 根据会员卡信息计算会员是否可以积分支付
    // 可以积分支付必须满足:(1)拥有积分;(2)积分规则设置可以积分支付
    public LiveData<Boolean> pointsPayable;

    public BaseMemberBenefitViewModel() {
        memberInfoLiveData = new MutableLiveData<>();
        cardLiveData = new MutableLiveData<>();
        cardInfoLiveData = new MutableLiveData<>();

        // Transformations.map reruns checkPointsPayable for each value set on cardInfoLiveData,
        // but only while pointsPayable has an active observer.
        pointsPayable =
                Transformations.map(cardInfoLiveData, BaseMemberBenefitViewModel::checkPointsPayable);
    }

    public static final Boolean checkPointsPayable(CompleteCardInfoDTO cardInfo) {
        // A null card, assets, rule or point rule throws a NullPointerException, which is caught
        // and treated as not payable. For example, pointsNum 0 gives false at once, while
        // pointsNum 120 with a points pay rule present gives true.
        try {
            if (cardInfo.assets.pointsNum <= 0) {
                return false;
            }
            return cardInfo.rule.getPointRule().getPointsPayRule() != null;
        } catch (NullPointerException e) {
            LogUtils.logException(e);
            return false;
        }
    }

    public void setCurrentOrder(Order order) {
        this.order = order;
        this.currentOrder = order;
    }

    public Order getCurrentOrder() {
        return currentOrder;
    }

    /**
     * 刷新会员信息
     */
    public void loadMemberInfo(long snapshotId) {
        loadingLiveData.setValue(true);
        // On failure, handleException shows a toast and memberInfoLiveData keeps its previous
        // value.
        MemberPayRepository.getInstance().queryMemberInfo(snapshotId)
                .doAfterTerminate(this::finishMemberInfoLoad)
                .subscribe(this::postMemberInfo, this::handleException);
    }

    public final void finishMemberInfoLoad() {
        loadingLiveData.setValue(false);
    }

    public final void postMemberInfo(CompleteMemberInfoResp memberInfo) {
        memberInfoLiveData.setValue(memberInfo);
    }

    /**
     * 切换会员卡
     *
     * @param card 切换的会员卡
     */
    public void switchCard(SimpleCardDTO card) {
        if (card == null) {
            return;
        }

        SimpleCardDTO currentCard = cardLiveData.getValue();
        if (currentCard == null) {
            return;
        }

        // The switch is skipped for a null target, when no current card is set, when the target
        // has the current card's id, or when no order is set; none of these cases touches the
        // loading flag.
        if (card.cardInfo.id == currentCard.cardInfo.id) {
            return;
        }

        if (order == null) {
            return;
        }

        loadingLiveData.setValue(true);
        long startTime = System.currentTimeMillis();
        MemberLogger.logFormatted(TAG, "开始切换会员卡,", order);
        // 先从订单登出当前会员，再以新卡登录
        MemberPayRepository.getInstance().logout(order)
                .flatMap(orderVersion -> requestVipLogin(card, orderVersion))
                .doAfterTerminate(this::finishCardSwitch)
                .subscribe(orderVersion -> onCardSwitchSuccess(startTime, card, orderVersion),
                        throwable -> onCardSwitchError(startTime, throwable));
    }

    /**
     * The request combines the order id, the version returned by the logout step and the target
     * card id, so the login applies to the order version that the logout just produced.
     */
    public final rx.Observable<Integer> requestVipLogin(SimpleCardDTO targetCard, Integer orderVersion) {
        VipLoginReq req = new VipLoginReq();
        req.orderId = order.orderId;
        req.orderVersion = orderVersion;
        req.vipCardId = targetCard.cardInfo.id;

        return MemberPayRepository.getInstance().loginWithOrder(req, order);
    }

    public final void finishCardSwitch() {
        loadingLiveData.setValue(false);
    }

    public final void onCardSwitchSuccess(long startTime, SimpleCardDTO card, Integer orderVersion) {
        MemberLogger.logInfo(TAG, "切卡成功，耗时:" + (System.currentTimeMillis() - startTime));
        cardLiveData.setValue(card);

        // The version from login is written onto the shared order before saveCardAndPostEvent
        // receives both the order and that version.
        order.orderVersion = orderVersion;

        MemberPayRepository.getInstance().saveCardAndPostEvent(card, order, orderVersion);
    }

    public final void onCardSwitchError(long startTime, Throwable throwable) {
        MemberLogger.logInfo(TAG, "切卡失败，耗时:" + (System.currentTimeMillis() - startTime));
        // A MemberLogoutException produces the same logout signal as refreshOrder instead of an
        // error toast.
        if (throwable instanceof MemberLogoutException) {
            notifyLogout();
            logoutLiveData.setValue(true);
        } else {
            handleException(throwable);
        }

    }

    /**
     * 以会员卡ID获取会员卡信息
     *
     * @param cardId 会员卡ID
     */
    public void loadCardInfo(long cardId) {
        loadingLiveData.setValue(true);
        MemberPayRepository.getInstance().queryCardInfo(cardId)
                .doAfterTerminate(this::finishCardInfoLoad)
                .subscribe(this::postCardInfo, this::handleException);
    }

    public final void finishCardInfoLoad() {
        loadingLiveData.setValue(false);
    }

    public final void postCardInfo(CompleteCardInfoResp cardInfo) {
        // A null response leaves the previous card info, and therefore pointsPayable, unchanged.
        if (cardInfo != null) {
            cardInfoLiveData.setValue(cardInfo.card);
        }
    }


    /**
     * 将会员从当前订单登出
     */
    public void refreshOrder() {
        if (currentOrder == null) {
            return;
        }
        loadingLiveData.setValue(true);
        MemberPayRepository.getInstance().logout(currentOrder)
                .doAfterTerminate(this::finishOrderRefresh)
                .subscribe(this::onLogoutError, this::handleLogoutError);
    }

    public final void finishOrderRefresh() {
        loadingLiveData.setValue(false);
    }

    /**
     * Runs when the logout in refreshOrder succeeds. The Integer is ignored, and loading is
     * cleared here as well as in doAfterTerminate before the toast and the logout signal.
     */
    public final void onLogoutError(Integer errCode) {
        loadingLiveData.setValue(false);
        ToastUtils.show(R.string.nw_member_logout);

        // 通知登出
        notifyLogout();

        logoutLiveData.setValue(true);
    }

    public final void handleLogoutError(Throwable throwable) {
        if (throwable instanceof MemberLogoutException) {
            notifyLogout();
            logoutLiveData.setValue(true);
        } else {
            handleException(throwable);
        }
    }

    private void notifyLogout() {
        // This reads order rather than currentOrder, so order must be non-null when any logout
        // path reaches it.
        RxBus.getInstance().post(new CardAction(order.orderId, null));
    }

    public interface CardSwitchCallback {
        void onCardSwitched(SimpleCardDTO targetCard, int orderVersion);

        void onError(String msg);
    }
}
