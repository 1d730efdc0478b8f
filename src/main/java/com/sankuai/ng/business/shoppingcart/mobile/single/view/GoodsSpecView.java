/*
 * Single-choice spec picker. The constructor inflates a flow layout and applies the per-row count
 * and spacing from AttrLabelLayout. setSpecList fills the layout with a SpecItemAdapter that
 * preselects the current spec, and a tap on a different spec reaches the OnSpecClickListener.
 * selectSpec then lets callers move the highlight once the listener has acted.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecItem;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter.SpecItemAdapter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;

public class GoodsSpecView extends AttrLabelLayout {

    public static final String TAG = "GoodsSpecView";

    private SpecItemAdapter adapter;
    private OnSpecClickListener specClickListener;

    public GoodsSpecView(Context context) {
        this(context, null, 0);
    }

    public GoodsSpecView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsSpecView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.shopping_mobile_nw_spec_choose_layout, this, true);
        FlowLayout flowlayout = findViewById(R.id.dish_multi_spec_flowlayout);
        // The null check lets construction succeed if the inflated layout lacks the flow view;
        // setSpecList has no such check.
        if (flowlayout != null) {
            flowlayout.setLineBinCount(getCountOneLine());
            flowlayout.setHSpaceing(getSpace());
            flowlayout.setVSpaceing(getSpace());
        }
    }

    public void setSpecList(SpecInfo specInfo) {
        FlowLayout flowlayout = findViewById(R.id.dish_multi_spec_flowlayout);
        flowlayout.setVisibility(VISIBLE);

        // Each call replaces any earlier adapter, so the earlier selection state is dropped.
        adapter = new SpecItemAdapter(specInfo.getSkuSpecs());

        adapter.setListener((item, isSelect) -> notifySpecClick(item, isSelect));
        int space = getSpace();
        flowlayout.setHSpaceing(space);
        flowlayout.setVSpaceing(space);

        adapter.setBoldActive(true);
        // Preselects only the first spec whose id equals the selected spec id; if none matches,
        // nothing is selected.
        for (SpecItem item : specInfo.getSkuSpecs()) {
            if (item.getSpecId() == specInfo.getSelectedSpecId()) {
                adapter.setSelectedItem(item);
                break;
            }
        }
        flowlayout.setAdapter(adapter);
    }

    final void notifySpecClick(SpecItem item, boolean isSelected) {
        // A tap on the spec that is already selected is not forwarded, and the listener's return
        // value is not used.
        if (!adapter.isSelected(item) && specClickListener != null) {
            specClickListener.onSpecClick(item);
        }
    }

    public void selectSpec(SpecItem newSpec) {
        // Without a prior setSpecList, this builds an adapter from the spec's own SpecInfo so the
        // selection can be stored. That adapter is not attached to the flow layout, and the next
        // setSpecList replaces it.
        if (adapter == null) {
            Logger2.info(TAG, "mMultiSpecAdapter为null");
            SpecInfo specInfo = newSpec.getSpecInfo();
            adapter = new SpecItemAdapter(specInfo.getSkuSpecs());
        }
        adapter.setSelectedItem(newSpec);
    }

    public void setOnSpecClickListener(OnSpecClickListener listener) {
        specClickListener = listener;
    }

    public interface OnSpecClickListener {
        boolean onSpecClick(SpecItem newSpec);
    }
}
