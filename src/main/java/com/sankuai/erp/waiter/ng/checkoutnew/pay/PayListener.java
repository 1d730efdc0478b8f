/*
 * Base callback type for payment events, where every hook has an empty body or returns false, so a
 * subclass overrides only the hooks it needs. A subclass that overrides nothing reports the order
 * as not payable, refuses tryPay and allows no refund.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.util.List;

import rx.functions.Action0;

public abstract class PayListener {
    public static ChangeQuickRedirect quickRedirect;
    public PayListener() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "799bc2a20aedb8b4ece1c88272a61904", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "799bc2a20aedb8b4ece1c88272a61904", new Class[0], Void.TYPE);
        }
    }

    /**
     * The default does nothing, so doPay never runs unless a subclass calls it.
     */
    public void onPayBean(FragmentManager fm, OrderTO order, OrderPayBean payBean, Action0 doPay) {
    }

    /**
     * The default drops doCancel without running it.
     */
    public void onPayRecord(FragmentManager fm, OrderTO order, OrderPay payRecord, Action0 doCancel) {
    }

    public void onPayItemSelected(ItemListAdapter.ItemViewHolder holder, OrderPayBean itemData) {
    }

    public void onPaymentsUpdated(List<PosPaymentTO> payments, PosPaymentTO oddmentPaymentTO) {
    }

    public boolean isPayable() {
        return false;
    }

    /**
     * The default returns false without running preDo; paying is the amount requested for this
     * attempt.
     */
    public boolean tryPay(FragmentManager fm, long paying, OrderTO order, Action0 preDo) {
        return false;
    }

    public void onPayCancelled(FragmentManager fm, OrderTO order, OrderPay payRecord, Action0 preDo) {
    }

    /**
     * Returns false unless overridden, so refunds stay unavailable by default.
     */
    public boolean canRefund() {
        return false;
    }

}
