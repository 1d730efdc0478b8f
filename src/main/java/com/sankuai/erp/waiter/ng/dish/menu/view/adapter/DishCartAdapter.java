/*
 * Shows a dish cart as a RecyclerView list made of group title rows, editable pending dishes,
 * read-only ordered dishes and, when the order has a service-fee rule, one trailing fee row. The
 * dishes list is rebuilt from cartData and order through DishListBuilder, and each row's view type
 * is worked out from the bean at that index. Binding fills the name with tags, the price with an
 * optional struck-through original price, promotion tags, attachment text and comment, then a
 * count stepper, a weight input or an ordered count. Stepper taps, weight entry and the operations
 * action sheet change the OrderDishBean and then pass it to cartData through consumeDish,
 * deductDish or notifyRefresh. One number input fragment serves every weighted row, so its
 * validator and listener are set again before each show.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.calculate.CalculateResult2;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.CampaignDishChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignFragmentNavigator;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.DishTempActivity;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishDescriptionBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishListBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishOperationMenuBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTextBuilder;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Positions 0 to size-1 index the dishes list, and position size is the service-fee row when
 * getItemCount adds one. Listeners built here capture either a bean or a position, and code that
 * captures a position reads dishes again when it fires.
 */
public class DishCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DishCartAdapter";
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     * TYPE_ORDERED and TYPE_SERVICE_FEE are declared a few lines below, and the four values only
     * need to differ from one another.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_DISH = 2;
    /**
     * Store that receives each count, weight, pack, comment and discount change. DishListBuilder
     * and DishOperationMenuBuilder also use it as their campaign source.
     */
    protected DishCart cartData;
    protected Context context;
    /**
     * Flattened rows built by reloadDishes. The same list instance is cleared and refilled rather
     * than replaced.
     */
    protected List<OrderDishBean> dishes;
    /**
     * reloadDishes and getItemCount check this for null, but the price, tag and stepper binding
     * code reads its discounts directly.
     */
    protected Order order;

    /**
     * Shared by every weighted row; configured once in initNumberInput and given a new validator,
     * listener and default value in showWeightInputFor.
     */
    protected WaiterNumberInputPopupWindowFragment numberInputFragment;
    private static final int TYPE_ORDERED = 3;
    private static final int TYPE_SERVICE_FEE = 4;
    /**
     * Pixel width the weight label may reach before setWeightText shrinks its font; set from dp_56
     * in the constructor.
     */
    private int maxTextWidth = 0;
    /**
     * Screen width less a dp_42 margin, passed to DishTextBuilder as the width the attachment text
     * is laid out against.
     */
    private int contentWidth = 0;

    /**
     * Fields are assigned before reloadDishes because it reads order and cartData. initNumberInput
     * calls the overridable createNumberInputFragment, so a subclass override runs before that
     * subclass's own field initializers.
     */
    public DishCartAdapter(Context context, DishCart cartData, Order order) {
        this.context = context;
        this.cartData = cartData;
        this.order = order;
        reloadDishes();
        initNumberInput();
        maxTextWidth = UiUtils.getDimenPixelOffset(R.dimen.dp_56);
        // Both widths are read once here, so a later change in screen size does not reach
        // setWeightText or the attachment builder.
        contentWidth = UiUtils.getScreenSize().width - context.getResources().getDimensionPixelSize(R.dimen.dp_42);
    }

    /**
     * Refills dishes from cartData and order. With a null order the previous contents stay as they
     * are, or the list stays null if it was never built. Nothing here notifies the adapter, so a
     * caller has to do that after reloading.
     */
    public void reloadDishes() {
        if (order == null) {
            return;
        }

        // Clearing the existing list keeps any reference to the dishes field pointing at current
        // data.
        if (dishes != null) {
            dishes.clear();
        } else {
            dishes = new ArrayList<>();
        }
        dishes.addAll(new DishListBuilder().setCampaignSource(cartData).setOrder(order).buildDishList());
    }

    /**
     * Configures the shared keypad for weights: decimal point on, three decimals, range 0 to
     * 99999. The title set here is replaced by the dish name each time showWeightInput runs.
     */
    private void initNumberInput() {
        numberInputFragment = createNumberInputFragment();
        numberInputFragment.setCommitText(ResourceUtils.getResString(R.string.nw_common_confirm));
        numberInputFragment.setTitleText(context.getResources().getString(R.string.nw_menu_weight_dish));
        numberInputFragment.setDotEnabled(true);
        // Nine characters fit the largest allowed value with full precision, for example
        // "99999.999", which is 5 digits, a dot and 3 decimals.
        numberInputFragment.setMaxLength(9);
        numberInputFragment.setMaxValue(99999);
        numberInputFragment.setDecimalDigits(3);
        numberInputFragment.setMinValue(0);
    }

    /**
     * Overridable factory for the shared keypad; it is called from the constructor through
     * initNumberInput.
     */
    public WaiterNumberInputPopupWindowFragment createNumberInputFragment() {
        return new WaiterNumberInputPopupWindowFragment();
    }

    /**
     * The position indexes this adapter's dishes list, the same rows the adapter shows. The top
     * activity must be a FragmentActivity, or the cast fails.
     */
    public void showWeightInput(int position) {
        OrderDishBean orderDish = dishes.get(position);
        // The content text combines the dish price formatted as RMB money with the dish's unit, so
        // the keypad shows the price per unit of weight.
        String contentText = AppUtils.getString(R.string.nw_menu_weight_price_tip, NumberUtils.formatMoney(orderDish.dish.price, NumberUtils.MONEY_UNIT.RMB, (String[]) null), orderDish.dish.unit);
        numberInputFragment.setTitleText(orderDish.dish.name);
        numberInputFragment.setContentText(contentText);
        numberInputFragment.setFirstInput(true);
        // The dialog is attached to the activity returned by AppUtils.getTopActivity, not to this
        // adapter's context.
        numberInputFragment.showDialog(((FragmentActivity) AppUtils.getTopActivity()).getSupportFragmentManager());
    }

    @Override
    public int getItemViewType(int position) {
        // Index equal to the dish count is the extra fee row, which getItemCount adds only when a
        // fee rule exists. For 5 dishes and a fee rule, the count is 6 and position 5 returns
        // TYPE_SERVICE_FEE.
        if (position == CollectionUtils2.size(dishes)) {
            return TYPE_SERVICE_FEE;
        }
        OrderDishBean orderDishBean = dishes.get(position);
        // A group check runs before the status check, so a group bean is a title even if its dish
        // carries the ORDER status. Any other bean is a pending TYPE_DISH row.
        if (orderDishBean.isGroup()) {
            return TYPE_TITLE;
        } else if (orderDishBean.dish.getStatus() == GoodsStatusEnum.ORDER.getType()) {
            return TYPE_ORDERED;
        }

        return TYPE_DISH;
    }

    @Override
    public int getItemCount() {

        // 还有就餐费描述，需要在列表添加一个特殊Item
        if (order != null && order.serviceFee != null && order.serviceFee.rule != null) {
            // The fee row needs all three of order, serviceFee and its rule to be non-null.
            // Without them, no position maps to TYPE_SERVICE_FEE.
            return CollectionUtils2.size(dishes) + 1;
        } else {
            return CollectionUtils2.size(dishes);
        }
    }

    /**
     * 获取各种样式。这里分别是 标题、 商品、已点商品和就餐费
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. Title rows get the base ViewHolder,
        // whose constructor binds nothing, so only itemView is used for them.
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (TYPE_TITLE == viewType) {
            View view = layoutInflater.inflate(R.layout.nw_adapter_dish_cart_title, parent, false);
            return new ViewHolder(view);
        } else if (TYPE_ORDERED == viewType) {
            View view = layoutInflater.inflate(R.layout.nw_adapter_dish_cart_ordered, parent, false);
            return new OrderedViewHolder(view);
        } else if (TYPE_SERVICE_FEE == viewType) {
            View view = layoutInflater.inflate(R.layout.nw_adapter_dish_cart_service_fee, parent, false);
            return new ServiceFeeViewHolder(view);
        }

        // TYPE_DISH falls through to the pending-dish layout, and the TempViewHolder returned here
        // is what routes the row to bindTempDish later.
        View view = layoutInflater.inflate(R.layout.nw_adapter_dish_cart, parent, false);
        return new TempViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The fee check must come first: at position equal to the dish count, dishes.get would be
        // out of range.
        if (TYPE_SERVICE_FEE == getItemViewType(position)) {
            bindServiceFee((ServiceFeeViewHolder) holder);
            return;
        }

        OrderDishBean orderDishBean = dishes.get(position);
        // A group row shows only its title and needs no listeners or prices.
        if (orderDishBean.isGroup()) {
            bindGroupTitle(holder, position, orderDishBean);
            return;
        }

        // The cast holds for non-group rows because they come from either OrderedViewHolder or
        // TempViewHolder, both subclasses of ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        bindTitle(viewHolder, orderDishBean);
        // Ordered dishes open no operation menu from their title, so both listeners are set to
        // null. Pending dishes open the same menu on click and on long click.
        if (TYPE_ORDERED == getItemViewType(position)) {
            viewHolder.mTitle.setOnClickListener(null);
            viewHolder.mTitle.setOnLongClickListener(null);
        } else {
            viewHolder.mTitle.setOnClickListener(createOpsClickListener(orderDishBean));
            viewHolder.mTitle.setOnLongClickListener(createOpsLongClickListener(orderDishBean));
        }
        bindPrice(viewHolder, orderDishBean);
        bindCampaignTags(viewHolder, orderDishBean);
        bindAttachAndComment(orderDishBean, viewHolder);

        // The holder class, not the view type, decides the last step: pending holders get a
        // stepper or weight input, and ordered holders get the "x" count.
        if (TempViewHolder.class.isInstance(holder)) {
            bindTempDish(orderDishBean, (TempViewHolder) TempViewHolder.class.cast(holder), position);
        } else {
            bindOrderedCount(orderDishBean, viewHolder);
        }
    }

    /**
     * 绑定套餐Title
     *
     * @param holder        holder
     * @param position      position
     * @param orderDishBean orderDishBean
     */
    public void bindGroupTitle(RecyclerView.ViewHolder holder, int position, final OrderDishBean orderDishBean) {
        // The title layout's root view is the TextView itself. Only the first row gets a small
        // dp_5 top padding; later group titles get dp_38, held in itemWidth despite being used as
        // top padding, to set them apart from the group above.
        final TextView textView = (TextView) holder.itemView;
        int itemWidth = AppUtils.getTopContext().getResources().getDimensionPixelOffset(R.dimen.dp_38);
        int paddingLeft = AppUtils.getTopContext().getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int paddingTop = (position == 0) ? AppUtils.getTopContext().getResources().getDimensionPixelOffset(R.dimen.dp_5) : itemWidth;
        textView.setPadding(paddingLeft, paddingTop, 0, 0);
        textView.setText(orderDishBean.dishGroup);
    }

    /**
     * 绑定菜品附加信息和备注信息
     *
     * @param orderDishBean orderDishBean
     * @param viewHolder    viewHolder
     */
    public void bindAttachAndComment(OrderDishBean orderDishBean, ViewHolder viewHolder) {
        // This listener is used for the comment line; the attachment line builds its own listener
        // of the same kind.
        View.OnClickListener commentClick = createCommentClickListener(orderDishBean);
        // The comment is left out here because mComment shows it separately. The width and 12sp
        // text size let the builder report through isFitting whether the text fits.
        DishTextBuilder builder = DishTextBuilder.of(orderDishBean)
                .setOmitComment(true)
                .setWidth(contentWidth)
                .setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_12));
        SpannableString attachMsg = buildAttachMessage(builder, orderDishBean);

        // A null or empty message hides both the text and its label, so a recycled holder does not
        // show a previous dish's attachment.
        if (attachMsg == null || TextUtils.isEmpty(attachMsg.toString())) {
            viewHolder.mAttachMsg.setVisibility(View.GONE);
            viewHolder.mAttachMsgLabel.setVisibility(View.GONE);
        } else {
            // The label is shown only when the builder reports that the text does not fit the
            // given width.
            viewHolder.mAttachMsgLabel.setVisibility(builder.isFitting() ? View.GONE : View.VISIBLE);
            viewHolder.mAttachMsg.setVisibility(View.VISIBLE);
            viewHolder.mAttachMsg.setText(attachMsg);
            // LinkMovementMethod lets clickable spans inside the built text receive taps.
            viewHolder.mAttachMsg.setMovementMethod(LinkMovementMethod.getInstance());
            viewHolder.mAttachMsg.setOnClickListener(createCommentClickListener(orderDishBean));
        }

        // 绑定备注
        final String comment = orderDishBean.dish.comment;
        // An empty comment hides the line, and a non-empty one is shown after a fixed prefix and
        // opens the same goods-info flow as the attachment text.
        if (TextUtils.isEmpty(comment)) {
            viewHolder.mComment.setVisibility(View.GONE);
        } else {
            viewHolder.mComment.setVisibility(View.VISIBLE);
            viewHolder.mComment.setText("备注：" + comment);
            viewHolder.mComment.setOnClickListener(commentClick);
        }
    }

    /**
     * Overridable hook for the attachment text; the default ignores orderDishBean and returns
     * whatever the builder produces.
     */
    public SpannableString buildAttachMessage(DishTextBuilder builder, final OrderDishBean orderDishBean) {
        return builder.buildSpannable();
    }

    /**
     * 设置价格
     */
    public void bindPrice(ViewHolder viewHolder, OrderDishBean orderDishBean) {

        // Prices are in cents and formatted by MoneyUtils.formatCents. When a matching discount
        // applies or member-price goods are present, the discounted total is shown and the
        // original price is struck through; for example, a total of 1800 cents and an origin of
        // 2000 cents show the 1800 value with the 2000 value crossed out.
        if (DishDiscountUtils.applyFirstMatchingDiscount(order.getDiscounts(), orderDishBean) || DishDiscountUtils.hasMemberPriceGoods(order.getDiscounts(), orderDishBean.dish)) {
            CalculateResult2 calculateResult = OrderCalculator.fromDish(orderDishBean).build();
            long totalPrice = calculateResult.getTotalPrice();
            long originPrice = calculateResult.getOriginPrice();
            viewHolder.mPrice.setText(MoneyUtils.formatCents(totalPrice, false));
            String price = MoneyUtils.formatCents(originPrice, false);
            viewHolder.mOriginPrice.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(price);
            // The strike covers the whole formatted string, from index 0 to its length.
            spannableString.setSpan(new StrikethroughSpan(), 0, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.mOriginPrice.setText(spannableString);

        } else {
            // Without a discount only the total is shown, and the original price view is hidden
            // again because holders are reused across rows.
            long price = OrderCalculator.fromDish(orderDishBean).build().getTotalPrice();
            viewHolder.mPrice.setText(MoneyUtils.formatCents(price, false));
            viewHolder.mOriginPrice.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定标题
     *
     * @param viewHolder    viewHolder
     * @param orderDishBean orderDishBean
     */
    public void bindTitle(ViewHolder viewHolder, OrderDishBean orderDishBean) {
        // Cancelled dishes skip status tags. Tags are joined as bracketed groups and the dish name
        // follows them, with start marking where the name begins. For tags A and B and name Fish,
        // the text is "[A][B]Fish", start is 6 and the range is 6 to 9.
        DishTagFormatter formatter = new DishTagFormatter()
                .setOrderDish(orderDishBean)
                .setSkipStatus(orderDishBean.dish.status == GoodsStatusEnum.CANCEL.getType());
        List<String> tags = formatter.getDishTags();
        // Spaces in the name are removed before it is shown or joined with tags.
        String dishName = OrderDishUtils.removeSpaces(orderDishBean.dish.name);
        if (CollectionUtils2.isEmpty(tags)) {
            viewHolder.mTitle.setText(dishName);
        } else {
            String tagGroups = "";
            for (String t : tags) {
                tagGroups += "[" + t + "]";
            }
            int start = !TextUtils.isEmpty(tagGroups) ? tagGroups.length() : -1;
            tagGroups += dishName;
            // A second formatter draws the joined text, using the range so the name part and the
            // bracketed tags can be styled apart, with a 0.85 size ratio and a space as tag
            // separator.
            SpannableString spannableString = new DishTagFormatter()
                    .setText(tagGroups)
                    .setRatio(0.85f)
                    .setRange(start, tagGroups.length() - 1)
                    .setSeparator(' ')
                    .buildSpannable();
            viewHolder.mTitle.setText(spannableString);
            viewHolder.mTitle.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * 展示不打单 和 优惠菜文本
     *
     * @param viewHolder        ViewHolder
     * @param orderDishBean orderDish
     */
    private void bindCampaignTags(ViewHolder viewHolder, OrderDishBean orderDishBean) {
        // Tags are collected in order: the no-print label first, then any promotion tags when a
        // discount matches this dish.
        List<String> tags = new ArrayList<>();

        // isPrintKitchenOperate is switched by the two print entries of the action sheet, which
        // redraw the list directly.
        if (!orderDishBean.isPrintKitchenOperate){
            tags.add("不打单");
        }

        if (DishDiscountUtils.applyFirstMatchingDiscount(order.getDiscounts(), orderDishBean)) {
            List<String> discountTags = DishDiscountUtils.buildPromotionTags(order.getDiscounts(), orderDishBean.dish);
            if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(discountTags)) {
                tags.addAll(discountTags);
            }
        }
        // With no tags the view is hidden so a reused holder shows nothing stale; otherwise the
        // tags are joined in brackets and drawn gray at a 0.95 size ratio.
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(tags)) {
            viewHolder.mCampaignTags.setVisibility(View.GONE);
        } else {
            viewHolder.mCampaignTags.setVisibility(View.VISIBLE);
            String displayTags = "";
            for (String tag : tags) {
                displayTags += "[" + tag + "]";
            }

            SpannableString spannableString = new DishTagFormatter()
                    .setText(displayTags)
                    .setTextColor("#FF999999")
                    .setRatio(0.95f)
                    .setSeparator(' ')  // 设置tag起始符号间的分隔符
                    .buildSpannable();
            viewHolder.mCampaignTags.setText(spannableString);
            viewHolder.mCampaignTags.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Visibility is reset to visible on each bind, and the text comes from
     * OrderUtil2.getServiceFeeRemind for the adapter's order.
     */
    private void bindServiceFee(ServiceFeeViewHolder holder) {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.mServiceFeeTv.setText(OrderUtil2.getServiceFeeRemind(order));
    }

    /**
     * Shows the count with an "x" prefix, so a count of 3 reads "x3". The cast holds because only
     * non-pending holders reach this method, and group rows return earlier in onBindViewHolder.
     */
    private void bindOrderedCount(OrderDishBean orderDishBean, ViewHolder holder) {
        if (orderDishBean.dish == null || orderDishBean.isGroup()) {
            return;
        }
        OrderedViewHolder orderedHolder = (OrderedViewHolder) holder;
        orderedHolder.mCount.setText("x" + orderDishBean.dish.count);
    }


    /**
     * 待下单
     *
     * @param orderDishBean        orderDishBean
     * @param viewHolder           TempViewHolder
     * @param position             position
     */
    private void bindTempDish(final OrderDishBean orderDishBean, final TempViewHolder viewHolder, int position) {
        // Weighted dishes get the keypad-backed weight label, others get the stepper. The whole
        // row then opens the operations menu on click and on long click, like the title.
        if (orderDishBean.dish == null || orderDishBean.isGroup()) {
            return;
        }

        if (orderDishBean.dish.isWeight) {
            // 称重
            bindWeightInput(viewHolder, orderDishBean, position);
        } else {
            bindStepper(viewHolder, orderDishBean);
        }

        View.OnClickListener listener = createOpsClickListener(orderDishBean);
        viewHolder.itemView.setOnClickListener(listener);
        View.OnLongClickListener longClickListener = createOpsLongClickListener(orderDishBean);
        viewHolder.itemView.setOnLongClickListener(longClickListener);
    }

    /**
     * 处理上菜或标记未上菜
     *
     * @param orderDishBean 菜品实体
     */
    private void toggleServing(OrderDishBean orderDishBean) {
        // The combo's children are set to the parent's new value rather than each flipped on its
        // own, so they end up matching the parent. For example, parent false becomes true, and a
        // child already true stays true.
        boolean isServing = orderDishBean.dish.isServing;
        orderDishBean.dish.isServing = !isServing;
        // 套餐需要同步子菜的上菜状态
        if (PosComboV1TO.class.isInstance(orderDishBean.extra)) {
            if (!CollectionUtils2.isEmpty(orderDishBean.children)) {
                for (OrderDishBean child : orderDishBean.children) {
                    if (child.dish != null) {
                        child.dish.isServing = !isServing;
                    }
                }
            }
        }
        // The changed flags reach the rest of the cart through cartData.notifyRefresh.
        cartData.notifyRefresh();
    }

    /**
     * 弹出菜品操作菜单
     *
     * @param orderDishBean 菜品
     */
    private void launchDishOps(OrderDishBean orderDishBean) {
        // A null bean or dish only logs an error and shows nothing.
        if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.logError("菜品数据不能为空");
            return;
        }

        // The menu entries are plain strings that DishActionListener compares by exact text, so a
        // label built here must match one checked there to do anything beyond logging.
        List<String> menus = new DishOperationMenuBuilder()
                .setCampaignSource(cartData)
                .setOrder(order)
                .setDish(orderDishBean)
                .buildOperationMenu();
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            DishMenuDialogManager.getInstance()
                    .showActionSheet(manager, menus, true, new DishActionListener(orderDishBean), new CartTipListener());
        } else {
            AppLog.error(TAG, "launchOrderDishOpsFragment fragmentManager is null!");
        }
        // The cart tip flag is cleared each time this method passes the null check, even when no
        // fragment manager was found.
        AppPreferences.getPreferences().edit().putBoolean("sp_key_cart_tip", false).apply();
    }

    /**
     * 打包或取消打包
     *
     * @param orderDishBean 菜品实体
     */
    private void togglePacking(OrderDishBean orderDishBean) {
        // Packing is flipped through DishBoxUtils and the changed bean is then given back to the
        // cart with consumeDish.
        if (DishBoxUtils.isPacked(orderDishBean)) {
            DishBoxUtils.unpackDish(orderDishBean);
        } else {
            DishBoxUtils.packDish(orderDishBean);
        }
        cartData.consumeDish(orderDishBean);
    }

    /**
     * 依据菜品类型 编辑菜品
     */
    private void launchDishDetail(OrderDishBean orderDishBean) {
        // The dish type chooses the editor: temporary dishes open DishTempActivity with request
        // code 100, combos open the fixed-combo popup, and normal dishes open either the campaign
        // detail or the plain detail. Other types do nothing.
        if (orderDishBean == null || orderDishBean.dish == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (orderDishBean.dish.isTemp) {
            // This path casts context to Activity and does not need the fragment manager.
            DishTempActivity.launchForResult(((Activity) (context)), orderDishBean, 100);
        } else if (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType()) {
            if (manager != null) {
                DishMenuDialogManager.getInstance().showFixComboPopup(manager, orderDishBean, cartData, true);
            } else {
                AppLog.error(TAG, "launchDetailFragment FragmentManager is null!");
            }
        } else if (orderDishBean.dish.type == GoodsTypeEnum.NORMAL.getType()) {
            // A normal dish opens the campaign detail only when it is marked as a campaign dish
            // and has at least one applied discount; only the first discount is used.
            if (orderDishBean.isCampaign && !com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(orderDishBean.applyDiscounts)) {
                // 编辑优惠菜
                CampaignDiscountHandler discountHandler = new CampaignDiscountHandler.Builder()
                        .withDishMenuStore(cartData)
                        .withOrder(order)
                        .withCampaignData(new CampaignDiscountInfo(orderDishBean.applyDiscounts.get(0)))
                        .build();
                // refreshCart is passed as the callback for when the campaign detail finishes.
                CampaignFragmentNavigator.getInstance().showDishDetailWithCampaign(orderDishBean, cartData, discountHandler, this::refreshCart);
            } else if (manager != null) {
                DishMenuDialogManager.getInstance().showDishCartDetail(manager, orderDishBean, cartData, true);
            } else {
                AppLog.error(TAG, "launchDetailFragment FragmentManager is null!");
            }
        }
    }


    /**
     * 编辑优惠菜后的回调
     *
     * @param orderDishBean OrderDishBean
     */
    public final void refreshCart(OrderDishBean orderDishBean) {
        // The bean parameter is not used; the whole cart is refreshed.
        cartData.notifyRefresh();
    }

    @Nullable
    private FragmentManager getFragmentManager() {
        // Context must be a FragmentActivity for this cast to succeed.
        return ((FragmentActivity) context).getSupportFragmentManager();
    }


    private void launchCommentFragment(final OrderDishBean orderDishBean) {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            // The dialog uses request code 1106 and a hint string, and the provider reads and
            // writes the comment directly on the bean.
            DishMenuDialogManager.getInstance().showCommentDialog(manager, 1106, R.string.nw_input_comment_please, new CommentPopupWindowFragment.CommentProvider() {
                @Override
                public String getComment() {
                    return orderDishBean.dish != null ? orderDishBean.dish.comment : null;
                }

                @Override
                public void setComment(String comment) {
                    if (orderDishBean.dish != null) {
                        orderDishBean.dish.comment = comment;
                    }
                    // The refresh runs even when the bean has no dish and no comment was stored.
                    cartData.notifyRefresh();
                }
            });
        } else {
            AppLog.error(TAG, "launchCommentFragment fragmentManager is null!");
        }
    }

    private void launchCampaignSwap(OrderDishBean orderDishBean) {
        // Only the first applied discount is used; an empty list logs an error and opens nothing.
        List<OrderDiscount> discounts = orderDishBean.applyDiscounts;
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(discounts)) {
            LoganLogger.logError("菜品的优惠信息为空，不能唤起换优惠菜的页面");
            return;
        }
        // Uses the order held by DishMenuManager, not the adapter's order field, which this local
        // variable shadows.
        Order order = DishMenuManager.getInstance().getOrder();
        // The discount is passed through ObjectConverter and cast to OrderDiscount before it is
        // matched against the order.
        OrderDiscount orderDiscount = (OrderDiscount) ObjectConverter.convert(discounts.get(0));

        AbstractCampaignMatchResult matchResult = CampaignUtil.matchDiscountCampaign(order, orderDiscount);
        CampaignDiscountInfo discountInfo = new CampaignDiscountInfo();
        discountInfo.setDiscount(orderDiscount);
        discountInfo.setMatchResult(matchResult);
        // The chooser reports back through campaignCallback, which works on this adapter's order
        // field and not on the manager's order used here.
        CampaignFragmentNavigator.getInstance().showDishChooseCampaign(discountInfo, order, cartData, campaignCallback);
    }

    /**
     * 绑定称重输入框
     *
     * @param viewHolder TempViewHolder
     */
    private void bindWeightInput(TempViewHolder viewHolder, final OrderDishBean orderDishBean, final int position) {
        // The stepper is hidden and the weight input shown, since one pending layout holds both
        // controls.
        viewHolder.mNumberPeekLayout.setVisibility(View.GONE);
        viewHolder.mInputLayout.setVisibility(View.VISIBLE);
        String weightUnit = orderDishBean.dish.unit;
        String weightValue = OrderDishUtils.formatNumber(orderDishBean.dish.weight);
        // The position is stored as the view's tag because showWeightInputFor reads the position
        // back from the clicked view.
        viewHolder.mInputLayout.setTag(position);
        viewHolder.mInputLayout.setOnClickListener(view -> showWeightInputFor(orderDishBean, view));
        setWeightText(weightValue, weightUnit, viewHolder);
    }

    /**
     * The shared keypad gets a fresh validator and result listener for this position before it is
     * shown, because an earlier row may have set them. The current weight becomes the default
     * value, and onDataChanged runs after the dialog is shown.
     */
    public final void showWeightInputFor(OrderDishBean orderDishBean, View view) {
        int pos = (int) view.getTag();
        numberInputFragment.setValidator(createQuantityValidator(pos));
        numberInputFragment.setDismissListener(createWeightListener(pos));
        numberInputFragment.setDefaultValue(orderDishBean.dish.weight);
        showWeightInput(pos);
        onDataChanged();
    }

    /**
     * 设置称重菜品的重量标签的值。
     *
     * @param weightValue 重量值
     * @param weightUnit  重量单位
     * @param viewHolder  itemView holder
     */
    public void setWeightText(String weightValue, String weightUnit, TempViewHolder viewHolder) {
        // Starts at the sp_12 pixel size and steps down by 3 px while the measured width exceeds
        // maxTextWidth. For example, a label measuring 180 px against a limit of 168 px shrinks
        // once and is measured again. The loop also stops when the measured width is zero or less.
        String weightInfo = weightValue + weightUnit;
        int size = UiUtils.getDimenPixelOffset(R.dimen.sp_12);
        // 文本超出可用宽度时逐步缩小字号
        while (true) {
            float textWidth = OrderDishUtils.measureTextWidth(weightInfo, size);
            if (!(maxTextWidth < textWidth && textWidth > 0)) {
                break;
            }
            size -= 3;
        }
        SpannableString spannable = new SpannableString(weightInfo);
        // AbsoluteSizeSpan applies the final pixel size over the whole label.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        spannable.setSpan(sizeSpan, 0, weightInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.mWeightNum.setText(spannable);
    }

    /**
     * 创建数量校验。
     * 称重 - 判断售卖起始。
     *
     * @param position 可变位置
     * @return 数量校验。
     */
    private WaiterNumberInputPopupWindowFragment.InputValidator createQuantityValidator(final int position) {
        // The validator reads dishes at validation time, so the position it captured must still
        // point to the same dish. Dishes that are not weighed pass at once.
        return new WaiterNumberInputPopupWindowFragment.InputValidator() {
            @Override
            public boolean validate(double input) {
                OrderDishBean orderDishBean = dishes.get(position);
                if (!OrderDishUtils.isWeighed(orderDishBean)) {
                    return true;
                }
                double amount = OrderDishUtils.getStartAmount(orderDishBean);
                // Input below the start amount is rejected with a toast. For a start amount of 0.5
                // and input 0.3, the toast shows "0.5" through the "0.###" pattern.
                if (input < amount) {
                    ToastUtils.show("起售数为" + NumberUtils.format(amount, "0.###"));
                    return false;
                }
                // Stock is checked for this dish, tagged by its no field, at the entered amount.
                // On a shortage the stock tip is shown in the keypad's unit slot and the input is
                // rejected.
                SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder()
                        .setPrimaryDish(orderDishBean)
                        .addTag(orderDishBean.dish.no)
                        .build();
                boolean enough = SellingOffManager.getInstance().checkStock(sellingOffRequest, input);
                if (!enough && numberInputFragment != null) {
                    numberInputFragment.setUnit(SellingOffManager.getInstance().getStockTip(sellingOffRequest));
                }
                return enough;
            }
        };
    }

    /**
     * Plus taps are intercepted so onPlusIntercept controls stock checks and the cap. The three
     * buttons are tagged with the bean so the shared callback can find the dish.
     */
    public void bindStepper(TempViewHolder viewHolder, OrderDishBean orderDishBean) {
        viewHolder.mNumberPeekLayout.setIsInterceptPlus(true);
        viewHolder.mNumberPeekLayout.setVisibility(View.VISIBLE);
        viewHolder.mInputLayout.setVisibility(View.GONE);
        viewHolder.mNumberPeekLayout.setCount(orderDishBean.dish.count);
        viewHolder.mNumberPeekLayout.getReduceView().setTag(orderDishBean);
        viewHolder.mNumberPeekLayout.getPlusView().setTag(orderDishBean);
        viewHolder.mNumberPeekLayout.getNumberView().setTag(orderDishBean);
        viewHolder.mNumberPeekLayout.setCallback(numberPeekCallback);
        viewHolder.mNumberPeekLayout.setIsZeroDismiss(true);
        viewHolder.mNumberPeekLayout.setNumberEditable(true);
        // The range is 0 to 99999, and the step comes from OrderDishUtils.getDishCount.
        viewHolder.mNumberPeekLayout.setMinCount(0);
        viewHolder.mNumberPeekLayout.setTitle(context.getResources().getString(R.string.nw_menu_edit_count));
        viewHolder.mNumberPeekLayout.setStep(OrderDishUtils.getDishCount(orderDishBean));
        viewHolder.mNumberPeekLayout.setMaxCount(99999);
        viewHolder.mNumberPeekLayout.setMaxToastTip(context.getResources().getString(R.string.nw_menu_max_tip));

        // The stepper is disabled when applyRemainingDiscounts reports true for this dish against
        // the order's discounts.
        viewHolder.mNumberPeekLayout.setEnabled(!DishDiscountUtils.applyRemainingDiscounts(order.getDiscounts(), orderDishBean));
    }

    /**
     * @return View.OnClickListener 点击详情
     */
    public View.OnClickListener createCommentClickListener(final OrderDishBean orderDishBean) {
        // The event is reported before the null check. Goods info opens only for combos or when
        // DishDescriptionBuilder returns a non-empty description; other dishes ignore the tap.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_og42uaeu_mc", null, "c_eco_174d7gwc");
                if (orderDishBean == null || orderDishBean.dish == null) {
                    return;
                }
                if (orderDishBean.dish.type == GoodsTypeEnum.COMBO.getType() || !TextUtils.isEmpty(new DishDescriptionBuilder().setDishBean(orderDishBean).buildDescription())) {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        DishMenuDialogManager.getInstance().showGoodsInfo(fragmentManager, orderDishBean);
                    } else {
                        AppLog.error(TAG, "getCommentOnClickListener fragmentManager is null!");
                    }
                }
            }
        };
    }

    /**
     * @return View.OnClickListener 点击出现菜品操作菜单
     */
    public View.OnClickListener createOpsClickListener(final OrderDishBean orderDishBean) {
        // Click and long click report the same event and open the same menu.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_ietaocei_mc", null, "c_eco_174d7gwc");
                launchDishOps(orderDishBean);
            }
        };
    }

    /**
     * @return View.OnLongClickListener 长按出现菜品操作菜单
     */
    public View.OnLongClickListener createOpsLongClickListener(final OrderDishBean orderDishBean) {
        // Returning true consumes the long click so it does not also fire a normal click.
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_ietaocei_mc", null, "c_eco_174d7gwc");
                launchDishOps(orderDishBean);
                return true;
            }
        };
    }


    /**
     * The result listener reads dishes at the captured position when the keypad closes. Any
     * exception, including an index that no longer exists, is logged rather than thrown.
     */
    private WaiterNumberInputPopupWindowFragment.ResultListener createWeightListener(final int position) {

        return new WaiterNumberInputPopupWindowFragment.ResultListener() {
            @Override
            public void onResult(double weight, String inputText, double inputValue) {
                LoganLogger.logWithTag(TAG, "数字键盘弹窗：" + weight + ";pos:" + position);
                try {
                    OrderDishBean orderDishBean = dishes.get(position);
                    if (orderDishBean == null || orderDishBean.dish == null) {
                        return;
                    }
                    // A weight of zero or less is stored and the dish is removed with deductDish.
                    if (weight <= 0) {
                        orderDishBean.dish.weight = weight;
                        // 处理数量为0的情况
                        cartData.deductDish(orderDishBean);
                    } else {
                        double amount = OrderDishUtils.getStartAmount(orderDishBean);
                        // A weight below the start amount shows a toast and leaves the stored
                        // weight as it was. For a start amount of 0.5, an entry of 0.3 changes
                        // nothing.
                        if (weight < amount) {
                            ToastUtils.show("数量不能少于" + amount);
                            return;
                        }
                        // A valid weight is stored and then given to the cart with consumeDish.
                        orderDishBean.dish.weight = weight;
                        cartData.consumeDish(orderDishBean);
                    }
                } catch (Exception e) {
                    LoganLogger.logException(e);
                }

            }
        };
    }


    /**
     * Holds the bean the action sheet was opened for. Each chosen action is logged with the order
     * id and dish text when an order exists, then dispatched by exact label.
     */
    class DishActionListener implements ActionSheetDialogFragment.ItemClickListener<String> {
        private OrderDishBean dishBean;

        public DishActionListener(OrderDishBean dish) {
            this.dishBean = dish;
        }

        @Override
        public void onItemSelected(DialogFragment dialog, String action) {
            if (order != null) {
                BusinessMonitor.logOrderBooking(action, order.orderId,
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(dishBean)),
                        "", 0L, 0);
            }
            // The pack and unpack labels both call togglePacking, which flips the state from
            // whatever DishBoxUtils reports.
            if (TextUtils.equals("打包", action)) {
                //点击打包
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_yq9ryzv6_mc", null, "c_eco_174d7gwc");
                togglePacking(dishBean);
            } else if (TextUtils.equals("取消打包", action)) {
                //点击取消打包
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_a2wsk2sv_mc", null, "c_eco_174d7gwc");
                togglePacking(dishBean);
            } else if (TextUtils.equals("编辑", action)) {
                //点击编辑
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_yy5viib7_mc", null, "c_eco_174d7gwc");
                launchDishDetail(dishBean);

            } else if (TextUtils.equals("换优惠菜", action)) {
                //点击换优惠菜
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_n2fu70ub_mc", null, "c_eco_174d7gwc");
                launchCampaignSwap(dishBean);

            } else if (TextUtils.equals("菜品备注", action)) {
                launchCommentFragment(dishBean);

            } else if (TextUtils.equals("等叫", action) || TextUtils.equals("取消等叫", action)) {
                //点击等叫、取消等叫
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_hghrikta_mc", null, "c_eco_174d7gwc");
                toggleServing(dishBean);
            } else if (TextUtils.equals("删除", action)) {
                //点击删除
                AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_01oxoogx_mc", null, "c_eco_174d7gwc");
                cartData.deductDish(dishBean);
            }else if (TextUtils.equals("不打印制作单",action)){
                // The two print entries only change the bean's print flag and redraw this adapter
                // with notifyDataSetChanged; cartData is not called.
                dishBean.isPrintKitchenOperate = false;
                notifyDataSetChanged();
            }else if (TextUtils.equals("打印制作单",action)){
                dishBean.isPrintKitchenOperate = true;
                notifyDataSetChanged();
            }
            // The dialog is dismissed after every action, including labels that match no branch.
            dialog.dismissAllowingStateLoss();
        }
    }


    /**
     * Passed to the action sheet so the operation tip can be attached once the sheet's view
     * exists.
     */
    class CartTipListener implements ActionSheetDialogFragment.ViewCreatedListener {
        @Override
        public void onViewCreated2(DialogFragment dialog, View view) {
            showOperationTip(dialog, view);
        }
    }

    /**
     * Reports the cart click event; the plus-button handler calls it first.
     */
    public void trackCartClick() {
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_rrl4itlc_mc", null, "c_eco_174d7gwc");
    }

    /**
     * One callback instance serves every stepper row and finds the dish through the tapped view's
     * tag. Both intercept methods return true on every path.
     */
    private NumberPeekLayoutV2.NumberPeekCallback numberPeekCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
        @Override
        public boolean onPlusIntercept(View view, int i) {
            trackCartClick();
            if (view.getTag() == null || !OrderDishBean.class.isInstance(view.getTag())) {
                return true;
            }

            OrderDishBean orderDishBean = OrderDishBean.class.cast(view.getTag());
            if (orderDishBean == null) {
                return true;
            }

            // 当购物车内部数量超数量时禁用
            if (orderDishBean.dish.count > 99999) {
                return true;
            }

            // The button sits two levels below the NumberPeekLayoutV2, so the grandparent is cast
            // to reach the layout.
            final NumberPeekLayoutV2 peekLayout = (NumberPeekLayoutV2) view.getParent().getParent();
            int amount = OrderDishUtils.getIncrementCount(orderDishBean);
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(orderDishBean).build();
            // Stock is checked for one increment; when there is not enough, nothing changes.
            boolean enough = SellingOffManager.getInstance().checkStock(sellingOffRequest, amount);
            if (!enough) {
                return true;
            }

            // 当数量超限时
            if (orderDishBean.dish.count + amount > 99999) {
                int maxCount = 99999;
                orderDishBean.dish.count = maxCount;
                orderDishBean.dish.spuCount = maxCount;
                peekLayout.setCount(maxCount);
            } else {
                // Otherwise the display steps up and count grows by the increment; for count 3 and
                // increment 1 it becomes 4, and spuCount follows it.
                peekLayout.increase();
                orderDishBean.dish.count = orderDishBean.dish.count + amount;
                orderDishBean.dish.spuCount = orderDishBean.dish.count;
            }
            cartData.consumeDish(orderDishBean);
            // 上报下单的行为
            if (order != null) {
                BusinessMonitor.logOrderBooking("增加菜品", order.getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDishBean)),
                        "", 0L, 0);
            }

            return true;
        }


        @Override
        public boolean onReduceIntercept(View view, int i) {
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_0pjj6lfw_mc", null, "c_eco_174d7gwc");
            if (view.getTag() == null || !OrderDishBean.class.isInstance(view.getTag())) {
                return true;
            }

            OrderDishBean orderDishBean = OrderDishBean.class.cast(view.getTag());
            if (orderDishBean != null) {
                int amount = OrderDishUtils.getIncrementCount(orderDishBean);
                NumberPeekLayoutV2 layoutV2 = (NumberPeekLayoutV2) view.getParent().getParent();
                int count = orderDishBean.dish.count - amount;
                if (count > 0 && count >= OrderDishUtils.getStartAmount(orderDishBean)) {
                    orderDishBean.dish.count = count;
                    orderDishBean.dish.spuCount = count;
                    cartData.consumeDish(orderDishBean);
                } else {
                    cartData.deductDish(orderDishBean);
                    layoutV2.decrease();
                }
                // 上报下单行为
                if (order != null) {
                    BusinessMonitor.logOrderBooking("减少菜品", order.getOrderId(),
                            GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDishBean)),
                            "", 0L, 0);
                }
            }
            return true;
        }

        @Override
        public void onCountUpdated(View view, int numberWords) {
            if (view.getTag() == null || !OrderDishBean.class.isInstance(view.getTag())) {
                return;
            }
            OrderDishBean orderDishBean = OrderDishBean.class.cast(view.getTag());
            if (orderDishBean != null) {
                if (numberWords <= 0 || numberWords < OrderDishUtils.getStartAmount(orderDishBean)) {
                    cartData.deductDish(orderDishBean);
                } else {
                    orderDishBean.dish.count = numberWords;
                    cartData.consumeDish(orderDishBean);
                    // 上报下单行为
                    if (order != null) {
                        BusinessMonitor.logOrderBooking("修改菜品数量", order.getOrderId(),
                                GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDishBean)),
                                "", 0L, 0);
                    }
                }
            }
        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment fragment, View view, double count) {
            // Keypad input from a stepper row is checked by validateCount before the value is
            // accepted.
            AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(context), "b_eco_6j6joqky_mc", null, "c_eco_174d7gwc");
            // 数量校验
            return validateCount(fragment, view, count);
        }

    };

    /**
     * 校验输入的菜品数量：不少于起售数且库存充足
     */
    public boolean validateCount(WaiterNumberInputPopupWindowFragment fragment, View view, double count) {
        // A view without a bean tag passes. Otherwise the minimum comes from
        // OrderDishUtils.getDishCount, the same value the stepper uses as its step, and stock is
        // checked with checkDishStock; a shortage puts the stock tip in the keypad's unit slot.
        if (view.getTag() != null && OrderDishBean.class.isInstance(view.getTag())) {
            OrderDishBean orderDishBean = OrderDishBean.class.cast(view.getTag());
            if (orderDishBean != null) {
                int minCount = OrderDishUtils.getDishCount(orderDishBean);
                if (count < minCount) {
                    ToastUtils.show("起售数为" + minCount);
                    return false;
                }
                boolean enough = SellingOffManager.getInstance().checkDishStock(orderDishBean, count);
                if (!enough && fragment != null) {
                    fragment.setUnit(SellingOffManager.getInstance().getDishStockTip(orderDishBean));
                }
                return enough;
            }
        }
        return true;
    }

    /**
     * 可重写以实现对购物车中数据变化时刷新选择菜页面
     */
    public void onDataChanged() {
    }

    /**
     * 换优惠菜页面的回调
     */
    private CampaignDishChooseFragment.Callback2 campaignCallback = new CampaignDishChooseFragment.Callback2() {
        // Applies the chosen campaign with the cloned dishes from the chooser. Success is only
        // logged, and the cart is refreshed whatever the result.
        @Override
        public void onCampaignConfirmed(CampaignDiscountInfo info, List<OrderDishBean> cloneAddingDishes) {
            CampaignDiscountHandler discountHandler = new CampaignDiscountHandler.Builder()
                    .withOrder(order)
                    .withDishMenuStore(cartData)
                    .withCampaignData(info)
                    .withDishBeans(cloneAddingDishes)
                    .build();

            DiscountApplyResult applyResult = discountHandler.applyPromotion();
            if (applyResult != null && applyResult.isSuccess()) {
                LoganLogger.logInfo("优惠活动已变更");
            }
            cartData.notifyRefresh();
        }

        // Builds a handler without dishes, cancels the discount, then refreshes the cart.
        @Override
        public void onCampaignCancelled(CampaignDiscountInfo info) {
            //取消优惠活动
            CampaignDiscountHandler discountHandler = new CampaignDiscountHandler.Builder()
                    .withDishMenuStore(cartData)
                    .withOrder(order)
                    .withCampaignData(info)
                    .build();
            discountHandler.cancelDiscount();
            cartData.notifyRefresh();
        }
    };

    /**
     * ServiceFeeViewHolder 主要承载 就餐费简介
     */
    public static class ServiceFeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.service_fee_tv)
        public TextView mServiceFeeTv;

        public ServiceFeeViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills mServiceFeeTv from the fee row layout.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Pending-dish holder. ButterKnife.bind in this constructor also fills the inherited fields,
     * since the base ViewHolder constructor binds nothing.
     */
    public static class TempViewHolder extends ViewHolder {

        @BindView(R.id.weight_num_text)
        public TextView mWeightNum;

        @BindView(R.id.weight_input_layout)
        public View mInputLayout;

        @BindView(R.id.cart_item_number)
        public NumberPeekLayoutV2 mNumberPeekLayout;


        public TempViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Ordered-dish holder. Its ButterKnife.bind fills mCount and the inherited fields.
     */
    public static class OrderedViewHolder extends ViewHolder {

        @BindView(R.id.count_view)
        public TextView mCount;


        public OrderedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared fields for dish rows. Used directly for group titles, where nothing is bound and only
     * itemView is read.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cart_item_name)
        public TextView mTitle;

        @BindView(R.id.cart_item_price)
        public TextView mPrice;

        @BindView(R.id.cart_item_old_price)
        public TextView mOriginPrice;

        @BindView(R.id.cart_item_comment)
        public TextView mComment;

        @BindView(R.id.cart_item_campaign)
        public TextView mCampaignTags;

        @BindView(R.id.cart_item_spec)
        public TextView mAttachMsg;
        /**
         * Shown beside the attachment text only when the text does not fit its width.
         */
        @BindView(R.id.cart_item_spec_label)
        public View mAttachMsgLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * The tip appears only while the "sp_key_cart_oper_tip" preference is still true, which is its
     * default. It is delayed by 100 ms so the sheet's view can finish laying out.
     */
    private void showOperationTip(DialogFragment dialog, View view) {
        // 操作提示未被关闭过时，延迟展示
        if (AppPreferences.getPreferences().getBoolean("sp_key_cart_oper_tip", true)) {
            AppHelper.runOnMainThreadDelayed(() -> showCartOperationTip(dialog, view), 100L);
        }
    }

    public static final void showCartOperationTip(DialogFragment dialog, View view) {
        // These checks run because the call is delayed: within 100 ms the activity may finish or
        // the dialog may be removed, hidden or detached. The method is static and uses no adapter
        // state.
        Activity act = dialog.getActivity();
        if (view == null || act == null || act.isFinishing()
                || act.isDestroyed() || dialog.isRemoving()
                || dialog.isDetached() || !dialog.isVisible()
                || !view.isShown()) {
            return;
        }
        TipsHandler.Builder builder = new TipsHandler.Builder();
        String[] texts = new String[1];
        texts[0] = AppUtils.getString(R.string.nw_cart_operation_tip);
        // The tip uses style 2 with a bottom arrow, is shifted vertically by a negative dp_12, and
        // clicking it calls markOperationTipShown.
        builder.setText(texts).setWindow(act).setStyle(2).setClickListener(DishCartAdapter::markOperationTipShown).build().show(view, TipsHandler.Arrow.BOTTOM, 0, -(int) AppUtils.getResources().getDimension(R.dimen.dp_12));
    }


    public static final void markOperationTipShown(View view) {
        // Storing false stops showOperationTip from showing the tip again. This key differs from
        // the "sp_key_cart_tip" key that launchDishOps clears.
        AppPreferences.getPreferences().edit().putBoolean("sp_key_cart_oper_tip", false).apply();
    }

}
