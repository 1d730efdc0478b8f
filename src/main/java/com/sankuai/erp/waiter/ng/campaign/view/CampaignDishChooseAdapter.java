/*
 * Backs a list where a waiter picks dishes for one promotional campaign: group header rows and
 * dish rows share a single OrderDishBean list, and each dish row is sized to about half the screen
 * width. Binding a dish row does several things. It writes the campaign price onto the row,
 * enables or disables the row by effective time and stock, and pushes the running total to the
 * OnCountChangedListener. Plus, minus and row taps either change counts in that shared list
 * directly or open a campaign dish detail page, whose replace or add callback writes the edited
 * dish back before notifyDataSetChanged. Limits come from the CampaignDiscountHandler: a
 * campaign-wide maximum, a per-row maxCount and an optional custom limit tip.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignFragmentNavigator;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CampaignDishDetailFragment;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.erp.widget.recyclerviewadapter.util.MultiTypeDelegate;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营活动-菜品选择
 */
public class CampaignDishChooseAdapter extends BaseQuickAdapter {
    /**
     * Methods that start with a PatchProxy.isSupport check against this field hand the call to
     * PatchProxy.accessDispatch and return its result when the check is true, skipping their own
     * body; each anonymous class below declares its own field for the same purpose.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Log tag passed to LoganLogger when the plus button refuses to add a dish.
     */
    public static final String TAG = "CampaignDishChooseAdapter";

    /**
     * View types: resolveItemType maps rows whose isGroup() is true to TYPE_GROUP and all others
     * to TYPE_ITEM; the constructor registers a layout for each, and bindViewHolder dispatches on
     * them.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * Campaign rules source: type, discounted price, maximum-selection flag, custom limit tip and
     * discount goods numbers all come from here.
     */
    private CampaignDiscountHandler campaignFactory;
    /**
     * Same list instance the adapter renders, taken from getData(); inserts, removals and count
     * edits on it change the display directly, so each edit is followed by notifyDataSetChanged.
     */
    private List<OrderDishBean> dishes;
    private OnCountChangedListener listener;
    /**
     * Read once from the handler in the constructor; compared with GOODS_NTH_DISCOUNT to decide
     * between opening the detail page and editing counts in place.
     */
    private int campaignType;
    private MultiTypeDelegate<OrderDishBean> multiTypeDelegate;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        // The base adapter is used as a raw type and passes Object, so every data item is assumed
        // to be an OrderDishBean.
        bindViewHolder(baseViewHolder, (OrderDishBean)o);
    }

    /**
     * The factory must be non-null, because getType is called on it right away. The delegate is
     * installed before getMultiTypeDelegate() is used to register the two layouts.
     */
    public CampaignDishChooseAdapter(@Nullable List<OrderDishBean> data, CampaignDiscountHandler factory) {
        super(data);
        if (PatchProxy.isSupport(new Object[]{data, factory},this, patchRedirect, false, "",4611686018427387904L, new Class[]{List.class, CampaignDiscountHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, factory},this, patchRedirect, false, "", new Class[]{List.class, CampaignDiscountHandler.class}, Void.TYPE);
            return;
        }

        multiTypeDelegate = new MultiTypeDelegate<OrderDishBean>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            protected int getItemType(OrderDishBean orderDishBean) {
                return resolveItemType(orderDishBean);
            }
            public int resolveItemType(OrderDishBean bean) {
                if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Integer.TYPE)) {
                    return ((Integer) PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Integer.TYPE)).intValue();
                }
                if (bean.isGroup()) {
                    return TYPE_GROUP;
                }
                return TYPE_ITEM;
            }
        };
        campaignFactory = factory;
        campaignType = campaignFactory.getType();
        // Keeps a reference to the adapter's own data list rather than a copy, so the helpers
        // below can mutate what is shown.
        dishes = getData();
        setMultiTypeDelegate(multiTypeDelegate);
        getMultiTypeDelegate().registerItemType(TYPE_GROUP, R.layout.nw_campaign_dish_header)
                .registerItemType(TYPE_ITEM, R.layout.nw_campaign_dish_item);
    }

    /**
     * Campaign-wide cap on selected portions, never below 1. A flag of 0 or -2 from getFlag gives
     * 1; a flag of 3 gives 3.
     */
    private int getMaxSelectable(Object extra) {
        if (PatchProxy.isSupport(new Object[]{extra},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{extra},this, patchRedirect, false, "", new Class[]{Object.class}, Integer.TYPE)).intValue();
        }

        return Math.max(campaignFactory.getFlag(extra), 1);
    }

    /**
     * Header rows get only their group name. Dish rows are first forced to a fixed width and then
     * fully bound.
     */
    public void bindViewHolder(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (holder.getItemViewType() == TYPE_GROUP) {
            bindGroupHeader(holder, bean);
        } else if (holder.getItemViewType() == TYPE_ITEM) {
                // Two items plus three 15dp gaps fill the screen. With a width of 1080px and 45px
                // for dp_15: (1080 - 135) / 2 = 472 (integer division), plus 45 gives 517px per
                // item.
                int screenWidth = UiUtils.getScreenSize().width;
                int width = (screenWidth - UiUtils.getDimenPixelOffset(R.dimen.dp_15) * 3) / 2 + UiUtils.getDimenPixelOffset(R.dimen.dp_15);
                holder.itemView.getLayoutParams().width = width;
            bindDishItem(holder, bean);
        }
    }

    /**
     * 设置分组名称信息
     */
    private void bindGroupHeader(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Header rows show only dishGroup; no price, tag or click listener is attached.
        holder.setText(R.id.nw_campaign_tv_group, bean.dishGroup);
    }

    private void bindDishItem(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The order matters. bindCountState sets the plus icon's enabled state first, and
        // bindEnabledState may afterwards only turn it off. Listeners are attached before the
        // enabled or disabled state is applied.
        bindDishInfo(holder, bean);

        bindCountState(holder, bean);

        bindClickListeners(holder, bean);

        // Rows outside their effective time get the not-started-sale look. Otherwise stock is
        // judged on a clone that carries the spu and the summed quantity of every row with the
        // same skuId, so the bound row itself is left untouched.
        if (!OrderDishUtils.isWithinEffectiveTime(bean)) {
            bindDisabledState(holder, bean);
        } else {
            OrderDishBean spu = cloneWithSpu(bean);
            bindEnabledState(holder, spu);
        }

        // Runs on every dish-row bind, so the listener receives a freshly recomputed total
        // whenever the list redraws.
        notifyListener();
    }

    /**
     * 绑定菜品名称和价格信息
     */
    private void bindDishInfo(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (bean == null) {
            return;
        }
        // The spu and then the sku are looked up by the row's skuId. If either is missing, the
        // method returns before setting title or price text, leaving whatever the holder showed
        // before.
        PosGoodsSpuV1TO spu = DishCart.getInstance().findSpuById(bean.dish.skuId);
        PosGoodsSkuV1TO sku = DishCart.getInstance().findSkuInSpu(spu, bean.dish.skuId);
        if (spu == null || sku == null) {
            return;
        }

        holder.setText(R.id.nw_combo_title, OrderDishUtils.getDishName(bean));

        // Writes the campaign price onto the row's own dish during binding, from the sku price and
        // the parent group's extra; DishTextBuilder then reads it back from the bean. Requires
        // bean.parent to be non-null.
        bean.dish.actualPrice = campaignFactory.getValue(sku.price, bean.parent.extra);

        DishTextBuilder builder = DishTextBuilder.of(bean);
        holder.setText(R.id.nw_dish_info, builder.buildPriceSpannable());
    }

    private void bindClickListeners(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The bean is stored as a view tag so listeners read the bean from the clicked view rather
        // than from captured state.
        holder.itemView.setTag(R.id.nw_tag_campaigndishvo, bean);
        holder.itemView.setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{android.view.View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v},this, patchRedirect, false, "", new Class[]{android.view.View.class}, Void.TYPE);
                    return;
                }
                // This local shadows the bound parameter of the same name; the tag set above holds
                // the same object.
                OrderDishBean bean = (OrderDishBean)v.getTag(R.id.nw_tag_campaigndishvo);
                // 未选择的菜品，已选数量达到上限时不能再选
                if (bean.dish.count == 0) {
                    // Rows that already have a positive count skip this cap, because tapping them
                    // edits the existing selection rather than adding a portion.
                    int maxSelect= getMaxSelectable(bean.parent.extra);
                    int count = getSelectedCount();
                    if (count >= maxSelect) {
                        if (!showLimitMessage()) {
                            ToastUtils.show(AppUtils.getString(R.string.nw_campaign_max_choose_desc));
                        }
                        return;
                    }
                }
                // 非第N份优惠且菜品未下单时，弹出菜品详情页
                if (CampaignType.GOODS_NTH_DISCOUNT.getValue() != campaignType
                        && GoodsStatusEnum.ORDER.getType().intValue() != bean.dish.status) {
                    // Passing true means the copy keeps the row's current dish, and the replace
                    // callback later overwrites this same row.
                    addDish(bean,true);
                }
            }
        });
        // Both buttons carry the bean and the holder as tags. The plus and minus listeners look
        // the bean up from the tag.
        holder.setTag(R.id.nw_bottom_plus_btn, R.id.nw_tag_campaigndishvo, bean);
        holder.setTag(R.id.nw_bottom_reduce_btn, R.id.nw_tag_campaigndishvo, bean);
        holder.setTag(R.id.nw_bottom_plus_btn, R.id.nw_tag_holder, holder);
        holder.setTag(R.id.nw_bottom_reduce_btn, R.id.nw_tag_holder, holder);
        // Fresh listener instances are created on every bind.
        holder.getView(R.id.nw_bottom_plus_btn).setOnClickListener(createPlusListener());

        holder.getView(R.id.nw_bottom_reduce_btn).setOnClickListener(createMinusListener());
    }

    /**
     * 绑定菜品在不可售状态下的UI
     */
    private void bindDisabledState(BaseViewHolder holder, OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (holder == null || bean == null) {
            return;
        }
        // The whole card is disabled, the status text shows the not-started-sale string in place
        // of the plus and minus buttons, and the count badge goes through setGone(false).
        holder.itemView.setEnabled(false);
        holder.getView(R.id.nw_combo_title).setEnabled(false);
        holder.getView(R.id.nw_dish_info).setEnabled(false);
        holder.getView(R.id.nw_combo_border).setEnabled(false);

        holder.setTextColor(R.id.nw_bottom_status_txt, AppUtils.getColor(R.color.NcButtonColor));
        holder.setText(R.id.nw_bottom_status_txt, AppUtils.getString(R.string.nw_dish_not_start_sale));

        holder.getView(R.id.nw_bottom_status_txt).setVisibility(View.VISIBLE);
        holder.getView(R.id.nw_bottom_btn_layout).setVisibility(View.GONE);

        holder.setGone(R.id.nw_combo_count, false);
    }

    /**
     * 绑定菜品在可售状态下的UI
     */
    private void bindEnabledState(BaseViewHolder holder, OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // 检测当前沽清状态
        SellingOffManager.RetainResult result = SellingOffManager.getInstance().getRetainResult(bean);

        // 当前菜品不可售
        boolean itemDisabled = (result.type == SellingOffManager.RetainResult.Type.NONE || result.type == SellingOffManager.RetainResult.Type.NOT_ENOUGH);
        // The row's views, the status text's visibility and the button layout's visibility all
        // follow itemDisabled.
        holder.itemView.setEnabled(!itemDisabled);
        holder.getView(R.id.nw_combo_title).setEnabled(!itemDisabled);
        holder.getView(R.id.nw_dish_info).setEnabled(!itemDisabled);
        holder.getView(R.id.nw_combo_border).setEnabled(!itemDisabled);

        holder.setTextColor(R.id.nw_bottom_status_txt, AppUtils.getColor(R.color.NcButtonColor));
        // The status text is always set to the retain result's description but is only made
        // visible when the row is disabled.
        holder.setText(R.id.nw_bottom_status_txt, result.type.desc);

        holder.getView(R.id.nw_bottom_status_txt).setVisibility(itemDisabled ? View.VISIBLE : View.GONE);
        holder.getView(R.id.nw_bottom_btn_layout).setVisibility(itemDisabled ? View.GONE : View.VISIBLE);

        // The count badge is touched only for disabled rows; for sellable rows the visibility set
        // in bindCountState stays.
        if (itemDisabled) {
            holder.setGone(R.id.nw_combo_count, false);
        }

        // 检测当前份数调整是否可售
        boolean flag = SellingOffManager.getInstance().isSellable(bean, bean.dish.count + 1, false);
        if (!flag) {
            holder.getView(R.id.nw_bottom_plus_iv).setEnabled(false);
        }
    }

    /**
     * 克隆一个带有spu信息的菜品（用于检测可售状态）
     */
    @NonNull
    private OrderDishBean cloneWithSpu(@NonNull OrderDishBean src) {
        if (PatchProxy.isSupport(new Object[]{src},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, OrderDishBean.class)) {
            return (OrderDishBean)PatchProxy.accessDispatch(new Object[]{src},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, OrderDishBean.class);
        }
        // Works on a completed clone, so setting extra and quantity does not touch the bound row.
        // Example: two rows with the same skuId holding quantities 2 and 1 give the clone a
        // quantity of 3.
        OrderDishBean bean = src.cloneCompleted();
        PosGoodsSpuV1TO spu = DishCart.getInstance().findSpuById(src.dish.skuId);
        bean.extra = spu;
        OrderDishUtils.setDishQuantity(bean, (double) getSameSkuCount(src));
        return bean;
    }

    @NonNull
    private OrderDishBean copyWithoutChildren(@NonNull OrderDishBean src) {
        if (PatchProxy.isSupport(new Object[]{src},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, OrderDishBean.class)) {
            return (OrderDishBean)PatchProxy.accessDispatch(new Object[]{src},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, OrderDishBean.class);
        }
        // Used as the primary dish in the stock request, so the request carries the dish without
        // its add-ons.
        OrderDishBean bean = src.cloneCompleted();
        if (!CollectionUtils2.isEmpty(bean.children)) {
            bean.children.clear();
        }

        return bean;
    }

    /**
     * 加一个菜品到当前优惠中
     */
    private void addDish(OrderDishBean b,boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{b, new Byte(isVisible ? (byte) 1 : (byte) 0)},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{b, new Byte(isVisible ? (byte) 1 : (byte) 0)},this, patchRedirect, false, "", new Class[]{OrderDishBean.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The detail page edits a clone. The original row b is changed only when a callback fires.
        final OrderDishBean bean = b.cloneCompleted();
        // 优先沿用原有的spu信息
        if (b.extra != null && PosGoodsSpuV1TO.class.isInstance(b.extra)) {
            bean.extra = b.extra;
        } else {
            bean.extra = DishCart.getInstance().findSpuById(b.dish.skuId);
        }

        if (!isVisible) {
            // When the detail page opens for adding a new portion, the clone gets a dish freshly
            // built from b, with b's skuId and specs copied across.
            bean.dish = new GoodsFactory.GoodsFactoryBuilder()
                    .setDish(b)
                    .build()
                    .create(true);
            bean.dish.skuId = b.dish.skuId;
            bean.dish.specs = b.dish.specs;

            // 新增时不带加料
            if (!CollectionUtils2.isEmpty(bean.children)) {
                bean.children.clear();
            }
        }

        // Room left for this dish is the campaign cap minus all selected portions plus what this
        // row already holds. With a cap of 5, 3 portions selected and 1 on this row, maxCount is 5
        // - 3 + 1 = 3.
        bean.maxCount = getMaxSelectable(b.parent.extra) - getSelectedCount() + bean.dish.count;
        // 不超过限购数量
        if (bean.maxCount > bean.limitCount && bean.limitCount > 0) {
            bean.maxCount = bean.limitCount;
        }
        // getSelectedDishes() is passed as the current selection and may be null when the list is
        // empty. isVisible picks the callback: true replaces row b in place, false adds the result
        // as a new or merged row.
        CampaignFragmentNavigator.getInstance().showDishDetailCampaign(
                bean,
                campaignFactory,
                getSelectedDishes(),
                isVisible ? createReplaceCallback(b) : createAddCallback(b)
        );
    }

    /**
     * 返回是否超出本次活动可以选择的最大菜品数量
     */
    private boolean canSelectDish(OrderDishBean bean) {
        // Returns true when adding must be refused, after showing exactly one toast: the handler's
        // custom tip if it has one, otherwise the generic message for the matching limit.
        if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        int max = getMaxSelectable(bean.parent.extra);
        int count = getSelectedCount();
        if (count >= max) {
            if (!showLimitMessage()) {
                ToastUtils.show(AppUtils.getString(R.string.nw_campaign_max_choose_desc));
            }
            return true;
        }
        // Unlike bindCountState, this check has no positive guard on maxCount, so a row whose
        // maxCount is 0 or less is refused here.
        if (bean.dish.count >= bean.maxCount) {
            if (!showLimitMessage()) {
                ToastUtils.show(AppUtils.getString(R.string.nw_campaign_max_choose_desc_single));
            }
            return true;
        }
        return false;
    }

    private boolean showLimitMessage() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Shows the handler's custom purchase-limit tip when it is non-empty and returns true, so
        // callers skip their own generic toast.
        String limitTip = campaignFactory.getPurchaseLimitTip();
        if (!TextUtils.isEmpty(limitTip)) {
            ToastUtils.show(limitTip);
            return true;
        }
        return false;
    }

    private View.OnClickListener createPlusListener() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener)PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], View.OnClickListener.class);
        } else {
            return new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{android.view.View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v},this, patchRedirect, false, "", new Class[]{android.view.View.class}, Void.TYPE);
                        return;
                    }
                    // Checks run in a fixed order: campaign and row limits, then stock for one
                    // more unit, then either opening the detail page or incrementing in place.
                    OrderDishBean item = (OrderDishBean) v.getTag(R.id.nw_tag_campaigndishvo);
                    if (item == null) {
                        return;
                    }

                    // 如果超过最大选择数量，则不能继续选
                    if (canSelectDish(item)) {
                        LoganLogger.log(TAG, "\u5f53\u524d\u4f18\u60e0\u83dc\u54c1\u5df2\u7ecf\u9009\u591f\uff0c\u4e0d\u80fd\u518d\u9009\u4e86");
                        return;
                    }

                    // 检测库存
                    List<String> keys = new ArrayList<>();
                    // 优惠商品编码
                    if (!CollectionUtils2.isEmpty(campaignFactory.getDiscountGoodsNos())) {
                        keys.addAll(campaignFactory.getDiscountGoodsNos());
                    }
                    OrderDishBean bean = copyWithoutChildren(item);
                    final SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setItemKeys(keys)
                            .setDishes(getSelectedDishes())
                            .setPrimaryDish(bean)
                            .build();
                    // Checks stock for a quantity of 1.0 more of the primary dish, taking the
                    // already selected dishes into account.
                    boolean flag = SellingOffManager.getInstance().checkStock(request, 1.0);
                    if (!flag) {
                        LoganLogger.log(TAG, "\u5f53\u524d\u4f18\u60e0\u83dc\u54c1\u5df2\u7ecf\u4f30\u6e05\uff0c\u4e0d\u80fd\u518d\u9009\u4e86");
                        return;
                    }

                    // 非第N份优惠时弹出菜品详情页，否则直接增加份数
                    if (!OrderDishUtils.hasUnselectedOptions(item, false)
                            && CampaignType.GOODS_NTH_DISCOUNT.getValue() != campaignType) {
                        addDish(item, false);
                    } else {
                        ++item.dish.count;
                        // After an in-place increment, rows of other groups are reset or, where
                        // one is a duplicate, removed.
                        removeRelatedDishes(item);

                        notifyDataSetChanged();

                        notifyListener();
                    }
                }
            };
        }
    }

    /**
     * 重置其他分组中菜品的份数，遇到前面已有相同skuId的菜品时将其移除
     */
    private void removeRelatedDishes(OrderDishBean bean) {
        // Walks every dish row outside bean's group. If an earlier row in that row's own group has
        // the same skuId, this row is removed; otherwise its count is reset through
        // resetDishCount.
        if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Without a parent group there is no way to tell which rows are other groups, so nothing
        // is changed.
        if (bean.parent == null) {
            return;
        }

        for (int i = 0; i < dishes.size(); i++) {
            OrderDishBean other = dishes.get(i);
            if (other.isGroup() || bean.parent == other.parent) {
                continue;
            }

            // 同一分组中前面是否已有相同skuId的菜品
            boolean exists = false;
            // Looks only at rows before index i, so the first row for a skuId in a group is kept
            // and later ones are treated as duplicates.
            for (int j = 0; i > 0 && j < i; j++) {
                OrderDishBean item = dishes.get(j);
                if (!item.isGroup() && item.parent == other.parent && item.dish.skuId == other.dish.skuId) {
                    exists = true;
                    break;
                }
            }
            // 重复的菜品从列表中移除，只移除一个
            if (exists) {
                // Removal is by index and is followed by break, so at most one row is removed per
                // call and the rows after it are neither checked nor reset.
                dishes.remove(i);
                if (!CollectionUtils2.isEmpty(other.parent.children)) {
                    other.parent.children.remove(other);
                }
                break;
            } else {
                OrderDishUtils.resetDishCount(other);
            }
        }
    }

    /**
     * 清空菜品份数；同组内还有相同skuId的菜品时，将其从列表中删除
     */
    private void removeDishIfEmpty(OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Both the spu count and the portion count are zeroed before any other decision is made.
        OrderGoods goods = bean.dish;
        bean.dish.spuCount = 0;
        goods.count = 0;

        // For Nth-discount campaigns the row stays in the list with a zero count.
        if (CampaignType.GOODS_NTH_DISCOUNT.getValue() == campaignType) {
            return;
        }

        boolean exists = false;
        // Searches for another dish row in the same group with the same skuId. If one exists, this
        // emptied row is redundant and is removed; otherwise it is kept and reset.
        for (int i = 0; i < dishes.size(); i++) {
            OrderDishBean item = dishes.get(i);
            if (item.isGroup()) {
                continue;
            }
            if (item.parent == bean.parent && item != bean && item.dish.skuId == bean.dish.skuId) {
                exists = true;
                break;
            }
        }

        if (exists) {
            // Removal is by object identity, both from the shared list and from the parent's
            // children.
            dishes.remove(bean);
            if (!CollectionUtils2.isEmpty(bean.parent.children)) {
                bean.parent.children.remove(bean);
            }
        } else {
            OrderDishUtils.resetDishCount(bean);
        }
    }

    private View.OnClickListener createMinusListener() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], View.OnClickListener.class)) {
            return (View.OnClickListener)PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], View.OnClickListener.class);
        } else {
            return new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{android.view.View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v},this, patchRedirect, false, "", new Class[]{android.view.View.class}, Void.TYPE);
                        return;
                    }
                    OrderDishBean item = (OrderDishBean) v.getTag(R.id.nw_tag_campaigndishvo);
                    if (item == null) {
                        return;
                    }
                    // The count may reach 0 or go below it; either way removeDishIfEmpty puts it
                    // back to zero and decides whether the row stays.
                    --item.dish.count;
                    // 如果商品没了，则直接删除
                    if (item.dish.count <= 0) {
                        removeDishIfEmpty(item);
                    }

                    notifyDataSetChanged();

                    notifyListener();
                }
            };
        }
    }

    private void notifyListener() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // With no listener set, nothing is computed.
        if (listener != null) {
            int count = getTotalCount();
            listener.onCountChanged(count);
        }
    }

    /**
     * 查出选择过的相同skuId的总数
     */
    private int getSameSkuCount(final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Integer.TYPE)).intValue();
        }

        // Returns 0 for a null bean, a null dish or an empty list. Otherwise it sums
        // getDishQuantity over every non-group row in all groups that shares the skuId.
        if (bean == null || bean.dish == null) {
            return 0;
        }
        if (CollectionUtils2.isEmpty(dishes)) {
            return 0;
        }
        int sameCount = 0;
        for (OrderDishBean item : dishes) {
            if (item.isGroup()) {
                continue;
            }
            if (item.dish.skuId == bean.dish.skuId) {
                sameCount += OrderDishUtils.getDishQuantity(item);
            }
        }
        return sameCount;
    }

    /**
     * 所有本次活动中已经增加的数量
     */
    private int getSelectedCount() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        }

        // Sums only positive counts of dish rows, so a row left below zero cannot lower the total.
        // Counts of 2, 0 and 1 give 3.
        int count = 0;
        for (OrderDishBean item : dishes) {
            if (item.isGroup()) {
                continue;
            }
            if (item.dish.count > 0) {
                count += item.dish.count;
            }
        }
        return count;
    }

    private CampaignDishDetailFragment.DishChangeListener createReplaceCallback(final OrderDishBean b) {
        if (PatchProxy.isSupport(new Object[]{b},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, CampaignDishDetailFragment.DishChangeListener.class)) {
            return (CampaignDishDetailFragment.DishChangeListener)PatchProxy.accessDispatch(new Object[]{b},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, CampaignDishDetailFragment.DishChangeListener.class);
        } else {
            // Used when an existing row was tapped. The detail result overwrites row b in place,
            // so no row is inserted.
            return new CampaignDishDetailFragment.DishChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDishChanged(final OrderDishBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Void.TYPE);
                        return;
                    }
                    if (CollectionUtils.isEmpty(dishes)) {
                        return;
                    }

                    // Other groups are reset or deduplicated before the copy, matching what the
                    // plus button does.
                    removeRelatedDishes(b);

                    // 保留原菜品的状态
                    int oldStatus = GoodsStatusEnum.TEMP.getType();
                    if (b.dish != null) {
                        oldStatus = b.dish.status;
                    }
                    OrderDishUtils.copyDishTo(bean, b, false);
                    b.dish.status = oldStatus;

                    notifyDataSetChanged();

                    notifyListener();
                }
            };
        }
    }

    private CampaignDishDetailFragment.DishChangeListener createAddCallback(final OrderDishBean b) {
        if (PatchProxy.isSupport(new Object[]{b},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, CampaignDishDetailFragment.DishChangeListener.class)) {
            return (CampaignDishDetailFragment.DishChangeListener)PatchProxy.accessDispatch(new Object[]{b},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, CampaignDishDetailFragment.DishChangeListener.class);
        } else {
            // Used when the plus button opened the detail page. The result goes into the row
            // itself, is merged into a matching row of the same group, or is inserted at the end
            // of that group.
            return new CampaignDishDetailFragment.DishChangeListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDishChanged(final OrderDishBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean},this, patchRedirect, false, "", new Class[]{OrderDishBean.class}, Void.TYPE);
                        return;
                    }

                    if (CollectionUtils2.isEmpty(dishes)) {
                        return;
                    }
                    if (b == null) {
                        return;
                    }

                    removeRelatedDishes(b);

                    // If the row has no portions yet, the result is copied into it in place,
                    // keeping its original status, and no new row is inserted.
                    if (b.dish == null || b.dish.count == 0) {
                        // 保留原菜品的状态
                        int oldStatus = GoodsStatusEnum.TEMP.getType();
                        if (b.dish != null) {
                            oldStatus = b.dish.status;
                        }
                        OrderDishUtils.copyDishTo(bean, b, false);
                        b.dish.status = oldStatus;
                        notifyDataSetChanged();
                        notifyListener();
                        return;
                    }

                    boolean isAdded = false;
                    boolean sameParentFound = false;
                    int index = 0;
                    // Skips rows of other groups until b's group is reached, and stops at the
                    // first foreign row after it. Example: rows at indexes 1 and 2 belong to b's
                    // group and index 3 does not; with no merge, the loop stops at 3 and the new
                    // bean is inserted there.
                    for (; index < dishes.size(); ++index) {
                        OrderDishBean item = dishes.get(index);
                        if (item.parent != b.parent) {
                            // 已走过同一分组，插入到该分组末尾
                            if (sameParentFound) {
                                break;
                            }
                            continue;
                        }

                        // 能合并到同组已有菜品则不再插入
                        if (OrderDishUtils.mergeDish(bean, item, false)) {
                            isAdded = true;
                            break;
                        }
                        sameParentFound = true;
                    }

                    if (!isAdded) {
                        // If the loop ran to the end of the list, because the group was last or
                        // never found, the bean is appended.
                        if (index < CollectionUtils2.size(dishes) ) {
                            dishes.add(index, bean);
                        } else {
                            dishes.add(bean);
                        }
                    }

                    notifyDataSetChanged();

                    notifyListener();
                }
            };
        }
    }

    /**
     * A positive count selects the border, shows the count badge and applies setGone(true) to the
     * reduce button; a zero or lower count reverses all three.
     */
    private void bindCountState(BaseViewHolder holder, final OrderDishBean bean) {
        if (PatchProxy.isSupport(new Object[]{holder, bean},this, patchRedirect, false, "", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, bean},this, patchRedirect, false, "", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        OrderGoods goods = bean.dish;
        if (goods.count > 0) {
            holder.getView(R.id.nw_combo_border).setSelected(true);
            holder.setVisible(R.id.nw_combo_count, true);
            holder.setText(R.id.nw_combo_count, String.valueOf(goods.count));

            holder.setGone(R.id.nw_bottom_reduce_btn, true);
        } else {
            holder.getView(R.id.nw_combo_border).setSelected(false);
            holder.setVisible(R.id.nw_combo_count, false);

            holder.setGone(R.id.nw_bottom_reduce_btn, false);
        }
        // The plus icon is disabled when the campaign cap is reached, or when a positive row
        // maxCount is reached. Example: a cap of 4 with 4 portions selected disables it on every
        // row.
        int max = getMaxSelectable(bean.parent.extra);
        int count = getSelectedCount();
        if (count >= max) {
            holder.getView(R.id.nw_bottom_plus_iv).setEnabled(false);
        } else if (bean.maxCount > 0 && bean.dish.count >= bean.maxCount){
            holder.getView(R.id.nw_bottom_plus_iv).setEnabled(false);
        } else {
            holder.getView(R.id.nw_bottom_plus_iv).setEnabled(true);
        }
    }

    /**
     * Sums the counts of dish rows, skipping rows with no dish or a zero count. This total is the
     * value sent to the listener.
     */
    private int getTotalCount() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        }
        int count = 0;
        for (OrderDishBean item : dishes) {
            if (item.isGroup()) {
                continue;
            }
            if (item.dish == null || item.dish.count == 0) {
                continue;
            }

            count += item.dish.count;
        }
        return count;
    }

    /**
     * Returns null, not an empty list, when there are no rows at all. Only rows whose dish has a
     * positive count are included, and each included row has its children recalculated first.
     */
    public List<OrderDishBean> getSelectedDishes() {
        if (PatchProxy.isSupport(new Object[0],this, patchRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
            return (List)PatchProxy.accessDispatch(new Object[0],this, patchRedirect, false, "", new Class[0], List.class);
        }
        if (CollectionUtils2.isEmpty(dishes)) {
            return null;
        }
        List<OrderDishBean> selected = new ArrayList<>();
        for (OrderDishBean dish : dishes) {
            // 如果当前菜品有加购数量，才算作被选择的菜品
            if (dish.dish != null && dish.dish.count > 0) {
                OrderDishUtils.recalcChildren(dish);
                selected.add(dish);
            }
        }
        return selected;
    }

    public void setListener(OnCountChangedListener listener) {
        // Replaces any previous listener. Until one is set, count changes are not reported.
        this.listener = listener;
    }

    /**
     * Receives the total from getTotalCount after each dish-row bind and after each plus, minus or
     * detail-page edit.
     */
    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

}
