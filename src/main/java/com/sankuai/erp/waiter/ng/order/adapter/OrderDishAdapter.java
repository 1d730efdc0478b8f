/*
 * Binds each ordered dish of an order to one row of the nw_order_dish_item layout, showing its
 * name, quantity, tags, final and original price, comment, refund reason, type-specific detail
 * text and the "more" and weight-confirm controls. The list adapter calls convert for each row,
 * which hands off to bindDish; bindDish runs the smaller bind helpers in a fixed order and picks
 * one detail helper by the dish's goods type. The only state shared across rows is dishType, set
 * by the constructor or setDishData and read when deciding whether the weight-confirm control is
 * shown. Show/hide calls follow the holder's convention: setGone(id, false) removes a view,
 * setGone(id, true) or setVisible(id, true) shows it.
 */
package com.sankuai.erp.waiter.ng.order.adapter;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.calculate.CalculateResult2;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.constant.OperatorType;

import java.util.List;
import java.util.Map;

/**
 * 订单菜品适配器
 */

public class OrderDishAdapter extends BaseQuickAdapter<OrderDishBean, BaseViewHolder> {

    /**
     * Handle passed to the PatchProxy guard at the top of the methods in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds an order status value, not a goods type: needsWeightConfirm compares it with
     * OrderStatusEnum.ORDERED, so the weight-confirm control appears only when the whole list was
     * built with that status.
     */
    private int dishType;

    /**
     * Every row is inflated from nw_order_dish_item; dishType must be supplied here because
     * setNewData does not change it.
     */
    public OrderDishAdapter(@Nullable List<OrderDishBean> data, int dishType) {
        super(R.layout.nw_order_dish_item, data);
        // When PatchProxy.isSupport accepts the call, accessDispatch runs in place of the body and
        // the method returns early; the same guard pattern opens the other methods below.
        if (PatchProxy.isSupport(new Object[]{data, dishType}, this, changeQuickRedirect, false, "800d12d7dfc0501e5a8c8ca8cf1cc8e7", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, dishType}, this, changeQuickRedirect, false, "800d12d7dfc0501e5a8c8ca8cf1cc8e7", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.dishType = dishType;
    }

    /**
     * Called by the adapter for each visible row; all binding lives in bindDish.
     */
    @Override
    public void convert(BaseViewHolder holder, OrderDishBean orderDishBean) {
        bindDish(holder, orderDishBean);
    }

    /**
     * A null holder, bean or bean.dish makes this return before any view is touched. Otherwise the
     * header, name and count, tags, prices, comment, refund reason, type detail, "more" button and
     * weight control are bound in that order.
     */
    public void bindDish(BaseViewHolder holder, OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "fe2ccb60e7f23daa86556c00ac7f7e6b", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "fe2ccb60e7f23daa86556c00ac7f7e6b", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (holder == null || orderDishBean == null || orderDishBean.dish == null) {
            return;
        }

        //促销头信息
        if (TextUtils.isEmpty(orderDishBean.headerString)) {
            // An empty header string removes the promotion header view so the row takes no space
            // for it.
            holder.setGone(R.id.tv_promotion, false);
        } else {
            holder.setText(R.id.tv_promotion, orderDishBean.headerString);
            holder.setVisible(R.id.tv_promotion, true);
        }

        bindNameAndCount(holder, orderDishBean);

        bindTags(holder, orderDishBean);
        bindPromotionTags(holder, orderDishBean);

        // Both prices come from the same calculation result, so the struck-through check below
        // compares values built from one pass.
        CalculateResult2 calculateResult = OrderCalculator.fromDish(orderDishBean).build();
        //活动后价格
        long finalAmount = calculateResult.getFinalAmount();
        holder.setText(R.id.tv_goods_amount, formatAmount(finalAmount));
        //原价
        long originAmount = calculateResult.getOriginAmount();
        holder.setText(R.id.tv_goods_origin_amount, formatAmount(originAmount));
        //评论
        if (!TextUtils.isEmpty(orderDishBean.dish.comment)) {
            // The comment is wrapped in a formatted resource string and shown only when non-empty.
            holder.setText(R.id.tv_goods_comment, ResourceUtils.getFormattedString(R.string.nw_order_dish_comment, orderDishBean.dish.comment));
            holder.setVisible(R.id.tv_goods_comment, true);
        } else {
            holder.setGone(R.id.tv_goods_comment, false);
        }

        //退菜原因
        if (orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType() && !TextUtils.isEmpty(orderDishBean.dish.reason)) {
            // A refund reason is shown only for cancelled dishes that carry one; a reason on a
            // dish in any other status stays hidden.
            holder.setText(R.id.tvReason, ResourceUtils.getFormattedString(R.string.nw_order_dish_refunds_reason, orderDishBean.dish.reason));
            holder.setVisible(R.id.tvReason, true);
        } else {
            holder.setGone(R.id.tvReason, false);
        }

        // The original price is shown struck through only when it differs from the final price and
        // the dish is not cancelled; e.g. origin 3000 and final 2500 shows both, while 3000 and
        // 3000, or any cancelled dish, hides the original.
        if (originAmount != finalAmount && orderDishBean.dish.status != GoodsStatusEnum.CANCEL.getType()) {
            TextView textView = holder.getView(R.id.tv_goods_origin_amount);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setVisible(R.id.tv_goods_origin_amount, true);
        } else {
            holder.setGone(R.id.tv_goods_origin_amount, false);
        }

        //根据菜品类型，绑定不同页面
        if (orderDishBean.dish.type == GoodsTypeEnum.NORMAL.getType()) {
            // Normal dishes show their extra text, combos show their sub-dish text, feeding and
            // box items hide both, and any other type hides only the sub-dish view and leaves
            // tv_goods_extra untouched.
            bindNormalExtra(holder, orderDishBean);
        } else if (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType()) {
            bindComboSubDish(holder, orderDishBean);
        } else if (orderDishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || orderDishBean.dish.type == GoodsTypeEnum.BOX.getType()) {
            hideSubDish(holder);
        } else {
            holder.setGone(R.id.tvSubDish, false);
        }

        // Run after the type branch so the "more" button reflects the same dish fields the detail
        // views used.
        bindViewMore(holder, orderDishBean);

        // Last step; its visibility depends on dishType as well as on the dish itself.
        bindConfirmWeight(holder, orderDishBean);
    }

    /**
     * Feeding and box items have neither a sub-dish list nor an extra line, so both views are
     * removed.
     */
    private void hideSubDish(@NonNull BaseViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, "76db879cc8ce32d66b9259736a1fc204", 4611686018427387904L, new Class[]{BaseViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder}, this, changeQuickRedirect, false, "76db879cc8ce32d66b9259736a1fc204", new Class[]{BaseViewHolder.class}, Void.TYPE);
            return;
        }
        holder.setGone(R.id.tvSubDish, false);
        holder.setGone(R.id.tv_goods_extra, false);
    }

    private void bindComboSubDish(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "a516b9c62a5efcb18ccea782926799ee", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "a516b9c62a5efcb18ccea782926799ee", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The text builder gets the screen width minus a dp_42 margin as its layout width,
        // together with a sp_12 text size.
        int width = UiUtils.getScreenSize().width - UiUtils.getDimenPixelOffset(R.dimen.dp_42);
        // The comment is left out here because bindDish already shows it in its own view.
        SpannableString spannableString = DishTextBuilder.of(orderDishBean)
                .setOmitComment(true)
                .setWidth(width)
                .setTextSize(UiUtils.getDimenPixelOffset(R.dimen.sp_12))
                .buildSpannable();
        TextView tv = holder.getView(R.id.tvSubDish);
        //为空则显示说明
        if (spannableString == null) {
            // When the builder gives no text, tv_goods_extra is shown in place of the sub-dish
            // view.
            holder.setVisible(R.id.tv_goods_extra, true);
            holder.setGone(R.id.tvSubDish, false);
        } else {
            holder.setVisible(R.id.tvSubDish, true);
            holder.setGone(R.id.tv_goods_extra, false);
            tv.setText(spannableString);
            // LinkMovementMethod is needed for any clickable spans in the built text to react to
            // touches.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    private void bindNormalExtra(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "c55c96959ae5efe2b479a1162965ae90", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "c55c96959ae5efe2b479a1162965ae90", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Same builder as for combos but without width or text size, since this text goes into
        // tv_goods_extra.
        SpannableString spannableString = DishTextBuilder.of(orderDishBean)
                .setOmitComment(true).buildSpannable();
        // TextUtils.isEmpty also returns true for null, so a null result removes the view as well.
        if (!TextUtils.isEmpty(spannableString)) {
            holder.setText(R.id.tv_goods_extra, spannableString);
            holder.setVisible(R.id.tv_goods_extra, true);
        } else {
            holder.setGone(R.id.tv_goods_extra, false);
        }

        //普通菜 不会显示套餐子菜
        holder.setGone(R.id.tvSubDish, false);
    }

    //绑定查看更多菜品信息按钮
    private void bindViewMore(@NonNull BaseViewHolder holder, @NonNull final OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "511e37a48cb63f6ccc207639c88b6277", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "511e37a48cb63f6ccc207639c88b6277", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The button is shown when isDishInfoEmpty returns true, that is, when the dish is a combo
        // or has a description, a comment, or a cancel reason on a cancelled dish.
        if (!isDishInfoEmpty(orderDishBean)) {
            holder.setGone(R.id.viewMore, false);
        } else {
            holder.setVisible(R.id.viewMore, true);
        }

        // A new listener is set on each bind so it captures this row's bean; the view is reused
        // across rows, and an older listener would open the wrong dish.
        holder.getView(R.id.viewMore).setOnClickListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e84e6393850ae506f0c1dc3ce8695bc2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e84e6393850ae506f0c1dc3ce8695bc2", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Checked again at click time so a hidden-by-state button does nothing even if a
                // click gets through.
                if (isDishInfoEmpty(orderDishBean)) {
                    // mContext must be a FragmentActivity here; any other context makes this cast
                    // throw.
                    DishMenuDialogManager.getInstance().showGoodsInfo(((FragmentActivity) mContext).getSupportFragmentManager(), orderDishBean);
                    //上报“更多”按钮点击
                    AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_moql9hxw_mc", null, "c_eco_410l8euu");
                }
            }
        });
    }

    //绑定称重商品确认重量
    private void bindConfirmWeight(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "4234bfc1aa9b7a371e8361cc8b91e012", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "4234bfc1aa9b7a371e8361cc8b91e012", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Shown only when every condition in needsWeightConfirm holds, removed otherwise.
        if (needsWeightConfirm(orderDishBean)) {
            holder.setGone(R.id.rl_confirm_weight, true);
        } else {
            holder.setGone(R.id.rl_confirm_weight, false);
        }

        //标记重量点击事件
        holder.addOnClickListener(R.id.rl_confirm_weight);
    }

    @Deprecated
    //禁用该接口改变菜品数据,请使用下面的setDishData
    @Override
    public void setNewData(@Nullable List<OrderDishBean> data) {
        // Replaces the list but keeps the current dishType, so rows may be judged against an
        // outdated order status.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a2cb69f8e11231d7a57f64c07b188bbe", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a2cb69f8e11231d7a57f64c07b188bbe", new Class[]{List.class}, Void.TYPE);
            return;
        }
        super.setNewData(data);
    }

    public void setDishData(@Nullable List<OrderDishBean> data, int dishType) {
        if (PatchProxy.isSupport(new Object[]{data, dishType}, this, changeQuickRedirect, false, "516110fe3e825f5f34d17ea6c751d96a", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, dishType}, this, changeQuickRedirect, false, "516110fe3e825f5f34d17ea6c751d96a", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // dishType is updated before the list is replaced so the rebinding that follows already
        // reads the new value.
        this.dishType = dishType;
        super.setNewData(data);
    }

    //绑定名字,数量,关联菜品
    private void bindNameAndCount(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "a42446ad5e81a121f0bceea5e192db8d", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "a42446ad5e81a121f0bceea5e192db8d", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The name view is always shown, even when the name is null or empty.
        holder.setText(R.id.tv_goods_name, orderDishBean.dish.name);
        holder.setVisible(R.id.tv_goods_name, true);
        // The count text depends on whether the dish is a combo child, weighed, or neither; see
        // formatCount.
        holder.setText(R.id.tv_goods_count, formatCount(orderDishBean.dish));


        // 已退的加料或餐盒显示其关联的菜品名
        if ((orderDishBean.dish.type == GoodsTypeEnum.FEEDING.getType() || orderDishBean.dish.type == GoodsTypeEnum.BOX.getType())
                && orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType()
                && orderDishBean.parent != null && orderDishBean.parent.dish != null) {
            // Only cancelled feeding or box items with a known parent dish name that parent, so a
            // refunded add-on can be traced to its main dish.
            holder.setText(R.id.tv_related_goods_name, ResourceUtils.getFormattedString(R.string.nw_order_related_dish, orderDishBean.parent.dish.name));
            holder.setVisible(R.id.tv_related_goods_name, true);
        } else {
            holder.setGone(R.id.tv_related_goods_name, false);
        }
    }

    //绑定菜品标签
    private void bindTags(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "0a216e6816eec68f6342c3ab2bad6c54", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "0a216e6816eec68f6342c3ab2bad6c54", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // For cancelled dishes the formatter is told to skip status tags.
        List<String> tags = new DishTagFormatter().setOrderDish(orderDishBean)
                .setSkipStatus(orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType())
                .getDishTags();

        //拼接标签
        String allTagString = "";
        if (!CollectionUtils2.isEmpty(tags)) {
            for (String oneTag : tags) {
                // Each tag is wrapped in brackets and joined with nothing between them; tags "A"
                // and "B" become "[A][B]" before the formatter lays them out.
                allTagString += "[" + oneTag + "]";
            }
            // The joined string goes through a second formatter at 0.85 size ratio with a space
            // separator to build the styled tag text.
            holder.setText(R.id.tv_tags, new DishTagFormatter()
                    .setText(allTagString)
                    .setRatio(0.85f)
                    .setSeparator(' ')
                    .buildSpannable());
            ((TextView) holder.getView(R.id.tv_tags)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The text is cleared explicitly because the view is reused, and an earlier row's tags
            // would otherwise stay on screen.
            holder.setText(R.id.tv_tags, "");
        }
    }

    //绑定促销标签
    private void bindPromotionTags(@NonNull BaseViewHolder holder, @NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "e52508009fbdd465b63ea4eced416978", 4611686018427387904L, new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, orderDishBean}, this, changeQuickRedirect, false, "e52508009fbdd465b63ea4eced416978", new Class[]{BaseViewHolder.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        //绑定促销标签
        if (!TextUtils.isEmpty(orderDishBean.promotionTags)) {
            // Promotion tags use a 0.9 size ratio and a fixed grey color, set apart from the dish
            // tags above.
            holder.setText(R.id.tv_tags_promotion, new DishTagFormatter().setText(orderDishBean.promotionTags)
                    .setRatio(0.9f)
                    .setSeparator(' ')
                    .setTextColor("#FF999999")
                    .buildSpannable());
            ((TextView) holder.getView(R.id.tv_tags_promotion)).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Cleared for the same reuse reason as the dish tags.
            holder.setText(R.id.tv_tags_promotion, "");
        }
    }

    // 判断该称重商品是否需要显示确认重量按钮
    private boolean needsWeightConfirm(@NonNull OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, this, changeQuickRedirect, false, "08abef5385f43f619bbcbc905fcc9052", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, this, changeQuickRedirect, false, "08abef5385f43f619bbcbc905fcc9052", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        // Every condition must hold: the dish exists, is still in ordered status, was ordered by a
        // customer operator, the list was built with the ORDERED order status, the dish is
        // weighed, and its weight is not yet confirmed.
        return orderDish.dish != null && orderDish.dish.status == GoodsStatusEnum.ORDER.getType() &&
                orderDish.dish.orderOperatorType == OperatorType.CUSTOMER.getType() &&
                dishType == OrderStatusEnum.ORDERED.getStatus() && OrderDishUtils.isWeighed(orderDish) && isWeightUnconfirmed(orderDish);
    }

    // 称重重量未经确认：dish的extra为空，或不包含整数值为1的"weightConfirmed"
    private boolean isWeightUnconfirmed(@NonNull OrderDishBean orderDish) {
        if (PatchProxy.isSupport(new Object[]{orderDish}, this, changeQuickRedirect, false, "6e34577f27d8263569db1b7e06edf88e", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDish}, this, changeQuickRedirect, false, "6e34577f27d8263569db1b7e06edf88e", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        // Missing extra data counts as unconfirmed, so a weighed dish with no extra always needs
        // confirmation.
        if (TextUtils.isEmpty(orderDish.dish.extra)) {
            return true;
        }

        Map<String, Object> extra = GsonUtil.json2Map(orderDish.dish.getExtra(), Object.class);
        // A missing key or a non-numeric value such as the string "1" also counts as unconfirmed.
        if (extra == null || extra.get("weightConfirmed") == null || !(extra.get("weightConfirmed") instanceof Number)) {
            return true;
        }
        // Compared through doubleValue, so both 1 and 1.0 count as confirmed; any other number,
        // e.g. 0, leaves the weight unconfirmed.
        return ((Number) extra.get("weightConfirmed")).doubleValue() != 1;
    }

    private boolean isDishInfoEmpty(@NonNull OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "43a01e5a885743fa8181c14a42ffc5bd", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "43a01e5a885743fa8181c14a42ffc5bd", new Class[]{OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        // Returns true when there is more to show: any combo, or a dish with a non-empty built
        // description, a comment, or a cancel reason on a cancelled dish; a null dish returns
        // false.
        return orderDishBean.dish != null && (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType() ||
                !TextUtils.isEmpty(new DishDescriptionBuilder().setDishBean(orderDishBean).buildDescription()) ||
                !TextUtils.isEmpty(orderDishBean.dish.comment) ||
                (!TextUtils.isEmpty(orderDishBean.dish.reason) && orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType()));
    }

    private String formatAmount(long amount) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount)}, this, changeQuickRedirect, false, "e8e9b4fd6c66220b966efd44672f3494", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(amount)}, this, changeQuickRedirect, false, "e8e9b4fd6c66220b966efd44672f3494", new Class[]{Long.TYPE}, String.class);
        }
        // Amounts are passed straight through as longs to the shared money formatter, which adds
        // the currency symbol.
        return MoneyUtils.formatMoneyWithSymbol(amount, true);
    }

    private String formatCount(OrderGoods dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, "19ca299766dbde2242d60390bf30f439", 4611686018427387904L, new Class[]{OrderGoods.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, "19ca299766dbde2242d60390bf30f439", new Class[]{OrderGoods.class}, String.class);
        }
        // A null dish gives an empty count rather than failing.
        if (dish == null) {
            return "";
        }
        // A combo item whose number differs from its parent number shows count times spuCount;
        // e.g. count 2 and spuCount 3 shows 6.
        if (dish.isCombo && !TextUtils.equals(dish.no, dish.parentNo)) {
            return ResourceUtils.getFormattedString(R.string.nw_order_count_format, dish.count * dish.spuCount);
        }
        // Weighed dishes show their weight instead of a count.
        if (dish.isWeight) {
            return ResourceUtils.getFormattedString(R.string.nw_order_weight_format, dish.weight);
        }
        // All other dishes show the plain count.
        return ResourceUtils.getFormattedString(R.string.nw_order_count_format, dish.count);
    }
}
