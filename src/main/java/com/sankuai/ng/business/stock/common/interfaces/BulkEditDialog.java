/*
 * Contract for the bulk stock edit dialog. A caller sets a Listener and shows the dialog, and can
 * push fresh check results and goods names through updateResults, with or without a loading state.
 * The tag constant is the same string as the default tag of DialogParams.Builder.
 */
package com.sankuai.ng.business.stock.common.interfaces;

import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.List;
import java.util.Map;

public interface BulkEditDialog    {
    String tag = "ShopStockBulkEditDialog";

    interface Listener {
        void onAttached();
        void onConfirm(BulkEditDialog dialog);
        void onCancel(BulkEditDialog bulkEditDialog);
        void onCheckResult(BulkEditDialog dialog, long goodsId, List<GoodsCountCheckResult> goods);
        void onDismiss(BulkEditDialog bulkEditDialog);
    }

    void setListener(Listener stockBulkEditDialogListener);

    void show();

    void dismiss();

    void updateResults(boolean showLoading, List<GoodsCountCheckResult> checkResults, Map<Long, String> goodsNameMap);
}
