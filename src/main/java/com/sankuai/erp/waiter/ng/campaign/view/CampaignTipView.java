/*
 * Shows campaign information for an order, in a cart mode or a checkout mode chosen by the
 * nw_style XML attribute when the view is inflated. In cart mode the view shows a tip text and an
 * edit label. In checkout mode it shows the order's discount total. Both entry points store the
 * order, push it into the DishCart singleton and the DishMenuCache menu for that order, and then
 * attach the click listener. A click reports an analytics event keyed by the top activity. If the
 * view is active and that activity is a FragmentActivity, the click also opens the campaign
 * chooser with the stored order, the campaigns loaded at init and the registered callback.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignFragmentNavigator;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignTipUtil;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartMvpActivity;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public class CampaignTipView extends RelativeLayout {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * These values are matched against the integer read from nw_style. Any value other than 1
     * takes the checkout branch in initView. A value such as 3 would show the checkout layout, yet
     * both show methods would return early.
     */
    private final static int MODE_CART = 1;
    private final static int MODE_CHECKOUT = 2;
    /**
     * ButterKnife fills these fields in initView. They are public because
     * CampaignTipView_ViewBinding assigns them directly.
     */
    @BindView(R.id.cart_campaign_ed)
    public TextView mCartCampaignEdit;
    @BindView(R.id.cart_campaign_label)
    public ImageView mCampaignLabel;
    @BindView(R.id.cart_campaign_info)
    public TextView mCartCampaignInfo;
    @BindView(R.id.campaign_cart_layout)
    public RelativeLayout mCarLayout;
    @BindView(R.id.order_discount_info)
    public LinearLayout mCheckoutLayout;
    @BindView(R.id.tv_order_discount)
    public TextView mCampaignTotalPrice;
    /**
     * A view built in code gets no attributes, so it stays in cart mode.
     */
    private int mode = MODE_CART;
    /**
     * This flag is only read in the click handler. Clearing it stops the chooser but not the
     * analytics report.
     */
    private volatile boolean active = true;
    /**
     * Holds the last order given to showCartCampaign or showCheckoutTotal. It stays null until one
     * of them runs in its own mode.
     */
    private Order order;
    /**
     * Loaded once in initView from the campaign config and never reloaded afterwards.
     */
    private List<AbstractCampaign> campaigns;
    /**
     * Stays null until setOnCampaignChooseCallback is called, and is handed as is to the chooser
     * on each click.
     */
    private CampaignChooseFragment.ConfirmListener campaignChooseCallback;


    private ThrottledClickListener clickListener = new ThrottledClickListener() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onDebouncedClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "20c20c0368dd8fb02b2af40a7ab5cb0c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "20c20c0368dd8fb02b2af40a7ab5cb0c", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The first two classes share one event ID pair and the other two have their own
            // pairs. A top activity matching none of them reports nothing.
            final Class<? extends Activity> cartUIClass = DishCartActivity.class;
            final Class<DishCartMvpActivity> dishCartMvpActivityClass = DishCartMvpActivity.class;
            final Class<OrderActivity> orderBizActivityClass = OrderActivity.class;
            final Class<CheckoutActivity> checkoutBizActivityClass = CheckoutActivity.class;
            final Activity topAct = AppUtils.getTopActivity();
            if (cartUIClass.isInstance(topAct)) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) topAct), "b_eco_bc29jk4a_mc", null, "c_eco_174d7gwc");
            } else if (dishCartMvpActivityClass.isInstance(topAct)) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) topAct), "b_eco_bc29jk4a_mc", null, "c_eco_174d7gwc");
            } else if (orderBizActivityClass.isInstance(topAct)) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) topAct), "b_eco_yj6njpk6_mc", null, "c_eco_410l8euu");
            } else if (checkoutBizActivityClass.isInstance(topAct)) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) topAct), "b_eco_pkcoagtq_mc", null, "c_eco_r2nay3zv");
            }
            // This check comes after reporting, so a tap on a hidden view is still reported.
            if (!active) {
                return;
            }
            // The chooser receives the result of ObjectConverter.convert applied to the stored
            // order, not the field itself.
            final Order order = (Order) ObjectConverter.convert(CampaignTipView.this.order);
            final Class<FragmentActivity> fragmentActivityCls = FragmentActivity.class;

            // The chooser needs a support FragmentManager, so any other top activity gets no
            // chooser.
            if (!fragmentActivityCls.isInstance(topAct)) {
                return;
            }
            CampaignFragmentNavigator.getInstance().showCampaignChoose(fragmentActivityCls.cast(topAct).getSupportFragmentManager(),
                    order, campaigns, campaignChooseCallback);
        }
    };

    public CampaignTipView(Context context) {
        super(context);
        // If a patch takes over construction, initView is skipped and the bound fields stay null.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "0be6122375035091a66a7f2a240b890d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "0be6122375035091a66a7f2a240b890d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        initView(context, null);
    }

    public CampaignTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "37385f5207c32ab863708dcdbe5130da", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "37385f5207c32ab863708dcdbe5130da", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        initView(context, attrs);
    }

    public CampaignTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "2e4bc6ba2998bddcb445c0afae6a4b26", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "2e4bc6ba2998bddcb445c0afae6a4b26", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ff4e3b2795613fa2ad00fef7654bfbbb", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ff4e3b2795613fa2ad00fef7654bfbbb", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // The layout is inflated into this view with attachToRoot true. The bind call must follow,
        // because the views it looks up exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.nw_campaign_tip, this, true);
        ButterKnife.bind(this, this);
        campaigns = CampaignUtil.getCampaignsFromStore(ConfigCenter2.getInstance().getCampaignConfig());

        if (attrs != null) {
            // Only nw_style is requested, so it sits at index 0. Without the attribute the default
            // stays MODE_CART.
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, new int[]{R.attr.nw_style});
            if (array != null) {
                mode = array.getInt(0, MODE_CART);
                array.recycle();
            }
        }
        // Only mode 1 shows the cart layout, and every other mode shows the checkout layout.
        if (MODE_CART == mode) {
            mCarLayout.setVisibility(VISIBLE);
            mCheckoutLayout.setVisibility(GONE);
        } else {
            mCarLayout.setVisibility(GONE);
            mCheckoutLayout.setVisibility(VISIBLE);
        }
    }

    public boolean showCartCampaign(Order order, boolean isCalOrder) {
        if (PatchProxy.isSupport(new Object[]{order, new Byte(isCalOrder ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8b4fdc69fb057bf425e6fe699a7a10ea", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order, new Byte(isCalOrder ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "8b4fdc69fb057bf425e6fe699a7a10ea", new Class[]{Order.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Outside cart mode this returns false and neither stores the order nor touches the views.
        if (MODE_CART != mode) {
            return false;
        }
        this.order = order;
        // When isCalOrder is false, the shared cart and menu are not synced. The tip helper then
        // receives true as its third argument.
        if (isCalOrder) {
            updateOrderCampaigns(order);
        }

        // The label reads "修改" when the order's discounts hold at least one campaign discount
        // after filtering, and "去选择" when they hold none. For example, an order with one campaign
        // discount shows "修改".
        if (CollectionUtils2.size(CampaignUtil.filterCampaignDiscounts(this.order.discounts)) >= 1)
            mCartCampaignEdit.setText("修改");
        else {
            mCartCampaignEdit.setText("去选择");
        }


        String tip = CampaignTipUtil.getCampaignTip(this.order, campaigns, !isCalOrder);
        // An empty tip detaches the listener and returns false, so the view stops responding to
        // taps. A non-empty tip re-attaches the listener and returns true.
        if (TextUtils.isEmpty(tip)) {
            this.setOnClickListener(null);
            return false;
        }
        this.mCartCampaignInfo.setText(tip);
        this.setOnClickListener(clickListener);
        return true;
    }


    public void showCheckoutTotal(Order order, long total) {
        if (PatchProxy.isSupport(new Object[]{order, new Long(total)}, this, patchRedirect, false, "1a3f1a9a2c2aacd38ad50a79ff300f11", 4611686018427387904L, new Class[]{Order.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order, new Long(total)}, this, patchRedirect, false, "1a3f1a9a2c2aacd38ad50a79ff300f11", new Class[]{Order.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // Outside checkout mode nothing is stored or synced.
        if (MODE_CHECKOUT != mode) {
            return;
        }
        this.order = order;
        updateOrderCampaigns(this.order);
        // A positive total is shown as "- " followed by the formatted amount. Zero or a negative
        // total makes the text INVISIBLE, which keeps its space in the layout. The listener is
        // attached either way.
        if (total > 0) {
            mCampaignTotalPrice.setVisibility(VISIBLE);
            String showTest = "- " + MoneyUtils.formatMoneyWithSymbol(total, true);
            mCampaignTotalPrice.setText(showTest);
        } else {
            mCampaignTotalPrice.setVisibility(INVISIBLE);
        }
        this.setOnClickListener(clickListener);
    }

    /**
     * Syncs the order into the shared cart state and rebuilds the cached menu's dishes from it.
     */
    private void updateOrderCampaigns(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, patchRedirect, false, "3390e70d81df2d922ab78ad04a3ce809", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, patchRedirect, false, "3390e70d81df2d922ab78ad04a3ce809", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // The order replaces the singleton cart's order before its discount IDs are loaded from
        // it.
        com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().replaceOrder(order);
        com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().loadDiscountIds(order);
        // The menu is keyed by this.order rather than by the parameter. Both callers assign
        // this.order = order first, so the two are the same object here.
        final DishCart dishCart = DishMenuCache.getInstance().getOrCreateMenu(this.order.getOrderId());
        // The menu's dishes are reset and then refilled from the order, so dishes from an earlier
        // order do not remain.
        dishCart.resetDishes(false);
        dishCart.replaceAll(OrderUtil2.buildDishBeans(order));
    }


    /**
     * Hides the edit entry and label and stops the click from opening the campaign chooser.
     */
    public void hideCampaign() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "25c8fd863c20cb93080ecf712307c1a9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "25c8fd863c20cb93080ecf712307c1a9", new Class[0], Void.TYPE);
            return;
        }
        // The listener stays attached, so taps still reach the handler and are reported, but no
        // chooser opens.
        active = false;
        mCartCampaignEdit.setVisibility(INVISIBLE);
        mCampaignLabel.setVisibility(INVISIBLE);
    }

    /**
     * This undoes hideCampaign by restoring the flag and the two views. It does not attach a click
     * listener; that is left to the show methods.
     */
    public void showCampaign() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2054b07a949a3f0f76ec305da6759ffe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2054b07a949a3f0f76ec305da6759ffe", new Class[0], Void.TYPE);
            return;
        }
        active = true;
        mCartCampaignEdit.setVisibility(VISIBLE);
        mCampaignLabel.setVisibility(VISIBLE);
    }

    /**
     * The callback is read at click time, so it can be set before or after the order is shown.
     */
    public void setOnCampaignChooseCallback(CampaignChooseFragment.ConfirmListener campaignChooseCallback) {
        this.campaignChooseCallback = campaignChooseCallback;
    }
}
