/*
 * Shows a side-dish list as a fixed vertical stack. It borrows SideDishAdapter's view-holder
 * creation and binding, but adds every item's view straight into a LinearLayout. The container is
 * found once from the inflated layout, and each setData rebuilds all rows from scratch.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.SideListVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter.SideDishAdapter;

/**
 * Description 商品详情页面配菜组件
 */

public class DishDetailSideDishView extends LinearLayout {

    private static final String TAG = DishDetailSideDishView.class.getSimpleName();

    private LinearLayout sideContainer;
    private SideDishAdapter adapter;
    /**
     * The listener is handed to the adapter only when the adapter is first created. Set it before
     * the first setData; later changes do not reach an existing adapter.
     */
    private SideDishAdapter.SideActionListener opsListener;


    public DishDetailSideDishView(Context context) {
        super(context);
        init();
    }

    public DishDetailSideDishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DishDetailSideDishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.shopping_mobile_nw_detail_side_group_layout, this);
        sideContainer = findViewById(R.id.ll_dish_side);
    }

    public void setOnItemOpsListener(SideDishAdapter.SideActionListener opsListener) {
        this.opsListener = opsListener;
    }

    public void setData(SideListVo sideListVo) {
        // Null input keeps whatever rows were shown before.
        if (sideListVo == null) {
            return;
        }
        if (adapter == null) {
            adapter = new SideDishAdapter(getContext());
            adapter.setListener(opsListener);
        }
        sideContainer.removeAllViews();
        adapter.setSideList(sideListVo);
        int itemCount = adapter.getItemCount();
        // 直接创建并绑定每个条目的视图，平铺到容器中
        for (int i = 0; i < itemCount; i++) {
            // Every item gets a freshly created holder and nothing is recycled, so the cost of
            // each setData grows with the list length.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(sideContainer, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            sideContainer.addView(holder.itemView);
        }
    }

}
