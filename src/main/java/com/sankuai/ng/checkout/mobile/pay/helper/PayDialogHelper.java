/*
 * Wraps checkout confirmation dialogs as RxJava Observables of Boolean. Each public method checks
 * its input and either returns an immediate Observable.just or creates an Observable whose
 * subscriber class calls back into a package-private show method here. That method builds the
 * dialog and emits true for the positive button and false for the negative one, so dialogs appear
 * only when the result is subscribed. The discount-conflict text is assembled from a
 * DiscountRecombination by matching its map keys against the order's discount numbers and listing
 * the deleted and price-reset goods.
 */
package com.sankuai.ng.checkout.mobile.pay.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.SpannedConfirmDialog;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.NetworkUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;
import com.sankuai.sjst.rms.ls.order.to.GoodsChange;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Map;
import java.util.Set;

/**
 * 支付弹窗帮助类
 *
 */
public final class PayDialogHelper {
    private static final String TAG = "PayDialogHelper";

    private PayDialogHelper() {
    }

    /**
     * Plain holder for the discount-conflict dialog: order and recombination feed the message, and
     * the four strings label the dialog.
     */
    public static class DialogParams {
        public Order order;
        public DiscountRecombination recombination;
        public String title;
        public String subTitle;
        public String positiveText;
        public String negativeText;
    }

    /**
     * 折扣冲突弹窗确认
     *
     * @return result = true 表示忽略风险
     */
    public static Observable<Boolean> confirmDiscountConflict(Activity activity, DialogParams params) {
        // params must be non-null; a null recombination gives an empty message.
        String conflictMessage = buildConflictMessage(params.recombination, params.order);
        // An empty message means there is nothing to report, so true (ignore the risk) is emitted
        // without showing any dialog.
        if (TextUtils.isEmpty(conflictMessage)) {
            return Observable.just(true);
        }
        // The subscriber receives the activity, the params and the prebuilt message, so the text
        // is computed once even if the Observable is subscribed more than once.
        return Observable.create(new ConflictDialogSubscriber(activity, params, conflictMessage));
    }

    static void showDiscountConflictDialog(Activity activity, DialogParams params, String message, ObservableEmitter<Boolean> emitter) throws Exception {
        // A null or finishing activity makes the method emit false and complete without creating
        // a dialog.
        if (activity == null || activity.isFinishing()) {
            Logger2.warn(TAG, "activity is null or is finishing.");
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle(params.title);
        dialog.setMessage(TextUtils.isEmpty(params.subTitle) ? message : params.subTitle + "\n" + message);
        dialog.setCancelText(params.negativeText);
        // Each button emits one value and then completes, so a subscriber sees a single Boolean
        // for each click.
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
        dialog.setConfirmText(params.positiveText);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
        dialog.show();
    }

    /**
     * 拼接折扣失效及受影响菜品的提示文案
     */
    private static String buildConflictMessage(DiscountRecombination recombination, Order order) {
        // An empty string tells confirmDiscountConflict that there is no conflict.
        if (recombination == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Fully unavailable discounts are listed before partially unavailable ones.
        appendUnavailableGoods(builder, recombination.getUnavailableDiscountMap(), order);
        appendPartUnavailableGoods(builder, recombination.getPartUnavailableDiscountMap(), order);
        return builder.toString();
    }

    private static void appendUnavailableGoods(StringBuilder builder, Map<String, GoodsChange> unavailableDiscountMap, Order order) {
        if (CollectionUtils2.isEmpty(unavailableDiscountMap)) {
            return;
        }

        // The map's iteration order decides the order of the entries in the message.
        Set<Map.Entry<String, GoodsChange>> entries = unavailableDiscountMap.entrySet();
        for (Map.Entry<String, GoodsChange> entry : entries) {
            // Looks up the discount whose number equals the map key and prints its description
            // followed by "失效"; if none matches, no heading is written but the goods lists still
            // are. order and its discount list must be non-null.
            for (int i = 0; i < order.getDiscounts().size(); i++) {
                OrderDiscount discount = order.getDiscounts().get(i);
                if (entry.getKey().equals(discount.getDisCountNo())) {
                    String line = String.format("%s失效", discount.getDiscountInfo());
                    builder.append(line);
                    break;
                }
            }
            GoodsChange goodsChange = entry.getValue();
            // Names are joined with "、" and no separator follows the last one; for example, goods
            // A, B and C give "A、B、C".
            if (!CollectionUtils2.isEmpty(goodsChange.deletedGoodsList)) {
                builder.append("\n删除菜品：\n");
                for (int i = 0; i < goodsChange.deletedGoodsList.size(); i++) {
                    builder.append(goodsChange.deletedGoodsList.get(i).getName());
                    if (i != goodsChange.deletedGoodsList.size() - 1) {
                        builder.append("、");
                    }
                }
            }
            // Within the same entry, goods reset to their original price are listed after deleted
            // goods.
            if (!CollectionUtils2.isEmpty(goodsChange.resetGoodsList)) {
                builder.append("\n恢复原价菜品：\n");
                for (int i = 0; i < goodsChange.resetGoodsList.size(); i++) {
                    builder.append(goodsChange.resetGoodsList.get(i).getName());
                    if (i != goodsChange.resetGoodsList.size() - 1) {
                        builder.append("、");
                    }
                }
            }
        }
    }

    private static void appendPartUnavailableGoods(StringBuilder builder, Map<String, GoodsChange> partUnavailableDiscountMap, Order order) {
        if (CollectionUtils2.isEmpty(partUnavailableDiscountMap)) {
            return;
        }
        // A newline separates this section from any text already written by
        // appendUnavailableGoods; when that section is empty, no leading newline is added.
        if (builder.length() > 0) {
            builder.append("\n");
        }

        Set<Map.Entry<String, GoodsChange>> entries = partUnavailableDiscountMap.entrySet();
        for (Map.Entry<String, GoodsChange> entry : entries) {
            // Same matching and formatting as for unavailable discounts, with "部分失效" in place of
            // "失效".
            for (int i = 0; i < order.getDiscounts().size(); i++) {
                OrderDiscount discount = order.getDiscounts().get(i);
                if (entry.getKey().equals(discount.getDisCountNo())) {
                    String line = String.format("%s部分失效", discount.getDiscountInfo());
                    builder.append(line);
                    break;
                }
            }
            GoodsChange goodsChange = entry.getValue();
            if (!CollectionUtils2.isEmpty(goodsChange.deletedGoodsList)) {
                builder.append("\n删除菜品：\n");
                for (int i = 0; i < goodsChange.deletedGoodsList.size(); i++) {
                    builder.append(goodsChange.deletedGoodsList.get(i).getName());
                    if (i != goodsChange.deletedGoodsList.size() - 1) {
                        builder.append("、");
                    }
                }
            }
            if (!CollectionUtils2.isEmpty(goodsChange.resetGoodsList)) {
                builder.append("\n恢复原价菜品：\n");
                for (int i = 0; i < goodsChange.resetGoodsList.size(); i++) {
                    builder.append(goodsChange.resetGoodsList.get(i).getName());
                    if (i != goodsChange.resetGoodsList.size() - 1) {
                        builder.append("、");
                    }
                }
            }
        }
    }

    /**
     * 查询支付异常弹窗确认
     *
     * @return result = true 表示查询结果
     */
    public static Observable<Boolean> queryPayResult(Activity activity) {
        // Unlike the conflict dialog, the activity is checked before the Observable is created; a
        // null or finishing activity yields false at once.
        if (activity != null && !activity.isFinishing()) {
            return Observable.create(new PayExceptionDialogSubscriber(activity));
        }
        Logger2.warn(TAG, "activity is null or is finishing.");
        return Observable.just(false);
    }

    /**
     * The caller must pass a non-null activity; this method does not check it.
     */
    static void showPayExceptionDialog(Activity activity, ObservableEmitter<Boolean> emitter) throws Exception {
        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("支付异常");
        // The content depends on connectivity when the dialog is built: when connected it prompts
        // a query, and when disconnected it first asks the user to check the network.
        dialog.setMessage(NetworkUtils.isConnected(activity.getApplicationContext()) ?
                "暂未查询到支付结果，请点击查询按钮进行查询" : "网络连接失败，请检查网络后点击查询按钮查询支付结果");
        dialog.setCancelText("暂不处理");
        // The negative button emits false and the positive button emits true; both then complete
        // the stream.
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(false);
                emitter.onComplete();
            }
        });
        dialog.setConfirmText("查询支付结果");
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
        dialog.show();
    }

    public static Observable<Boolean> confirmDialog(Activity activity, String title, String message,
                                                    String negativeText, String positiveText, boolean displayCancel,
                                                    boolean backEnabled) {
        // Same activity guard as queryPayResult: false is returned immediately when the dialog
        // cannot be shown.
        if (activity != null && !activity.isFinishing()) {
            return Observable.create(new ConfirmDialogSubscriber(activity, title, message, negativeText,
                    positiveText, displayCancel, backEnabled));
        }
        Logger2.warn(TAG, "activity is null of is finishing.");
        return Observable.just(false);
    }

    static void showConfirmDialog(Activity activity, String title, String message, String negativeText,
                                  String positiveText, boolean displayCancel, boolean backEnabled,
                                  ObservableEmitter<Boolean> emitter) throws Exception {
        SpannedConfirmDialog dialog = new SpannedConfirmDialog(activity);
        // Mode 1 is used here with both button texts set; showKnownDialog uses mode 2 with only a
        // positive text.
        dialog.setButtonMode(1);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelText(negativeText);
        dialog.setConfirmText(positiveText);
        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(false);
            }
        });
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                emitter.onNext(true);
            }
        });
        dialog.setButtonMode(displayCancel ? CommonDialog.BUTTON_MODE_TWO : CommonDialog.BUTTON_MODE_SINGLE);
        dialog.setBackEnabled(backEnabled);
        dialog.show();
    }

    /**
     * Shows a one-button acknowledgement dialog; without a usable activity the message falls back
     * to a toast. Nothing is emitted or returned.
     */
    public static void showKnownDialog(Activity activity, String msg, boolean backEnabled) {
        if (activity == null || activity.isFinishing()) {
            ToastUtils.show(msg);
            return;
        }
        SpannedConfirmDialog dialog = new SpannedConfirmDialog(activity);
        dialog.setButtonMode(2);
        dialog.setConfirmText(R.string.nw_ck_i_know);
        // Made non-cancelable; Back handling is set separately through backEnabled.
        dialog.setCancelable(false);
        dialog.setBackEnabled(backEnabled);
        dialog.setMessage(msg);
        dialog.show();
    }

}
