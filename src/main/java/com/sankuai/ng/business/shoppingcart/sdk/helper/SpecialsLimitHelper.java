/*
 * Turns a member-special over-limit error into a choice made by the user. checkLimit parses the
 * error message, and a subscription to the Single it returns shows the warning dialog through
 * LimitDialogSubscriber. The dialog buttons complete that Single with true or false, and
 * ContinueOrderMapper passes the choice on to handleDialogResult. The remaining static methods are
 * the bodies run by the small listener and mapper classes.
 */
package com.sankuai.ng.business.shoppingcart.sdk.helper;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.Button;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.discount.service.model.CampaignLimitCheckFail;
import com.sankuai.sjst.rms.ls.discount.service.model.CheckAndRecordDiscountDetailResult;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import java.util.List;

public final class SpecialsLimitHelper {
    /**
     * checkLimit uses this dialog title for modify-scan-QR-code orders. Every other order gets
     * RESTORE_PRICE_MESSAGE.
     */
    private static final String CONTINUE_ORDER_MESSAGE = "以下特价菜超出会员卡限购数量，如继续下单超出部分将按特价下单；如不想按特价下单请在收银机“接单”中拒单";
    private static final String TAG = "SpecialsLimitationHelper";
    private static final String RESTORE_PRICE_MESSAGE = "以下特价菜超出会员卡限购数量，超出部分将恢复原价";

    private SpecialsLimitHelper() {
    }

    /**
     * Both buttons share one emitter, and only their listeners complete it. The Single built here
     * therefore stays pending until the user clicks one of them.
     */
    static void showOverLimitWarning(String title, CheckAndRecordDiscountDetailResult result, String leftText, String rightText, SingleEmitter emitter) throws Exception {
        VipSpecialsOverLimitWarning vipSpecialsOverLimitWarning = VipSpecialsOverLimitWarning.builder().title(title).limitCheck(result.getCampaignLimitCheckFails()).leftButton(Button.builder().text(leftText).onClick(CancelButtonListener.create(emitter)).build()).rightButton(Button.builder().text(rightText).onClick(ConfirmButtonListener.create(emitter)).build()).build();
        ServiceLocator.getService(IDiscountModuleService.class).showVipSpecialsOverLimit(vipSpecialsOverLimitWarning);
    }

    /**
     * The left button resolves the dialog with false. On a normal order, handleDialogResult treats
     * this as a decline and restores prices.
     */
    static void onCancelClicked(SingleEmitter emitter, Button button) {
        emitter.onSuccess(false);
    }

    /**
     * The right button resolves the dialog with true, and handleDialogResult passes this straight
     * through.
     */
    static void onConfirmClicked(SingleEmitter emitter, Button button) {
        emitter.onSuccess(true);
    }

    /**
     * The returned Single is lazy: no dialog appears until it is subscribed. It emits the user's
     * final Boolean only after any price restore has finished.
     */
    public static Single<Boolean> checkLimit(ApiException apiException, Order order) {
        Single single;
        CheckAndRecordDiscountDetailResult checkAndRecordDiscountDetailResult = JsonUtils.fromJson(apiException.getErrorMsg(), CheckAndRecordDiscountDetailResult.class);
        // The fail list fills the dialog and the used-limit list feeds the restore. If parsing
        // fails or either list is null, the original exception is re-emitted instead.
        if (checkAndRecordDiscountDetailResult == null || checkAndRecordDiscountDetailResult.getCampaignLimitCheckFails() == null || checkAndRecordDiscountDetailResult.getDiscountLimitUseds() == null) {
            Logger2.e(TAG, "会员特价校验结果数据异常，无法弹框");
            single = Single.error(apiException);
        } else {
            // One flag picks the title and both button labels together, so the texts always match
            // the order kind.
            boolean isModifyScanQrCodeOrder = order.isModifyScanQrCodeOrder();
            String leftText = isModifyScanQrCodeOrder ? "关闭" : "取消";
            String rightText = isModifyScanQrCodeOrder ? "特价下单" : "继续下单";
            single = Single.create(LimitDialogSubscriber.create(isModifyScanQrCodeOrder ? CONTINUE_ORDER_MESSAGE : RESTORE_PRICE_MESSAGE, checkAndRecordDiscountDetailResult, leftText, rightText)).b(ContinueOrderMapper.create(isModifyScanQrCodeOrder, checkAndRecordDiscountDetailResult, order));
        }
        return single;
    }

    // Restores the original price of the over-limit dishes only when the user declined on a normal order.
    static SingleSource handleDialogResult(boolean modifyScanQrCode, CheckAndRecordDiscountDetailResult checkAndRecordDiscountDetailResult, Order order, Boolean bool) throws Exception {
        Logger2.i(TAG, "showVipSpecialsOverLimitDialog press continue place: " + bool);
        // For example, a confirm on any order, or either choice on a modify-scan-QR-code order,
        // returns the choice with prices untouched.
        if (bool.booleanValue() || modifyScanQrCode) {
            return Single.just(bool);
        }
        // Gathers the discount number of every failed limit check and passes them to
        // restoreToOriginalPrice.
        List discountNos = Stream.b(checkAndRecordDiscountDetailResult.getCampaignLimitCheckFails()).c(DiscountNoMapper.getInstance()).toList();
        long currentTimeMillis = System.currentTimeMillis();
        // singleOrError requires exactly one restored order. That order is then mapped to false
        // and the elapsed time is logged, so a decline ends in false, or in an error if the
        // restore fails.
        return DealOperations.getInstance().restoreToOriginalPrice(order, checkAndRecordDiscountDetailResult.getDiscountLimitUseds(), discountNos).observeOn(Schedulers.getScheduler()).singleOrError().i(OrderToFalseMapper.getInstance()).c(CostLogConsumer.create(currentTimeMillis));
    }

    static Stream toDiscountNoStream(CampaignLimitCheckFail campaignLimitCheckFail) {
        return Stream.b(campaignLimitCheckFail.getDiscountNo());
    }

    /**
     * Discards the restored order, so a completed restore still reports that the user did not
     * continue.
     */
    static Boolean toFalse(Order order) throws Exception {
        return false;
    }

    /**
     * Logs the time elapsed since the restore started. For example, start 1000 and now 1250 gives
     * a log of 250 ms.
     */
    static void logRestoreCost(long startTime, Boolean bool) throws Exception {
        Logger2.d(TAG, "restoreToOriginalPrice cost " + (System.currentTimeMillis() - startTime) + " ms");
    }
}
