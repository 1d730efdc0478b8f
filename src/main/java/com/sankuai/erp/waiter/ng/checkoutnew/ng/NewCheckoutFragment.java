/*
 * Checkout screen for one order. It shows the order's amounts (dish total, service fee, system
 * rounding, whole-order reduction, campaign discount and member benefit), the payments and coupon
 * discounts already recorded, and the list of payment methods. From it the user can add or cancel
 * payments, set a reduction and finish checkout. onAfterContentCreate wires the views and
 * adapters, then either fetches the order or renders the cached one; every later refresh arrives
 * through onOrderUpdated, which redraws each section from getOrderTo(). A reduction goes from the
 * popup through onReduceSelected and applyReduce (or the free-amount input and onPaySubmit) to
 * applyOddment. applyOddment writes base.oddment on the held order and calls refreshReduction.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderAction;
import com.sankuai.erp.waiter.ng.action.builder.StringContentAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.checkoutnew.BaseCheckoutFragment;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.ng.checkout.mobile.bean.ReduceVO;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.ScanPayRedirectHolder;
import com.sankuai.erp.waiter.ng.checkoutnew.views.ReducePopupWindowFragment;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.member.activity.benefit.MemberBenefitActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.JsonMapUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.erp.waiter.ng.widget.PayNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.GroupPurchasePayDetailDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.OnlinePayDetailDialog;
import com.sankuai.erp.waiter.service.actions.pay.PayNumberInputConfigs;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 结账界面
 */
public class NewCheckoutFragment extends BaseCheckoutFragment implements View.OnClickListener, ItemListAdapter.OnItemClickListener<PosPaymentTO>,
        CampaignChooseFragment.ConfirmListener, ReducePopupWindowFragment.ReduceSelectListener, PayNumberInputPopupWindowFragment.PayListener {

    /**
     * Each method below first asks Robust's PatchProxy.isSupport whether a patch is registered for
     * it. If one is, the call goes through accessDispatch and the method returns at once; non-void
     * methods return the dispatched value. The ordinary body runs only when isSupport is false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView systemEraseView;
    private TextView amountView;
    private TextView memberDiscountView;
    private TextView orderAmountView;
    private TextView serviceFeeNameView;
    private TextView serviceFeeRuleView;
    private TextView serviceFeeAmountView;
    private ImageView orderReduceMoreView;
    private TextView orderReduceTipsView;
    private TextView orderReduceDescView;
    private TextView orderReduceView;
    private RadiusButton completeButton;
    private RecyclerView payEntryList;
    private RecyclerView payDetailList;
    /**
     * Shows paymentList, the same list instance this fragment edits, so in-place changes appear
     * once notifyDataSetChanged is called.
     */
    private PaymentAdapter paymentAdapter;
    /**
     * Found or created under the tag "tag_reduce" in hasUnfinishedPayments, which
     * onAfterContentCreate calls early. Every reduction path calls it, so it must exist before any
     * reduce click or popup callback arrives.
     */
    private ReducePopupWindowFragment reducePopupFragment;
    private PayDetailAdapter payDetailAdapter;
    private MemberLoginView memberLoginView;
    private TextView memberView;
    private View memberDiscountLayout;
    private View serviceFeeLayout;
    private View orderDiscountLayout;
    private View orderReduceLayout;
    private View systemEraseLayout;
    private View payDetailLayout;
    private View payDetailTitleView;
    private TextView customerCountView;
    private TextView tableNameView;
    /**
     * Built in the constructor with the non-member pay types. onMemberInfoUpdated clears and
     * refills this same list rather than assigning a new one, because paymentAdapter was created
     * over this instance and would otherwise keep showing the old entries.
     */
    private List<PosPaymentTO> paymentList;
    private TextView actionView;
    private TextView orderTimeView;
    private View backView;
    private CampaignTipView campaignTipView;
    private TextView orderDiscountView;
    private RecyclerView couponDetailList;
    private CouponAdapter couponDetailAdapter;
    private View couponDetailLayout;

    /**
     * Builds the pay-type list before any view exists, so trackCheckout can hand it to
     * paymentAdapter during onAfterContentCreate.
     */
    public NewCheckoutFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "749e0256b85de56a84d226e1fbb4464d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "749e0256b85de56a84d226e1fbb4464d", new Class[0], void.class);
            return;
        }
        // false selects the pay types for a customer with no member login; onMemberInfoUpdated
        // swaps in the member set (true) when card info arrives.
        paymentList = PayTypeHelper.getUsablePayTypes(false);
    }

    /**
     * Inflates the checkout layout with attachToRoot false, so the returned view is not added to
     * container here; the caller places it.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fcce49c58999b425377a24b4c2fef847", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fcce49c58999b425377a24b4c2fef847", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.nw_fragment_checkout, container, false);
    }

    @Override
    public void onAfterContentCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3ede02ed03416f72d6139198e58b837", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3ede02ed03416f72d6139198e58b837", new Class[0], void.class);
            return;
        }
        // Base setup runs first, then initViews. Every later step dereferences the view fields
        // initViews assigns, so this order cannot be swapped without null references.
        super.onAfterContentCreate();

        initViews();

        //页面浏览的bi打点
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_l3s1vtks_mv", null, "c_eco_r2nay3zv");

        // Despite its name, this registers the reduce popup fragment and makes this fragment its
        // listener. It must run before any reduce click or popup callback.
        hasUnfinishedPayments();
        // 绑定导航事件
        bindNavigationListeners();

        updateTableName();
        // Despite its name, this builds the payment-method list: its layout manager, an adapter
        // over paymentList, and this fragment as item click listener.
        trackCheckout();
        initPayDetailList();
        initCouponList();

        // With no order cached yet, it is fetched through refreshDishes; otherwise the cached
        // order is rendered at once through the same onOrderUpdated path a fetch ends in.
        if (getOrderTo() == null) {
            refreshDishes();
        } else {
            onOrderUpdated(getOrderTo());
        }
        // The subscription is added to disposables, so it is released together with the other
        // subscriptions held there rather than outliving the view.
        disposables.add(RxBus.getInstance().toObservable(CardAction.class).subscribe(new CheckoutEventConsumer(this)));
    }

    /**
     * Handles a CardAction event from the bus by reloading the order, but only when the event is
     * about this table's order.
     */
    public final void onOrderActionEvent(CardAction event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "b77cba4e696abab109b7fff0098dfd2f", 4611686018427387904L, new Class[]{CardAction.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "b77cba4e696abab109b7fff0098dfd2f", new Class[]{CardAction.class}, void.class);
            return;
        }
        // TextUtils.equals compares by value and is null-tolerant, so an event whose cardNo
        // differs from the table's order id causes no reload.
        if (TextUtils.equals(event.cardNo, getTableInfo().getOrderId())) {
            refreshDishes();
        }
    }

    /**
     * Adds nothing beyond the base teardown; subscriptions registered in onAfterContentCreate live
     * in disposables.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a09e1e906a35519afae2f57203b1af8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a09e1e906a35519afae2f57203b1af8", new Class[0], void.class);
            return;
        }
        super.onDestroy();
    }

    /**
     * Looks up every view the screen uses and sets the logged-out starting state. The member
     * discount row is hidden until onMemberInfoUpdated receives card info.
     */
    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "004404c0550d7f94367266ea12960e3b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "004404c0550d7f94367266ea12960e3b", new Class[0], void.class);
            return;
        }
        actionView = (TextView) findChildView(R.id.tv_action);
        tableNameView = (TextView) findChildView(R.id.tv_table_name);
        customerCountView = (TextView) findChildView(R.id.tv_customer_count);
        orderTimeView = (TextView) findChildView(R.id.tv_order_time);
        orderAmountView = (TextView) findChildView(R.id.tv_order_amount);
        serviceFeeNameView = (TextView) findChildView(R.id.nw_tv_service_fee_name);
        serviceFeeRuleView = (TextView) findChildView(R.id.nw_tv_service_fee_rule);
        serviceFeeAmountView = (TextView) findChildView(R.id.tv_service_fee_amount);
        orderDiscountView = (TextView) findChildView(R.id.tv_order_discount);
        orderReduceView = (TextView) findChildView(R.id.tv_order_reduce);
        orderReduceDescView = (TextView) findChildView(R.id.tv_order_reduce_desc);
        orderReduceTipsView = (TextView) findChildView(R.id.tv_order_reduce_tips);
        orderReduceMoreView = (ImageView) findChildView(R.id.tv_order_reduce_more);
        systemEraseView = (TextView) findChildView(R.id.tv_order_system_erase);
        amountView = (TextView) findChildView(R.id.tv_amount);
        memberDiscountView = (TextView) findChildView(R.id.tv_member_discount);
        completeButton = (RadiusButton) findChildView(R.id.btn_complete);
        payDetailList = (RecyclerView) findChildView(R.id.pay_detail_list);
        payEntryList = (RecyclerView) findChildView(R.id.pay_entry_list);
        couponDetailList = (RecyclerView) findChildView(R.id.coupon_detail_list);
        memberDiscountLayout = findChildView(R.id.ll_member_discount);
        serviceFeeLayout = findChildView(R.id.nw_rl_service_fee);
        orderDiscountLayout = findChildView(R.id.ll_order_discount);
        campaignTipView = (CampaignTipView) findChildView(R.id.ll_order_discount_tip_view);
        orderReduceLayout = findChildView(R.id.ll_order_reduce);
        systemEraseLayout = findChildView(R.id.ll_order_system_erase);
        payDetailLayout = findChildView(R.id.ll_pay_detail);
        payDetailTitleView = findChildView(R.id.tv_pay_detail_title);
        couponDetailLayout = findChildView(R.id.ll_coupon_detail);
        backView = findChildView(R.id.view_back);
        memberLoginView = (MemberLoginView) findChildView(R.id.member_login_view);
        // The login widget starts in checkout mode and logged out; onMemberInfoUpdated flips it to
        // logged in and fills in the card.
        memberLoginView.setCheckout(true);
        memberLoginView.setLogin(false);
        memberDiscountLayout.setVisibility(View.GONE);
        memberView = (TextView) findChildView(R.id.tv_member);
        // These five views all route to onClick, which dispatches by view id. The back and action
        // views get their own listeners in bindNavigationListeners instead.
        memberView.setOnClickListener(this);
        orderReduceLayout.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        memberDiscountLayout.setOnClickListener(this);
        payDetailTitleView.setOnClickListener(this);
    }

    /**
     * Only sets up the reduce popup. findOrCreate reuses a fragment already registered under
     * "tag_reduce", so a recreated screen keeps one popup instead of stacking a second.
     */
    private void hasUnfinishedPayments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76e15cbadf0a472b8f2eb95f7007d32d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76e15cbadf0a472b8f2eb95f7007d32d", new Class[0], void.class);
            return;
        }
        reducePopupFragment = ReducePopupWindowFragment.findOrCreate(getChildFragmentManager(), "tag_reduce", ReducePopupWindowFragment.class);
        reducePopupFragment.setOnReduceSelectedListener(this);
    }

    /**
     * Sets up the payment-method entry list. A tap on an entry reaches onItemClick, which starts
     * payment through the base class.
     */
    private void trackCheckout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1482655afcadd48e1cd4022b14dba6bd", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1482655afcadd48e1cd4022b14dba6bd", new Class[0], void.class);
            return;
        }
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        payEntryList.setLayoutManager(layout);
        paymentAdapter = new PaymentAdapter(paymentList);
        paymentAdapter.setOnItemClickListener(this);
        payEntryList.setAdapter(paymentAdapter);
        payEntryList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The pay-detail adapter starts with no data; updatePayDetailList fills it on each
     * onOrderUpdated. The listener objects wrap this fragment and forward to onPayItemDelete,
     * onPayItemRetry and onPayItemDetail.
     */
    private void initPayDetailList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9813e2b8c60dd890753de2ec54016f6c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9813e2b8c60dd890753de2ec54016f6c", new Class[0], void.class);
            return;
        }
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        payDetailList.setLayoutManager(layout);

        payDetailAdapter = new PayDetailAdapter(null);
        payDetailAdapter.setDeleteListener(new CheckoutPaymentItemClickListener(this));
        payDetailAdapter.setPayQueryListener(new CheckoutItemClickListener(this));
        payDetailAdapter.setDetailListener(new CheckoutPaymentClickListener(this));

        payDetailList.setAdapter(payDetailAdapter);
        payDetailList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Row delete callback. The null checks on the bean and its orderPay are done in
     * confirmDeletePay, not here.
     */
    public final void onPayItemDelete(View v, int position, OrderPayBean payBean) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), payBean}, this, changeQuickRedirect, false, "c48847b3edd972ca8f228850694b00e9", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, OrderPayBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), payBean}, this, changeQuickRedirect, false, "c48847b3edd972ca8f228850694b00e9", new Class[]{View.class, Integer.TYPE, OrderPayBean.class}, void.class);
            return;
        }
        confirmDeletePay(payBean);
    }

    /**
     * Re-queries a payment's result depending on its pay type. Bank pay types go to the scan-pay
     * holder, member pays re-query by trade number, and group-purchase pays re-query that pay.
     * Every other type only shows a toast telling the user to handle it at the cashier.
     */
    public final void onPayItemRetry(View v, int position, Object data) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, "1e9f961fa934bdc1ca6ccb9e13bca7d0", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, "1e9f961fa934bdc1ca6ccb9e13bca7d0", new Class[]{View.class, Integer.TYPE, Object.class}, void.class);
            return;
        }
        // Rows that carry data other than an OrderPayBean are ignored.
        if (!(data instanceof OrderPayBean)) {
            return;
        }
        OrderPayBean payBean = (OrderPayBean) data;
        final OrderPay orderPay = payBean.orderPay;
        if (orderPay == null) {
            LoganLogger.error("BaseCheckoutFragment", "支付流水为空，无法重试查询");
            return;
        }

        // 扫码支付
        if (PayTypeHelper.isBankPayType(orderPay.payType)) {
            // The scan-pay holder takes the order, the row and a reload action so the order can be
            // fetched again once the redirect flow finishes.
            new ScanPayRedirectHolder().onPayBean(getChildFragmentManager(), getOrderTo(), payBean, new CheckoutReloadAction(this));

        // 会员支付
        } else if (PayTypeHelper.isMemberPayType(orderPay.getPayType())) {
            // A one-element list made as an anonymous ArrayList subclass whose instance
            // initializer adds the pay's trade number; the subclass gets its own patch field like
            // every class here.
            List<String> tradeNoList = new ArrayList<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                {
                    add(orderPay.getTradeNo());
                }
            };
            // The current order and the trade number go to the activity's member pay-result query;
            // getOrderTo() is not null-checked on this path.
            getCheckoutActivity().queryMemberPayResult(getOrderTo().getOrder(), tradeNoList);
            // 团购
        } else if (PayTypeHelper.isGroupPayType(orderPay.getPayType())) {
            // Group-purchase pays are re-queried by passing the whole OrderPay, not a trade-number
            // list.
            getCheckoutActivity().queryGroupPurchasePayResult(getOrderTo().getOrder(),
                    orderPay);
        } else {
            ToastUtils.show("点餐助手不支持，请前往收银台处理");
        }
    }

    /**
     * Opens a detail dialog for group-purchase or scan-pay rows and does nothing for any other pay
     * type.
     */
    public final void onPayItemDetail(View v, int position, OrderPayBean payBean) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), payBean}, this, changeQuickRedirect, false, "622206f4ee39556d1ce7b5f10c9abc0e", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, OrderPayBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), payBean}, this, changeQuickRedirect, false, "622206f4ee39556d1ce7b5f10c9abc0e", new Class[]{View.class, Integer.TYPE, OrderPayBean.class}, void.class);
            return;
        }
        // Group-purchase rows list their groupPurchasePays, cast to a raw ArrayList because
        // newInstance takes one.
        if (PayTypeHelper.isGroupPayType(payBean.orderPay.getPayType())) {
            GroupPurchasePayDetailDialog.newInstance((ArrayList) payBean.groupPurchasePays).show(getFragmentManager(), "tag_group_purchase_details");
            return;
        }

        if (PayTypeHelper.isScanPayType(payBean.orderPay.getPayType())) {
            // The scan-pay detail list starts with the pay itself and is followed by every related
            // refund, so the dialog shows the original pay first.
            ArrayList<OrderPay> details = new ArrayList<>();
            details.add(payBean.orderPay);
            details.addAll(payBean.relatedRefundsPays);
            OnlinePayDetailDialog.newInstance(details).show(getFragmentManager(), "tag_details");
            return;
        }
    }

    /**
     * The coupon list mirrors the pay-detail list. It starts empty, is filled by updateCouponList,
     * and wraps this fragment in listeners that forward to onCouponItemClick and
     * onCouponItemQuery.
     */
    private void initCouponList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e467324c57232b49c14e1da01310d41", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e467324c57232b49c14e1da01310d41", new Class[0], void.class);
            return;
        }

        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        couponDetailList.setLayoutManager(layout);

        couponDetailAdapter = new CouponAdapter(null);
        couponDetailAdapter.setDeleteListener(new CheckoutCouponClickListener(this));
        couponDetailAdapter.setPayQueryListener(new CheckoutItemActionListener(this));

        couponDetailList.setAdapter(couponDetailAdapter);
        couponDetailList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A tap on a coupon row cancels that discount through the activity; a null item is ignored.
     */
    public final void onCouponItemClick(View v, int position, CouponAdapter.CouponItem2 t) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), t}, this, changeQuickRedirect, false, "8e812d6c1c41300f068e7fab90e987ec", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, CouponAdapter.CouponItem2.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), t}, this, changeQuickRedirect, false, "8e812d6c1c41300f068e7fab90e987ec", new Class[]{View.class, Integer.TYPE, CouponAdapter.CouponItem2.class}, void.class);
            return;
        }
        if (t == null) {
            return;
        }
        cancelDiscountPay(t.discount);
    }

    /**
     * Re-queries a member coupon's pay result by the trade number stored in the discount's extra
     * JSON.
     */
    public final void onCouponItemQuery(View v, int position,
                                        Object data) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, "a308bec552ae46a0d75a71222a8b9d22", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position), data}, this, changeQuickRedirect, false, "a308bec552ae46a0d75a71222a8b9d22", new Class[]{View.class, Integer.TYPE, Object.class}, void.class);
            return;
        }
        if (data instanceof CouponAdapter.CouponItem2) {
            CouponAdapter.CouponItem2 item2 = (CouponAdapter.CouponItem2) data;
            // The query runs only when the activity, the order, the item, its discount and that
            // discount's extra are all present; otherwise the tap does nothing.
            if (getCheckoutActivity() != null && getOrderTo() != null && item2 != null &&
                    getOrderTo().getOrder() != null && item2.discount != null &&
                    item2.discount.getExtra() != null) {
                // The value under the key "tradeNo" is cast to String; it is added to the list
                // even if the lookup returns null.
                final String tradeNo = (String) JsonMapUtils.getJsonValue(item2.discount.getExtra(), "tradeNo");
                List<String> tradeNoList = new ArrayList<>();
                tradeNoList.add(tradeNo);
                getCheckoutActivity().queryMemberPayResult(getOrderTo().getOrder(), tradeNoList);
            }
        }
    }

    /**
     * Back and the top action view get dedicated listener objects instead of the shared onClick
     * switch; those objects hold this fragment and forward to onBackViewClick and
     * onPrintPrepayClick.
     */
    private void bindNavigationListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63a5f2077976a4a4fd5722f9a8cdfdd3", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63a5f2077976a4a4fd5722f9a8cdfdd3", new Class[0], void.class);
            return;
        }
        backView.setOnClickListener(new CheckoutViewClickListener(this));
        actionView.setOnClickListener(new CheckoutButtonClickListener(this));
    }

    /**
     * Delegates to the activity's back handling; once the fragment is detached getActivity()
     * returns null and the tap is ignored.
     */
    public final void onBackViewClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "190834651f891bf4d99313ecadabddc1", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "190834651f891bf4d99313ecadabddc1", new Class[]{View.class}, void.class);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Prints the pre-settlement bill. It needs the order, table and activity to be present, and it
     * first asks for confirmation when a time-based service fee is still running.
     */
    public final void onPrintPrepayClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b5908f118bbcaf68aea83dbcffe87b19", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b5908f118bbcaf68aea83dbcffe87b19", new Class[]{View.class}, void.class);
            return;
        }
        if (getOrderTo() == null || getOrderTo().order == null || getTableInfo() == null || getActivity() == null) {
            return;
        }
        // If the order has a time-based service fee that has not been stopped, printing waits
        // behind a confirmation dialog; otherwise it prints at once.
        if (OrderUtil2.hasNonStopTimeFee(getOrderTo().order)) {
            showServiceFeeStopDialog();
        } else {
            printPrepayBill(getTableInfo(), (CheckoutActivity) getActivity(), getOrderTo().order.orderId);
        }
    }

    /**
     * Shows a confirmation that warns the running time-based service fee will be stopped, and
     * prints the bill on confirm.
     */
    private void showServiceFeeStopDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "19a37be928f93128cfc69a2b3002e17c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "19a37be928f93128cfc69a2b3002e17c", new Class[0], void.class);
            return;
        }
        LoganLogger.debug("BaseCheckoutFragment", "有未停止的服务费，展示停止计时确认弹窗");
        FragmentActivity activity = getActivity();
        if (activity == null) {
            LoganLogger.error("BaseCheckoutFragment", "showPrintPrepayStopTimeServiceFeeConfirm 获取Activity为空，无法弹窗");
            return;
        }
        // Mode 1 is the dialog style also used for delete confirmations.
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setMessage(AppUtils.getString(R.string.nw_order_print_prepay_stop_time_service_fee_warning, new Object[0]));
        dialog.setMode(1);
        dialog.setConfirmTextResId(R.string.nw_order_stop_time_service_fee_print_prepay);
        DialogUtils2.showDialog(dialog);
        // The listener is set on the dialog object after it is shown, so a confirm tap still
        // reaches it. ThrottledClickListener drops rapid repeat taps, so one confirm prints once.
        dialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "7c5dfdae170a24b65978f7b824e1c7a8", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "7c5dfdae170a24b65978f7b824e1c7a8", new Class[]{View.class}, void.class);
                    return;
                }
                // State is checked again at tap time because the fragment may have lost its order
                // or activity while the dialog was open.
                if (getOrderTo() == null || getOrderTo().order == null || getTableInfo() == null || getActivity() == null) {
                    return;
                }
                printPrepayBill(getTableInfo(), (CheckoutActivity) getActivity(), getOrderTo().order.orderId);
            }
        });
    }

    /**
     * Shows the table name; getTableInfo() is assumed non-null here.
     */
    private void updateTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a856d2c8510be9a2434c0c1df2c8ff5e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a856d2c8510be9a2434c0c1df2c8ff5e", new Class[0], void.class);
            return;
        }
        tableNameView.setText(getTableInfo().getTableName());
    }

    /**
     * Campaign picker callback. It submits the edited order through an OrderAction and refreshes
     * the order on success; campaignIds and cart are not used.
     */
    @Override
    public void onConfirm(List<Long> campaignIds, Order order, DishCart cart) {
        if (PatchProxy.isSupport(new Object[]{campaignIds, order, cart}, this, changeQuickRedirect, false, "af20a5a3b84652c24d533367fdf4b1d1", 4611686018427387904L, new Class[]{List.class, Order.class, DishCart.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{campaignIds, order, cart}, this, changeQuickRedirect, false, "af20a5a3b84652c24d533367fdf4b1d1", new Class[]{List.class, Order.class, DishCart.class}, void.class);
            return;
        }
        // Server time is taken before the request, so BusinessMonitor.elapsedSince reports the
        // full round trip in both callbacks.
        long nowTime = ServerTimeUtils.currentTimeMillis();
        ActionManager.start(new OrderAction(getTableInfo(), OrderDishUtils.buildKitchenPrintOrder(order)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(OrderTO to) {
                if (PatchProxy.isSupport(new Object[]{to}, this, changeQuickRedirect, false, "16770c96b10c06e448792c109222eacc", 4611686018427387904L, new Class[]{OrderTO.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{to}, this, changeQuickRedirect, false, "16770c96b10c06e448792c109222eacc", new Class[]{OrderTO.class}, void.class);
                    return;
                }
                // After success the order is fetched again, so the new campaign discounts reach
                // the screen through onOrderUpdated.
                refreshDishes();
                BusinessMonitor.logOrderBooking("正餐下单",
                        order.getOrderId(), "下单成功", "", BusinessMonitor.elapsedSince(nowTime), 0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "2df24875176ac60f09a50569d25b770d", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "2df24875176ac60f09a50569d25b770d", new Class[]{Integer.TYPE, String.class}, void.class);
                    return;
                }
                // An empty server message falls back to a fixed text saying the campaign setting
                // failed and should be retried.
                ToastUtils.showError(TextUtils.isEmpty(message) ? "优惠活动设置失败，请重试" : message);
                BusinessMonitor.logOrderBooking("正餐下单",
                        order.getOrderId(), "下单失败", message, BusinessMonitor.elapsedSince(nowTime), code);
            }
        });
    }

    /**
     * 订单基础信息
     */
    private void updateOrderDetailView() {
        // Renders the amount rows from the order returned by OrderCopyUtils.copyOrder. base.amount
        // is the total, autoOddment the system rounding and oddment the manual whole-order
        // reduction. Amounts are in the smallest currency unit, as the %10, %100 and %1000 wipe
        // steps elsewhere show. It returns early when there is no order.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bb7618cd1662f77260aacef62b12a2f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bb7618cd1662f77260aacef62b12a2f", new Class[0], void.class);
            return;
        }
        if (null == getOrderTo()) {
            return;
        }
        if (null == getOrderTo().getOrder()) {
            return;
        }
        Order checkoutOrder = OrderCopyUtils.copyOrder(getOrderTo().getOrder());
        OrderBase base = checkoutOrder.getBase();
        Logger.info("CheckoutLog", "updateOrderDetailView: " + base);
        Logger.info("CheckoutLog", "getOddmentPaymentType: " + getPaymentType2(checkoutOrder));
        long totalOrigin = base.getAmount();
        long systemErase = base.getAutoOddment();
        long reduce = base.getOddment();
        boolean hasSystemErase = systemErase != 0;

        //baseInfo
        if (null != checkoutOrder.serviceFee && checkoutOrder.serviceFee.valid && checkoutOrder.serviceFee.totalPrice != 0) {
            // A valid, non-zero service fee is subtracted from the total for the dish-amount row,
            // because the fee has its own row. For example, amount 12000 with a fee of 1000 shows
            // 11000. A fee larger than the total is shown as ¥0.00 and logged as a warning instead
            // of a negative value.
            if ((totalOrigin - checkoutOrder.serviceFee.totalPrice) < 0) {
                orderAmountView.setText("￥0.00");
                LoganLogger.warn("极端情况菜品优惠满减后小于服务费价格");
            } else {
                orderAmountView.setText(MoneyUtils.formatMoneyWithSymbol(totalOrigin - checkoutOrder.serviceFee.totalPrice, true));
            }
        } else {
            orderAmountView.setText(MoneyUtils.formatMoneyWithSymbol(totalOrigin, true));

        }

        //serviceFee
        updateServiceFeeView(checkoutOrder);

        // A positive system rounding lowers the bill and is shown with "-". A negative one raises
        // it and is shown with "+" and its absolute value, so -30 shows "+" and the formatted 30.
        // Zero leaves the text empty.
        if (systemErase > 0) {
            systemEraseView.setText("-" + MoneyUtils.formatMoneyWithSymbol(systemErase, true));
        } else if (systemErase < 0) {
            systemEraseView.setText("+" + MoneyUtils.formatMoneyWithSymbol((-systemErase), true));
        } else {
            systemEraseView.setText("");
        }

        // Despite its name, this draws the manual reduction row and its hint text.
        checkAmountPositive(reduce);

        // The receivable comes from the base class, not from the fields read above, so this row
        // shows whatever getReceivable computes.
        amountView.setText(MoneyUtils.formatMoneyWithSymbol(getReceivable(), true));

        //systemerase
        if (hasSystemErase) {
            // The system rounding row is shown only when the rounding is non-zero; a negative
            // value counts as present.
            systemEraseLayout.setVisibility(View.VISIBLE);
        } else {
            systemEraseLayout.setVisibility(View.GONE);
        }

        //活动优惠
        if (CampaignUtil.hasRematchableDiscount(checkoutOrder)) {
            // The campaign row appears only when the order has a discount that can be rematched.
            // Its total comes from CampaignUtil, and the tip view calls back onConfirm when the
            // user picks campaigns again.
            orderDiscountLayout.setVisibility(View.VISIBLE);
            final long campaignDiscount = CampaignUtil.sumCampaignDiscountAmount(checkoutOrder);
            campaignTipView.showCheckoutTotal(checkoutOrder, campaignDiscount);
            campaignTipView.setOnCampaignChooseCallback(this);
        } else {
            orderDiscountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新整单减免的展示
     */
    private void checkAmountPositive(long reduce) {
        // A positive reduction is shown as "-amount" with the row enabled. With no reduction and
        // nothing left to wipe (getOddmentAmount at most 0) the amount is hidden, the tip is shown
        // and the row is disabled. With no reduction but something to wipe, the row is cleared and
        // enabled. A negative reduction with something to wipe changes no view. updateOddmentHint
        // runs in every case.
        if (PatchProxy.isSupport(new Object[]{new Long(reduce)}, this, changeQuickRedirect, false, "537d4458528bb4006c3e793d8ecc5d80", 4611686018427387904L, new Class[]{Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(reduce)}, this, changeQuickRedirect, false, "537d4458528bb4006c3e793d8ecc5d80", new Class[]{Long.TYPE}, void.class);
            return;
        }
        if (reduce > 0) {
            orderReduceView.setText("-" + MoneyUtils.formatMoneyWithSymbol(reduce, true));
            orderReduceView.setVisibility(View.VISIBLE);
            orderReduceMoreView.setVisibility(View.VISIBLE);
            orderReduceDescView.setVisibility(View.VISIBLE);
            orderReduceTipsView.setVisibility(View.GONE);
            orderReduceLayout.setEnabled(true);
        } else {
            if (getOddmentAmount() <= 0) {
                orderReduceView.setVisibility(View.GONE);
                orderReduceMoreView.setVisibility(View.GONE);
                orderReduceDescView.setVisibility(View.GONE);
                orderReduceTipsView.setVisibility(View.VISIBLE);
                orderReduceLayout.setEnabled(false);
            } else if (reduce == 0) {
                orderReduceDescView.setText("");
                orderReduceView.setText("");
                orderReduceView.setVisibility(View.VISIBLE);
                orderReduceMoreView.setVisibility(View.VISIBLE);
                orderReduceDescView.setVisibility(View.VISIBLE);
                orderReduceTipsView.setVisibility(View.GONE);
                orderReduceLayout.setEnabled(true);
            }
        }
        updateOddmentHint();
    }

    /**
     * The service fee row shows only when the order has a fee with a rule. It gives the name, the
     * rule text from OrderUtil2 and the amount; an invalid fee is shown as 0 instead of its
     * totalPrice.
     */
    private void updateServiceFeeView(Order checkoutOrder) {
        if (PatchProxy.isSupport(new Object[]{checkoutOrder}, this, changeQuickRedirect, false, "93d89608647df4982556c15b80350580", 4611686018427387904L, new Class[]{Order.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{checkoutOrder}, this, changeQuickRedirect, false, "93d89608647df4982556c15b80350580", new Class[]{Order.class}, void.class);
            return;
        }
        if (null != checkoutOrder.serviceFee && null != checkoutOrder.serviceFee.rule) {
            serviceFeeLayout.setVisibility(View.VISIBLE);
            serviceFeeNameView.setText(checkoutOrder.serviceFee.name);
            serviceFeeRuleView.setText("(" + OrderUtil2.getServiceFeeText(checkoutOrder) + ")");
            if (checkoutOrder.serviceFee.valid) {
                serviceFeeAmountView.setText(MoneyUtils.formatMoneyWithSymbol(checkoutOrder.serviceFee.totalPrice, true));
            } else {
                serviceFeeAmountView.setText(MoneyUtils.formatMoneyWithSymbol(0L, true));
            }
        } else {
            serviceFeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 抹零数据
     */
    private void updateOddmentHint() {
        // Labels the current reduction by the wipe that would produce it. It reads the held
        // order's oddment, not the display copy, and compares it with the remainders of the
        // wipeable amount. For wipeable 12345: oddment 5 gives the cents wipe, 45 the jiao wipe,
        // 345 the yuan wipe, and 40 the arbitrary-amount label.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3cb5fbea2f6e2889e852e667426e5b0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3cb5fbea2f6e2889e852e667426e5b0", new Class[0], void.class);
            return;
        }
        long oddment = getOrderTo().order.base.oddment;
        long tenOddmentAmount = getOddmentAmount();
        // With nothing wipeable or no reduction, the method returns early and leaves the
        // description text as it was.
        if (tenOddmentAmount == 0) {
            return;
        }
        if (oddment == 0) {
            return;
        }
        String wipeType;
        // The tests run from the smallest step up, so an oddment that matches several remainders
        // takes the first. For wipeable 12305 with oddment 5, both %10 and %100 equal 5 and the
        // cents label wins.
        if (tenOddmentAmount % 10 == oddment) {
            wipeType = "抹分";
        } else if (tenOddmentAmount % 100 == oddment) {
            wipeType = "抹角";
        } else if (tenOddmentAmount % 1000 == oddment) {
            wipeType = "抹元";
        } else {
            wipeType = "抹任意金额";
        }
        orderReduceDescView.setText(getString(R.string.nw_checkout_order_wipe, wipeType));
    }

    /**
     * Redraws each section after the base class has handled the new order. The section updaters
     * read getOrderTo() rather than this parameter, so they rely on that state being current when
     * super returns. The amount rows are drawn before the complete button and the lists.
     */
    @Override
    public void onOrderUpdated(OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{orderTO}, this, changeQuickRedirect, false, "18c12efcce233c65444dad330bffc3ee", 4611686018427387904L, new Class[]{OrderTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderTO}, this, changeQuickRedirect, false, "18c12efcce233c65444dad330bffc3ee", new Class[]{OrderTO.class}, void.class);
            return;
        }
        super.onOrderUpdated(orderTO);
        updateCustomerInfo();
        updateOrderDetailView();
        updateCompleteButton();
        updatePayDetailList();
        updateCouponList();
        // The member widget gets the raw order from the parameter, not the display copy.
        memberLoginView.setOrder(orderTO.order);
    }

    /**
     * Switches the screen between member and non-member mode. Non-null card info shows the login
     * widget, the member pay types and the balance. Null info restores the member entry button and
     * the plain pay types.
     */
    @Override
    public void onMemberInfoUpdated(CompleteCardInfoDTO cardInfo) {
        if (PatchProxy.isSupport(new Object[]{cardInfo}, this, changeQuickRedirect, false, "d089e60b34a2cf9da28956ea756bf01a", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{cardInfo}, this, changeQuickRedirect, false, "d089e60b34a2cf9da28956ea756bf01a", new Class[]{CompleteCardInfoDTO.class}, void.class);
            return;
        }
        if (cardInfo != null) {
            memberView.setVisibility(View.GONE);
            memberLoginView.setVisibility(View.VISIBLE);
            memberDiscountLayout.setVisibility(View.VISIBLE);
            memberLoginView.setLogin(true);
            memberLoginView.setCardInfoDTO(cardInfo, this);
            // The list is refilled in place because paymentAdapter holds this same instance;
            // notifyDataSetChanged below makes the change visible.
            paymentList.clear();
            paymentList.addAll(PayTypeHelper.getUsablePayTypes(true));
            paymentAdapter.setBalance(MoneyUtils.formatCents(cardInfo.assets.balance, true));
            paymentAdapter.notifyDataSetChanged();
            // 更新会员优惠文字
            if (getOrderTo() != null) {
                long benefit = MemberCalculateUtils.getMemberTotalReduce(getOrderTo().order);
                // A positive total is shown as a saving and a negative one with the "add" text and
                // its absolute value, so -200 displays 200. Zero hides the row.
                if (benefit != 0) {
                    memberDiscountView.setVisibility(View.VISIBLE);
                    if (benefit > 0) {
                        memberDiscountView.setText(getString(R.string.nw_member_checkout_benefit_price,
                                MoneyUtils.formatCents(benefit, true)));
                    } else {
                        memberDiscountView.setText(getString(R.string.nw_member_checkout_benefit_price_add,
                                MoneyUtils.formatCents(Math.abs(benefit), true)));
                    }
                } else {
                    memberDiscountView.setVisibility(View.GONE);
                }
            }
        } else {
            memberView.setVisibility(View.VISIBLE);
            memberDiscountLayout.setVisibility(View.GONE);
            memberLoginView.setLogin(false);
            memberLoginView.setVisibility(View.GONE);
            paymentList.clear();
            paymentList.addAll(PayTypeHelper.getUsablePayTypes(false));
            paymentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the guest count and the order time. Both read getOrderTo().order.base without null
     * checks, so this must run only once an order is present. A null formatted time is shown as
     * empty text.
     */
    private void updateCustomerInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "277978f521460e1fb879cefe3c69efe0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "277978f521460e1fb879cefe3c69efe0", new Class[0], void.class);
            return;
        }
        customerCountView.setText(getString(R.string.nw_checkout_new_custom_count, getOrderTo().order.base.customerCount));
        orderTimeView.setText(emptyIfNull(DateUtils2.formatMillisSlashDateTimeMinute(getOrderTo().order.base.orderTime)));
    }

    /**
     * Enables completion once the paid amount reaches the receivable and labels the button by the
     * gap. For example, receivable 10000 with 8000 paid disables the button and shows the 2000
     * still due. Paying 10500 enables it and asks OrderUtils.changeCheck how the 500 overpayment
     * should be treated.
     */
    private void updateCompleteButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e9d59d032ada66b5c7f123cb2abf2e1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e9d59d032ada66b5c7f123cb2abf2e1", new Class[0], void.class);
            return;
        }
        long amountPayed = getPayedAmount();
        long receivable = getReceivable();
        completeButton.setEnabled(amountPayed >= receivable);
        if (amountPayed == receivable) {
            completeButton.setText(getString(R.string.nw_checkout_complete));
        } else if (amountPayed > receivable) {
            OrderChangeCheckResult result = OrderUtils.changeCheck(getOrderTo().getOrder().getPays(), receivable, amountPayed);
            // BLOCK and GROUP_CHECKOUT show the overpaid amount, the two change codes show the
            // change to give back, and NO_NEED_CHANGE shows the plain completion text. Any other
            // code leaves the previous label in place.
            if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.BLOCK.getCode() ||
                    result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.GROUP_CHECKOUT.getCode()) {
                completeButton.setText(getString(R.string.nw_checkout_complete_over_pay, MoneyUtils.formatMoneyWithSymbol(amountPayed - receivable, true)));
            } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.CASH_CHANGE.getCode() ||
                    result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode()) {
                completeButton.setText(getString(R.string.nw_checkout_complete_need_change, MoneyUtils.formatMoneyWithSymbol(amountPayed - receivable, true)));
            } else if (result.getOrderChangeCheckCode() == OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode()) {
                completeButton.setText(getString(R.string.nw_checkout_complete));
            }
        } else {
            completeButton.setText(getString(R.string.nw_checkout_can_not_complete_need, MoneyUtils.formatMoneyWithSymbol(receivable - amountPayed, true)));
        }
    }

    private void updatePayDetailList() {
        // Builds the pay-detail rows and hides the whole section when there are none. The three
        // PayResultUtils steps must run in this order, since grouping and merging take the
        // previous step's output.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e16c0ad95c1f6eb213d4d9de5e4b82a7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e16c0ad95c1f6eb213d4d9de5e4b82a7", new Class[0], void.class);
            return;
        }
        // 订单支付流水 -> 分组 -> 页面展示数据
        List<OrderPayBean> checkoutBeans = PayResultUtils.mergeForDisplay(PayResultUtils.groupPayBeans(PayResultUtils.toPayBeans(getOrderTo())));

        payDetailAdapter.setData(checkoutBeans);
        payDetailLayout.setVisibility(CollectionUtils2.isEmpty(checkoutBeans) ? View.GONE : View.VISIBLE);
    }

    private void updateCouponList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f14e87de8fc35ba534c59c97a8c72cf2", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f14e87de8fc35ba534c59c97a8c72cf2", new Class[0], void.class);
            return;
        }
        // These two view events are reported on every order update, before the null check, even
        // when the list ends up empty.
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_djvk5a5s_mv", null, "c_eco_r2nay3zv");
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_ja9ug1i7_mv", null, "c_eco_r2nay3zv");
        if (getOrderTo() == null) return;

        // Coupon rows come straight from the order's discounts; an empty result hides the section.
        List<CouponAdapter.CouponItem2> checkoutBeans = PayResultUtils.toCouponItems(getOrderTo().order);

        couponDetailAdapter.setItems(checkoutBeans);

        couponDetailLayout.setVisibility(CollectionUtils2.isEmpty(checkoutBeans) ? View.GONE : View.VISIBLE);
    }

    /**
     * Popup selection callback. Type 4 clears the reduction on the held order, resets the popup
     * and texts, and recomputes through refreshReduction. Any other type is computed by
     * applyReduce against the current wipeable amount.
     */
    @Override
    public void onReduceSelected(ReduceVO reduce) {
        if (PatchProxy.isSupport(new Object[]{reduce}, this, changeQuickRedirect, false, "bee600fe0ae3c5fdf4eb8ff1e6f59135", 4611686018427387904L, new Class[]{ReduceVO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{reduce}, this, changeQuickRedirect, false, "bee600fe0ae3c5fdf4eb8ff1e6f59135", new Class[]{ReduceVO.class}, void.class);
            return;
        }
        if (reduce.type == 4) {
            getOrderTo().order.base.oddment = 0;
            reducePopupFragment.clearSelection();
            orderReduceDescView.setText("");
            orderReduceView.setText("");
            refreshReduction();
        } else {
            applyReduce(reduce, getOddmentAmount());
        }
    }

    /**
     * Called when the free-amount input opened by showPayNumberInput is submitted. The amount
     * becomes the reduction and the popup closes; payId is not used.
     */
    @Override
    public void onPaySubmit(long amount, String payId) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), payId}, this, changeQuickRedirect, false, "17f4541542d6b92f0adfbb378d7f8d8e", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(amount), payId}, this, changeQuickRedirect, false, "17f4541542d6b92f0adfbb378d7f8d8e", new Class[]{Long.TYPE, String.class}, void.class);
            return;
        }
        applyOddment(amount);
        reducePopupFragment.dismissWindow();
    }

    /**
     * Opens the number pad for an arbitrary reduction, configured with the wipeable amount and
     * payId. This fragment is registered so onPaySubmit receives the entered value.
     */
    private void showPayNumberInput(long amount, int payId) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), new Integer(payId)}, this, changeQuickRedirect, false, "ef3ebdd5adb57a0ed797dba19740ee1b", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(amount), new Integer(payId)}, this, changeQuickRedirect, false, "ef3ebdd5adb57a0ed797dba19740ee1b", new Class[]{Long.TYPE, Integer.TYPE}, void.class);
            return;
        }
        PayNumberInputPopupWindowFragment inputFragment = new PayNumberInputPopupWindowFragment();
        inputFragment.setTheme(new PayNumberInputConfigs.ReductionPayConfig("", amount, payId));
        inputFragment.setDismissListener(this);
        inputFragment.setBackgroundColor(android.R.color.transparent);
        inputFragment.showDialog(getChildFragmentManager());
    }

    /**
     * Prints the pre-settlement bill after a Wi-Fi check that shows its own toast on failure.
     * Success shows a toast, reloads the order and logs elapsed time; failure shows an error toast
     * and logs the server message and code.
     */
    private void printPrepayBill(final TableInfo tableInfo, final BaseMvpView mvpView, final String orderId) {
        if (PatchProxy.isSupport(new Object[]{tableInfo, mvpView, orderId}, this, changeQuickRedirect, false, "b161bb7fc80e7edcb53292a8e854e84d", 4611686018427387904L, new Class[]{TableInfo.class, BaseMvpView.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo, mvpView, orderId}, this, changeQuickRedirect, false, "b161bb7fc80e7edcb53292a8e854e84d", new Class[]{TableInfo.class, BaseMvpView.class, String.class}, void.class);
            return;
        }
        if (!LocalServerUtil.checkWifiAndShowToast()) return;
        ActionManager.start(new StringContentAction(tableInfo, orderId) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Integer result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "940a3eabf442765c4247e0f19aaece90", 4611686018427387904L, new Class[]{Integer.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "940a3eabf442765c4247e0f19aaece90", new Class[]{Integer.class}, void.class);
                    return;
                }
                ToastUtils.showSuccess(R.string.nw_print_success_msg);
                LoganLogger.info("打印预结单成功，触发订单刷新");
                // The order is reloaded after printing so any change the print makes to the order
                // reaches the screen.
                refreshDishes();
                BusinessMonitor.logOrderBooking("打印预结单", orderId, "", "",
                        getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "903073f493ef1db9823f5202d8f45815", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "903073f493ef1db9823f5202d8f45815", new Class[]{Integer.TYPE, String.class}, void.class);
                    return;
                }
                ToastUtils.showError(R.string.nw_print_fail_msg);
                BusinessMonitor.logOrderBooking("打印预结单", orderId, "", message,
                        getElapsedTime(), code);
            }
        });
    }

    /**
     * Deletes a recorded payment. Bank pays go straight to the scan-pay cancel flow. Every other
     * pay shows a confirmation, and on confirm it is routed by type to member, voucher or offline
     * cancellation. A missing bean or orderPay is logged and ignored.
     */
    private void confirmDeletePay(final OrderPayBean payBean) {
        if (PatchProxy.isSupport(new Object[]{payBean}, this, changeQuickRedirect, false, "a742e3e9f7a20fdfc84223f2b8fafa92", 4611686018427387904L, new Class[]{OrderPayBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{payBean}, this, changeQuickRedirect, false, "a742e3e9f7a20fdfc84223f2b8fafa92", new Class[]{OrderPayBean.class}, void.class);
            return;
        }
        if (payBean == null || payBean.orderPay == null) {
            LoganLogger.error("BaseCheckoutFragment", "支付流水为空，无法删除");
            return;
        }
        final OrderPay orderPay = payBean.orderPay;
        //pay运营打点
        if (orderPay.payType == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
            //mc 打点
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_djvk5a5s_mc", null, "c_eco_r2nay3zv");
        } else if (orderPay.payType == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
            //mc 打点
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_ja9ug1i7_mc", null, "c_eco_r2nay3zv");
        } else if (orderPay.payType == PayTypeEnum.ALIPAY_CHARGE.getTypeId()) {
            //mv和mc 打点
            AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_43eqmtn6_mv", null, "c_eco_r2nay3zv");
            // The four pay types named here each report their own analytics event before deletion;
            // other types report nothing.
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_43eqmtn6_mc", null, "c_eco_r2nay3zv");
        } else if (orderPay.payType == PayTypeEnum.WEIXIN_CHARGE.getTypeId()) {
            //mv和mc 打点
            AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_cz8v1tzw_mv", null, "c_eco_r2nay3zv");
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_cz8v1tzw_mc", null, "c_eco_r2nay3zv");
        }

        // 取消第三方支付
        if (PayTypeHelper.isBankPayType(orderPay.payType)) {
            // Third-party bank pays skip the confirmation dialog; the holder runs their cancel
            // flow and then refreshes the order.
            new ScanPayRedirectHolder().onPayCancelled(getChildFragmentManager(), getOrderTo(), orderPay, new CheckoutRefreshAction(NewCheckoutFragment.this));
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) {
            LoganLogger.error("BaseCheckoutFragment", "获取Activity为空，无法弹窗");
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog(activity);
        String cost = orderPay.getType() == 2 ? "-¥" + MoneyUtils.formatCents(orderPay.payed, true) : "¥" + MoneyUtils.formatCents(orderPay.payed, true);
        String title = ResourceUtils.getFormattedString(R.string.nw_checkout_delete_confirm_title, PayResultUtils.getPayName(orderPay), cost);

        // 设置前台取消凭证的提示语
        if (PayTypeHelper.isFrontDeskPayment(PayTypeHelper.findPayType(orderPay.getPayType()))) {
            // Type 2 pays are shown with a negative amount. Front-desk pay types get the
            // voucher-specific wording, and every other type gets the general title built above.
            dialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_checkout_delete_voucher_confirm_title, PayResultUtils.getPayName(orderPay), cost));
        } else {
            dialog.setMessage(title);
        }
        dialog.setCancelTextResId(R.string.nw_cancel);
        dialog.setConfirmTextResId(R.string.nw_checkout_delete_confirm);
        dialog.setMode(1);
        DialogUtils2.showDialog(dialog);
        dialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "920e4f0c85d74e051a8e34d9d7e68c46", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "920e4f0c85d74e051a8e34d9d7e68c46", new Class[]{View.class}, void.class);
                    return;
                }
                // The checks run in this order, so a pay matching more than one predicate takes
                // the first branch: member pay type, then front-desk voucher, then member payment,
                // charge or cashier as offline. Anything else shows a toast and logs the pay as
                // JSON.
                if (PayTypeHelper.isMemberPayType(orderPay.getPayType())) {
                    cancelVipPay2(orderPay);
                } else if (PayTypeHelper.isFrontDeskPayment(PayTypeHelper.findPayType(orderPay.getPayType()))) {
                    cancelPayVoucher(payBean);
                } else if (PayTypeHelper.isMemberPayment(PayTypeHelper.findPayType(orderPay.getPayType()))
                        || PayTypeHelper.isChargePayType(orderPay.getPayType())
                        || PayTypeHelper.isCashierPayType(orderPay.getPayType())) {
                    cancelOfflinePay(payBean);
                } else {
                    ToastUtils.show("不支持撤销，请前往收银台处理");
                    LoganLogger.info("BaseCheckoutFragment", "不支持撤销，请前往收银台处理：" + JsonUtils.toJson(orderPay));
                }
            }
        });
    }

    /**
     * Cancels a coupon discount through the activity after reporting the click; it does nothing
     * when the activity is not a CheckoutActivity or is gone.
     */
    private void cancelDiscountPay(OrderDiscount orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, this, changeQuickRedirect, false, "7b2ea8e14a6f8ef3040306ec1dcc161f", 4611686018427387904L, new Class[]{OrderDiscount.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderPay}, this, changeQuickRedirect, false, "7b2ea8e14a6f8ef3040306ec1dcc161f", new Class[]{OrderDiscount.class}, void.class);
            return;
        }
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_djvk5a5s_mc", null, "c_eco_r2nay3zv");
        CheckoutActivity activity = getCheckoutActivity();
        if (activity != null) {
            activity.cancelVipPay(orderPay);
        }
    }

    /**
     * Same activity call as cancelDiscountPay but with a payment row's OrderPay, and without the
     * analytics event.
     */
    private void cancelVipPay2(OrderPay orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, this, changeQuickRedirect, false, "5666fe0d54446bd1ad920e9c7a4b1de8", 4611686018427387904L, new Class[]{OrderPay.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderPay}, this, changeQuickRedirect, false, "5666fe0d54446bd1ad920e9c7a4b1de8", new Class[]{OrderPay.class}, void.class);
            return;
        }
        CheckoutActivity activity = getCheckoutActivity();
        if (activity != null) {
            activity.cancelVipPay(orderPay);
        }
    }

    /**
     * Hands the whole row bean to the activity's voucher cancellation, so the activity sees any
     * grouped data, not only the OrderPay.
     */
    private void cancelPayVoucher(OrderPayBean orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, this, changeQuickRedirect, false, "3946db81ccb9870c6925c90c25a969d8", 4611686018427387904L, new Class[]{OrderPayBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderPay}, this, changeQuickRedirect, false, "3946db81ccb9870c6925c90c25a969d8", new Class[]{OrderPayBean.class}, void.class);
            return;
        }
        CheckoutActivity activity = getCheckoutActivity();
        if (activity != null) {
            activity.payVoucherCancel(orderPay);
        }
    }

    /**
     * Reports the offline-cancel view and click events, then passes the row bean to the activity.
     */
    private void cancelOfflinePay(OrderPayBean orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, this, changeQuickRedirect, false, "ef3291309c7207959b165494d508b5d6", 4611686018427387904L, new Class[]{OrderPayBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderPay}, this, changeQuickRedirect, false, "ef3291309c7207959b165494d508b5d6", new Class[]{OrderPayBean.class}, void.class);
            return;
        }
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_7sc17zfi_mv", null, "c_eco_r2nay3zv");
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_7sc17zfi_mc", null, "c_eco_r2nay3zv");
        CheckoutActivity activity = getCheckoutActivity();
        if (activity != null) {
            activity.payOfflineCancel(orderPay);
        }
    }

    /**
     * A tap on a payment-method entry starts payment with that method through the base class.
     */
    @Override
    public void onItemClick(View view, int position, PosPaymentTO posPaymentTO) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), posPaymentTO}, this, changeQuickRedirect, false, "84c2bd53f71e3f742a6a26a64efa8a50", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, PosPaymentTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), posPaymentTO}, this, changeQuickRedirect, false, "84c2bd53f71e3f742a6a26a64efa8a50", new Class[]{View.class, Integer.TYPE, PosPaymentTO.class}, void.class);
            return;
        }
        showNumberInputPay(posPaymentTO);
    }

    /**
     * Shared click handler for the views wired in initViews. Taps are ignored when the fragment is
     * detached or has no activity, and missing order data gives an error toast before any action.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bca9b73600d1421f045c3841581bd5cb", 4611686018427387904L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bca9b73600d1421f045c3841581bd5cb", new Class[]{View.class}, void.class);
            return;
        }
        if (getActivity() == null || !isAdded() || isDetached()) {
            return;
        }
        if (getOrderTo() == null) {
            ToastUtils.showError("菜品数据异常");
            return;
        }
        switch (v.getId()) {
            case R.id.ll_order_discount:
                break;
            case R.id.ll_order_reduce:
                showReducePopup();
                break;
            case R.id.btn_complete:
                checkout2();
                break;
            case R.id.ll_member_discount:
                openMemberBenefit();
                break;
            case R.id.tv_member:
                MemberLoginActivity.toMemberLogin(getContext(), getOrderTo().order);
                break;
            case R.id.tv_pay_detail_title:
                // The pay-detail title opens an information dialog built on the top context, in
                // mode 2 with a single confirm button, and it is shown directly.
                ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
                dialog.setMessageResId(R.string.nw_checkout_pay_tips);
                dialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
                dialog.setMode(2);
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the member benefit screen with a simplified card built from the current card info and
     * the order.
     */
    private void openMemberBenefit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5096523cb6bc6e04a69d989f781b1446", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5096523cb6bc6e04a69d989f781b1446", new Class[0], void.class);
            return;
        }
        MemberBenefitActivity.toMemberBenefit(getContext(), CouponConverter.toSimpleCardDTO(getCompleteCardInfo()), getOrderTo().order);
    }

    /**
     * 整单减免
     */
    private void showReducePopup() {
        // Opens the reduction popup with the receivable before system rounding and the current
        // reduction preselected. For example, receivable 9980 with autoOddment 20 passes 10000.
        // Both values are cast to int, so they must fit in int range.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2cfdafba18829ae565545bd4e656b431", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2cfdafba18829ae565545bd4e656b431", new Class[0], void.class);
            return;
        }
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_d41p8rap_mc", null, "c_eco_r2nay3zv");

        long receivable = getReceivable();
        receivable += getOrderTo().order.base.autoOddment;
        long amount = getOrderTo().order.base.oddment;
        reducePopupFragment.isInManager(getChildFragmentManager());
        reducePopupFragment.applyInput((int) receivable, (int) amount);
    }

    private long getOddmentAmount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8dadc9f8d80b24ce403948c7e9abbc9", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8dadc9f8d80b24ce403948c7e9abbc9", new Class[0], Long.TYPE);
        }

        // 可抹零金额需要减去优惠券金额
        long couponTotal = OrderPayUtil.calculateGoodsVoucherTotalAmount(getOrderTo().order);
        // Rebuilds the amount before any manual reduction and removes goods vouchers, which cannot
        // be wiped. For example, receivable 9500, autoOddment 0, oddment 500 and voucher total
        // 1000 give 9000.
        return getReceivable() + getOrderTo().order.base.autoOddment + getOrderTo().order.base.oddment - couponTotal;
    }

    /**
     * Goes straight to the base class pay flow; the tapped PosPaymentTO is passed on unchanged.
     */
    private void showNumberInputPay(PosPaymentTO posPaymentTO) {
        if (PatchProxy.isSupport(new Object[]{posPaymentTO}, this, changeQuickRedirect, false, "c1d1f0109088a814b80f83eebc6c6629", 4611686018427387904L, new Class[]{PosPaymentTO.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{posPaymentTO}, this, changeQuickRedirect, false, "c1d1f0109088a814b80f83eebc6c6629", new Class[]{PosPaymentTO.class}, void.class);
            return;
        }
        super.pay(posPaymentTO);
    }

    /**
     * Turns a wipe choice into an amount. Type 0 keeps the last digit, type 1 the last two and
     * type 2 the last three, so 12345 gives 5, 45 or 345. Type 3 opens the free-amount pad and
     * returns. Any other type, or null, applies 0.
     */
    private void applyReduce(ReduceVO reduceVO, long amount) {
        if (PatchProxy.isSupport(new Object[]{reduceVO, new Long(amount)}, this, changeQuickRedirect, false, "5c8383bfc0878de015671b70310f9219", 4611686018427387904L, new Class[]{ReduceVO.class, Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{reduceVO, new Long(amount)}, this, changeQuickRedirect, false, "5c8383bfc0878de015671b70310f9219", new Class[]{ReduceVO.class, Long.TYPE}, void.class);
            return;
        }
        double discountLimit = ConfigCenter2.getInstance().getDiscountLimit();
        // The description is blanked for null, clear (4) and free-amount (3) choices, and when the
        // limit is -1; otherwise it names the chosen wipe.
        if (reduceVO == null || reduceVO.type == 4 || reduceVO.type == 3 || NumberUtils.isEqual(discountLimit, -1.0)) {
            orderReduceDescView.setText("");
        } else {
            orderReduceDescView.setText(getString(R.string.nw_checkout_order_wipe, reduceVO.getName()));
        }
        long reduce = 0;
        if (reduceVO != null) {
            switch (reduceVO.getType()) {
                case 0:
                    reduce = amount % 10;
                    break;
                case 1:
                    reduce = amount % 100;
                    break;
                case 2:
                    reduce = amount % 1000;
                    break;
                case 3:
                    showPayNumberInput(amount, 0);
                    return;
                default:
                    break;
            }
        }
        applyOddment(reduce);
    }

    /**
     * Validates and stores a reduction. A limit of -1 means no permission and stores nothing. A
     * value above the limit only warns. A value no larger than amount minus autoOddment is written
     * and recomputed. Anything larger clears the selection and shows an error, so with amount
     * 10000 and autoOddment 20, 9990 is rejected.
     */
    private void applyOddment(long oddment) {
        if (PatchProxy.isSupport(new Object[]{new Long(oddment)}, this, changeQuickRedirect, false, "238703eb06d4e104462492076222c90d", 4611686018427387904L, new Class[]{Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(oddment)}, this, changeQuickRedirect, false, "238703eb06d4e104462492076222c90d", new Class[]{Long.TYPE}, void.class);
            return;
        }
        // The popup is updated with the requested amount before validation, so it shows the input
        // even when the request is rejected.
        reducePopupFragment.setAmount(oddment);
        long amount = getOrderTo().order.base.amount;
        long autoErase = getOrderTo().order.base.autoOddment;
        long allAmount = amount - autoErase;
        double discountLimit = ConfigCenter2.getInstance().getDiscountLimit();
        if (NumberUtils.isEqual(discountLimit, -1.0)) {
            ToastUtils.show(R.string.nw_dialog_permission_denied);
            return;
        }
        if (oddment > discountLimit) {
            ToastUtils.show(R.string.nw_checkout_max_oddment_warning);
        } else {
            if (oddment <= allAmount) {
                // This writes the reduction into the held order itself; refreshReduction then
                // recomputes from it.
                getOrderTo().getOrder().getBase().setOddment(oddment);
                refreshReduction();
            } else {
                reducePopupFragment.clearSelection();
                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.setMode(2);
                dialog.setConfirmTextResId(R.string.nw_confirm);
                dialog.setMessageResId(R.string.nw_checkout_change_price_error);
                DialogUtils2.showDialog(dialog);
            }
        }
    }

    /**
     * Used so a null formatted date shows as empty text.
     */
    private String emptyIfNull(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    /**
     * Public way to fetch the order again through refreshDishes, which redraws the screen through
     * onOrderUpdated.
     */
    public final void reloadOrder() {
        refreshDishes();
    }

    /**
     * Calculation results are not drawn here; the screen redraws only from onOrderUpdated.
     */
    @Override
    public void onCheckoutResultUpdated(OrderCalculateResult result) {
    }

    /**
     * No action on a pay price change; the reduction amount is taken in onPaySubmit instead.
     */
    @Override
    public void onPayPriceChange(long payPrice, String payId) {

    }

}
