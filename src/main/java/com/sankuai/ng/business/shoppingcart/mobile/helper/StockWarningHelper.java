/*
 * Shows a stock-shortage warning dialog for a cart check and reports the user's choice as a
 * Single<Boolean>. checkStock closes any open dialog with the same tag, builds params whose
 * listener feeds a SingleSubject, and returns that subject. Confirm gives true, and closing
 * without a choice gives false. The blocked-confirm path adjusts cart quantities through
 * submitBatchUpdate, whose result is always false. appendWarningText separately renders a
 * StockState message, colored only when the stock is unavailable.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper;

import android.text.style.ForegroundColorSpan;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockQuantityCalculator;
import com.sankuai.ng.business.shoppingcart.sdk.stock.StockState;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogAdapter;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.subjects.SingleSubject;

import java.util.List;
import java.util.Map;

public class StockWarningHelper {

    private static final String logTag = "StockWaringHelper";
    private static final String checkWarningDialogTag = "StockCheckWarningDialog";

    /**
     * Resolved once when the class loads and shared by every unavailable-stock message.
     */
    private static int warningColor = ResourceUtils.getColor(R.color.NcTextWarning);

    private StockWarningHelper() {
    }

    public static Single<Boolean> checkStock(List<GoodsCountCheckResult> checkList) {
        // With no shortfalls there is no dialog, and the caller gets true at once.
        if (CollectionUtils2.isEmpty(checkList)) {
            return Single.just(true);
        }
        // This subject is what the caller receives; it stays pending until one of the listener
        // callbacks settles it.
        SingleSubject<Boolean> singleSubject = SingleSubject.create();

        IStockModule stockModule = ServiceLocator.getService(IStockModule.class);
        // The params carry checkWarningDialogTag, the same tag used for the lookup below, so a
        // repeated check replaces the earlier dialog instead of stacking a second one.
        WarningDialogParams params = createWarningDialog(singleSubject, checkList);

        // 先关闭已经显示中的弹框
        WarningDialog dialog = stockModule.findExistsShopStockWarningDialog(checkWarningDialogTag);
        if (dialog != null) {
            dialog.dismissDialog();
        }
        //再显示当前的弹框
        dialog = stockModule.createShopStockWarningDialog(params);
        dialog.showDialog();

        return singleSubject;
    }

    private static WarningDialogParams createWarningDialog(final SingleObserver<Boolean> emitter, final List<GoodsCountCheckResult> checkList) {
        return new WarningDialogParams.Builder()
                .checkResults(checkList)
                .tag(StockWarningHelper.checkWarningDialogTag)
                .listener(new WarningDialogAdapter() {
                    // Set on the blocked-confirm path so that the later onDestroyed does not emit
                    // false over the batch-update outcome.
                    boolean handled = false;

                    @Override
                    public void onConfirm(WarningDialog warningDialog) {
                        // A SingleSubject keeps only its first value, so the false that
                        // onDestroyed sends afterwards is ignored; handled is still false on this
                        // path.
                        emitter.onSuccess(true);
                        super.onConfirm(warningDialog);
                    }

                    @Override
                    public void onBlockedConfirm(WarningDialog dialog) {
                        handled = true;
                        super.onBlockedConfirm(dialog);
                        // The outcome for this path is left to the Single from submitBatchUpdate
                        // rather than to onDestroyed.
                        submitBatchUpdate(checkList).subscribe(emitter);
                    }

                    @Override
                    public void onDestroyed() {
                        if (!handled) {
                            emitter.onSuccess(false);
                        }
                        super.onDestroyed();
                    }

                }).build();
    }

    private static Single<Boolean> submitBatchUpdate(final List<GoodsCountCheckResult> checkList) {
        // Turns the check results into target counts per key for the current order and deal
        // context. An empty map means there is nothing to change, and it yields false without
        // calling the cart.
        Map<String, Double> countMap = StockQuantityCalculator.calculate(checkList,
                DealOperations.getOrderFacade().getCachedOrder(), null, DealDataContext.getInstance());
        if (CollectionUtils2.isEmpty(countMap)) {
            return Single.just(false);
        } else {
            // Results are observed on the main thread and monitored, and any emitted value is then
            // mapped to false. single(false) supplies false if the update completes without a
            // value, so every path here ends in false.
            return DealOperations.getGoodsOperation().batchUpdateCount(countMap)
                    .observeOn(RxSchedulers.mainThread())
                    .compose(MonitorHelper.monitor("可售量不足批量更新菜品数量", null))
                    .map(ConstantFalseMapper.INSTANCE)
                    .single(false);
        }
    }

    /**
     * Ignores its argument and always returns false. It is reached through ConstantFalseMapper so
     * that the mapping function is one shared instance.
     */
    static Boolean alwaysFalse(Boolean result) throws Exception {
        return false;
    }

    /**
     * 可售量的说明拼写
     * 不可选购则加颜色  可选购则正常黑色显示
     */
    public static void appendWarningText(SpannableBuilder spannableBuilder, StockState stockState) {
        if (stockState.isUnavailable()) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(warningColor);
            spannableBuilder.appendWithSpan(stockState.getMessage(), foregroundColorSpan);
        } else {
            spannableBuilder.append(stockState.getMessage());
        }
    }
}
