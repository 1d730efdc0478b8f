/*
 * Drives a RecyclerView of goods rows mixed with category headers, post-template cards and one
 * trailing footer, all from a single list of GoodsItemVO. setItems and assignItems install the
 * list and append a blank item that serves as the footer, and appendItems inserts new items before
 * it. getItemViewType picks each row's layout, createHolder builds it and bindHolder fills it.
 * Binding pulls callbacks from protected hooks that return null here and are overridden by
 * subclasses. Post-template exposure reports are kept once per key in a set that is cleared
 * whenever new items are assigned.
 */
package com.sankuai.ng.business.goods.pad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.PadPostCardVO;
import com.sankuai.ng.business.goods.common.bean.PadPostTemplateVO;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.business.goods.pad.helper.GoodsViewHelper;
import com.sankuai.ng.business.goods.pad.view.BasePostCardAdapter;
import com.sankuai.ng.business.goods.pad.view.GoodsItemView;
import com.sankuai.ng.business.goods.pad.view.PostCardAdapter;
import com.sankuai.ng.business.goods.pad.view.PostLayout;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GoodsMenuAdapter extends RecyclerView.Adapter<DishViewHolder> {
    private DecimalFormat decimalFormat = new DecimalFormat("");

    /**
     * 已上报曝光的选品模板标识（分类id + 模板排序），每个只上报一次
     */
    private Set<String> reportedPostKeys = new HashSet<>();

    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_GOODS = 2;
    public static final int VIEW_TYPE_FOOTER = 3;
    public static final int VIEW_TYPE_POST = 4;

    /**
     * Looked up once when the adapter is constructed; getItemViewType reads the column count and
     * image type from it for every goods row.
     */
    IGoodsMenuService menuService = ServiceLocator.getService(IGoodsMenuService.class);
    private List<GoodsItemVO> goodsItems;

    @Override
    public void onBindViewHolder(@NonNull DishViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @NonNull
    @Override
    public DishViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer, which relies on assignItems or appendItems
        // having placed a blank item at the end.
        if (position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            GoodsItemVO goodsItemVO = getItem(position);
            if (goodsItemVO != null && goodsItemVO.isCategory()) {
                return VIEW_TYPE_CATEGORY;
            } else if (goodsItemVO != null && goodsItemVO.isPostTemplate()) {
                return VIEW_TYPE_POST;
            } else {
                // Goods rows pack layout settings into the type: the column count shifted 24 bits,
                // the image type shifted 8 bits, plus 2. For 3 columns and image type 1 this is
                // 50331648 + 256 + 2 = 50331906, so holders built under one setting are not
                // recycled for another.
                return (menuService.getImageColumnCount() << 24) + VIEW_TYPE_GOODS + (menuService.getGoodsImageType().getType() << 8);
            }
        }
    }

    @NonNull
    public DishViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_CATEGORY) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.nw_pad_goods_menu_item_header, parent, false);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.nw_pad_goods_menu_footer, parent, false);
        } else if (viewType == VIEW_TYPE_POST) {
            view = new PostLayout(parent.getContext());
        } else {
            // Any type other than category, footer or post, including every packed goods type,
            // gets a GoodsItemView.
            view = new GoodsItemView(parent.getContext());
        }
        return new DishViewHolder(view, viewType);
    }

    public void bindHolder(@NonNull DishViewHolder holder, int position) {
        GoodsItemVO goodsItem = getItem(position);
        // Only positions outside the list give null; the footer's blank item is non-null and is
        // stopped by the type check below.
        if (null == goodsItem) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_FOOTER) {
            return;
        } else if (viewType == VIEW_TYPE_CATEGORY) {
            holder.dishName.setText(goodsItem.getCategoryName());
        } else if (viewType == VIEW_TYPE_POST) {
            // A new card adapter is created on every bind, given the same hooks as goods rows, and
            // filled with the template's food list.
            BasePostCardAdapter<PadPostCardVO> adapter = new PostCardAdapter(holder.itemView.getContext(), getNumberPeekListener(),
                    getNumberPeekCallback(), getItemClickListener(), getItemCallback());
            holder.postLayout.setAdapter(adapter);
            adapter.setItems(goodsItem.getPostTemplate().foodInfoList);
            logPostTemplateOnce(goodsItem.getPostTemplate());
        } else {
            // The click listener and tag are replaced on each bind, so a recycled view always
            // refers to the item now shown.
            holder.itemView.setOnClickListener(new GoodsItemClickListener(this, goodsItem));
            holder.itemView.setTag(goodsItem);

            // 绑定元素
            GoodsViewHelper.bindGoodsName(holder.dishName, holder.dishSaleTag, goodsItem, true);
            GoodsViewHelper.loadGoodsImage(holder.dishImage, goodsItem, R.drawable.nw_pad_image_placeholder);
            GoodsViewHelper.bindPrice(holder.dishPrice, holder.dishOriginPrice, holder.dishVip, goodsItem, true);
            GoodsViewHelper.bindCardContent(holder.dishDiscountContainer, holder.dishSpicyContainer, holder.dishDetailInfo,
                    goodsItem, GoodsCardType.GOODS_CARD_NORMAL);
            GoodsViewHelper.bindSpuAttr(holder.dishHotSaleTag, goodsItem);
            GoodsViewHelper.bindOperation(holder.dishSaleTag, holder.dishSelectContainer, holder.dishCopyPicker, holder.dishSelectButton,
                    holder.selectedCount, goodsItem, getNumberPeekListener(), getNumberPeekCallback(), getItemClickListener());
            GoodsViewHelper.bindSoldOut(holder.dishShadow, goodsItem);
        }
    }

    /**
     * Only forwards the item to getItemCallback; the view is not used, and nothing happens when no
     * callback is set.
     */
    void handleItemClick(GoodsItemVO goodsItemVO, View view) {
        if (getItemCallback() != null) {
            getItemCallback().onItemClick(goodsItemVO);
        }
    }

    /**
     * 曝光上报一次
     */
    private void logPostTemplateOnce(PadPostTemplateVO postTempVO) {
        // The key joins the category id and the template rank as text, e.g. category 12 and rank 3
        // give "123". A key already in the set skips the report until assignItems clears it.
        String foodCategoryId = postTempVO.getFoodCategoryId() + "";
        String showNumber = postTempVO.getTemplateRank() + "";
        String postKey = foodCategoryId + showNumber;

        if (!reportedPostKeys.contains(postKey)) {
            CartReportHelper.reportViewWithCid("", "",
                    new String[]{});
            reportedPostKeys.add(postKey);
        }
    }

    /**
     * item 总数
     * 末尾一个空的占位视图，做为footer展示
     */
    @Override
    public int getItemCount() {
        // The count includes the footer item, so a non-empty list of n goods reports n + 1.
        return goodsItems == null ? 0 : goodsItems.size();
    }

    public GoodsItemVO getItem(int position) {
        return isValidPosition(position) ? goodsItems.get(position) : null;
    }

    private boolean isValidPosition(int position) {
        // Guards both a null list and out-of-range positions, so getItem returns null instead of
        // throwing.
        return getItemCount() > 0 && position >= 0 && position < getItemCount();
    }

    /**
     * 要进行数据填充的时候使用
     */
    public void setItems(List<GoodsItemVO> itemList) {
        // Null or empty input returns early, leaving the current items, footer and reported keys
        // untouched.
        if (CollectionUtils3.isEmpty(itemList)) {
            return;
        }
        assignItems(itemList);
        notifyDataSetChanged();
    }

    public void assignItems(List<GoodsItemVO> itemList) {
        // The given list is kept, not copied, and the footer is appended to it, so the caller's
        // list grows by one; an empty list gets no footer.
        goodsItems = itemList;
        if (!CollectionUtils3.isEmpty(itemList)) {
            itemList.add(new GoodsItemVO());
        }
        //清空上报的选品模板标识
        reportedPostKeys.clear();
    }

    /**
     * 填充数据
     */
    public void appendItems(List<GoodsItemVO> moreItems) {
        if (null != moreItems && moreItems.size() > 0) {
            // A null list is replaced by a new one owned by the adapter.
            if (goodsItems == null) {
                goodsItems = new ArrayList<>();
            }
            // An empty list, new or existing, gets a footer first, so the insert at size - 1 lands
            // before it: [A, B, footer] plus [C] becomes [A, B, C, footer].
            if (goodsItems.isEmpty()) {
                goodsItems.add(new GoodsItemVO());
            }
            // 插在末尾的占位 footer 之前
            goodsItems.addAll(goodsItems.size() - 1, moreItems);
            notifyDataSetChanged();
        }
    }

    /**
     * 找出元素所在的索引
     */
    public int indexOfItem(GoodsItemVO goodsItemVO) {
        // Matching uses GoodsItemVO.equals through indexOf; a null argument gives -1 without
        // reading the list.
        return goodsItemVO == null ? -1 : goodsItems.indexOf(goodsItemVO);
    }

    public boolean isNonGoodsType(int position) {
        int type = getItemViewType(position);
        // Footer, category and post rows count as non-goods; any packed goods type does not.
        return type == VIEW_TYPE_CATEGORY || type == VIEW_TYPE_FOOTER || type == VIEW_TYPE_POST;
    }

    /**
     * Hooks read during binding; each returns null here, so the base adapter binds rows with no
     * listeners or callbacks until a subclass overrides them.
     */
    protected View.OnClickListener getItemClickListener() {
        return null;
    }

    protected NumberPeekLayout.NumberPeekCallback getNumberPeekListener() {
        return null;
    }

    protected NumberPeekLayout.OnNumberPeekInterceptor getNumberPeekCallback() {
        return null;
    }

    protected GoodsItemCallback getItemCallback() {
        return null;
    }

    public void notifyItemsChangedExcept(GoodsItemVO goodsVO) {
        if (!CollectionUtils3.isEmpty(goodsItems) && goodsVO != null) {
            // Every row whose item does not match goodsVO by equalsGoodsVO is rebound, footer
            // included; nothing happens for a null item or an empty list.
            for (int index = 0; index < goodsItems.size(); index++) {
                GoodsItemVO item = goodsItems.get(index);
                if (!goodsVO.equalsGoodsVO(item)) {
                    notifyItemChanged(index);
                }
            }
        }
    }

    public List<GoodsItemVO> getItems() {
        // Returns the adapter's own list, footer included, so changes made through it change the
        // adapter's data directly.
        return goodsItems;
    }
}
