/*
 * Drives the order-mode screen. start shows every mode and then marks the saved one, and
 * saveOrderMode stores a choice through OrderModeStore before updating the view. A view must be
 * attached before either call, because both use getView() without a check.
 */
package com.sankuai.ng.business.goods.mobile.ordermode;

import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.Arrays;
import java.util.List;

public class OrderModePresenter extends BasePresenter<GoodsOrderModeContract.GoodsOrderModeView>
        implements GoodsOrderModeContract.GoodsOrderModePresenter {

    private final OrderModeStore orderModeStore;

    private boolean finishOnSave;

    public OrderModePresenter() {
        orderModeStore = new OrderModeStore();
    }

    /**
     * The flag only matters for later saveOrderMode calls. The full list is sent to the view
     * before the saved mode.
     */
    @Override
    public void start(boolean finishOnSave) {
        this.finishOnSave = finishOnSave;
        showAllOrderModes();
        showSavedOrderMode();
    }

    private void showAllOrderModes() {
        List<GoodsOrderMode> allOrderModes = Arrays.asList(GoodsOrderMode.values());
        getView().updateGoodsOrderModeList(allOrderModes);
    }

    private void showSavedOrderMode() {
        GoodsOrderMode savedMode = orderModeStore.loadMode();
        getView().updateGoodsOrderModeList(savedMode);
    }

    /**
     * Stores the mode first, then refreshes the selection and shows a success toast. It closes the
     * view only if start was given true.
     */
    @Override
    public void saveOrderMode(GoodsOrderMode newMode) {
        orderModeStore.saveMode(newMode);
        getView().updateGoodsOrderModeList(newMode);
        ToastUtils.show("保存成功");
        finishIfNeeded();
    }

    private void finishIfNeeded() {
        if (finishOnSave) {
            getView().finish();
        }
    }
}
