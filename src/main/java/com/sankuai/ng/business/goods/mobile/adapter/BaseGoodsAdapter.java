/*
 * Drives a RecyclerView of goods rows in which each GoodsItemVO is a category header, a
 * mandatory-group header or a goods row. setGoodsItems copies the caller's list into a list the
 * adapter owns. getItemViewType classifies each position, inflateHolder picks a layout for that
 * type, and bindItem either hands headers to the subclass's bindHeader or runs a fixed sequence
 * for goods rows: name and price, the add control, campaign tags, sale and stock state, divider,
 * then row click. Subclasses supply name building, headers, subtitles, the counter callback and
 * interceptor, and the click listeners through the abstract hooks.
 */
package com.sankuai.ng.business.goods.mobile.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.mobile.holder.GoodsViewHolder;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.goods.model.utils.GoodsCampaignUtils;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseGoodsAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and consumed by inflateHolder and bindItem;
     * anything that is neither header kind is treated as TYPE_ITEM.
     */
    protected static final int TYPE_CATEGORY = 1;
    //必选组的标题头
    protected static final int TYPE_MANDATORY_GROUP = 2;
    protected static final int TYPE_ITEM = 3;
    private static final String TAG = "BaseGoodsAdapter";
    /**
     * Stays null until the first setGoodsItems call; getItemCount, getItem and indexOfItem all
     * treat null as an empty list.
     */
    private List<GoodsItemVO> goodsItems;
    /**
     * Reused Paint for measuring goods names, created on the first bindName call so rows do not
     * allocate one each.
     */
    private Paint paint;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because inflateHolder creates a GoodsViewHolder for every view type.
        bindItem((GoodsViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    protected Context context;

    protected BaseGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter; null or empty input leaves it empty. No notify call is made here, so
     * callers must refresh the RecyclerView themselves.
     */
    public void setGoodsItems(List<GoodsItemVO> goodsItems) {
        if (this.goodsItems == null) {
            this.goodsItems = new ArrayList<>();
        }
        this.goodsItems.clear();

        if (!CollectionUtils3.isEmpty(goodsItems)) {
            this.goodsItems.addAll(goodsItems);
        }
    }

    @Override
    public int getItemViewType(int position) {
        GoodsItemVO item = getItem(position);
        // The mandatory-group flag is tested first, so an item flagged as both kinds of header
        // renders as a mandatory group; a null item falls through to TYPE_ITEM.
        return (item != null && item.isMandatoryGroup()) ? TYPE_MANDATORY_GROUP : (item != null && item.isCategory()) ? TYPE_CATEGORY : TYPE_ITEM;
    }

    @NonNull
    public GoodsViewHolder inflateHolder(@NonNull ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        GoodsViewHolder holder;
        if (TYPE_CATEGORY == type) {
            convertView = inflater.inflate(R.layout.goods_waiter_goods_menu_category, parent, false);
            holder = new GoodsViewHolder(convertView);
        } else if (TYPE_MANDATORY_GROUP == type) {
            convertView = inflater.inflate(R.layout.goods_mandatory_group_title, parent, false);
            holder = new GoodsViewHolder(convertView);
        } else {
            convertView = inflater.inflate(R.layout.goods_waiter_fragment_ordermenus_item_menuitem, parent, false);
            holder = new GoodsViewHolder(convertView);
        }
        return holder;
    }

    public void bindItem(@NonNull GoodsViewHolder holder, int position) {
        GoodsItemVO itemVO = getItem(position);
        // A position outside the list yields null, and the holder is then left showing whatever it
        // was bound to before.
        if (itemVO == null) {
            return;
        }

        // The order matters: bindSaleState runs after bindAction so that an unsellable or
        // out-of-stock row can hide the counter or choose button that bindAction has just shown.
        if (getItemViewType(position) != TYPE_CATEGORY && getItemViewType(position) != TYPE_MANDATORY_GROUP) {
            bindPrice(holder, itemVO);
            bindAction(holder, itemVO);
            bindCampaignTags(holder, itemVO);
            bindSaleState(holder, itemVO);
            updateDivider(holder, position);
            bindItemClick(holder, itemVO);
        } else {
            bindHeader(holder, itemVO);
        }
    }

    protected void updateDivider(@NonNull GoodsViewHolder holder, int position) {
        // Only the last row shows the spacer; with 10 items, only position 9 does.
        holder.itemSpace.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    protected void bindPrice(GoodsViewHolder holder, GoodsItemVO vo) {
        // Goods rows must carry a non-null GoodsVO here, because this runs before bindSaleState
        // checks for one.
        GoodsVO goodsVO = vo.getGoodsVO();
        bindName(holder.titleView, vo);

        String price = goodsVO.getDisplayPrice();
        String originPrice = goodsVO.getOriginalDisplayPrice();
        SpannableBuilder sb = SpannableBuilder.create();
        final int grayColor = ResourceUtils.getColor(R.color.np_gray_99);
        // When there is no display price, sb stays the empty builder created above, so an original
        // price can still be shown on its own.
        if (!CollectionUtils3.isEmpty(price)) {
            sb = SpannableBuilder.create().append(price).appendWithSpans(goodsVO.appendUnitName(),
                    new ForegroundColorSpan(grayColor),
                    new RelativeSizeSpan(0.8f));
            if (vo.isMultiSpec()) {//多规格商品
                sb.appendWithSpans("", new ForegroundColorSpan(grayColor), new RelativeSizeSpan(0.8f));
            }
        }

        // The original price is appended after a space in gray at 80% size and struck through; a
        // display price of 12.00 with an original of 15.00 reads as "12.00" plus the unit name,
        // then a crossed-out "15.00".
        if (!CollectionUtils3.isEmpty(originPrice)) {
            sb.append(" ")
                    .appendWithSpans(originPrice,
                            new ForegroundColorSpan(grayColor),
                            new RelativeSizeSpan(0.8f),
                            new StrikethroughSpan());
        }
        holder.priceView.setText(sb);

        // Member price is hidden when it is absent or when the goods allow price changes;
        // multi-spec goods show the member-price layout but with blank text.
        if (CollectionUtils3.isEmpty(goodsVO.getDisplayMemberPrice()) || goodsVO.isSupportChangePrice()) {
            holder.memberPriceLayout.setVisibility(View.GONE);
        } else {
            holder.memberPriceLayout.setVisibility(View.VISIBLE);
            if (vo.isMultiSpec()) {
                holder.memberPriceView.setText("");
            } else {
                holder.memberPriceView.setText(goodsVO.getDisplayMemberPrice());
            }
        }
        //选择商品副标题
        CharSequence subTitle = getSubtitle(vo);
        // An empty subtitle from the subclass hides the status line entirely rather than leaving a
        // blank row.
        if (TextUtils.isEmpty(subTitle)) {
            holder.statusView.setVisibility(View.GONE);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(subTitle);
        }

    }

    /**
     * Shows one of two controls: a choose button that opens the selection flow, or an inline
     * plus/minus counter. Each branch resets the visibility of every control it touches, because
     * recycled holders keep state from the item they showed before.
     */
    protected void bindAction(GoodsViewHolder holder, GoodsItemVO vo) {
        if (isChooseMode(vo)) {//需要跳转商品选择页的，都显示“选购"按钮
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.chooseButton.setVisibility(View.VISIBLE);
            // The item is stored as the button's tag so the shared choose listener can tell which
            // goods was clicked.
            holder.chooseButton.setTag(vo);
            holder.chooseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartReportHelper.reportClickWithOrder("");
                    if (getChooseListener() != null) {
                        getChooseListener().onClick(v);
                    }
                }
            });
            holder.saleStatusView.setVisibility(View.GONE);

            holder.chooseButton.setText(vo.isWeight() ? R.string.nw_order_weight_choose : R.string.nw_ordermenus_choose);

            int count = vo.getPickingCount();
            // The picked-count badge is shown only for positive counts; zero or negative hides it.
            if (count > 0) {
                holder.selectView.setVisibility(View.VISIBLE);
                String countContent = String.valueOf(count);
                holder.selectView.setText(countContent);
            } else {
                holder.selectView.setVisibility(View.GONE);
            }
        } else {
            holder.chooseButton.setVisibility(View.GONE);
            holder.saleStatusView.setVisibility(View.GONE);
            holder.numberPeekLayout.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.GONE);

            // The counter is fully reconfigured on every bind because holders are recycled and
            // must not keep the previous item's tags, limits or callbacks.
            holder.numberPeekLayout.setHightPlusWhenZero(true);
            holder.numberPeekLayout.setTag(vo);
            holder.numberPeekLayout.setTitle(ResourceUtils.getString(R.string.nw_menu_edit_count));
            // The item is tagged onto the reduce, number and plus views as well, so callbacks can
            // recover it from whichever child view was touched.
            holder.numberPeekLayout.getReduceView().setTag(vo);
            holder.numberPeekLayout.getNumberView().setTag(vo);
            holder.numberPeekLayout.getPlusView().setTag(vo);

            holder.numberPeekLayout.setIsZeroDismiss(true);
            holder.numberPeekLayout.setMaxToastTip(ResourceUtils.getString(R.string.nw_menu_max_tip));
            holder.numberPeekLayout.setIsInterceptPlus(true);
            // The counter is limited to the range 0 to 99999.
            holder.numberPeekLayout.setMaxCount(99999);
            holder.numberPeekLayout.setMinCount(0);
            holder.numberPeekLayout.setCallback(getNumberCallback());
            holder.numberPeekLayout.setOnNumberPeekInterceptor(getPeekInterceptor());

            // The count is set last, after the limits and callbacks are in place.
            holder.numberPeekLayout.setCount(vo.getPickingCount());
        }
    }

    //处理两种选菜模式时，所为跳转选菜页时显示"选购"按钮还是普通商品1，2，3选择器
    protected boolean isChooseMode(GoodsItemVO itemVO) {
        // Goods that are weighed, have a changeable price, or need the add-dish popup by
        // GoodsHelper's rule use the choose button; an item without a GoodsVO gets the counter.
        GoodsVO vo = itemVO.getGoodsVO();
        if (vo == null) {
            return false;
        }
        return vo.isWeight() || vo.isSupportChangePrice() || GoodsHelper.needShowAddDishPopup(vo, true);
    }

    protected void bindCampaignTags(GoodsViewHolder holder, GoodsItemVO vo) {
        List<Pair<String, Integer>> labels = GoodsCampaignUtils.getCampaignLabels(vo);

        if (CollectionUtils3.isEmpty(labels)) {
            holder.flowLayout.setVisibility(View.GONE);
        } else {
            holder.flowLayout.setVisibility(View.VISIBLE);
            // A new CampaignFlowAdapter is built on every bind from the labels computed for this
            // item.
            holder.flowLayout.setAdapter(new CampaignFlowAdapter(context, labels));
        }
    }

    /**
     * 设置售卖状态
     */
    private void bindSaleState(GoodsViewHolder holder, GoodsItemVO vo) {
        // A row is sellable only when it has a GoodsVO and is inside its sale time; stock rules
        // are applied only to sellable rows, so the not-started text is never overwritten by a
        // stock message.
        boolean isSellable = isSellable(vo);
        applySaleEnabled(holder, vo, isSellable);

        // 设置库存信息
        if (isSellable) {
            bindStockState(holder, vo);
        }
    }

    /**
     * 计算售卖时间
     *
     * @param vo GoodsItemVO对象
     * @return 是否准许售卖
     */
    private boolean isSellable(GoodsItemVO vo) {
        return vo.getGoodsVO() != null && vo.isInSaleTime();
    }

    /**
     * 给ViewHolder设置Tag，默认点击行为
     */
    private void bindItemClick(GoodsViewHolder holder, GoodsItemVO vo) {
        // The item is tagged onto the row so the subclass's click listener can read it from the
        // view; the keyboard is hidden even when no listener is set.
        holder.itemView.setTag(vo);
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getItemClickListener() != null) {
                    getItemClickListener().onClick(holder.itemView);
                }
                KeyboardUtils.hideKeyboard(v.getContext());
            }
        });
    }

    //为列表名称赋值，包含对多标签和换行的处理逻辑
    protected void bindName(TextView name, GoodsItemVO vo) {
        // A missing item, missing goods or empty name clears the text, so a recycled row never
        // keeps an old name.
        if (vo == null || vo.getGoodsVO() == null || CollectionUtils3.isEmpty(vo.getGoodsVO().getName())) {
            name.setText("");
            return;
        }

        if (paint == null) {
            paint = new Paint();
        }

        // The text size is reset on each call because the Paint is shared; the width available to
        // the name is the screen width minus a dp_124 reserve, so a 1080 px screen with a 372 px
        // reserve leaves 708 px.
        paint.setTextSize(ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.sp_16));
        int width = ResourceUtils.getResources().getDisplayMetrics().widthPixels;
        width -= ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_124);
        name.setText(buildName(paint, vo.getGoodsVO(), width));
    }

    /**
     * The disabled branch hides every action control and shows the not-started text. The enabled
     * branch only re-enables views and leaves control visibility as bindAction set it.
     */
    private void applySaleEnabled(GoodsViewHolder holder, GoodsItemVO vo, boolean enable) {
        if (holder == null || vo == null) {
            return;
        }

        if (!enable) {
            holder.titleView.setEnabled(false);
            holder.priceView.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.statusView.setVisibility(View.GONE);
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.chooseButton.setVisibility(View.GONE);
            holder.saleStatusView.setVisibility(View.VISIBLE);
            holder.saleStatusView.setText(ResourceUtils.getString(R.string.nw_dish_not_start_sale));
            holder.selectView.setVisibility(View.GONE);
        } else {
            holder.titleView.setEnabled(true);
            holder.priceView.setEnabled(true);
            holder.itemView.setEnabled(true);
        }
    }

    /**
     * 库存状态显示
     */
    protected void bindStockState(GoodsViewHolder holder, GoodsItemVO vo) {
        // Decides from the stock type whether the row stays enabled; each disabled case except the
        // generic fallback also shows the item's stock message in saleStatusView.
        if (holder == null || vo == null || vo.getGoodsVO() == null) {
            return;
        }
        //没有限制库存
        if (vo.getGoodsVO().getStockInfo() == null) {
            applyEnabled(holder, true);
            return;
        }
        GoodsStockTypeEnum stockType = vo.getStockType();
        if (GoodsStockTypeEnum.STOP_SALE_TODAY == stockType) {
            applyEnabled(holder, false);
            holder.saleStatusView.setText(vo.getStockMessage());
            return;
        }

        // 超卖 or 无限库存
        if (GoodsStockTypeEnum.OVERSTOCK == stockType || GoodsStockTypeEnum.OVERSOLD == stockType) {
            applyEnabled(holder, true);
        } else if (GoodsStockTypeEnum.UNDERSTOCK == stockType) {
            // 检查库存不足
            if (isStockLow(holder, vo)) {
                applyEnabled(holder, false);
                holder.saleStatusView.setText(vo.getStockMessage());
            } else {
                applyEnabled(holder, true);
            }
        } else {
            applyEnabled(holder, false);
            holder.saleStatusView.setText(vo.getStockMessage());
        }
    }

    /**
     * 计算库存数量是否不足
     *
     * @return : boolean
     */
    protected boolean isStockLow(GoodsViewHolder holder, GoodsItemVO vo) {
        // Returns false when any input or the stock info is missing, so untracked goods are never
        // reported low.
        if (holder == null || vo == null || vo.getGoodsVO() == null || vo.getGoodsVO().getStockInfo() == null) {
            return false;
        }
        Double stockRemainQuantity = vo.getStockRemainQuantity();
        // Low when a remaining quantity is known and either nothing has been picked yet or it is
        // below the goods' delta amount: remaining 1.0 with delta 2.0 is low; remaining 5.0 with
        // delta 1.0 and 2 picked is not; a null remaining quantity is never low.
        return stockRemainQuantity != null && ((vo.getGoodsVO().getPickingCount() <= 0) || stockRemainQuantity < vo.getGoodsVO().getDeltaAmount());
    }

    /**
     * 通用方法，仿照applySaleEnabled实现形式，更新按钮、文字状态
     *
     * @param enabled :enabled
     */
    private void applyEnabled(GoodsViewHolder holder, boolean enabled) {
        // Unlike applySaleEnabled, the disabled branch neither hides statusView nor sets a text;
        // callers set saleStatusView's text themselves.
        if (enabled) {
            holder.titleView.setEnabled(true);
            holder.priceView.setEnabled(true);
            holder.itemView.setEnabled(true);
        } else {
            holder.titleView.setEnabled(false);
            holder.priceView.setEnabled(false);
            holder.itemView.setEnabled(false);
            holder.numberPeekLayout.setVisibility(View.GONE);
            holder.chooseButton.setVisibility(View.GONE);
            holder.saleStatusView.setVisibility(View.VISIBLE);
            holder.selectView.setVisibility(View.GONE);
        }
    }

    public int indexOfItem(GoodsItemVO itemVO) {
        // Returns -1 when the list is empty or the item is absent; matching uses the item's
        // equals.
        return CollectionUtils3.isEmpty(goodsItems) ? -1 : goodsItems.indexOf(itemVO);
    }

    public GoodsItemVO getItem(int position) {
        // Returns null for negative, out-of-range or empty-list positions instead of throwing, and
        // bindItem relies on this.
        if (CollectionUtils3.isEmpty(goodsItems) || position < 0 || goodsItems.size() <= position) {
            return null;
        }
        return goodsItems.get(position);
    }

    @Override
    public int getItemCount() {
        return goodsItems == null ? 0 : goodsItems.size();
    }

    public void clearItems() {
        if (goodsItems != null) {
            goodsItems.clear();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it change what the
     * adapter shows.
     */
    public List<GoodsItemVO> getItems() {
        return goodsItems;
    }

    /**
     * The Paint already carries the name text size, and width is the pixel width reserved for the
     * name.
     */
    protected abstract SpannableStringBuilder buildName(Paint paint, GoodsVO goodsVO, int width);

    protected abstract NumberPeekLayout.NumberPeekCallback getNumberCallback();

    /**
     * Called for both header view types; the item is non-null, because bindItem returns earlier
     * for null items.
     */
    protected abstract void bindHeader(@NonNull GoodsViewHolder holder, GoodsItemVO vo);

    protected abstract NumberPeekLayout.OnNumberPeekInterceptor getPeekInterceptor();

    /**
     * An empty result hides the row's status line.
     */
    protected abstract CharSequence getSubtitle(GoodsItemVO vo);

    protected abstract View.OnClickListener getItemClickListener();

    protected abstract View.OnClickListener getChooseListener();
}
