/*
 * Screen that shows the goods order modes and lets the user pick one. initView builds a vertical
 * list backed by GoodsOrderModeAdapter and then starts the OrderModePresenter. The presenter sends
 * back the full list through updateGoodsOrderModeList(List) and the current choice through
 * updateGoodsOrderModeList(GoodsOrderMode), which only moves the highlight. A tap passes the
 * tapped mode to the presenter's saveOrderMode. The activity never sets the selection itself, so
 * the highlight changes only when the presenter calls back.
 */
package com.sankuai.ng.business.goods.mobile.activity.ordermode;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.mobile.ordermode.GoodsOrderMode;
import com.sankuai.ng.business.goods.mobile.ordermode.GoodsOrderModeContract;
import com.sankuai.ng.business.goods.mobile.ordermode.OrderModePresenter;
import com.sankuai.ng.business.goods.mobile.view.SpaceItemDecoration;
import com.sankuai.ng.common.mvp.BaseMvpStateActivity;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.multitypeadapter.MultiItemTypeAdapter;

import java.util.List;

public class GoodsOrderModeActivity extends BaseMvpStateActivity<GoodsOrderModeContract.GoodsOrderModePresenter> implements GoodsOrderModeContract.GoodsOrderModeView {

    /**
     * Created in initView. Both presenter callbacks below write into it, so it must exist before
     * the presenter delivers any data.
     */
    private GoodsOrderModeAdapter mOrderModeAdapter;

    @Override
    public GoodsOrderModeContract.GoodsOrderModePresenter createPresenter() {
        return new OrderModePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_activity_mobile_order_mode;
    }

    @Override
    public void initView() {
        ImageView backView = this.findViewById(R.id.iv_back);
        RecyclerView recyclerView = this.findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, ResourceUtils.getDimen(R.dimen.dp_30)));
        mOrderModeAdapter = new GoodsOrderModeAdapter(this);
        recyclerView.setAdapter(mOrderModeAdapter);
        mOrderModeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // The position indexes the adapter's current data, so it always refers to the list
                // the presenter supplied last.
                GoodsOrderMode orderMode = mOrderModeAdapter.getData().get(position);
                getPresenter().saveOrderMode(orderMode);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        backView.setOnClickListener(view -> {
            finish();
        });

        // Called last so the adapter and listeners are already in place when the presenter starts
        // pushing data back.
        getPresenter().start(true);
    }

    @Override
    public void updateGoodsOrderModeList(List<GoodsOrderMode> orderModeList) {
        // Replaces the rows but leaves the adapter's selectedMode as it was.
        mOrderModeAdapter.setData(orderModeList);
    }

    @Override
    public void updateGoodsOrderModeList(GoodsOrderMode orderMode) {
        mOrderModeAdapter.setSelectedMode(orderMode);
    }

}
