/*
 * Handles taps, long presses, plus and minus presses and typed numbers on a goods menu item, and
 * pushes each change into the cart through the presenter. The handlers check the new-order
 * permission and read the GoodsItemVO from a view tag. Plus and minus presses look for the
 * NumberPeekLayout two parents above the pressed button. Cart calls finish asynchronously:
 * RectPickCallback and ViewPickCallback route back into handleRectCountResult and
 * handleViewCountResult, and handleInputCountResult applies the outcome of a typed count. On
 * success these read the real picking count from GoodsManager, show it on the layout, notify the
 * presenter and report to MonitorHelper.
 */
package com.sankuai.ng.business.goods.mobile.holder;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description 商品数量ViewHolder
 */
public class GoodsNumberPeekHolder extends GoodsItemHolder {

    public GoodsNumberPeekHolder(Activity activity, View itemView, GoodsMenuContract.GoodsMenuPresenter<?> presenter) {
        super(activity, itemView, presenter);
    }

    public GoodsNumberPeekHolder(Activity activity, GoodsMenuContract.GoodsMenuPresenter<?> presenter) {
        super(activity, presenter);
    }

    // 两个构造方法共用的监听器初始化
    {
        // A tap acts only when the view carries a GoodsItemVO tag and the new-order permission
        // passes; otherwise it does nothing.
        itemClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

                GoodsItemVO goodsItemVO = (GoodsItemVO) view.getTag();
                if (goodsItemVO != null && PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    KeyboardUtils.hideKeyboard(activity, view.getApplicationWindowToken());

                    // pickGoods sends weighed goods to an SKU pick dialog and adds other goods
                    // directly.
                    pickGoods(goodsItemVO);

                    // 上报
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", goodsItemVO.getGoodsVO().getName());
                    // mandatoryGroupId is added to the report only when it is positive, so goods
                    // outside a mandatory group report only their name.
                    if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
                        map.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
                    }
                    MonitorHelper.report(goodsItemVO.getGoodsVO().getName() + "", map);
                }
            }
        };

        // A long press always calls presenter.addGoodsItem directly, so weighed goods skip the SKU
        // pick dialog that a tap would open.
        itemLongClickListener = new ViewClickListener() {
            @Override
            public void onViewClick(View view) {

                GoodsItemVO goodsItemVO = (GoodsItemVO) view.getTag();
                if (goodsItemVO != null && PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    KeyboardUtils.hideKeyboard(activity, view.getApplicationWindowToken());

                    presenter.addGoodsItem(goodsItemVO);


                    // 上报
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", goodsItemVO.getGoodsVO().getName());
                    if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
                        map.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
                    }
                    MonitorHelper.report(goodsItemVO.getGoodsVO().getName() + "", map);
                }
            }
        };

        // Returns true when the permission fails, when either view is null, or when the layout's
        // tag is not a GoodsItemVO with goods data; it returns false only when all of these are
        // present.
        numberPeekCallback = new NumberPeekLayout.OnNumberPeekInterceptor() {
            @Override
            public boolean onViewIntercept(NumberPeekLayout numberPeekLayout, View numberPeekItemView) {
                if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    return true;
                }

                if (numberPeekLayout == null || numberPeekItemView == null) {
                    return true;
                }

                // Tag未绑定商品数据时拦截
                GoodsItemVO tag = numberPeekLayout.getTag() instanceof GoodsItemVO ? (GoodsItemVO) numberPeekLayout.getTag() : null;
                if (tag == null || tag.getGoodsVO() == null) {
                    return true;
                }

                return false;
            }
        };

        // The fields below belong to this one anonymous instance, so all plus presses on this
        // holder share one lastClickTime and one visibleRect.
        numberPeekListener = new NumberPeekLayout.NumberPeekCallback() {
            private static final long CLICK_INTERVAL_MS = 300;
            private final Rect visibleRect = new Rect();
            private long lastClickTime = 0;

            @Override
            public boolean onPlusIntercept(View view, int count) {
                // The rect is refreshed only when more than 300 ms have passed since the last
                // refresh; faster presses reuse the earlier rect. For example, presses at 1000,
                // 1200 and 1400 ms refresh at 1000 and 1400. This runs before the permission
                // check.
                if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS) {
                    lastClickTime = System.currentTimeMillis();
                    view.getGlobalVisibleRect(visibleRect);
                }

                if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    return true;
                }
                // 记录行为
                CartReportHelper.reportClickWithOrder("");
                // The pressed button's grandparent must be a NumberPeekLayout; any other layout
                // falls through, and the press is still consumed by returning true.
                if (view != null && view.getTag() != null && view.getParent() != null) {
                    ViewParent parent = view.getParent().getParent();
                    if (parent != null) {
                        NumberPeekLayout numberPeekLayout = parent instanceof NumberPeekLayout ? (NumberPeekLayout) parent : null;
                        if (numberPeekLayout != null) {
                            GoodsItemVO goodsItemVO = view.getTag() instanceof GoodsItemVO ? (GoodsItemVO) view.getTag() : null;
                            if (goodsItemVO != null) {
                                adjustCountFromRect(goodsItemVO, numberPeekLayout, view, visibleRect, count);
                            }
                        }
                    }
                }
                // Returns true on every path, whether or not an add was started.
                return true;

            }

            @Override
            public boolean onReduceIntercept(View view, int count) {
                if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    return true;
                }
                // 记录行为
                CartReportHelper.reportClickWithOrder("");
                // The layout lookup is the same as for plus; the value comes from
                // removeItemWithConfirm, which always returns true.
                if (view != null && view.getTag() != null && view.getParent() != null) {
                    ViewParent parent = view.getParent().getParent();
                    if (parent != null) {
                        NumberPeekLayout numberPeekLayout = parent instanceof NumberPeekLayout ? (NumberPeekLayout) parent : null;
                        if (numberPeekLayout != null) {
                            GoodsItemVO goodsItemVO = view.getTag() instanceof GoodsItemVO ? (GoodsItemVO) view.getTag() : null;
                            if (goodsItemVO != null) {
                                return removeItemWithConfirm(goodsItemVO, numberPeekLayout, view, count);
                            }
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onNumberInput(NumberInputDialog dialog, View viewTag, double number) {
                if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                    return true;
                }
                // 记录行为
                CartReportHelper.reportClickWithOrder("");
                // A missing tag returns false, unlike a failed permission check, which returns
                // true.
                if (viewTag == null || viewTag.getTag() == null) {
                    return false;
                }

                GoodsItemVO goodsItemVO = viewTag.getTag() instanceof GoodsItemVO ? (GoodsItemVO) viewTag.getTag() : null;
                if (goodsItemVO == null) {
                    return false;
                }

                // The layout is found two parents above the tagged view, as for plus and minus.
                ViewParent parent = viewTag.getParent().getParent();
                if (parent != null) {
                    NumberPeekLayout numberPeekLayout = parent instanceof NumberPeekLayout ? (NumberPeekLayout) parent : null;
                    if (numberPeekLayout != null) {
                        // applyInputCount always returns false; on success, handleInputCountResult
                        // dismisses the dialog.
                        return applyInputCount(goodsItemVO, dialog, numberPeekLayout, number);
                    }
                }
                return false;
            }

            // Count updates need no handling here, because the handlers above set the layout count
            // themselves from the cart result.
            @Override
            public void onCountUpdated(View view, int count) {
            }
        };
    }


    /**
     * RectPickCallback carries the layout, the count from the press and the rect, so the result
     * handler can update or restore that same layout.
     */
    private void adjustCountFromRect(GoodsItemVO goodsItemVO, NumberPeekLayout numberPeekLayout, View view, Rect rect, int count) {
        KeyboardUtils.hideKeyboard(activity, view.getApplicationWindowToken());

        presenter.addGoodsItemWithCallback(goodsItemVO, new RectPickCallback(this, numberPeekLayout, count, rect, goodsItemVO));
    }

    /**
     * A failure (null result, or success null or false) puts the captured count back on the
     * layout. A transform into match goods calls onOrderChanged and returns false without touching
     * the count. Otherwise the count that the cart actually holds is applied, and the rect is
     * returned.
     */
    Object handleRectCountResult(NumberPeekLayout numberPeekLayout, int count, Rect rect,
                                 GoodsItemVO goodsItemVO, CartOperationResult result, Boolean isTransformMatchGoods) throws Exception {
        if (result == null || result.isSuccess() == null || !result.isSuccess()) {
            numberPeekLayout.setCount(count);
            return rect;
        }

        if (isTransformMatchGoods != null && isTransformMatchGoods) {
            presenter.onOrderChanged();
            return false;
        }

        // The count comes from GoodsManager by goods id rather than from the tapped count, so the
        // layout and the GoodsVO show what the cart holds. For example, if the press passed 2 and
        // the cart now holds 3, both are set to 3.
        int realCount = GoodsManager.getInstance().getPickingCount(goodsItemVO.getGoodsVO().getId());
        numberPeekLayout.setCount(realCount);
        goodsItemVO.getGoodsVO().setPickingCount(realCount);
        presenter.onGoodsCountChanged(goodsItemVO.getGoodsVO().getId(), false);

        Map<String, Object> map = new HashMap<>();
        map.put("name", goodsItemVO.getGoodsVO().getName());
        map.put("count", realCount);
        if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
            map.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
        }
        MonitorHelper.report(goodsItemVO.getGoodsVO().getName() + "", map);
        return rect;
    }

    private boolean removeItemWithConfirm(GoodsItemVO goodsItemVO, NumberPeekLayout numberPeekLayout,
                                          View view, int count) {
        // Confirmation is asked only when the items have a mandatory group and count is 1 or less.
        // Confirming runs removeItem, cancelling changes nothing, and both branches return true.
        if (hasMandatoryGroup(getGoodsItems()) && count <= 1) {
            CommonDialog dlg = new CommonDialog(activity);
            dlg.setMessage("此菜品为开台必点菜，是否删除？");
            dlg.setConfirmText("");
            dlg.setCancelText("");
            dlg.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    removeItem(goodsItemVO, numberPeekLayout, view, count);
                }
            });
            dlg.show();
            return true;
        }
        removeItem(goodsItemVO, numberPeekLayout, view, count);
        return true;
    }

    private void removeItem(GoodsItemVO goodsItemVO, NumberPeekLayout numberPeekLayout,
                            View view, int count) {
        KeyboardUtils.hideKeyboard(activity, view.getApplicationWindowToken());
        // The removal goes through presenter.addSpecGoodsItem, and ViewPickCallback routes the
        // outcome into handleViewCountResult.
        presenter.addSpecGoodsItem(goodsItemVO, new ViewPickCallback(this, numberPeekLayout, count, view, goodsItemVO));
    }

    /**
     * Has the same failure and match-transform branches as handleRectCountResult but returns the
     * view. On success it sets only the layout's count from GoodsManager, not the GoodsVO's
     * picking count.
     */
    Object handleViewCountResult(NumberPeekLayout numberPeekLayout, int count, View view,
                                 GoodsItemVO goodsItemVO, CartOperationResult result, Boolean isTransformMatchGoods) throws Exception {
        if (result == null || result.isSuccess() == null || !result.isSuccess()) {
            numberPeekLayout.setCount(count);
            return view;
        }

        if (isTransformMatchGoods != null && isTransformMatchGoods) {
            presenter.onOrderChanged();
            return false;
        }

        int realCount = GoodsManager.getInstance().getPickingCount(goodsItemVO.getGoodsVO().getId());
        numberPeekLayout.setCount(realCount);

        GoodsQuantityHelper.getCount(goodsItemVO.getGoodsVO());
        presenter.onGoodsCountChanged(goodsItemVO.getGoodsVO().getId(), false);

        Map<String, Object> map = new HashMap<>();
        map.put("name", goodsItemVO.getGoodsVO().getName());
        map.put("count", realCount);
        if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
            map.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
        }
        MonitorHelper.report(goodsItemVO.getGoodsVO().getName() + "", map);
        return view;
    }

    private boolean applyInputCount(GoodsItemVO goodsItemVO, NumberInputDialog dialog,
                                    NumberPeekLayout numberPeekLayout, double number) {
        if (goodsItemVO != null && goodsItemVO.getGoodsVO() != null) {
            GoodsVO goodsVO = goodsItemVO.getGoodsVO();
            boolean hasMandatoryGroup = hasMandatoryGroup(getGoodsItems());
            // Adding 0.5 before the cast rounds non-negative input to the nearest whole number:
            // 2.49 becomes 2 and 2.5 becomes 3. The minimum count is rounded the same way, so 1.5
            // becomes 2.
            int inputCount = (int) (number + 0.5);
            int minCount = (int) (goodsVO.getMinCount() + 0.5);
            // The minimum is not enforced when a mandatory group exists. Below the minimum a toast
            // shows the minimum, nothing is submitted, and the dialog stays open.
            if (!hasMandatoryGroup && inputCount < minCount) {
                ToastHelper.show(minCount + "");
            } else {
                submitCount(goodsItemVO, inputCount, dialog, numberPeekLayout, presenter);
            }
        }
        return false;
    }

    /**
     * Being static, this needs no holder instance, so the presenter is passed in explicitly.
     */
    public static void submitCount(GoodsItemVO goodsItemVO, int count, NumberInputDialog dialog,
                                   NumberPeekLayout numberPeekLayout, GoodsMenuContract.GoodsMenuPresenter<?> presenter) {
        presenter.addGoodsItemWithCount(goodsItemVO, count,
                new CountSubmitCallback(dialog, presenter, goodsItemVO, numberPeekLayout, count));
    }

    /**
     * Always returns false. The dialog is dismissed only on success, and a null result changes
     * nothing.
     */
    static Object handleInputCountResult(NumberInputDialog dialog,
                                         GoodsMenuContract.GoodsMenuPresenter presenter,
                                         GoodsItemVO goodsItemVO,
                                         NumberPeekLayout numberPeekLayout,
                                         int count,
                                         CartOperationResult result,
                                         Boolean isTransformMatchGoods) throws Exception {
        if (result == null) {
            return false;
        }

        boolean isSuccess = result.isSuccess() != null && result.isSuccess();

        // On a failure with a non-negative result value, the dialog is set to that value and kept
        // open; for example, a value of 6 shows 6 for the user to confirm or change.
        if (!isSuccess && result.getValue() >= 0 && dialog != null) {
            dialog.setValue(result.getValue());
            return false;
        }

        // Any other failure leaves the layout, the cart view and the dialog as they were.
        if (!isSuccess) {
            return false;
        }

        if (isTransformMatchGoods != null && isTransformMatchGoods) {
            presenter.onOrderChanged();
        } else {
            int realCount = GoodsManager.getInstance().getPickingCount(goodsItemVO.getGoodsVO().getId());
            numberPeekLayout.setCount(realCount);
            goodsItemVO.getGoodsVO().setPickingCount(realCount);
            presenter.onGoodsCountChanged(goodsItemVO.getGoodsVO().getId(), false);

            Map<String, Object> map = new HashMap<>();
            map.put("name", goodsItemVO.getGoodsVO().getName());
            // The report uses the requested count, not realCount, unlike the plus and minus
            // handlers.
            map.put("count", count);
            if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
                map.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
            }
            MonitorHelper.report(goodsItemVO.getGoodsVO().getName() + "", map);
        }

        if (dialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss
            // throws after the activity has saved its state.
            dialog.dismissAllowingStateLoss();
        }
        return false;
    }


    /**
     * Counts goods in the current order that are non-null, not inner dishes, in TEMP status and
     * share spuId. Returns true only when there is more than one; no order or an empty goods map
     * gives false.
     */
    private boolean hasDuplicateTempGoods(long spuId) {
        final Order order = DealDataContext.getInstance().getCurrentOrder();
        if (order == null || CollectionUtils3.isEmpty(order.getGoodsMap())) return false;

        int size = 0;
        for (IGoods goods : order.getGoodsMap().values()) {
            if (goods != null && !goods.isInnerDish() &&
                    goods.getStatus() == GoodsStatusEnum.TEMP && goods.getSpuId() == spuId) {
                size += 1;
            }
        }

        return size > 1;
    }


    /**
     * Non-weighed goods go straight to presenter.addGoodsItem. Weighed goods need a SPU with SKUs
     * and a non-empty price list, and use the first price entry's SKU and price; if any piece is
     * missing, nothing happens.
     */
    private void pickGoods(GoodsItemVO goodsItemVO) {
        if (goodsItemVO != null) {
            if (!goodsItemVO.isWeight()) {
                presenter.addGoodsItem(goodsItemVO);
            } else {
                final GoodsVO goodsVO = goodsItemVO.getGoodsVO();
                if (goodsVO != null) {
                    final GoodsConfig spu = goodsVO.getGoodsSpu();
                    if (spu != null && !CollectionUtils3.isEmpty(spu.getSkus()) && !CollectionUtils3.isEmpty(goodsVO.getGoodsSpuPriceList())) {
                        GoodsPrice2<SkuInfo> productPrice = goodsVO.getGoodsSpuPriceList().get(0);
                        if (productPrice != null) {
                            final SkuInfo sku = productPrice.data;
                            if (sku != null) {
                                // 称重商品：弹出选择弹窗
                                PickGoodsDialogParams params = new PickGoodsDialogParams();
                                params.spuId(spu.getId());
                                params.skuId(sku.getId());
                                params.setActualPrice(productPrice.price);
                                // The pick service returns a Maybe. A picked goods item refreshes
                                // the count for this goods id, an error shows a toast, and an
                                // empty completion does nothing.
                                ServiceLocator.getService(IPickGoodsService.class).showSkuPickDialog(params).subscribe(new io.reactivex.observers.DisposableMaybeObserver<IGoods>() {
                                    @Override
                                    public void onSuccess(IGoods o) {
                                        handleGoods(o);
                                    }

                                    public void handleGoods(IGoods goods) {
                                        presenter.onGoodsCountChanged(goodsVO.getId(), false);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.show("");
                                    }

                                    @Override
                                    public void onComplete() {
                                        // ignore
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

}
