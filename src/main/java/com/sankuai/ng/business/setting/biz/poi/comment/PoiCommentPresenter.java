/*
 * Presenter for editing per-order-type comment settings, held as PaymentItemConfig entries that
 * are each identified by their quantity value. loadCommentTypes reads every entry from
 * IConfigService and hands the entries to the view. The edit helpers never change an entry in
 * place but return a rebuilt copy: replaceComment swaps that copy into the caller's list, and
 * buildCommentReq turns it into the request that updateComment sends. The only state is the
 * statistics table filled in the constructor, which getStatisticsMap reads to pick analytics
 * events for a quantity.
 */
package com.sankuai.ng.business.setting.biz.poi.comment;

import com.sankuai.ng.business.setting.base.net.api.PoiCommentApi;
import com.sankuai.ng.business.setting.base.net.bean.BaseApiResponse;
import com.sankuai.ng.business.setting.base.net.bean.PoiCommentReq;
import com.sankuai.ng.business.setting.base.statistic.StatisticEvent;
import com.sankuai.ng.business.setting.base.statistic.Statistics;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiCommentPresenter extends BasePresenter<PoiCommentContract.View2> implements PoiCommentContract.Presenter {

    /**
     * 备注类型
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * 新增
     */
    public static final String KEY_ADD = "KEY_ADD";
    /**
     * 删除
     */
    public static final String KEY_DELETE = "KEY_DELETE";
    /**
     * 修改
     */
    public static final String KEY_EDIT = "KEY_EDIT";

    /**
     * Keyed by a config's quantity. Each inner map links KEY_TYPE, KEY_ADD, KEY_DELETE and
     * KEY_EDIT to that type's events. The table is filled once in the constructor and only read
     * afterwards.
     */
    private Map<Integer, Map<String, StatisticEvent>> statisticsByType = new HashMap<>();

    /**
     * Registers ten quantities, each with the same four keys. A quantity not listed here, such as
     * 1112, has no events, and getStatisticsMap returns null for it.
     */
    public PoiCommentPresenter() {
        Map<String, StatisticEvent> totalBindingEventMap = new HashMap<String, StatisticEvent>();
        totalBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_TOTAL);
        totalBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_TOTAL_ADD);
        totalBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_TOTAL_DELETE);
        totalBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_TOTAL_EDIT);
        statisticsByType.put(Integer.valueOf(1102), totalBindingEventMap);

        Map<String, StatisticEvent> cancelBindingEventMap = new HashMap<String, StatisticEvent>();
        cancelBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_CANCEL);
        cancelBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_CANCEL_ADD);
        cancelBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_CANCEL_DELETE);
        cancelBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_CANCEL_EDIT);
        statisticsByType.put(Integer.valueOf(1103), cancelBindingEventMap);

        Map<String, StatisticEvent> refundBindingEventMap = new HashMap<String, StatisticEvent>();
        refundBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_RETURN);
        refundBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_RETURN_ADD);
        refundBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_RETURN_DELETE);
        refundBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_RETURN_EDIT);
        statisticsByType.put(Integer.valueOf(1104), refundBindingEventMap);

        Map<String, StatisticEvent> discountBindingEventMap = new HashMap<>();
        discountBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_DISCOUNT);
        discountBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_DISCOUNT_ADD);
        discountBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_DISCOUNT_DELETE);
        discountBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_DISCOUNT_EDIT);
        statisticsByType.put(Integer.valueOf(1105), discountBindingEventMap);

        Map<String, StatisticEvent> dishBindingEventMap = new HashMap<>();
        dishBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_DISH);
        dishBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_DISH_ADD);
        dishBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_DISH_DELETE);
        dishBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_DISH_EDIT);
        statisticsByType.put(Integer.valueOf(1106), dishBindingEventMap);

        Map<String, StatisticEvent> chargeBackBindingEventMap = new HashMap<>();
        chargeBackBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_CHARGEBACK);
        chargeBackBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_CHARGEBACK_ADD);
        chargeBackBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_CHARGEBACK_DELETE);
        chargeBackBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_CHARGEBACK_EDIT);
        statisticsByType.put(Integer.valueOf(1119), chargeBackBindingEventMap);

        Map<String, StatisticEvent> antiCheckBindingEventMap = new HashMap<>();
        antiCheckBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_ANTI_CHECK);
        antiCheckBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_ANTI_CHECK_ADD);
        antiCheckBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_ANTI_CHECKT_DELETE);
        antiCheckBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_ANTI_CHECK_EDIT);
        statisticsByType.put(Integer.valueOf(1107), antiCheckBindingEventMap);

        Map<String, StatisticEvent> switchBindingEventMap = new HashMap<>();
        switchBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_SWITCH);
        switchBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_SWITCH_ADD);
        switchBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_SWITCH_DELETE);
        switchBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_SWITCH_EDIT);
        statisticsByType.put(Integer.valueOf(1108), switchBindingEventMap);

        Map<String, StatisticEvent> giftBindingEventMap = new HashMap<>();
        giftBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_GIFT);
        giftBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_GIFT_ADD);
        giftBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_GIFT_DELETE);
        giftBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_GIFT_EDIT);
        statisticsByType.put(Integer.valueOf(1109), giftBindingEventMap);

        Map<String, StatisticEvent> freeBindingEventMap = new HashMap<>();
        freeBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_FREE);
        freeBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_FREE_ADD);
        freeBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_FREE_DELETE);
        freeBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_FREE_EDIT);
        statisticsByType.put(Integer.valueOf(1110), freeBindingEventMap);

        Map<String, StatisticEvent> modifyOrderBindingEventMap = new HashMap<>();
        modifyOrderBindingEventMap.put(KEY_TYPE, Statistics.PoiComment.MC_MODIFY_ORDER);
        modifyOrderBindingEventMap.put(KEY_ADD, Statistics.PoiComment.MC_MODIFY_ORDER_ADD);
        modifyOrderBindingEventMap.put(KEY_DELETE, Statistics.PoiComment.MC_MODIFY_ORDER_DELETE);
        modifyOrderBindingEventMap.put(KEY_EDIT, Statistics.PoiComment.MC_MODIFY_ORDER_EDIT);
        statisticsByType.put(Integer.valueOf(1120), modifyOrderBindingEventMap);

    }

    @Override
    public void loadCommentTypes() {
        // Nothing reaches the view when the service or either config level is missing.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            BusinessConfig2 businessConfig2 = configService.getBusiness();
            if (businessConfig2 != null) {
                BusinessConfig3 businessConfig3 = businessConfig2.getConfig();
                if (businessConfig3 != null) {
                    Map<Integer, PaymentItemConfig> paymentTypes = businessConfig3.getPaymentItemConfigs();
                    // The map's values are copied into a new list, in the map's iteration order,
                    // so the view gets a list of its own.
                    getView().showComments(new ArrayList<>(paymentTypes.values()));
                }
            }
        }
    }

    @Override
    public void updateComment(PoiCommentReq commentReq) {
        // A null request is logged and dropped before any loading indicator is shown.
        if (commentReq == null) {
            Logger2.warn("BasePresenter", "updateComment commentReq is null");
            return;
        }
        // Loading is shown before the request, and every outcome path below dismisses it before
        // reporting.
        getView().showLoading();
        // Results are observed on the main thread, so the view callbacks run there.
        ApiClient.create(PoiCommentApi.class)
                .updateComment(commentReq)
                .compose(ApiTransformers.create())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<BaseApiResponse<Boolean>>() {
                    @Override
                    public void onApiError(ApiException error) {
                        getView().dismissLoading();
                        getView().showError(error.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription through the presenter's addDisposable so it
                        // is tracked with the presenter's other subscriptions.
                        PoiCommentPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseApiResponse<Boolean> commentResp) {
                        handleResult(commentResp);
                    }

                    private void handleResult(BaseApiResponse<Boolean> commentResp ) {
                        getView().dismissLoading();
                        // A response whose result is false is reported through showError with an
                        // empty message.
                        if (commentResp.result) {
                            getView().onUpdateSuccess();
                        } else {
                            getView().showError("");
                        }
                    }
                });
    }

    @Override
    public PaymentItemConfig updateCommentItems(PaymentItemConfig paymentType, String oldComment, String newComment, boolean status) {
        if (paymentType == null) {
            return null;
        }
        List<String> commentItems = paymentType.getItems();
        // A null item list is treated as empty, so the first comment is simply appended.
        if (commentItems == null) {
            commentItems = new ArrayList<>();
        }
        List<String> copyList = new ArrayList<>(commentItems);
        int index = copyList.indexOf(oldComment);
        if (isIndexValidAndBlank(index, newComment)) {
            copyList.remove(index);
        } else if (isIndexValidAndNotBlank(index, newComment)) {
            copyList.set(index, newComment);
        } else {
            copyList.add(newComment);
        }
        return new PaymentItemConfig.Builder().setItems(copyList)
                .setName(paymentType.getName())
                .setQuantity(paymentType.getQuantity())
                .setStatus(!isEmptyList(copyList) && paymentType.isStatus())
                .setRequired(status).build();
    }

    private boolean isEmptyList(List<String> comments) {
        return comments == null || comments.isEmpty();
    }

    /**
     * Blank means empty per StringUtils2.isEmpty, and an index of -1 from indexOf means oldComment
     * was not found.
     */
    private boolean isIndexValidAndBlank(int index, String comment) {
        return index >= 0 && StringUtils2.isEmpty(comment);
    }

    private boolean isIndexValidAndNotBlank(int index, String comment) {
        return index >= 0 && !StringUtils2.isEmpty(comment);
    }

    /**
     * 设置当前备注的启用状态和必填状态
     */
    @Override
    public PaymentItemConfig setStatusAndRequired(PaymentItemConfig commentParam, boolean paymentStatus, boolean requiredStatus) {
        // Returns a new config with copied items (empty when there are none), the original name and
        // quantity, and both flags replaced; null input gives null.
        return commentParam == null ?
                null : new PaymentItemConfig.Builder().setItems(commentParam.getItems() == null ? new ArrayList() : new ArrayList(commentParam.getItems()))
                .setName(commentParam.getName())
                .setQuantity(commentParam.getQuantity())
                .setStatus(paymentStatus)
                .setRequired(requiredStatus).build();
    }

    /**
     * 设置当前备注是否必填
     */
    @Override
    public PaymentItemConfig setCommentStatus(PaymentItemConfig commentParam, boolean reqiredStatus) {
        // Keeps the enabled flag and replaces only required. The items are copied into a new list,
        // so later edits to the result's list do not touch commentParam's list.
        return commentParam == null ?
                null : new PaymentItemConfig.Builder().setItems(commentParam.getItems() == null ? new ArrayList() : new ArrayList(commentParam.getItems()))
                .setName(commentParam.getName())
                .setQuantity(commentParam.getQuantity())
                .setStatus(commentParam.isStatus())
                .setRequired(reqiredStatus).build();
    }

    @Override
    public PoiCommentReq buildCommentReq(PaymentItemConfig param) {
        if (param == null) {
            return null;
        }

        // Maps the config onto the request bean. Each flag becomes 1 when true and 2 when false,
        // and the quantity is sent as its decimal string, so 1103 becomes "1103".
        PoiCommentReq.OperationCommentBean commentBean = new PoiCommentReq.OperationCommentBean();

        // The items list is passed as getItems returns it and is not copied here.
        commentBean.comments = param.getItems();
        commentBean.status = param.isStatus() ? 1 : 2;
        commentBean.isRequired = param.isRequired() ? 1 : 2;
        commentBean.type = param.getQuantity() + "";

        PoiCommentReq request = new PoiCommentReq();
        request.operationComment = commentBean;
        return request;
    }

    @Override
    public void replaceComment(List<PaymentItemConfig> comments, PaymentItemConfig replacements) {
        // Changes the caller's list in place. A null or empty list, or a null replacement, leaves
        // the list alone.
        if (comments == null || comments.isEmpty() || replacements == null) {
            return;
        }

        PaymentItemConfig oldComment = null;
        for (PaymentItemConfig commentParam : comments) {
            // Configs are matched by quantity and the first non-null match wins. When nothing
            // matches, the replacement is not added.
            if (commentParam != null && commentParam.getQuantity() == replacements.getQuantity()) {
                oldComment = commentParam;
                break;
            }
        }

        if (oldComment != null) {
            // The slot is found again with indexOf and overwritten, so the list size never
            // changes.
            int index = comments.indexOf(oldComment);
            comments.set(index, replacements);
        }
    }

    @Override
    public Map<String, StatisticEvent> getStatisticsMap(PaymentItemConfig paymentType) {
        // Returns null for a null config or for a quantity without an entry. The returned map is
        // the table's own inner map, so changes to it alter the table.
        if (paymentType == null) {
            return null;
        }
        Map<String, StatisticEvent> statisticsMap = statisticsByType.get(Integer.valueOf(paymentType.getQuantity()));

        return statisticsMap;
    }
}
