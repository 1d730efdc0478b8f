/*
 * Mobile IStockModule, registered as the stock service. It supplies ShopStockWarningDialogFragment
 * for warnings, passes warning params through unchanged, and finds an open warning by tag. Bulk
 * edit and stock edit dialogs are not offered here, and those methods throw
 * UnsupportedOperationException.
 */
package com.sankuai.ng.business.stock.mobile;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sankuai.ng.business.stock.common.interfaces.BulkEditDialog;
import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.common.interfaces.IStockModule;
import com.sankuai.ng.business.stock.common.interfaces.StockEditDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.stock.module.BaseStockModule;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.ActivityUtils;

import io.reactivex.annotations.NonNull;

@ServiceInterface(interfaceClass = IStockModule.class, key = "stock")
public class StockModuleImpl extends BaseStockModule implements IStockModule {


    /**
     * Each call makes a new fragment that holds the given params.
     */
    @Override
    protected WarningDialog newWarningDialog(WarningDialogParams params) {
        return ShopStockWarningDialogFragment.newInstance(params);
    }

    /**
     * Returns the same object unmodified; nothing is added for this platform.
     */
    @Override
    protected WarningDialogParams fillParams(WarningDialogParams params) {
        return params;
    }

    /**
     * Searches only the current activity's support FragmentManager. Returns null when the activity
     * is not a FragmentActivity, when no fragment has the tag, or when the fragment found is not a
     * WarningDialog. Given WarningDialog.tag, it finds a warning shown by showDialog with default
     * params.
     */
    @Override
    public WarningDialog findExistsShopStockWarningDialog(final String tag) {
        WarningDialog stockWarningDialog = null;
        final Activity currentActivity = ActivityUtils.getCurrentActivity();
        FragmentManager fragmentManager = null;
        if (currentActivity instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) currentActivity).getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment instanceof WarningDialog) {
                stockWarningDialog = (WarningDialog) fragment;
            }
        }
        return stockWarningDialog;
    }

    /**
     * Every bulk edit or stock edit request on this module fails at once with
     * UnsupportedOperationException instead of returning null, so callers on this platform must
     * not reach these paths.
     */
    @Override
    protected BulkEditDialog newBulkEditDialog(@NonNull DialogParams params) {
        throw new UnsupportedOperationException("点餐助手/平板不支持 createShopStockBulkEditDialog");
    }


    @Nullable
    @Override
    public BulkEditDialog findExistsShopStockBulkEditDialog(final String tag) {
        throw new UnsupportedOperationException("点餐助手/平板不支持 findExistsShopStockBulkEditDialog");
    }

    @Override
    public StockEditDialog getShopStockEditDialog(long shopId) {
        throw new UnsupportedOperationException("点餐助手/平板不支持 getShopStockEditDialog");
    }

    @Override
    public StockEditDialog getComboStockEditDialog(long comboId) {
        throw new UnsupportedOperationException("点餐助手/平板不支持 getComboStockEditDialog");
    }
}
