/*
 * Bottom popup where the user picks extra dishes offered by a campaign. The caller passes the
 * campaign, order and cart through setCampaignData, and a Callback2 through setListener, before
 * the view is built. initViews then binds the views, builds a CampaignDiscountHandler from those
 * inputs, and fills the title, the highlighted description and a two-column dish grid. The grid's
 * adapter gets a CampaignDishSelectionListener holding this fragment, and updateDescription
 * re-renders the text for another selection value. Close dismisses silently, cancel reports
 * onCampaignCancelled, and confirm reports the selected dishes, or a cancel when none are chosen.
 */
package com.sankuai.erp.waiter.ng.campaign;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignDishChooseAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.ng.common.widget.mobile.view.RadiusButton;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

public class CampaignDishChooseFragment extends BaseCampaignFragment {
    /**
     * Patch redirect for this class's own methods, separate from the inherited quickRedirect
     * consulted by the base class methods.
     */
    public static ChangeQuickRedirect quickRedirect5;

    @BindView(R.id.campaign_tv_title)
    public TextView mCampaignTv;
    @BindView(R.id.campaign_tv_choose_desc)
    public TextView mChooseDescTv;
    @BindView(R.id.campaign_rv_dish)
    public RecyclerView mDishRv;
    @BindView(R.id.campaign_btn_confrim)
    public RadiusButton mConfirmBtn;

    @BindView(R.id.campaign_dish_content)
    public View mContent;

    @BindView(R.id.campaign_dish_empty)
    public View mEmptyView;

    /**
     * Built by initData; stays null when any input is missing, which makes showCampaignInfo return
     * without filling anything.
     */
    private CampaignDiscountHandler campaignInfo;
    private CampaignDiscountInfo campaignData;
    private DishCart menuData;
    private Order order;
    /**
     * Dishes offered by campaignInfo; the same list backs the adapter and the span lookup, so both
     * index the same positions.
     */
    private List<OrderDishBean> dishes;

    /**
     * May be null; the cancel and confirm handlers then only dismiss the window.
     */
    private Callback2 listener;
    /**
     * Created by the first refreshDishList that finds a dish; later refreshes only swap its data.
     */
    private CampaignDishChooseAdapter adapter;

    public CampaignDishChooseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "35a049f2cf5c8a71d715c8125967be38", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "35a049f2cf5c8a71d715c8125967be38", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{container, inflater, savedInstanceState}, this, quickRedirect5, false, "3cb4eeced92f80fa8ee982c64e6cd2ad", 4611686018427387904L, new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{container, inflater, savedInstanceState}, this, quickRedirect5, false, "3cb4eeced92f80fa8ee982c64e6cd2ad", new Class[]{ViewGroup.class, LayoutInflater.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.nw_fragment_campaign_dish_choose, container, false);
    }

    @Override
    public boolean isFlavorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "e38f01cb8af44f672330644d1c0e3a3d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "e38f01cb8af44f672330644d1c0e3a3d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "0fc9c213b1cfe370280a86757a560d31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "0fc9c213b1cfe370280a86757a560d31", new Class[0], Void.TYPE);
            return;
        }
        // Views must be bound first because showCampaignInfo writes to them, and initData must run
        // before it because it builds campaignInfo.
        ButterKnife.bind(this, getView());
        initData();
        showCampaignInfo();
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "95f9bf4c4824f00b03adb2cb13e9f1fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "95f9bf4c4824f00b03adb2cb13e9f1fa", new Class[0], Void.TYPE);
            return;
        }
        // Any missing input leaves campaignInfo and dishes null, so showCampaignInfo returns early
        // and the popup stays as laid out.
        if (campaignData == null || campaignData.getMatchResult() == null || order == null || menuData == null) {//异常情况不处理
            return;
        }
        campaignInfo = new CampaignDiscountHandler.Builder().withCampaignData(campaignData).withDishMenuStore(menuData).withOrder(order).build();
        dishes = campaignInfo.getExtraDishes();
    }

    private void showCampaignInfo() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "006f996e4ebcca476719e6b8c06068d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "006f996e4ebcca476719e6b8c06068d5", new Class[0], Void.TYPE);
            return;
        }
        if (campaignInfo == null) {
            return;
        }
        String name = campaignInfo.getTypeName();
        // A blank campaign name hides the title view instead of showing an empty one.
        if (TextUtils.isEmpty(name)) {
            mCampaignTv.setVisibility(View.GONE);
        } else {
            mCampaignTv.setVisibility(View.VISIBLE);
            mCampaignTv.setText(name);
        }
        // Starts with selection 0; later calls to updateDescription pass other values.
        highlightDescription(0);
        refreshDishList();
    }

    private void highlightDescription(int selection) {
        if (PatchProxy.isSupport(new Object[]{selection}, this, quickRedirect5, false, "bcc94ea4406f5b0ddf2314dd8a146c42", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selection}, this, quickRedirect5, false, "bcc94ea4406f5b0ddf2314dd8a146c42", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // An empty description returns before setText, so the view keeps its previous text.
        String description = campaignInfo.getDescription(selection);
        if (TextUtils.isEmpty(description)) {
            return;
        }
        SpannableString desc = new SpannableString(description);
        ForegroundColorSpan span = new ForegroundColorSpan(AppUtils.getColor(R.color.NcWarningDarkRed));

        // highlight the last run of digits in the description
        if (!TextUtils.isEmpty(description)) {
            // start is the index just past the last digit, and end is the index of the first digit
            // in that run. For "Pick 12 items", the scan from the end first meets '2' at 6, so
            // start = 7; the space at 4 then sets end = 5, and the span covers "12". If the run
            // reaches index 0, end stays -1 and Math.max clamps it to 0. If there is no digit,
            // start stays -1 and no span is set.
            int start = -1, end = -1;
            for (int i = description.length() - 1; i >= 0; --i) {
                char c = description.charAt(i);
                if (c >= '0' && c <= '9') {
                    if (start < 0) {
                        start = i + 1;
                    }
                } else if (start > 0) {
                    end = i + 1;
                    break;
                }
            }
            if (start > 0) {
                desc.setSpan(span, Math.max(end, 0), start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        mChooseDescTv.setText(desc);
    }

    /**
     * Static and independent of fragment state; dish must be non-null. A dish counts as single
     * when it is not a group, which matches the one-column cells in the grid.
     */
    public static final boolean isSingleDish(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, null, quickRedirect5, true, "6892c2092c5ef8a8429cde4cf0291850", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dish}, null, quickRedirect5, true, "6892c2092c5ef8a8429cde4cf0291850", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return !dish.isGroup();
    }

    private void refreshDishList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "0c8e71637089146237e0dd74ca17b1b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "0c8e71637089146237e0dd74ca17b1b9", new Class[0], Void.TYPE);
            return;
        }
        // When findFirst gets no dish passing CampaignDishFilter, content is hidden, the empty
        // view is shown and confirm is disabled.
        if (CollectionUtils2.findFirst(dishes, CampaignDishFilter.INSTANCE) == null) {
            mContent.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            mConfirmBtn.setEnabled(false);
            return;
        }
        mConfirmBtn.setEnabled(true);
        mContent.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new CampaignDishChooseAdapter(dishes, campaignInfo);
            adapter.setListener(new CampaignDishSelectionListener(this));
            mDishRv.setAdapter(adapter);
            // Two columns: single dishes take one cell each, and group dishes take the full row
            // through the lookup below.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            // group dishes take the full row
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public int getSpanSize(int position) {
                    if (PatchProxy.isSupport(new Object[]{position}, this, quickRedirect, false, "a6df09dc8172f0cff7025b50dd78e29a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                        return ((Integer) PatchProxy.accessDispatch(new Object[]{position}, this, quickRedirect, false, "a6df09dc8172f0cff7025b50dd78e29a", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                    }
                    // A bad position or a null dish is logged and falls back to one column instead
                    // of failing the layout.
                    try {
                        return dishes.get(position).isGroup() ? 2 : 1;
                    } catch (Exception e) {
                        LoganLogger.logException(e);
                    }
                    return 1;
                }
            });
            mDishRv.setLayoutManager(manager);
        } else {
            // Reuses the adapter and layout manager; the span lookup reads the field dishes, so it
            // sees the new list too.
            adapter.setNewData(dishes);
        }
    }

    public void setCampaignData(CampaignDiscountInfo campaignData, Order order, DishCart menuData) {
        if (PatchProxy.isSupport(new Object[]{campaignData, order, menuData}, this, quickRedirect5, false, "41a019ae8efb4472c66140d3092e56e3", 4611686018427387904L, new Class[]{CampaignDiscountInfo.class, Order.class, DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaignData, order, menuData}, this, quickRedirect5, false, "41a019ae8efb4472c66140d3092e56e3", new Class[]{CampaignDiscountInfo.class, Order.class, DishCart.class}, Void.TYPE);
            return;
        }
        // Must be called before initViews, since initData reads these three fields. menuData must
        // be non-null because copy() is called on it. The order is stored as returned by
        // ObjectConverter.convert, and the cart as returned by copy().
        this.campaignData = campaignData;
        this.order = (Order) ObjectConverter.convert(order);
        this.menuData = menuData.copy();
    }

    @OnClick(2131493033)
    public void onCloseClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "467067e0c5987392efc6a02e4221672e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "467067e0c5987392efc6a02e4221672e", new Class[0], Void.TYPE);
            return;
        }
        dismissWindow();
    }

    @OnClick(2131493023)
    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "81904f404a482888560f18ec4149c4fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "81904f404a482888560f18ec4149c4fa", new Class[0], Void.TYPE);
            return;
        }
        // Reports the cancel even when campaignData is null; the window closes whether or not a
        // listener is set.
        if (listener != null) {
            listener.onCampaignCancelled(campaignData);
        }
        dismissWindow();
    }

    @OnClick(2131493022)
    public void onConfirmClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect5, false, "9129f40a89e7e0ce55ff05925acf3442", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect5, false, "9129f40a89e7e0ce55ff05925acf3442", new Class[0], Void.TYPE);
            return;
        }
        // Without a listener, or without an adapter (refreshDishList never found a dish to show),
        // nothing is reported, but the window still closes.
        if (listener != null && adapter != null) {
            List<OrderDishBean> selectedDishes = adapter.getSelectedDishes();
            // Confirming with nothing selected is reported as a cancel, so onCampaignConfirmed is
            // reached only with dishes selected.
            if (CollectionUtils2.isEmpty(selectedDishes)) {
                listener.onCampaignCancelled(campaignData);
            } else {
                listener.onCampaignConfirmed(campaignData, selectedDishes);
            }
        }
        dismissWindow();
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    /**
     * Public entry for re-rendering the description with another selection value; campaignInfo
     * must already be built, since highlightDescription reads it directly.
     */
    public final void updateDescription(int selection) {
        highlightDescription(selection);
    }

    /**
     * Receives the popup's outcome when a listener is set: cancel reports onCampaignCancelled, and
     * confirm reports one or the other depending on the selection.
     */
    public interface Callback2 {
        void onCampaignConfirmed(CampaignDiscountInfo campaignData, List<OrderDishBean> selectedDishes);

        void onCampaignCancelled(CampaignDiscountInfo campaignData);
    }
}
