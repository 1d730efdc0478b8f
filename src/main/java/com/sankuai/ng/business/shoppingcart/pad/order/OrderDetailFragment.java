/*
 * Shows one table's existing order on the pad: a header with the table name, order time and notes,
 * the goods list, and an add-goods entry. The presenter pushes data in through the View2
 * callbacks, and taps come back through small listener classes to package-private methods that
 * call the presenter. In waiter mode, tapping an item asks the presenter for actions. The chosen
 * action title is dispatched in onGoodsAction to the refund, cancel-refund or side-goods refund
 * flows, and the refund dialogs' callbacks end in the presenter's showRetreatCounts. Adding goods may first ask for a
 * role, then routes to "/goods/menu" and finishes the host activity. After a non-empty list loads,
 * a one-time operation tip can be anchored to a goods title.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.mode.PadWaiterMode;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlow;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.OptionPermissionChecker;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.order.pad.OrderContract;
import com.sankuai.ng.business.shoppingcart.pad.constant.PadCheckoutModeConfig;
import com.sankuai.ng.business.shoppingcart.pad.order.holder.OrderGoodsItemHolder;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpFragment;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.widget.tips.TipsPopupBuilder;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.popwin.moreaction.MoreActionPopup;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.SafeUtils;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderDetailFragment extends BaseMvpFragment<OrderContract.Presenter> implements OrderFlow, OrderContract.View2 {
    public static final String TAG = "OrderDetailFragment";
    private TextView tableNameTv;
    private TextView orderTimeTv;

    private TextView orderOtherTv;
    private TextView orderExtraTv;
    private TextView goodsCountTv;
    private ViewGroup otherContainer;
    private ViewGroup extraContainer;
    private View addGoodsBtn;
    private RecyclerView goodsListRv;
    private OrderDetailAdapter goodsAdapter;
    /**
     * Set through setTableTO and used only as the "tableTO" extra when routing to the menu. It
     * stays null if setTableTO was never called.
     */
    private TableTO tableTO;
    /**
     * Kept so that onDestroy can dismiss a tip that is still showing.
     */
    private TipsPopupBuilder.TipsPopup optionTipsPopup;
    /**
     * Set to true just before the tip is shown. It stops showOptionTips from creating a second
     * popup for this fragment instance.
     */
    private boolean optionTipsShown = false;
    /**
     * 已关闭操作提示
     */
    public static final String OPTION_TIPS_CLOSED_KEY = "SP_KEY_HAS_CLOSE_SHOW_OPTION_TIPS";

    @Override
    public OrderContract.Presenter createPresenter() {
        // An override of createOrderPresenter supplies this fragment's OrderContract.Presenter.
        return createOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_pad_order_detail_fragment;
    }

    protected int getToolbarHeight() {
        return 0;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Logger2.info(TAG, "订单页面调用-onViewStateRestored");
    }

    @Override
    public String getPageCid() {
        return "c_eco_21eqdxml";
    }

    @Override
    public void setTableTO(Serializable tableTO) {
        // Throws ClassCastException for any object that is not a TableTO.
        this.tableTO = (TableTO) tableTO;
    }

    @Override
    public void initView() {
        Activity activity = getActivity();
        // Without an activity nothing is bound, so the view fields stay null for the life of this
        // fragment.
        if (activity == null) {
            return;
        }
        tableNameTv = (TextView) findViewById(R.id.tv_table_name);
        orderTimeTv = (TextView) findViewById(R.id.tv_order_time);
        orderOtherTv = (TextView) findViewById(R.id.tv_order_other);
        orderExtraTv = (TextView) findViewById(R.id.tv_order_extra);
        goodsCountTv = (TextView) findViewById(R.id.tv_goods_count);
        addGoodsBtn = findViewById(R.id.btn_add_goods);
        otherContainer = (ViewGroup) findViewById(R.id.ll_order_other);
        extraContainer = (ViewGroup) findViewById(R.id.ll_order_extra);
        goodsListRv = (RecyclerView) findViewById(R.id.good_list_rv);
        // 初始化RecyclerView
        goodsListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and its click listener must be in place before refreshOrders, because
        // showOrderItems writes straight into goodsAdapter.
        goodsAdapter = new OrderDetailAdapter(getContext());
        goodsAdapter.setClickListener(new GoodsItemClickListener(this));
        goodsListRv.setAdapter(goodsAdapter);
        OrderContract.Presenter presenter = getPresenter();
        presenter.refreshOrders();
    }

    /**
     * 是否为服务员模式
     *
     * @return 是否
     */
    static Boolean isPadWaiterMode() {
        // Returns a boxed value read from the PadWaiterModeManager singleton on every call.
        // Nothing is cached.
        return PadWaiterModeManager.getInstance().isWaiterMode();
    }

    /**
     * 点击商品项
     *
     * @param view 被点击View
     */
    final void onGoodsItemClick(View view) {
        // Item taps do nothing unless the waiter-mode check through SafeUtils yields true. The
        // clicked view's tag must also be an IGoods; any other tag, or none, is ignored.
        if ((Boolean) SafeUtils.getOrDefault(OrderDetailFragmentSupplier.INSTANCE, Boolean.FALSE)) {
            Object tag = view.getTag();
            if (tag instanceof IGoods) {
                OrderContract.Presenter presenter = getPresenter();
                IGoods goods = (IGoods) tag;
                presenter.showGoodsView(view, goods);
            }
        }
    }

    @Override
    public void showOrderDetail(String name, long orderTime, String tips, boolean hasAdjustPrice, boolean hasWeightGoods) {
        tableNameTv.setText(name);
        orderTimeTv.setText(DateUtils.formatTime(orderTime, "yyyy/MM/dd HH:mm"));
        orderExtraTv.setText(tips);
        // The notes row is hidden when tips is null or empty, so an empty line never takes up
        // space.
        extraContainer.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        // 提示改价商品、称重商品
        StringBuilder builder = new StringBuilder();
        if (hasAdjustPrice) {
            builder.append(getString(R.string.shopping_pad_order_detail_contains_price_modify));
        }
        if (hasWeightGoods) {
            if (builder.length() > 0) {
                builder.append("；");
            }
            builder.append(getString(R.string.shopping_pad_order_detail_contains_weight));
        }
        String otherTips = builder.toString();
        orderOtherTv.setText(otherTips);
        otherContainer.setVisibility(TextUtils.isEmpty(otherTips) ? View.GONE : View.VISIBLE);
    }

    /**
     * 跳转点菜页
     */
    private void jumpToMenu() {
        Context context = getContext();
        if (context != null) {
            Logger2.info(TAG, "跳转点餐页面");
            // Builds a route request to "/goods/menu" with the stored tableTO as an extra. When
            // there is no context, nothing happens and nothing is logged.
            com.sankuai.waimai.router.common.a request = new com.sankuai.waimai.router.common.a(context, "/goods/menu");
            request.a("tableTO", tableTO).a(new com.sankuai.waimai.router.core.d() {
                @Override
                public void a(@NonNull com.sankuai.waimai.router.core.i complete) {
                    Logger2.info("跳转点餐列表成功");
                    // On the one-argument callback the host activity is finished, so going back
                    // from the menu does not return to this page. The two-argument callback only
                    // logs an error and leaves this page open.
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                @Override
                public void a(@NonNull com.sankuai.waimai.router.core.i error, int code) {
                    Logger2.error("跳转点餐列表失败");
                }
            }).l();
        }
    }

    @Override
    public void showEmpty() {
        // This is the only place the add-goods button gets a click listener. Until the presenter
        // calls showEmpty, tapping it does nothing.
        ViewUtils2.setOnClickListener(addGoodsBtn, new AddGoodsClickListener(this));
    }

    /**
     * 添加菜品
     *
     * @param view 添加菜品按钮
     */
    void onAddGoodsClicked(View view) {
        // 读取配置并降级
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        // Missing business or pad checkout config falls back to opening the menu directly, with no
        // role choice.
        if (businessConfig == null || businessConfig.getPadCheckoutConfig() == null) {
            // 配置读取失败
            jumpToMenu();
        } else if (PadWaiterModeManager.getInstance().isWaiterMode()
                && businessConfig.getPadCheckoutConfig().getMode() == PadCheckoutModeConfig.BOTH.getMode()) {
            // 选择加菜角色
            ChooseAddGoodsRoleDialogFragment dialog = new ChooseAddGoodsRoleDialogFragment();
            // CustomerModeListener passes either role back to onRoleSelected. Closing the dialog
            // without choosing opens nothing.
            dialog.setRoleListener(new CustomerModeListener(this));
            dialog.show(getFragmentManager());
        } else {
            // 不需要选择角色
            jumpToMenu();
        }
    }

    void onRoleSelected(int role) {
        // Choosing the customer role switches the global pad mode to CUSTOMER before jumpToMenu
        // runs. ROLE_WAITER, or any other value, leaves the mode as it is and still jumps.
        if (role == ChooseAddGoodsRoleDialogFragment.ROLE_CUSTOMER) {
            Logger2.info(TAG, "切换成顾客模式加菜");
            PadWaiterModeManager.getInstance().setWaiterMode(PadWaiterMode.CUSTOMER);
        }
        jumpToMenu();
    }

    @Override
    public void showPageIndex(int count) {
        // The count is inserted into the goods-count string resource, e.g. 5 fills that resource's
        // placeholder with 5.
        goodsCountTv.setText(ResourceUtils.getString(R.string.shopping_pad_order_detail_goods_count, count));
    }

    @Override
    public void showOrderItems(List<OrderItemVO> itemList) {
        goodsAdapter.setOrderItems(itemList);
        // The tip is scheduled 300 ms later on the list's own handler, and only when there are
        // items. An empty or null list never triggers it.
        if (!CollectionUtils2.isEmpty(itemList)) {
            // 数据加载完成
            goodsListRv.postDelayed(new ShowOptionTipsRunnable(this), 300);
        }
    }

    /**
     * 显示操作提示
     */
    final void showOptionTips() {
        Activity activity = getActivity();
        // Because this runs after a delay, it checks again that the tip has not been shown yet and
        // that the activity and fragment are still alive.
        if (!optionTipsShown && activity != null
                && !activity.isFinishing() && !activity.isDestroyed()
                && !isDetached()) {
            boolean hasClosed = PoiPreferenceUtil.getPoiPreference().getBoolean(OPTION_TIPS_CLOSED_KEY, false);
            boolean wairerMode = PadWaiterModeManager.getInstance().isWaiterMode();
            // The tip needs both conditions: the user has never closed it, and the pad is
            // currently in waiter mode.
            if (!hasClosed && wairerMode) {
                RecyclerView.ViewHolder viewHolder = goodsListRv.findViewHolderForAdapterPosition(1);
                // Any holder that is not an OrderGoodsItemHolder, or null, ends the attempt
                // without setting optionTipsShown. That lets a later showOrderItems try again.
                if (viewHolder instanceof OrderGoodsItemHolder) {
                    OrderGoodsItemHolder holder = (OrderGoodsItemHolder) viewHolder;
                    View tv = (View) SafeUtils.getOrDefault(new TitleViewSupplier(holder), null);
                    // The title view must be attached and visible to serve as the popup anchor.
                    // Otherwise nothing is shown and a later load can retry.
                    if (tv != null
                            && tv.isShown()) {
                        optionTipsPopup = new TipsPopupBuilder()
                                .setTips(new String[]{
                                        ResourceUtils.getString(R.string.shopping_pad_order_operation_tip)
                                })
                                .setActivity(activity)
                                .setOffset(ResourceUtils.getDimen(R.dimen.dp_40))
                                .setOnCloseClickListener(TipsDismissClickListener.INSTANCE).build();
                        try {
                            // The flag is set before show, so a popup that throws is logged and
                            // never retried on this fragment instance.
                            optionTipsShown = true;
                            optionTipsPopup.showAt(tv, 2);
                        } catch (Throwable throwable) {
                            Logger2.error(TAG, "弹出操作tips异常", throwable);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取商品名称TextView
     *
     * @param holder 商品条目ViewHolder
     * @return 商品名称TextView
     */
    static TextView getHolderTitleTv(OrderGoodsItemHolder holder) {
        // Called only through TitleViewSupplier, so showOptionTips receives the title view via
        // SafeUtils.get.
        return holder.getGoodsNameView().getTitleTv();
    }

    /**
     * 关闭操作提示回调
     *
     * @param view Tips View
     */
    static void dismissOptionTips(View view) {
        // 用户关闭操作提示
        PoiPreferenceUtil.getPoiPreference().putBoolean(OPTION_TIPS_CLOSED_KEY, true).apply();
    }

    @Override
    public void showMoreActions(View view, IGoods goods, List<MoreActionItem> actionItems) {
        // An empty or null action list only logs a warning, so no empty popup appears.
        if (CollectionUtils2.isEmpty(actionItems)) {
            Logger2.warn(TAG, "没有可进行的操作");
        } else {
            MoreActionPopup popup = new MoreActionPopup(
                    view.findViewById(R.id.goods_name_ttv), true, actionItems);
            popup.setActionCallback(new MoreActionCallback(this, goods))
                    .setPopupGravity(80)
                    .setOffsetYRes(R.dimen.dp_5)
                    .setOffsetX(65)
                    .setArrowOffset(popup.getItemWidth() * 2 / 5)
                    .showPopup();
        }
    }

    /**
     * 更多按钮选中某一项
     *
     * @param goods  选中项关联商品
     * @param action 按钮类型文案
     */
    void onGoodsAction(IGoods goods, String action) {
        Logger2.info(TAG, "菜品操作：" + action);
        // Actions are matched by comparing the popup title with localized string resources, so a
        // title that matches none of the three is ignored.
        if (TextUtils.equals(action, ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds))) {
            if (OptionPermissionChecker.isActionPermitted(MoreActions.GoodsActions.returnDish)) {
                showRefundsDialog(goods);
            }
        } else if (TextUtils.equals(action, ResourceUtils.getString(R.string.shopping_mobile_order_action_cancel_refunds))) {
            // The click event is written before the permission check, so it is recorded even when
            // cancelReturn is denied.
            writeMC("b_eco_fj9wzpvy_mc");
            if (OptionPermissionChecker.isActionPermitted(MoreActions.GoodsActions.cancelReturn)) {
                OrderContract.Presenter presenter = getPresenter();
                presenter.showGoods(goods);
            }
        } else if (TextUtils.equals(action, ResourceUtils.getString(R.string.shopping_mobile_order_action_refunds_add))) {
            writeMC("b_eco_fj9wzpvy_mv");
            // 退加副商品
            SideGoodsRefundsDialog dialog = new SideGoodsRefundsDialog();
            dialog.setGoods(goods);
            dialog.setCallback(new SideRefundDialogCallback(this));
            dialog.show(getFragmentManager());
        }
    }

    /**
     * 提交退加副商品
     */
    final void submitRefundImmediate(DialogFragment dialog, Map mutexWeight, ReturnDishContinueSellCanSaleType interval, String reason, boolean cancelReturn) {
        OrderContract.Presenter presenter = getPresenter();
        // The only difference from submitRefundDeferred is that true is passed as the third
        // argument to showRetreatCounts. The dialog argument is not forwarded.
        presenter.showRetreatCounts(mutexWeight, interval, true, reason, cancelReturn);
    }

    private void showRefundsDialog(IGoods goods) {
        // 退菜
        writeMC("b_eco_fj9wzpvy_mv");
        GoodsRefundsDialog dialog = new GoodsRefundsDialog();
        dialog.setGoods(goods);
        dialog.setRefundListener(new RefundDialogCallback(this));
        dialog.show(getFragmentManager());
    }

    @Override
    public void reloadLSOrder() {

    }

    @Override
    public void reloadGoods() {
        // The reload is skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getPresenter().refreshOrders();
        }
    }

    @Override
    public void reloadOrder() {

    }

    @Override
    public void onMsgOperation(EventMsg eventMsg) {

    }

    public OrderContract.Presenter createOrderPresenter() {
        // Returns a new PadOrderDetailPresenter on every call.
        return new PadOrderDetailPresenter();
    }

    /**
     * 提交退菜
     */
    void submitRefundDeferred(DialogFragment dialog, Map mutexWeight, ReturnDishContinueSellCanSaleType interval, String reason, boolean cancelReturn) {
        OrderContract.Presenter presenter = getPresenter();
        // This is the main refund path, and it passes false as the third argument to showRetreatCounts.
        presenter.showRetreatCounts(mutexWeight, interval, false, reason, cancelReturn);
    }

    @Override
    public void showOrderNo(String orderNo) {
        // Shows the order number in a single CommonDialog whose positive button reads "我知道了".
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setButtonMode(2);
        dialog.setMessage(orderNo);
        dialog.setConfirmText("我知道了");
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A tip that is still showing is dismissed here, so its window does not outlive the
        // fragment. A tip that was already hidden stays referenced.
        if (optionTipsPopup != null
                && optionTipsPopup.isShowing()) {
            optionTipsPopup.dismiss();
            optionTipsPopup = null;
        }
    }
}
