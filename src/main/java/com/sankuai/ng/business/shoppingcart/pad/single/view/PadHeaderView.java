/*
 * Pad header for the goods dialog, extending HeaderView with a description, a detail text,
 * spicy-degree icons and a flexbox list of campaign tags. onFinishInflate finds these views, gives
 * the flow container its flex layout manager and creates one campaign adapter. bind and bindFlow
 * then fill them from a TerminalVo. The same adapter is attached on the first fill and only
 * notified after that.
 */
package com.sankuai.ng.business.shoppingcart.pad.single.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.CampaignFlowAdapter;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.HeaderView;
import com.sankuai.ng.common.posui.widgets.flexbox.FlexboxLayoutManager;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

public class PadHeaderView extends HeaderView {

    private TextView spuDesc;
    private TextView spuDescDetail;
    private LinearLayout spicyContainer;
    private CampaignFlowAdapter spuAdapter;

    public PadHeaderView(Context context) {
        super(context);
    }

    public PadHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PadHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inherited flowContainer must be a RecyclerView, or the cast below fails. The plus button
     * of the number picker gets the pad background.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        spuDesc = findViewById(R.id.pad_dish_spu_desc);
        spuDescDetail = findViewById(R.id.pad_dish_spu_desc_detail);
        spicyContainer = findViewById(R.id.dish_spu_spicy_degree_container);
        NumberPeekLayout numberPeekLayout = findViewById(R.id.nw_dish_spu_number_peek);
        numberPeekLayout.getPlusView().setBackgroundResource(R.drawable.shopping_pad_nw_dish_plus_pop);
        ((RecyclerView) flowContainer).setLayoutManager(new FlexboxLayoutManager(getContext(), 0, 1));
        spuAdapter = new CampaignFlowAdapter(getContext());
    }


    @Override
    public void bind(TerminalVo dishVo) {
        super.bind(dishVo);
        // 商品描述
        realTimePriceView.setVisibility(View.GONE);
        spuDesc.setText(dishVo.getSpuDesc());
        // An empty description becomes INVISIBLE and keeps its space, while an empty detail below
        // becomes GONE and collapses.
        spuDesc.setVisibility(StringUtils2.isEmpty(dishVo.getSpuDesc()) ? View.INVISIBLE : View.VISIBLE);

        if (StringUtils2.isEmpty(dishVo.getSpuDescDetail())) {
            spuDescDetail.setVisibility(View.GONE);
        } else {
            spuDescDetail.setVisibility(View.VISIBLE);
            spuDescDetail.setText(dishVo.getSpuDescDetail());
        }

        //辣度
        spicyContainer.removeAllViews();
        if (dishVo.getSpicyDegree() <= 0) {
            spicyContainer.setVisibility(View.GONE);
        } else {
            spicyContainer.setVisibility(View.VISIBLE);
            // One icon per spicy degree, capped at 5, so degree 7 shows 5 icons. Each icon is
            // dp_18 by dp_25; the first has a dp_0 start margin and the rest dp_half_3.
            for (int i = 0; i < Math.min(dishVo.getSpicyDegree(), 5); i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.shopping_pad_nw_pad_hot_icon);
                int dp18 = getResources().getDimensionPixelOffset(R.dimen.dp_18);
                int dp25 = getResources().getDimensionPixelOffset(R.dimen.dp_25);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp18, dp25);
                layoutParams.setMarginStart(
                        i == 0 ? getResources().getDimensionPixelOffset(R.dimen.dp_0)
                                : getResources().getDimensionPixelOffset(R.dimen.dp_half_3));
                spicyContainer.addView(imageView, layoutParams);
            }
        }

    }

    /**
     * The tag list is hidden in edit mode or when there are no campaign tags. Otherwise it is
     * shown and filled, either posted to the view's queue or run at once depending on
     * flowContainer2.s().
     */
    @Override
    protected void bindFlow(ViewGroup flowView, TerminalVo dishVo) {
        super.bindFlow(flowView, dishVo);
        RecyclerView flowContainer2 = (RecyclerView) flowView;
        if (dishVo.isEdit()) {
            flowContainer2.setVisibility(View.GONE);
            return;
        }
        if (CollectionUtils2.isEmpty(dishVo.getCampaignTagList())) {
            flowContainer2.setVisibility(View.GONE);
            return;
        } else {
            flowContainer2.setVisibility(View.VISIBLE);
        }
        List<ConfigGoodsCampaignInfo> campaignInfos = dishVo.getCampaignTagList();
        Runnable task = buildCampaignTask(campaignInfos, flowContainer2);
        //必要时通过 post 延后执行
        if (flowContainer2.s()) {
            flowContainer2.post(task);
        } else {
            task.run();
        }
    }

    /**
     * The task captures the tag list and pushes it into the shared adapter. The first run attaches
     * the adapter, and later runs only notify it so the existing layout manager is kept.
     */
    private Runnable buildCampaignTask(final List<ConfigGoodsCampaignInfo> campaignInfos, final RecyclerView flowContainer) {
        return new Runnable() {
            @Override
            public void run() {
                PadHeaderView.this.spuAdapter.setItems(campaignInfos);
                if (flowContainer.getAdapter() == null) {
                    flowContainer.setAdapter(spuAdapter);
                } else {
                    spuAdapter.notifyDataSetChanged();
                }
            }
        };
    }
}
