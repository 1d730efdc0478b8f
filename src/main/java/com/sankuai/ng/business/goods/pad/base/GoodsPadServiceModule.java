/*
 * Shows a warning dialog when the pad model's category version differs from the version held in
 * GoodsCache while categories are shown in pictorial mode. The module is registered as the
 * "goods-pad" implementation of IGoodsPadServiceModule. Its one method builds and shows the
 * dialog, or returns null when no warning applies. A process-wide flag lets the positive button
 * silence later warnings.
 */
package com.sankuai.ng.business.goods.pad.base;

import android.app.Dialog;
import android.content.Context;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.android.mss.utils.CollectionsUtils;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsPadServiceModule;
import com.sankuai.ng.common.posui.widgets.dialog.CommonDialog;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.sdk.pad.CategoryDisplayMode;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

@ServiceInterface(interfaceClass = IGoodsPadServiceModule.class, key = "goods-pad")
public class GoodsPadServiceModule implements IGoodsPadServiceModule {

    /**
     * Static, so once the positive button clears it, it stays false for every later call until the
     * process restarts.
     */
    private static boolean shouldShowMatchError = true;


    @Override
    public Dialog showPadPostMatchErrorDialog(Context context) {
        PadModel cache = DataServiceFacade.getInstance().getPadModel();

        int localVer = GoodsCache.getInstance().getVersion();
        CommonDialog dialog = null;
        // Every condition must hold: a pad model with categories, a category version above zero
        // that differs from the local version, the flag still true, and pictorial mode. Otherwise
        // no dialog is built and null is returned.
        if (cache != null && !CollectionsUtils.isEmpty(cache.getCategories()) && cache.getCategoryVersion() > 0
                && cache.getCategoryVersion() != localVer && shouldShowMatchError && cache.getDisplayMode() == CategoryDisplayMode.PICTORIAL_MODE) {
            dialog = new CommonDialog.Builder(context)
                    .setTitle(AppContext.getContext().getString(R.string.nw_pad_post_category_match_error_title))
                    .setMessage(AppContext.getContext().getString(R.string.nw_pad_post_category_match_error_message))
                    .setPositiveText("").setPositiveListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            shouldShowMatchError = false;
                        }
                    }).setNegativeText("").setNegativeListener(new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            // Dismissing here leaves the flag set, so the next call may show the
                            // dialog again.
                            dialog.dismiss();
                        }
                    }).build();
            dialog.show();
        }

        return dialog;
    }
}
