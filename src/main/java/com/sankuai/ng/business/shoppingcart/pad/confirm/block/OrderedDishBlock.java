/*
 * Shows the dishes already ordered on the confirm screen in a one-column list that folds to three
 * rows. onHidden stores the goods list, shows the change-campaign link when the data asks for it,
 * and calls refreshList. refreshList picks the rows to show from the goods and the expanded flag.
 * A click on the toggle flips that flag and refreshes again. The change-campaign link asks the
 * host to change the campaign.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OrderedDishVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.RedTitleGoodsAdapter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.Collection;
import java.util.List;

public class OrderedDishBlock extends BaseConfirmBlock implements View.OnClickListener {
    private LinearLayout orderedContainer;
    private RecyclerView orderedDishList;
    private LinearLayout expandContainer;
    private TextView toggleText;
    private ImageView toggleImage;
    private TextView changeCampaignText;

    private RedTitleGoodsAdapter adapter;
    /**
     * Starts collapsed and changes only when the toggle text or image is clicked. It is not reset
     * when new goods arrive.
     */
    private boolean expanded = false;
    /**
     * Set by updateOrderedDishes; refreshList needs it to be non-null.
     */
    private List<CartGoodsItemVO<String>> goods;

    @Override
    protected boolean shouldHide(Object orderedDishesVO) {
        return hasOrderedDishes((OrderedDishVO) orderedDishesVO);
    }

    @Override
    protected void onHidden(Object orderedDishesVO) {
        updateOrderedDishes((OrderedDishVO) orderedDishesVO);
    }

    @Override
    public void bindViews(OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        orderedContainer = (LinearLayout) findView(R.id.shopping_cart_ordered_container);
        orderedDishList = (RecyclerView) findView(R.id.shopping_cart_ordered_dish);
        GridLayoutManager manager2 = new GridLayoutManager(fragment.getActivity(), 1);
        orderedDishList.setLayoutManager(manager2);
        DividerItemDecoration itemDecoration2 = new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration2.setDrawable(ResourceUtils.getDrawable(R.drawable.shopping_pad_grey_divider));
        orderedDishList.addItemDecoration(itemDecoration2);

        expandContainer = (LinearLayout) findView(R.id.shopping_cart_confirm_expand);
        toggleText = (TextView) findView(R.id.shopping_cart_confirm_toggle);
        toggleImage = (ImageView) findView(R.id.shopping_cart_confirm_toggle_image);
        toggleImage.setOnClickListener(this);
        toggleText.setOnClickListener(this);

        changeCampaignText = (TextView) findView(R.id.shopping_pad_ordered_change_campaign);
        changeCampaignText.setOnClickListener(this);
    }

    protected boolean hasOrderedDishes(OrderedDishVO orderedDishesVO) {
        // True only when the data is non-null and CollectionUtils2 does not report its goods as
        // empty.
        return orderedDishesVO != null && !CollectionUtils2.isEmpty((Collection) orderedDishesVO.goods);
    }

    @Override
    protected void setVisible(boolean isVisible) {
        orderedContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    protected void updateOrderedDishes(OrderedDishVO orderedDishesVO) {
        // Reads goods without a null check, so the data must be non-null and carry a non-null
        // goods list, the condition that hasOrderedDishes tests.
        goods = orderedDishesVO.goods;
        changeCampaignText.setVisibility(orderedDishesVO.isChangeCampaignGoods ? View.VISIBLE : View.GONE);
        refreshList();
    }

    private void refreshList() {
        Logger2.info("刷新已点菜区域");
        List<CartGoodsItemVO<String>> dataList = goods;
        //已收起并且超过3个item则裁剪大小
        if (goods.size() > 3) {
            if (!expanded) {
                // subList is a view over goods, not a copy, so later structural changes to goods
                // would invalidate it.
                dataList = goods.subList(0, 3);
                expandContainer.setVisibility(View.VISIBLE);
                toggleText.setText(R.string.shopping_pad_order_expand);
                toggleImage.setImageResource(R.drawable.shopping_pad_order_pull_down);
            } else {
                expandContainer.setVisibility(View.VISIBLE);
                toggleText.setText(R.string.nw_pad_order_no_expand);
                toggleImage.setImageResource(R.drawable.nw_pad_order_less);
            }
        } else {
            expandContainer.setVisibility(View.GONE);
        }

        // The adapter is created and bound to the list on the first refresh; later refreshes only
        // hand it the new items.
        if (adapter == null) {
            adapter = new RedTitleGoodsAdapter(dataList);
            orderedDishList.setLayoutManager(new GridLayoutManager(mFragment.getActivity(), 1));
            adapter.bindRecyclerView(orderedDishList);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(mFragment.getActivity(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.shopping_pad_grey_divider));
            // bindViews normally adds the divider already; one is added here only if none is set.
            if (orderedDishList.getItemDecorationCount() == 0) {
                orderedDishList.addItemDecoration(itemDecoration);
            }
        } else {
            adapter.setGoodsItems(dataList);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The text and the image both toggle, so either one can be tapped.
        if (id == R.id.shopping_cart_confirm_toggle || id == R.id.shopping_cart_confirm_toggle_image) {
            expanded = !expanded;
            refreshList();
        } else if (id == R.id.shopping_pad_ordered_change_campaign) {
            Logger2.info("ConfirmUIBlock", "点击选择优惠菜");
            getHost().onStop();
        }
    }
}
