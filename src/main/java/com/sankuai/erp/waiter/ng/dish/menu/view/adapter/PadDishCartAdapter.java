/*
 * Adapts the shared dish-cart list to the pad layout by overriding DishCartAdapter hooks. A row's
 * title gets the dish name plus a tag line built from bracketed tags. Its price shows either a
 * calculated total alone or a total with a struck-through original, chosen by whether an order
 * discount matched. After the base binding, the row's bottom divider is re-anchored under its
 * lowest visible element. Number entry goes through PadWeightNumberInputPopupWindowFragment:
 * showWeightInput hands it the tapped dish, and validateCount rejects counts that exceed stock and
 * shows a stock tip. The ops, comment and long-click listener factories return null, and two hooks
 * report analytics events. Every non-trivial override first offers its call to PatchProxy.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.PadWeightNumberInputPopupWindowFragment;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.builder.DishTextBuilder;
import com.sankuai.erp.waiter.ng.calculate.CalculateResult2;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.Iterator;
import java.util.List;

public class PadDishCartAdapter extends DishCartAdapter {
    /**
     * Static redirect handle read by every PatchProxy check in this adapter.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PadDishCartAdapter(Context context, DishCart data, Order order) {
        super(context, data, order);
        if (PatchProxy.isSupport(new Object[]{context, data, order}, this, changeQuickRedirect, false, "6f3b091657bbe09cb1099801c6f785fe", 4611686018427387904L, new Class[]{Context.class, DishCart.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, data, order}, this, changeQuickRedirect, false, "6f3b091657bbe09cb1099801c6f785fe", new Class[]{Context.class, DishCart.class, Order.class}, Void.TYPE);
        }
    }

    @Override
    public WaiterNumberInputPopupWindowFragment createNumberInputFragment() {
        // Without a redirect, each call builds a new pad weight-input fragment. showWeightInput
        // later relies on this type to pass the dish along.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09ec9aee7b275a5ee79cd5650488d67e", 4611686018427387904L, new Class[0], WaiterNumberInputPopupWindowFragment.class) ? (WaiterNumberInputPopupWindowFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "09ec9aee7b275a5ee79cd5650488d67e", new Class[0], WaiterNumberInputPopupWindowFragment.class) : new PadWeightNumberInputPopupWindowFragment();
    }

    @Override
    public int getItemCount() {
        // The count covers the whole dishes list, group-title rows included, since bindGroupTitle
        // also reads entries from it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92547637a388fd7a7707c443ab8b46dc", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92547637a388fd7a7707c443ab8b46dc", new Class[0], Integer.TYPE)).intValue() : CollectionUtils.size(dishes);
    }

    @Override
    public void bindTitle(DishCartAdapter.ViewHolder holder, OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "ed0951cd01c45451fb08d125c3bd0f11", 4611686018427387904L, new Class[]{DishCartAdapter.ViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "ed0951cd01c45451fb08d125c3bd0f11", new Class[]{DishCartAdapter.ViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Spaces are stripped from the dish name before display.
        String dishName = OrderDishUtils.removeSpaces(orderDish.dish.name);
        holder.mTitle.setText(dishName);
        // A dish whose status equals the CANCEL type has its status skipped when the formatter
        // builds its tags.
        List<String> tags = new DishTagFormatter().setOrderDish(orderDish).setSkipStatus(orderDish.dish.status == GoodsStatusEnum.CANCEL.getType().intValue()).getDishTags();
        // Both branches below require this view, so layouts without a tag view are left untouched.
        TextView tagView = (TextView) holder.itemView.findViewById(R.id.cart_item_title_tag);
        if (!CollectionUtils.isEmpty(tags) && tagView != null) {
            // Each tag is wrapped in brackets and joined with no separator. For example, tags
            // "hot" and "new" become "[hot][new]".
            String texts = "";
            Iterator<String> it = tags.iterator();
            while (true) {
                String text = texts;
                if (!it.hasNext()) {
                    break;
                }
                String tag = it.next();
                texts = text + "[" + tag + "]";
            }
            // The joined string is turned into a spannable in a gray color at a 0.95 size ratio,
            // with a space as the separator.
            SpannableString buildText = new DishTagFormatter().setText(texts).setTextColor("#FF999999").setRatio(0.95f).setSeparator(' ').buildSpannable();
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(buildText);
            // LinkMovementMethod lets any clickable spans in the built text receive taps.
            tagView.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (CollectionUtils.isEmpty(tags) && tagView != null) {
            // The recycled view may still show a previous dish's tags, so clear and hide rather
            // than leave it as is.
            tagView.setText("");
            tagView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindGroupTitle(RecyclerView.ViewHolder holder, int position, OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position), orderDish}, this, changeQuickRedirect, false, "901e360f7862a1f48c8e5693ac7e5ddb", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position), orderDish}, this, changeQuickRedirect, false, "901e360f7862a1f48c8e5693ac7e5ddb", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The holder's item view is cast directly, so group-header rows must be plain TextViews or
        // this throws ClassCastException.
        TextView textView = (TextView) holder.itemView;
        int dp30 = UiUtils.getDimenPixelOffset(R.dimen.dp_30);
        int dp14 = UiUtils.getDimenPixelOffset(R.dimen.dp_14);
        int dp20 = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        // Only the first row gets the small dp_5 top padding; every later group header gets dp_30
        // to separate it from the previous group. The sides get dp_20 and the bottom gets dp_14.
        textView.setPadding(dp20, position == 0 ? UiUtils.getDimenPixelOffset(R.dimen.dp_5) : dp30, dp20, dp14);
        textView.setText(orderDish.dishGroup);
    }

    @Override
    public void bindPrice(DishCartAdapter.ViewHolder holder, OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "16e71bbccf8cffe44b4e2d1aea1213c9", 4611686018427387904L, new Class[]{DishCartAdapter.ViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "16e71bbccf8cffe44b4e2d1aea1213c9", new Class[]{DishCartAdapter.ViewHolder.class, OrderDishBean.class}, Void.TYPE);
        } else if (DishDiscountUtils.applyFirstMatchingDiscount(this.order.getDiscounts(), orderDish)) {
            // Both the discounted total and the origin price come from a single calculator result,
            // so they stay consistent with each other.
            CalculateResult2 calculateResult = OrderCalculator.fromDish(orderDish).build();
            long dishAmount = calculateResult.getTotalPrice();
            long originAmount = calculateResult.getOriginPrice();
            holder.mPrice.setText(MoneyUtils.formatCents(dishAmount, false));
            String originPrice = MoneyUtils.formatCents(originAmount, false);
            holder.mOriginPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(originPrice);
            // The span covers the whole price string.
            spannableString.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.mOriginPrice.setText(spannableString);
        } else {
            long dishAmount2 = OrderCalculator.fromDish(orderDish).build().getTotalPrice();
            holder.mPrice.setText(MoneyUtils.formatCents(dishAmount2, false));
            // Hiding the origin price here matters for recycled rows, which could otherwise keep a
            // struck-through price from an earlier discounted dish.
            holder.mOriginPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void setWeightText(String unit, String num, DishCartAdapter.TempViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{unit, num, holder}, this, changeQuickRedirect, false, "82606530e5b626dfbdb465517be293e5", 4611686018427387904L, new Class[]{String.class, String.class, DishCartAdapter.TempViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{unit, num, holder}, this, changeQuickRedirect, false, "82606530e5b626dfbdb465517be293e5", new Class[]{String.class, String.class, DishCartAdapter.TempViewHolder.class}, Void.TYPE);
            return;
        }
        // The unit is placed before the number with no separator. For example, "x" and "2" give
        // "x2".
        String total = unit + num;
        holder.mWeightNum.setText(total);
    }

    @Override
    public void bindAttachAndComment(OrderDishBean orderDish, DishCartAdapter.ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{orderDish, holder}, this, changeQuickRedirect, false, "7d0dc94c0dee49418b72e3eeee4d4532", 4611686018427387904L, new Class[]{OrderDishBean.class, DishCartAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDish, holder}, this, changeQuickRedirect, false, "7d0dc94c0dee49418b72e3eeee4d4532", new Class[]{OrderDishBean.class, DishCartAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        // The base binding runs first so the visibility checks below see the comment,
        // attach-message and price states it just set. The attach label is then hidden on every
        // bind.
        super.bindAttachAndComment(orderDish, holder);
        holder.mAttachMsgLabel.setVisibility(View.GONE);
        // Any of these lookups returns null if the current row layout lacks that id; each one is
        // guarded before use.
        View lineView = holder.itemView.findViewById(R.id.cart_item_bottom_line);
        View headerContainer = holder.itemView.findViewById(R.id.cat_item_header);
        View cartHeaderContainer = holder.itemView.findViewById(R.id.pad_dish_cart_item_header_container);
        if (lineView != null) {
            // Place the bottom line below the lowest visible element of the item
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
            // Order is comment, attach message, original price, then header. addRule replaces an
            // earlier BELOW anchor, but if none of these apply, the anchor from the previous bind
            // of this recycled view is kept.
            if (holder.mComment.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.cart_item_comment);
            } else if (holder.mAttachMsg.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.cart_item_attach_msg);
            } else if (holder.mOriginPrice.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.cart_item_origin_price);
            } else if (headerContainer != null) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.cat_item_header);
            } else if (cartHeaderContainer != null) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.pad_dish_cart_item_header_container);
            }
            // Reassigning the layout params makes the view pick up the changed BELOW rule on its
            // next layout pass.
            lineView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public SpannableString buildAttachMessage(com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder builder, OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{builder, dish}, this, changeQuickRedirect, false, "694a2c00b1ae37bfe1c230ad9945c7e8", 4611686018427387904L, new Class[]{com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder.class, OrderDishBean.class}, SpannableString.class)) {
            return (SpannableString) PatchProxy.accessDispatch(new Object[]{builder, dish}, this, changeQuickRedirect, false, "694a2c00b1ae37bfe1c230ad9945c7e8", new Class[]{com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder.class, OrderDishBean.class}, SpannableString.class);
        }
        // The passed-in builder is ignored. The text comes from the pad DishTextBuilder in compact
        // mode and is wrapped in a span-free SpannableString.
        String text = DishTextBuilder.create(dish).setCompact(true).buildText();
        return new SpannableString(text);
    }

    @Override
    public void showWeightInput(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b1d37c0a0e5a59b5ab188671ad624c98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "b1d37c0a0e5a59b5ab188671ad624c98", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The base call runs first; numberInputFragment is read only after it. position must be a
        // valid index into this adapter's dishes list.
        super.showWeightInput(position);
        // With no cart data, the fragment is left without a dish.
        if (cartData != null) {
            OrderDishBean orderDish = dishes.get(position);
            // The instanceof check lets a fragment of another type, such as one returned by a
            // redirected createNumberInputFragment, pass without receiving the dish.
            if (this.numberInputFragment instanceof PadWeightNumberInputPopupWindowFragment) {
                ((PadWeightNumberInputPopupWindowFragment) this.numberInputFragment).setOrderDish(orderDish);
            }
        }
    }

    @Override
    public void bindStepper(DishCartAdapter.TempViewHolder holder, OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "2b3db83588393ed2e06aa05083e39b0c", 4611686018427387904L, new Class[]{DishCartAdapter.TempViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDish}, this, changeQuickRedirect, false, "2b3db83588393ed2e06aa05083e39b0c", new Class[]{DishCartAdapter.TempViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        super.bindStepper(holder, orderDish);
        // The base binding sets up the stepper first; only the plus button's background is then
        // replaced with the pad drawable.
        holder.mNumberPeekLayout.getPlusView().setBackgroundResource(R.drawable.nw_dish_plus_pop);
    }

    @Override
    public View.OnClickListener createOpsClickListener(OrderDishBean orderDish) {
        // Pad rows get no ops click listener; the comment and long-click factories below do the
        // same.
        return null;
    }

    @Override
    public View.OnClickListener createCommentClickListener(OrderDishBean orderDish) {
        return null;
    }

    @Override
    public View.OnLongClickListener createOpsLongClickListener(OrderDishBean orderDish) {
        return null;
    }

    @Override
    public boolean validateCount(WaiterNumberInputPopupWindowFragment fragment, View v, double newNum) {
        if (PatchProxy.isSupport(new Object[]{fragment, v, new Double(newNum)}, this, changeQuickRedirect, false, "d699e2e18a71ed4c80acdcaf421d8f4d", 4611686018427387904L, new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{fragment, v, new Double(newNum)}, this, changeQuickRedirect, false, "d699e2e18a71ed4c80acdcaf421d8f4d", new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (v.getTag() == null || !(v.getTag() instanceof OrderDishBean)) {
            return true;
        } else {
            OrderDishBean orderDish = (OrderDishBean) v.getTag();
            // A false stock result both rejects the count and, when a fragment is present, puts
            // the stock tip into the fragment's unit text so the user sees why.
            boolean canAdd = SellingOffManager.getInstance().isStockEnough(orderDish, newNum);
            if (!canAdd && fragment != null) {
                fragment.setUnit(SellingOffManager.getInstance().getDishStockTip(orderDish));
            }
            return canAdd;
        }
    }

    @Override
    public void trackCartClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acebdfd26b68a74a87460d3f7d472e93", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acebdfd26b68a74a87460d3f7d472e93", new Class[0], Void.TYPE);
        } else {
            // A cart-click event is reported with stats data encoded from the adapter's context.
            // The page id matches the one used in onDataChanged.
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) this.context), "b_eco_pn2wc7xk_mc", null, "c_eco_y48fcu5m");
        }
    }

    @Override
    public void onDataChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6801ed125ef03945f8de3c8bee91553b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6801ed125ef03945f8de3c8bee91553b", new Class[0], Void.TYPE);
        } else {
            // Reports a different event under the same page id each time the cart data changes.
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData((Object) this.context), "b_eco_ewqnb8gi_mc", null, "c_eco_y48fcu5m");
        }
    }
}
