/*
 * Default BulkEditDialog.Listener for callers that override only some callbacks. Confirm, cancel
 * and dismiss all close the dialog, while check results and attach are ignored.
 */
package com.sankuai.ng.business.stock.common.interfaces;

import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;

import java.util.List;

public abstract class BulkEditDialogAdapter implements BulkEditDialog.Listener {
    @Override
    public void onConfirm(final BulkEditDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onCancel(final BulkEditDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Results are dropped here; override this to show them, for example through updateResults.
     */
    @Override
    public void onCheckResult(final BulkEditDialog dialog, final long goodsId, final List<GoodsCountCheckResult> goods) {
        // no op
    }

    @Override
    public void onDismiss(final BulkEditDialog dialog) {
        dialog.dismiss();

    }

    @Override
    public void onAttached() {
        // no op
    }
}
