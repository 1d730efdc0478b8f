/*
 * Pad order confirmation screen. It builds section blocks bound to this fragment's views and
 * serves as the view of an OrderConfirmPresenterImpl. The presenter pushes data through the show
 * callbacks, and each callback forwards it to one block, often by reading the current order back
 * from the presenter rather than using the argument. Event registration follows onResume and
 * onPause. After an order is placed, a success dialog appears; when it dismisses itself,
 * ConfirmDialogCallback calls jumpToOrderDetail, which routes to the checkout page with a TableTO
 * and closes the activity.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OrderedDishVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SummaryPriceVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ToOrderDishVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.OrderConfirmContract;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.OrderConfirmPresenterImpl;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.CheckoutBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.DishConfirmBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.GiftBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.MemberDiscountBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.OrderCommentBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.OrderDiscountBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.OrderedDishBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.OtherInfoBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.ServiceFeeBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.SummaryBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.block.TitleBlock;
import com.sankuai.ng.business.shoppingcart.pad.confirm.dialog.OrderSuccessDialogFragment;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.table.TableParams;
import com.sankuai.waimai.router.core.d;
import com.sankuai.waimai.router.core.i;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 平板端确认下单界面
 */
public class OrderConfirmFragment extends BaseMvpFragment<OrderConfirmContract.OrderConfirmPresenter> implements OrderConfirmContract.OrderConfirmView {

    /**
     * This tag is used both for logging and as the fragment manager tag of the success dialog.
     */
    private static final String TAG_CONFIRM_ORDER = "tag_confirm_order";
    private static final String ORDER_DETAIL_TABLE = "order_detail_table";

    private DishConfirmBlock toOrderDishBlock;//我的待下单
    private OrderedDishBlock orderedDishBlock;//我已下单
    /**
     * Each of these blocks is filled by exactly one callback: orderInfoBlock by showOrderDetail,
     * discountBlock by showPaymentInfo, chargeBlock by showOrderAmount, payBlock by
     * showOrderStatus and tableBlock by showOrderDiscount.
     */
    private ServiceFeeBlock orderInfoBlock;
    private MemberDiscountBlock chargeBlock;
    private OrderDiscountBlock discountBlock;
    private OtherInfoBlock payBlock;
    private OrderCommentBlock remarkBlock;//整单备注
    private SummaryBlock summaryBlock;//价格合计
    private CheckoutBlock tableBlock;
    private GiftBlock discountTipBlock;//折扣菜提示
    private TitleBlock buttonBlock;

    public static OrderConfirmFragment newInstance() {
        // The fragment gets an empty Bundle as arguments; this class reads nothing from it.
        OrderConfirmFragment f = new OrderConfirmFragment();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public int getLayoutId() {
        return R.layout.shopping_pad_order_confirm_fragment;
    }

    @Override
    public void initView() {
        // All blocks are created and bound before the presenter starts, so any show callback the
        // presenter makes during onStart finds non-null block fields.
        buttonBlock = new TitleBlock();
        buttonBlock.bindViews(this);

        orderedDishBlock = new OrderedDishBlock();
        orderedDishBlock.bindViews(this);

        orderInfoBlock = new ServiceFeeBlock();
        orderInfoBlock.bindViews(this);

        discountBlock = new OrderDiscountBlock();
        discountBlock.bindViews(this);

        chargeBlock = new MemberDiscountBlock();
        chargeBlock.bindViews(this);

        summaryBlock = new SummaryBlock();
        summaryBlock.bindViews(this);

        toOrderDishBlock = new DishConfirmBlock();
        toOrderDishBlock.bindViews(this);

        payBlock = new OtherInfoBlock();
        payBlock.bindViews(this);


        remarkBlock = new OrderCommentBlock();
        remarkBlock.bindViews(this);

        tableBlock = new CheckoutBlock();
        tableBlock.bindViews(this);

        discountTipBlock = new GiftBlock();
        discountTipBlock.bindViews(this);

        getPresenter().onStart();
        // Right after onStart, showEmptyState has the presenter run onClear.
        showEmptyState();
    }

    public String getPageId() {
        return "41991575";
    }

    /**
     * Returns a new OrderConfirmPresenterImpl; createPresenter uses it as this fragment's presenter.
     */
    public OrderConfirmContract.OrderConfirmPresenter createPresenterImpl() {
        return new OrderConfirmPresenterImpl();
    }

    @Override
    public void onResume() {
        // Events are registered after super.onResume and unregistered before super.onPause, so the
        // presenter delivers events only while the fragment is resumed.
        super.onResume();
        getPresenter().registerEvents();
    }

    @Override
    public void onPause() {
        getPresenter().unregisterEvents();
        super.onPause();
    }

    /**
     * 下单成功提示
     */
    @Override
    public void onOrderPlaced() {
        // If the fragment is detached, the dialog is never shown, so the automatic jump to order
        // detail never happens. The callback keeps a reference to this fragment.
        Logger2.e(TAG_CONFIRM_ORDER, "onOrderSuccess");
        OrderSuccessDialogFragment dialogFragment = OrderSuccessDialogFragment.newInstance();
        dialogFragment.setListener(new ConfirmDialogCallback(this));
        FragmentActivity activity = getActivity();
        if (activity != null) {
            dialogFragment.show(activity.getSupportFragmentManager(), TAG_CONFIRM_ORDER);
        }
    }

    @Override
    public void onPropsChanged() {
        Logger2.e(TAG_CONFIRM_ORDER, "finish");
        // Closes the host activity when attached; otherwise the call does nothing beyond logging.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 购物车里的菜已清空：关闭提单页
     */
    @Override
    public void hideContent() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public OrderConfirmContract.OrderConfirmPresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public void showOptions(String text, List<String> options) {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showGoodsList(List<CartGoodsItemVO> list) {

    }

    @Override
    public void showGoodsDetail(IGoods good) {

    }

    @Override
    public void showTags(List<String> tags, boolean isExpand) {

    }

    @Override
    public void showOrder(Order order) {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showMoreActions(IGoods goods, List<MoreActionItem> prop, View view) {

    }


    @Override
    public void showMoreActionList(List<MoreActionItem> list) {

    }

    @Override
    public void showEmptyState() {
        getPresenter().onClear();
    }


    @Override
    public void setBusy(boolean isBusy) {

    }

    @Override
    public void reloadOrder() {
        showEmptyState();
    }

    @Override
    public void reloadLSOrder() {
        getPresenter().onRefresh();
    }

    /**
     * Package-private so ConfirmDialogCallback can call it. It routes to /checkout/main with the
     * TableTO under the key tableTO. The two callback overloads only log: the one taking just the
     * request logs success, and the one with a result code logs failure.
     */
    final void jumpToOrderDetail() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Logger2.e(TAG_CONFIRM_ORDER, "数据异常，activity == null");
            return;
        }
        TableTO table = buildTableTO();
        new com.sankuai.waimai.router.common.a(activity, "/checkout/main")
                .a("tableTO", table).a(new d() {
            @Override
            public void a(@NonNull i request) {
                Logger2.e("跳转订单详情页面成功");
            }

            @Override
            public void a(@NonNull i request, int resultCode) {
                Logger2.e("跳转订单详情页面失败");
            }
        }).l();

        // The activity is finished right after the route request is issued, without waiting for
        // either callback.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * Area name, created time, table type and lock operator come from the order base. Name, table
     * id, area id, customer count and order id come from the table params. A null order, table or
     * base throws NullPointerException here.
     */
    private TableTO buildTableTO() {
        TableTO table = new TableTO();
        TableParams tp = getPresenter().getOrder().getTable();
        OrderBase base = getPresenter().getOrder().getBase();
        table.setAreaName(base.getTableAreaName());
        table.setCreatedTime(base.getCreatedTime());
        table.setName(tp.getName());
        table.setId(tp.getTableId());
        table.setAreaId(tp.getAreaId());
        table.setCustomCount(tp.getCustomerCount());
        table.setOrderId(tp.getOrderId());
        table.setType(base.getTableType());
        table.setLockOperatorId(base.getLockTableOperatorId());

        return table;
    }

    @Override
    public void addDisposable(Disposable disposable) {
        getPresenter().addDisposable(disposable);
    }

    @Override
    public void showSummary(long totalPayMoney, long orderFee, int selCount) {
        // The parameter order differs from the field mapping: orderFee goes to price,
        // totalPayMoney to actualPrice and selCount to count.
        SummaryPriceVO vo = new SummaryPriceVO();
        vo.price = orderFee;
        vo.actualPrice = totalPayMoney;
        vo.count = selCount;
        summaryBlock.setData(vo);
    }

    @Override
    public void showOrderedDishes(OrderedDishVO orderedDishVO) {
        orderedDishBlock.setData(orderedDishVO);
    }

    @Override
    public void showToOrderDishes(ToOrderDishVO toOrderDishVO) {
        toOrderDishBlock.setData(toOrderDishVO);
    }

    @Override
    public void showMessage(@Nullable CharSequence message) {
        remarkBlock.setData(message);
    }

    @Override
    public void showDiscountTip(DiscountTipResult result) {
        discountTipBlock.setData(result);
    }

    @Override
    public void showOrderDetail(Order order) {
        // This callback and the next four ignore their Order argument. Each block is refreshed
        // with data read from the presenter at call time: getOrder, getOtherInfo or
        // getCheckoutInfo.
        orderInfoBlock.setData(getPresenter().getOrder());
    }

    @Override
    public void showPaymentInfo(Order order) {
        discountBlock.setData(getPresenter().getOrder());
    }

    @Override
    public void showOrderAmount(Order order) {
        chargeBlock.setData(getPresenter().getOrder());
    }

    @Override
    public void showOrderStatus(Order order) {
        payBlock.setData(getPresenter().getOtherInfo());
    }

    @Override
    public void showOrderDiscount(Order order) {
        tableBlock.setData(getPresenter().getCheckoutInfo());
    }

    @Override
    public void onMsgOperation(final EventMsg message) {
        // A message that CollectionUtils3 reports as empty is dropped entirely, including its
        // operation. Type 1 shows a toast and runs the operation at once. Any other type shows a
        // dialog with the message's button text and runs the operation only when confirm is
        // tapped.
        if (!CollectionUtils3.isEmpty(message.getMsg())) {
            if (1 == message.getType()) {
                ToastUtils.show(message.getMsg());
                handleOperation(message.getOps());
            } else {
                final CommonDialog commonDialog = new CommonDialog(getContext());
                commonDialog.setMessage(message.getMsg());
                commonDialog.setButtonMode(2);
                commonDialog.setConfirmText(message.getBtnText());
                commonDialog.setConfirmListener(new ViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // The dialog is dismissed first, then the operation runs.
                        commonDialog.dismiss();

                        handleOperation(message.getOps());
                    }
                });
                commonDialog.show();
            }
        }
    }

    private void handleOperation(int operation) {
        // Operation 4 or 128 calls buttonBlock.requestVerify(false, false), 2 makes the presenter
        // refresh and 1 makes it clear. Any other value is ignored.
        if (operation == 4 || operation == 128) {
            buttonBlock.requestVerify(false, false);
        } else if (operation == 2) {
            getPresenter().onRefresh();
        } else if (operation == 1) {
            getPresenter().onClear();
        }
    }
}
