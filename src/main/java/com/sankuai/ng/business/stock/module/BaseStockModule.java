/*
 * Shared base for stock modules that checks dialog parameters and then leaves building the warning
 * and bulk-edit dialogs to subclasses. The two public factory methods are final, so the null check
 * always runs before newWarningDialog or newBulkEditDialog is reached. For warning dialogs, the
 * fillParams back-fill also always runs first. Private helpers find an already shown dialog by its
 * tag and dismiss it.
 */
package com.sankuai.ng.business.stock.module;

import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialog;
import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.annotations.NonNull;

public abstract class BaseStockModule implements IStockModule {

    @Override
    public final WarningDialog createShopStockWarningDialog(WarningDialogParams params) {
        // A null argument fails fast with a NullPointerException instead of reaching the subclass.
        if (params == null) {
            throw new NullPointerException("IShopStockWarningDialog.Params 不可为空");
        }

        fillParams(params);
        return newWarningDialog(fillParams(params));
    }

    /**
     * Copies the outer title and check results into the inner DialogParams only when the inner
     * ones are empty, so non-empty values already set on DialogParams are kept. It returns the
     * same params object it was given.
     */
    protected WarningDialogParams fillParams(WarningDialogParams params) {
        DialogParams dialogParams = params.getParams();
        if (dialogParams == null) {
            dialogParams = new DialogParams.Builder().build();
            params.setParams(dialogParams);
        }

        //若DialogParams没有设置标题, 使用了WarningDialogParams的标题
        if (StringUtils2.isEmpty((CharSequence) dialogParams.getTitle())) {
            dialogParams.setTitle(params.getTitle());
        }

        // An empty check-result list counts as unset and is replaced by the outer list.
        if (CollectionUtils3.isEmpty(dialogParams.getCheckResults())) {
            dialogParams.setCheckResults(params.getCheckResults());
        }

        return params;
    }

    @Override
    public final BulkEditDialog createShopStockBulkEditDialog(DialogParams params) {
        if (params == null) {
            throw new NullPointerException("IShopStockBulkEditDialog.Params 不可为空");
        }

        // Unlike warning dialogs, bulk-edit params go to the subclass without any back-filling.
        return newBulkEditDialog(params);
    }

    private void closeWarningDialog(WarningDialogParams params) {
        //关闭已存在的小弹框
        WarningDialog stockWarningDialog = findExistsShopStockWarningDialog(params.getTag());
        // Nothing happens when no warning dialog with this tag is found.
        if (stockWarningDialog != null) {
            stockWarningDialog.dismissDialog();
        }
    }

    private void closeBulkEditDialog(DialogParams params) {
        //关闭已存在的大弹框
        BulkEditDialog stockBulkEditDialog = findExistsShopStockBulkEditDialog(params.getTag());
        // Nothing happens when no bulk-edit dialog with this tag is found.
        if (stockBulkEditDialog != null) {
            stockBulkEditDialog.dismiss();
        }
    }

    protected abstract WarningDialog newWarningDialog(WarningDialogParams params);

    protected abstract BulkEditDialog newBulkEditDialog(@NonNull DialogParams params);
}
