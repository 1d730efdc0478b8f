/*
 * Builds one titled row per method group of a SpecInfo, each row holding a flow of selectable
 * method labels driven by its own MethodAdapter. bindSpec rebuilds every row: related groups come
 * first, and unrelated groups follow an optional divider when the item allows multi-select. Every
 * adapter is kept in the adapters list. Label taps go through notifyMethodClick to the registered
 * MethodClickListener. updateSelection later pushes new selections from a SpecGroup list back into
 * the kept adapters, matching groups by id and by related flag.
 */
package com.sankuai.ng.business.shoppingcart.mobile.single.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecInfo;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.single.view.adapter.SelectableFlowAdapter;
import com.sankuai.ng.business.shoppingcart.vo.AttrLabelVo;
import com.sankuai.ng.common.posui.widgets.PropertyLabel;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.GoodsChangePriceType;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 做法选择布局
 */
public class DishDetailMethodView extends AttrLabelLayout {
    /**
     * One adapter per built row, in row order. The list is replaced on every bindSpec, so
     * updateSelection only reaches the current rows.
     */
    private List<MethodAdapter> adapters;
    private MethodClickListener methodClickListener;
    private SpecInfo specInfo;

    public DishDetailMethodView(Context context) {
        this(context, null, 0);
    }

    public DishDetailMethodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishDetailMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setMethodVoClickListener(MethodClickListener listener) {
        methodClickListener = listener;
    }

    public void bindSpec(SpecInfo specInfo) {
        this.specInfo = specInfo;

        // Old rows and adapters are cleared before any check, so a null SpecInfo, or one without
        // methods, leaves the view empty with an empty adapter list.
        removeAllViews();
        adapters = new ArrayList<>();

        if (this.specInfo == null || !this.specInfo.hasMethods()) {
            return;
        }

        boolean multiSelect = this.specInfo.isMultiSelect();

        for (SpecGroup specVo : this.specInfo.getRelatedMethods()) {
            addAttrRow(multiSelect, specVo, true);
        }

        List<SpecGroup> unRelatedSpecs = this.specInfo.getUnrelatedMethods();
        // Unrelated groups are shown only when the SpecInfo allows multi-select. The divider and
        // its view report appear only if related groups also exist and the goods uses method
        // layout type 1.
        if (allowsMultiSelect() && !CollectionUtils2.isEmpty(unRelatedSpecs)) {
            if (!CollectionUtils2.isEmpty(this.specInfo.getRelatedMethods()) && this.specInfo.getGoods().getAttrSelectType() == 1) {
                CartReportHelper.reportView("b_eco_zryd5twd_mv");
                LayoutInflater.from(getContext()).inflate(R.layout.shopping_mobile_unrelated_divider, this,true);
            }
            if (!CollectionUtils2.isEmpty(unRelatedSpecs)) {
                for (SpecGroup unRelatedSpec : unRelatedSpecs) {
                    addAttrRow(multiSelect, unRelatedSpec, false);
                }
            }
        }
    }

    /**
     * Call this after bindSpec, because the adapters list is created there.
     */
    public void updateSelection(final List<SpecGroup> updatedSpecs) {
        Stream.of(adapters).forEach(new Consumer<MethodAdapter>() {
            @Override
            public void accept(MethodAdapter methodAdapter) {
                bindSelectedSpec(updatedSpecs, methodAdapter);
            }
        });
    }

    /**
     * Finds the first updated group that matches this adapter and copies its selected items in. If
     * no group matches, the selection is set to an empty array, so groups missing from
     * updatedSpecs end up unselected.
     */
    static void bindSelectedSpec(List<SpecGroup> updatedSpecs, final MethodAdapter adapter) {
        final Long specId = adapter.getSpec().getId();

        SpecGroup specResult = Stream.of(updatedSpecs)
                .filter(item -> isSameSpec(specId, adapter, item))
                .findFirst().orElse(null);
        adapter.setSelectedItems(specResult != null ? specResult.getSelectedItems().toArray(new SpecDetail[0]) : new SpecDetail[0]);
    }

    /**
     * The adapter's multiSelect flag holds the isRelated value that addAttrRow passed to its
     * constructor. This therefore matches a group by id and by whether it came from the related or
     * the unrelated list.
     */
    static boolean isSameSpec(Long specId, MethodAdapter adapter, SpecGroup vo) {
        return vo.getId() == specId && vo.isRelated() == adapter.getMultiSelect();
    }

    private void addAttrRow(boolean multiSelect, SpecGroup vo, boolean isRelated) {
        // Groups with no items get no row and no adapter, so updateSelection never reaches them.
        if (CollectionUtils2.isEmpty(vo.getItems())) {
            return;
        }
        View groupView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_mobile_nw_dish_detail_attr_view, this, false);
        TextView tvTitle = groupView.findViewById(R.id.dish_attr_title);
        // When the charge tip is on, every title gets the same suffix, chosen by the item-wide
        // isMethodFree flag rather than per group.
        if (specInfo.isShowChargeTip()) {
            if (specInfo.isMethodFree()) {
                tvTitle.setText(vo.getName() + "（免费）");
            } else {
                tvTitle.setText(vo.getName() + "（另外收费）");
            }
        } else {
            tvTitle.setText(vo.getName());
        }

        // Only related groups look up an attribute label, keyed by goods id and the group's
        // attribute id. The label shows only when both of its texts are non-empty.
        if (isRelated) {
            AttrLabelVo attrLabelVo = CartControl.findAttrLabel(specInfo.getGoods().getId(), vo.getId());
            PropertyLabel attrLabel = groupView.findViewById(R.id.dish_attr_title_label);
            if (attrLabelVo != null && !CollectionUtils3.isEmpty(attrLabelVo.getText1()) && !CollectionUtils3.isEmpty(attrLabelVo.getText2())) {
                attrLabel.setVisibility(VISIBLE);
                attrLabel.setText1(attrLabelVo.getText1());
                attrLabel.setText2(attrLabelVo.getText2());
            } else {
                attrLabel.setVisibility(GONE);
            }
        }

        FlowLayout methodFlowLayout = groupView.findViewById(R.id.dish_attr_flowlayout);

        // Rows use the spacing and per-row count read by AttrLabelLayout, so every row lays out
        // its labels the same way.
        int space = getSpace();
        methodFlowLayout.setHSpaceing(space);
        methodFlowLayout.setVSpaceing(space);

        methodFlowLayout.setLineBinCount(getCountOneLine());

        MethodAdapter adapter = new MethodAdapter(vo, isRelated);
        // The lambda captures this row's group, so the listener learns which group the tapped
        // method belongs to. The listener's boolean result is not used.
        adapter.setListener((item, isSelect) -> notifyMethodClick(vo, item, isSelect));
        adapter.setBoldActive(true);
        methodFlowLayout.setAdapter(adapter);
        adapters.add(adapter);
        addView(groupView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Selectable adapter over one group's SpecDetail items. It starts with the group's own
     * selected items and renders each label as the method name plus an optional surcharge.
     */
    protected class MethodAdapter extends SelectableFlowAdapter<SpecDetail> {
        private SpecGroup spec;
        private String title;
        private boolean multiSelect;

        public SpecGroup getSpec() {
            return spec;
        }

        private void setSpec(SpecGroup spec) {
            this.spec = spec;
        }

        public boolean getMultiSelect() {
            return multiSelect;
        }

        private void setMultiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
        }

        public MethodAdapter(SpecGroup spec, boolean isMultiSelect) {
            super(spec.getItems());
            this.spec = spec;
            this.title = spec.getName();
            setSelectedItems(spec.getSelectedItems().toArray(new SpecDetail[0]));
            this.multiSelect = isMultiSelect;
        }

        @Override
        public String getItemLabel(int position) {
            SpecDetail method = getItem(position);

            String priceAndUnit = "";
            GoodsChangePriceType goodsChangePriceType = method.getConfig().getChangeType();
            if (GoodsChangePriceType.FIX_INCREASE == goodsChangePriceType || GoodsChangePriceType.PERCENT_INCREASE == goodsChangePriceType) {
                long price = method.getConfig().getPrice();
                if (price > 0) {
                    priceAndUnit = " " + MoneyUtils.formatPriceWithSymbol(price);
                    if (specInfo.isWeight()) {
                        if (GoodsChangePriceType.PERCENT_INCREASE == goodsChangePriceType) {
                            String priceMark = specInfo.getGoods().getUnit();
                            if (StringUtils2.isEmpty(priceMark)) {
                                priceMark = "公斤";
                            }
                            priceAndUnit += "/" + priceMark;
                        }
                    }
                }
            }
            return TextUtils.isEmpty(priceAndUnit) ? method.getConfig().getName() : method.getConfig().getName() + priceAndUnit;
        }
    }

    public interface MethodClickListener {
        boolean onMethodClick(SpecGroup spec, SpecDetail specDetail, boolean isSelect);
    }

    /**
     * Taps are dropped when no listener is set.
     */
    void notifyMethodClick(SpecGroup spec, SpecDetail method, boolean isSelect) {
        if (methodClickListener != null) {
            methodClickListener.onMethodClick(spec, method, isSelect);
        }
    }

    /**
     * Reads specInfo, so it is meaningful only after bindSpec has stored a non-null SpecInfo.
     * bindSpec calls it only after its own null check.
     */
    protected boolean allowsMultiSelect() {
        return specInfo.isMultiSelect();
    }
}
