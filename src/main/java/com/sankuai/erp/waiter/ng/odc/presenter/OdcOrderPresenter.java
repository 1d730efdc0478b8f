/*
 * Runs the detail screen for a single order. refreshMenu fetches the order and passes it to the
 * view. acceptOrder and rejectOrder send a decision and, on success, send the view back to the
 * list and post a ConfirmAction on RxBus. All three requests use the id stored by setOrderId,
 * which starts at -1, so setOrderId has to come first. buildPayList turns a loaded detail into
 * display rows in this order: the order amount, then discounts grouped by mode, then payments.
 * Every method except getOrderId first offers the call to PatchProxy, which can take it over
 * before the body runs.
 */
package com.sankuai.erp.waiter.ng.odc.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.LongIdBooleanAction;
import com.sankuai.erp.waiter.ng.action.builder.LongKeyAction;
import com.sankuai.erp.waiter.ng.action.builder.OdcOrderDetailAction;
import com.sankuai.erp.waiter.ng.event.action.ConfirmAction;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetail;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailDiscount;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDetailPay;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderDishBean;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.ng.tech.mvp.base.BasePresenter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class OdcOrderPresenter extends BasePresenter<OdcOrderContract.OdcOrderViewContract> implements OdcOrderContract.OdcOrderPresenterContract {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "OdcOrderPresenter";
    /**
     * Read through getOrderId by the three request methods as each builds its action. Because the
     * long is passed by value, a later setOrderId does not change a request already started.
     */
    private long orderId;

    public OdcOrderPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f0903434a1816cc9cf4c2033d2cd876", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // When PatchProxy takes the constructor, the early return skips the -1 default and
            // orderId keeps Java's default of 0.
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f0903434a1816cc9cf4c2033d2cd876", new Class[0], Void.TYPE);
            return;
        }
        this.orderId = -1L;
    }

    @Override
    public void refreshMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7bccf184ced86596205c1d800fa3fed", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7bccf184ced86596205c1d800fa3fed", new Class[0], Void.TYPE);
        } else {
            // The detail action is created with the id stored at this moment and handed to
            // ActionManager; the overrides below receive its outcome.
            ActionManager.start(new OdcOrderDetailAction(getOrderId()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onData(OdcOrderDetail odcOrderDetail) {
                    if (PatchProxy.isSupport(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "3d97157a333fb1fba7cac69b09b47d02", 4611686018427387904L, new Class[]{OdcOrderDetail.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "3d97157a333fb1fba7cac69b09b47d02", new Class[]{OdcOrderDetail.class}, Void.TYPE);
                        return;
                    }
                    // The whole detail is logged as JSON before it goes to the view unchanged, so
                    // the log records exactly what refreshOrder received.
                    LoganLogger.log("OdcOrderPresenter", "订单拉取成功,\n" + JsonUtils.toJson(odcOrderDetail));
                    OdcOrderPresenter.this.getView().refreshOrder(odcOrderDetail);
                }

                @Override
                public void onBusinessError(int code, String message) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "053d76b520be0cd5a0c7eacef60f0a4d", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "053d76b520be0cd5a0c7eacef60f0a4d", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    // Base handling runs first, then the server message is toasted and logged.
                    // refreshOrder is not called, so the view keeps the last order it was given.
                    super.onBusinessError(code, message);
                    ToastUtils.show(message);
                    LoganLogger.log("OdcOrderPresenter", "订单拉取失败,\n" + message);
                }
            });
        }
    }

    @Override
    public void acceptOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4364b3b3b0ff7eca878bc38dbe9e123", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4364b3b3b0ff7eca878bc38dbe9e123", new Class[0], Void.TYPE);
            return;
        }
        // Acceptance goes out as a LongKeyAction keyed by the stored id.
        ActionManager.start(new LongKeyAction(getOrderId()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Boolean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "28b616bdebb63c31734eb61442856cb7", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "28b616bdebb63c31734eb61442856cb7", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                // onData does not read result, so reaching it counts as acceptance. The toast
                // comes first, then backToList, then a ConfirmAction posted on RxBus for other
                // subscribers.
                LoganLogger.log("OdcOrderPresenter", "接单成功");
                ToastUtils.show("接单成功");
                OdcOrderPresenter.this.getView().backToList();
                RxBus.getInstance().post(new ConfirmAction());
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "bf57165a3084d3ccfc61bdcab9964cb9", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "bf57165a3084d3ccfc61bdcab9964cb9", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // super.onBusinessError runs for every code before the warning is chosen. Failures
                // here reach the view through showWarning rather than a plain toast, and
                // backToList is not called, so the view stays on the order.
                super.onBusinessError(code, message);
                // 1044: dishes out of stock
                if (code == 1044) {
                    // The local string resource replaces the server text only for this code; every
                    // other code shows the server message as given.
                    OdcOrderPresenter.this.getView().showWarning(ResourceUtils.getString(R.string.nw_odc_no_stock));
                } else {
                    OdcOrderPresenter.this.getView().showWarning(message);
                }
                LoganLogger.log("OdcOrderPresenter", "接单失败:" + message);
            }
        });
    }

    @Override
    public void rejectOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8742e666ff607e7534167d5d4aa48227", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8742e666ff607e7534167d5d4aa48227", new Class[0], Void.TYPE);
        } else {
            // Rejection uses LongIdBooleanAction with the same stored id. Its success path matches
            // acceptOrder's, except that the Boolean result is also logged as JSON.
            ActionManager.start(new LongIdBooleanAction(getOrderId()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onData(Boolean result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "37d7d1e0073d36f2c8110b9bb2cb0db9", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "37d7d1e0073d36f2c8110b9bb2cb0db9", new Class[]{Boolean.class}, Void.TYPE);
                        return;
                    }
                    LoganLogger.log("OdcOrderPresenter", "拒单成功,\n" + JsonUtils.toJson(result));
                    ToastUtils.show("拒单成功");
                    OdcOrderPresenter.this.getView().backToList();
                    RxBus.getInstance().post(new ConfirmAction());
                }

                @Override
                public void onBusinessError(int code, String message) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "c5eb04ecf774f9050dde591df75365e4", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "c5eb04ecf774f9050dde591df75365e4", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    super.onBusinessError(code, message);
                    // A failed rejection is only toasted and logged, with no showWarning or
                    // backToList, so the view stays on the order.
                    ToastUtils.show(message);
                    LoganLogger.log("OdcOrderPresenter", "拒单失败:" + message);
                }
            });
        }
    }

    @Override
    public void setOrderId(long orderId) {
        if (PatchProxy.isSupport(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "784f19e6ccb9209fb7b1a1b69f6d141e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(orderId)}, this, changeQuickRedirect, false, "784f19e6ccb9209fb7b1a1b69f6d141e", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // orderId is stored as given, with no check, so -1 or any other value is accepted.
        this.orderId = orderId;
    }

    /**
     * A plain read of orderId, so it returns -1 until setOrderId has been called.
     */
    private long getOrderId() {
        return this.orderId;
    }

    @Override
    @NonNull
    public List<OdcOrderDishBean> buildDishList(@NonNull OdcOrderDetail odcOrderDetail) {
        // Dish rows come entirely from OdcOrderUtils.buildDishTree; unless PatchProxy takes the
        // call, the presenter adds nothing of its own.
        return PatchProxy.isSupport(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "5994275c29b1771ee880ad81ae98db3c", 4611686018427387904L, new Class[]{OdcOrderDetail.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "5994275c29b1771ee880ad81ae98db3c", new Class[]{OdcOrderDetail.class}, List.class) : OdcOrderUtils.buildDishTree(odcOrderDetail);
    }

    @Override
    @NonNull
    public List<OdcPayBean> buildPayList(@NonNull OdcOrderDetail odcOrderDetail) {
        if (PatchProxy.isSupport(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "260fae7e395042060341b250aff12c2d", 4611686018427387904L, new Class[]{OdcOrderDetail.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "260fae7e395042060341b250aff12c2d", new Class[]{OdcOrderDetail.class}, List.class);
        }
        ArrayList payList = new ArrayList();
        // orderBase is dereferenced directly, so a detail without it throws NullPointerException
        // here. The first row is the order amount with an empty extra.
        payList.add(new OdcPayBean(ResourceUtils.getString(R.string.nw_odc_order_amount), odcOrderDetail.orderBase.amount, ""));
        // Payments are built before discounts but appended after them, so the rows come out as
        // amount, discounts, payments. Example: amount 10000, one discount of 2000 and one payment
        // of 8000 give (order amount, 10000), (mode title, -2000), (pay type name, 8000).
        List<OdcPayBean> payments = buildPayments(odcOrderDetail);
        payList.addAll(buildDiscountPays(odcOrderDetail));
        payList.addAll(payments);
        return payList;
    }

    /**
     * Groups discounts by mode; only the first entry of each mode carries the mode title.
     */
    @NonNull
    private List<OdcPayBean> buildDiscountPays(@NonNull OdcOrderDetail odcOrderDetail) {
        // lastMode holds the mode of the last row added. A row gets the mode title only when its mode
        // differs from lastMode.
        int lastMode = 0;
        // When PatchProxy takes the call, its list is returned and none of the grouping below
        // runs.
        if (PatchProxy.isSupport(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "29aad7d199f9f2ce8e9e85ebddae0cba", 4611686018427387904L, new Class[]{OdcOrderDetail.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "29aad7d199f9f2ce8e9e85ebddae0cba", new Class[]{OdcOrderDetail.class}, List.class);
        }
        // Returned empty when CollectionUtils2 reports orderDiscounts empty.
        ArrayList discountPays = new ArrayList();
        if (!CollectionUtils2.isEmpty(odcOrderDetail.orderDiscounts)) {
            // First pass: gather each distinct mode in order of first appearance, skipping null
            // entries, so a mode that occurs twice is listed once.
            ArrayList<Integer> modes = new ArrayList<>();
            for (OdcOrderDetailDiscount discount : odcOrderDetail.orderDiscounts) {
                if (discount != null && !modes.contains(Integer.valueOf(discount.mode))) {
                    modes.add(Integer.valueOf(discount.mode));
                }
            }
            if (!CollectionUtils2.isEmpty(modes)) {
                // Second pass: for each mode, the full discount list is scanned again and that
                // mode's discounts are emitted in their original order, so entries of one mode end
                // up adjacent even when interleaved. Example: modes 2, 3, 2 yield a titled row for
                // 2, a row for 2 with an empty name, then a titled row for 3.
                for (Integer mode : modes) {
                    for (OdcOrderDetailDiscount discount : odcOrderDetail.orderDiscounts) {
                        if (discount != null && mode.intValue() == discount.mode) {
                            if (lastMode != mode.intValue()) {
                                // DiscountMode.valueOf maps the code to its title. discountAmount
                                // is negated, so the row carries a negative amount beside the
                                // positive order amount.
                                discountPays.add(new OdcPayBean(DiscountMode.valueOf(discount.mode).getTitle(), -discount.discountAmount, discount.discountInfo));
                            } else {
                                discountPays.add(new OdcPayBean("", -discount.discountAmount, discount.discountInfo));
                            }
                            lastMode = mode.intValue();
                        }
                    }
                }
            }
        }
        return discountPays;
    }

    @NonNull
    private List<OdcPayBean> buildPayments(@NonNull OdcOrderDetail odcOrderDetail) {
        if (PatchProxy.isSupport(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "fce8e3a39ee67b86990773443372881b", 4611686018427387904L, new Class[]{OdcOrderDetail.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{odcOrderDetail}, this, changeQuickRedirect, false, "fce8e3a39ee67b86990773443372881b", new Class[]{OdcOrderDetail.class}, List.class);
        }
        // Returned empty when CollectionUtils2 reports orderPays empty. Otherwise there is one row
        // per non-null payment, in list order, with its payTypeName, its payed amount and an empty
        // extra.
        ArrayList payments = new ArrayList();
        if (!CollectionUtils2.isEmpty(odcOrderDetail.orderPays)) {
            for (OdcOrderDetailPay odcOrderDetailPay : odcOrderDetail.orderPays) {
                if (odcOrderDetailPay != null) {
                    payments.add(new OdcPayBean(odcOrderDetailPay.payTypeName, odcOrderDetailPay.payed, ""));
                }
            }
        }
        return payments;
    }
}
