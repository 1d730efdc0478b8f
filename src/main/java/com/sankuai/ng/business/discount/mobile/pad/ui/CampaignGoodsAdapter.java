/*
 * Flattens a list of ComboCartGroup into RecyclerView rows: a group with a positive hash key adds
 * a header row, followed by one row per CartItem it holds. getItemAt walks that flattening on
 * every lookup, getItemViewType turns the row object into a view type, and the create and bind
 * methods pick and fill the matching holder. Goods holders receive the ItemActionListener, and
 * under a GridLayoutManager header and empty rows get a different span size from goods.
 */
package com.sankuai.ng.business.discount.mobile.pad.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.vo.CartGroup;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.commonutils.CollectionUtils;

import java.util.List;

/**
 * 显示可以使用当前活动的商品列表
 */
public class CampaignGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "CampaignGoodsAdapter";

    private List<ComboCartGroup> goodsList;
    private ItemActionListener listener;
    private Context context;
    private LayoutInflater inflater;

    public CampaignGoodsAdapter(Context context, ItemActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.listener = listener;
    }

    /**
     * Type 0 gets a GroupDescViewHolder, 1 a ComboItemViewHolder, 2 an EmptyViewHolder and 4 a
     * WeightComboViewHolder, each with its own layout; only the two goods holders get the
     * listener. Any other type reaches default and returns null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new GroupDescViewHolder(inflater.inflate(R.layout.discount_campaign_goods_header, parent, false));
                break;
            case 1: {
                holder = new ComboItemViewHolder(inflater.inflate(R.layout.discount_campaign_goods_item, parent, false), listener);
                break;
            }
            case 2:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.discount_campaign_goods_empty, parent, false));
                break;
            case 4:
                holder = new WeightComboViewHolder(inflater.inflate(R.layout.discount_campaign_weight_goods_item, parent, false), listener);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * A CartItem reports its own getType(), so that value must be one onCreateViewHolder handles;
     * a CartGroup row is 0, and anything else, including the null returned past the end, defaults
     * to 1.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItemAt(position);
        int type = 1;
        if (item instanceof CartItem) {
            type = ((CartItem) item).getType();
        } else if (item instanceof CartGroup) {
            type = 0;
        }
        return type;
    }


    /**
     * Binds by holder class rather than by view type, casting the row object to what that holder
     * expects. The checks are separate ifs, so a holder that is an instance of several of these
     * classes is bound by each; an empty-row holder is bound only when its row is a CartItem.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (holder instanceof WeightComboViewHolder) {
            CartItem cartItem = (CartItem) getItemAt(position);
            ((WeightComboViewHolder) holder).bindItem(cartItem);
        }
        if (holder instanceof ComboItemViewHolder) {
            CartItem cartItem = (CartItem) getItemAt(position);
            ((ComboItemViewHolder) holder).bindItem(cartItem);
        }
        if (holder instanceof GroupDescViewHolder) {
            ComboCartGroup cartGroup = (ComboCartGroup) getItemAt(position);
            ((GroupDescViewHolder) holder).setDescription(cartGroup);
        }

        if (holder instanceof EmptyViewHolder) {
            Object item = getItemAt(position);
            if (item instanceof CartItem) {
                CartItem cartGroup = (CartItem) item;
                ((EmptyViewHolder) holder).bindMessage(cartGroup);
            }
        }

    }


    /**
     * Walks the groups in order, counting a group as a row only when its hash key is positive,
     * then each of its items. For example, A (key 5, items a1, a2) and B (key 0, item b1) give
     * rows 0 A, 1 a1, 2 a2, 3 b1, and position 4 returns null. goodsList must already be set.
     */
    public Object getItemAt(int position) {
        int idx = 0;
        for (ComboCartGroup cartGroup : goodsList) {
            Object object = cartGroup;
            if (cartGroup.getHashKey() > 0) {
                if (idx == position) {
                    return object;
                }
                idx++;
            }
            if (!CollectionUtils.isEmpty(cartGroup.getItems())) {
                for (CartItem item : cartGroup.getItems()) {
                    object = item;
                    if (idx == position) {
                        return object;
                    }
                    idx++;
                }
            }
        }
        return null;
    }

    /**
     * Counts one header row for each group whose hash key is positive, as getItemAt does, plus
     * the goods. goods is the sum of countGoods over the
     * groups that Stream.of(goodsList).filterNot(EmptyGroupPredicate.INSTANCE) yields.
     */
    @Override
    public int getItemCount() {
        int result = 0;
        if (!CollectionUtils.isEmpty(goodsList)) {
            int groups = 0;
            for (ComboCartGroup cartGroup : goodsList) {
                if (cartGroup.getHashKey() > 0) {
                    groups++;
                }
            }
            int goods = Stream.of(goodsList).filterNot(EmptyGroupPredicate.INSTANCE).mapToInt(GoodsCountFunction.INSTANCE).sum();
            if (groups > 0) {
                result = groups + goods;
            } else {
                result = goods;
            }
        }
        return result;
    }

    static boolean isGoodsEmpty(ComboCartGroup cartGroup) {
        return CollectionUtils.isEmpty(cartGroup.getItems());
    }

    /**
     * Called through GoodsCountFunction; getItems() must be non-null for every group it receives.
     */
    static int countGoods(ComboCartGroup cartGroup) {
        return cartGroup.getItems().size();
    }

    /**
     * The lookup is installed only if a GridLayoutManager is already set when the adapter is
     * attached, so the layout manager must be assigned first; it replaces any lookup set earlier
     * on that manager.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The type comes from getItemViewType, so each span query walks the list again through
            // getItemAt.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // 标题和空提示占满一整行
                    return (type == 0 || type == 2) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * Stores the caller's list itself, not a copy, and rebinds every row.
     */
    public void setGoodsList(List<ComboCartGroup> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public interface ItemActionListener {

        void onSelect(CartItem item);

        void onCancel(CartItem item);

        void onConfirm(CartItem item);

        void onToggle(CartItem item);

    }
}
