/*
 * Adapter for the cart RecyclerView. Each item's getType picks the row kind, and the adapter
 * builds the matching view holder and wires it to the fragment's action, presenter and select
 * listener. setItems replaces the list and redraws every row, and bind passes each item to its
 * holder's bindData.
 */
package com.sankuai.ng.business.shoppingcart.pad.cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sankuai.ng.business.shoppingcart.mobile.CartItemViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.GoodsListContract;
import com.sankuai.ng.business.shoppingcart.pad.cart.holer.CartCountGoodsViewHolder;
import com.sankuai.ng.business.shoppingcart.pad.cart.holer.CartTitleViewHolder;
import com.sankuai.ng.business.shoppingcart.pad.cart.holer.OrderedGoodsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {
    private Context context;
    private rx.functions.Action0 action;
    private GoodsListContract.GoodsListPresenter presenter;
    private GoodsSelectListener selectListener;

    /**
     * Never null: it starts empty, and setItems replaces a null argument with an empty list, so
     * getItemCount and getItemViewType always have a list to read.
     */
    private List<CartGoodsItemVO> items = new ArrayList();

    public CartAdapter(Context context) {
        this.context = context;
    }

    public void setPresenter(GoodsListContract.GoodsListPresenter presenter) {
        this.presenter = presenter;
    }

    public void setSelectListener(GoodsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItems(List<CartGoodsItemVO> goodsItems) {
        // The caller's list is stored as it is, without copying, and notifyDataSetChanged redraws
        // all rows.
        items = goodsItems == null ? new ArrayList<CartGoodsItemVO>() : goodsItems;
        notifyDataSetChanged();
    }

    public void setAction(rx.functions.Action0 action) {
        this.action = action;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only returns CartItemViewHolder subtypes.
        bind((CartItemViewHolder) holder, position);
    }

    /**
     * The view type comes from getItemViewType, which is the item's getType. For example, types 3,
     * 1, 1, 2 give a title row, two count rows and one ordered row. The listeners are copied into
     * a holder only when it is created, so holders that already exist keep the values set earlier.
     */
    @NonNull
    public CartItemViewHolder<CartGoodsItemVO> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        CartItemViewHolder holder;
        // 3：标题行，1：可改数量的菜品行，其余：已点菜品行
        if (viewType == 3) {
            CartTitleViewHolder vh = CartTitleViewHolder.create(context, parent);
            holder = vh;
            // In the fragment this action is CartReloadAction, so title rows lead to reloadCart.
            vh.setAction(action);
        } else if (viewType == 1) {
            CartCountGoodsViewHolder vh = CartCountGoodsViewHolder.create(context, parent);
            holder = vh;
            // Count rows get the presenter for their callbacks and the WeightInputListener, so
            // selecting an item there opens the weight dialog.
            vh.setCallback(presenter);
            vh.setCartListener(selectListener);
        } else {
            // Any type other than 1 or 3 falls through to this row kind and gets no listeners.
            holder = OrderedGoodsViewHolder.create(context, parent);
        }
        return holder;
    }

    public void bind(@NonNull CartItemViewHolder<CartGoodsItemVO> holder, int position) {
        holder.bindData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must return only the values createItemViewHolder handles; any value other than 1 or 3 is
        // drawn as an ordered row.
        return items.get(position).getType();
    }
}
