/*
 * Asks the deal layer which campaign discounts an order operation, price change or custom discount
 * would disable, and turns the answer into a Single that either passes at once or waits for the
 * user. Each predict method runs the query off the main thread and then switches to the main
 * thread. When the returned details contain a valid entry, it builds a titled message and hands
 * it, with the emitter, to the ConfirmDialogHost. The Single then settles only through what the
 * host does with that emitter, so a caller must keep its subscription alive while the dialog is
 * shown.
 */
package com.sankuai.ng.business.shoppingcart.logic;

import com.sankuai.ng.business.shoppingcart.sdk.bean.ConfirmResult;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 优惠预测，如退菜后优惠失效预测
 */
public class DiscountPredictor {
    static final String TAG = "PredictHelper";

    /**
     * Shows every conflict dialog and is the only party that receives an emitter, so it decides
     * the result of each pending prediction.
     */
    private ConfirmDialogHost prompter;

    public DiscountPredictor(ConfirmDialogHost prompter) {
        this.prompter = prompter;
    }

    /**
     * 预测操作对优惠的影响
     *
     * @param orderId 订单id
     */
    public Single<Boolean> predictOperation(final OperationEnum operation, String orderId, Map<String, Integer> params, DiscountMode... modes) {
        // Runs the query on a background scheduler and observes on the main thread so the dialog
        // is built there. It takes the first list, or an empty list if the source completes
        // without one; an empty list fails hasValidDetail and yields true.
        return DealOperations.getInstance().predictDiscountDisabled(orderId, params, modes)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .first(Collections.emptyList())
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(final List<DiscountDisabledDetail> details) throws Exception {
                        // 无失效优惠则直接通过
                        if (!CommentHelper.hasValidDetail(details)) {
                            return Single.just(true);
                        }

                        // Creating the Single here defers the dialog until subscription, which
                        // flatMap does right away on the main thread, so showPrompt runs once per
                        // subscription.
                        return Single.create(new SingleOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                showOperationPrompt(operation, details, emitter);
                            }
                        });
                    }
                });
    }

    /**
     * 预测改价优惠
     *
     * @param orderId     订单id
     * @param priceChange 菜品价格变化map
     * @return 预测是否通过
     */
    public Single<Boolean> predictModifyPrice(String orderId, Map<String, Long> priceChange) {
        // Follows the same pipeline as predictOperation, but the query takes a map of per-goods
        // price changes and the prompt always uses the modify-price wording.
        return DealOperations.getInstance().predictModifyPrice(orderId, priceChange)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .first(Collections.emptyList())
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(final List<DiscountDisabledDetail> details) throws Exception {
                        // 无失效优惠则直接通过
                        if (!CommentHelper.hasValidDetail(details)) {
                            return Single.just(true);
                        }

                        return Single.create(new SingleOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                showOperationPrompt(OperationEnum.OP_MODIFY_PRICE, details, emitter);
                            }
                        });
                    }
                });
    }

    /**
     * 预测自定义打折对优惠的影响
     */
    public Single<Boolean> predictCustomDiscount(final CustomDiscountReq req) {
        Logger2.info(TAG, "predictCustomDiscount ", req);
        return DealOperations.getInstance().predictCustomDiscount(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .firstElement()
                .flatMapSingle(new Function<DiscountApplyResult, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(final DiscountApplyResult result) throws Exception {

                        // 无失效优惠则直接通过
                        if (!CommentHelper.hasValidDetail(result.getDisabledDetails())) {
                            return Single.just(true);
                        }

                        return Single.create(new SingleOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                // The dialog message is built from the request's custom type, so
                                // req.getType() must not be null.
                                showCustomDiscountPrompt(req.getType(), result.getDisabledDetails(), emitter);
                            }
                        });
                    }
                });
    }

    /**
     * 预测操作结果
     *
     * @param operation 当前操作
     * @param orderId   订单id
     * @return 预测结果
     */
    public Single<ConfirmResult> predictOperationResult(final OperationEnum operation, String orderId, Map<String, Integer> params, final ReturnDishContinueSellCanSaleType saleType) {
        // Runs the same query as predictOperation but emits a ConfirmResult, so the host can
        // return more than a yes or no, and carries saleType through to the dialog.
        return DealOperations.getInstance().predictDiscountDisabled(orderId, params, new DiscountMode[0])
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(Schedulers.mainThread())
                .first(Collections.emptyList())
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<? extends ConfirmResult>>() {
                    @Override
                    public SingleSource<? extends ConfirmResult> apply(final List<DiscountDisabledDetail> details) throws Exception {

                        // 无失效优惠则直接通过
                        if (!CommentHelper.hasValidDetail(details)) {
                            return Single.just(new ConfirmResult(true, false));
                        }

                        return Single.create(new SingleOnSubscribe<ConfirmResult>() {
                            @Override
                            public void subscribe(SingleEmitter<ConfirmResult> emitter) throws Exception {
                                showOperationConfirm(operation, details, emitter, saleType);
                            }
                        });
                    }
                });
    }

    /**
     * 自定义活动打折弹窗
     */
    private void showCustomDiscountPrompt(CustomType type, List<DiscountDisabledDetail> details, final SingleEmitter<Boolean> emitter) {
        // The type's title is placed at the start of the fixed question, so each custom type gets
        // its own wording with the same detail text.
        String message = String.format("%s后将导致以下活动变化，是否继续？", type.getTitle());
        String detail = CommentHelper.buildDiscountDisabledText(details);
        this.prompter.showPrompt("优惠冲突提示", message, detail, emitter);
    }

    /**
     * 显示操作对应的优惠变化提示
     */
    private void showOperationPrompt(OperationEnum operation, List<DiscountDisabledDetail> details,
                                     final SingleEmitter<Boolean> emitter) {
        String message = "";
        String title = "";
        // Picks the wording per operation. Retreat, delete, transfer, unpack and price change use
        // the failure title, while present and discount use the conflict title. OP_CANCEL_PACK and
        // OP_UNPACK share one message. Any other operation falls to default and shows an empty
        // title and message with only the detail text.
        switch (operation) {
            case OP_RETREAT:
                message = "退菜后将导致以下活动变化，是否继续？";
                title = "优惠失效提醒";
                break;
            case OP_DELETE:
                message = "删菜后将导致以下活动变化，是否继续？";
                title = "优惠失效提醒";
                break;
            case OP_PRESENT:
                message = "赠菜后将导致以下活动变化，是否继续？";
                title = "优惠冲突提示";
                break;
            case OP_DISCOUNT:
                message = "打折后将导致以下活动变化，是否继续？";
                title = "优惠冲突提示";
                break;
            case OP_TRANFER:
                message = "转菜后将导致以下活动变化，是否继续？";
                title = "优惠失效提醒";
                break;
            case OP_CANCEL_PACK:
            case OP_UNPACK:
                message = "取消打包后将导致以下活动变化，是否继续？";
                title = "优惠失效提醒";
                break;
            case OP_MODIFY_PRICE:
                message = "改价后将导致以下活动变化，是否继续？";
                title = "优惠失效提醒";
                break;
            default:
                break;
        }
        String detail = CommentHelper.buildDiscountDisabledText(details);
        this.prompter.showPrompt(title, message, detail, emitter);
    }

    /**
     * Builds the same detail text as the prompts and also checks whether any listed campaign can
     * be restored. It passes that flag with saleType to the host.
     */
    private void showOperationConfirm(OperationEnum operation, List<DiscountDisabledDetail> details,
                                      final SingleEmitter<ConfirmResult> emitter, ReturnDishContinueSellCanSaleType saleType) {
        String detail = CommentHelper.buildDiscountDisabledText(details);
        boolean isRestorable = CommentHelper.hasRestorableCampaignDetail(details);
        this.prompter.showConfirm("优惠失效提醒", "退菜后将导致以下活动变化，是否继续？", detail, emitter, isRestorable, saleType);
    }

}
