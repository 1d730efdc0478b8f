/*
 * Builds the method-picking area of the dish detail popup from the spu found in
 * orderDishBean.extra, so setOrderDishBean must be called before refresh. For each method group,
 * refresh adds a title TextView and a FlowLayout backed by a single-select MethodAdapter. The
 * preselected method is one the dish already has, or else the group's default. The adapters list
 * is the shared state: getSelectMethods turns each group's choice into a COOK attr, and
 * isSelectionComplete checks the required groups. Every tap that selects or clears a method
 * reaches the listener through notifyChanged.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.ng.common.widget.mobile.view.FlowLayout;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMethodV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品详情弹窗的做法区：菜品（spu）的每个做法分组一行标题和一排可点选的做法，每组单选、可取消；初选为菜品已有的做法，
 * 没有时为默认做法。选中的做法按组做成做法属性（COOK）交给菜品；spu 要求必选做法时每组都选了才算选完。点选变化时通知监听者。
 */
public class DishDetailMethodView extends LinearLayout {

    /**
     * The callback carries no data. The listener reads the new state back through getSelectMethods
     * or isSelectionComplete.
     */
    public interface OnDishDetailActionListener {
        void onActionTriggered();
    }

    private OnDishDetailActionListener listener;
    private OrderDishBean orderDishBean;
    /**
     * Holds one adapter per rendered group, in the spu's group order with skipped groups left out.
     * It is rebuilt on every refresh.
     */
    private final List<MethodAdapter> adapters = new ArrayList<>();

    public DishDetailMethodView(Context context) {
        this(context, null);
    }

    public DishDetailMethodView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishDetailMethodView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemOpsListener(OnDishDetailActionListener listener) {
        this.listener = listener;
    }

    public void setOrderDishBean(OrderDishBean orderDishBean) {
        this.orderDishBean = orderDishBean;
    }

    /**
     * 做法之间的间距
     */
    public int getSpace() {
        // The same dp_10 pixel size is used for both horizontal and vertical spacing in every
        // group.
        return getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    /**
     * 每个做法的宽度；小于等于 0 时按文字自适应
     */
    public int getAttrWidth() {
        // Returning -1 leaves item widths alone, because AttrFlowAdapter.getView only sets a width
        // when it is greater than 0.
        return -1;
    }

    public void refresh() {
        // Old rows and adapters are dropped so that a repeated refresh does not duplicate groups.
        // With no spu the view stays empty and getSelectMethods returns an empty list.
        removeAllViews();
        adapters.clear();
        PosGoodsSpuV1TO spu = getSpu();
        if (spu == null || spu.goodsMethodGroupList == null) {
            return;
        }
        for (PosMethodGroupV1TO group : spu.goodsMethodGroupList) {
            // A group with a null method list gets no title and no adapter, so isSelectionComplete
            // never requires it.
            if (group == null || group.goodsMethodList == null) {
                continue;
            }
            TextView title = new TextView(getContext());
            title.setText(group.name);
            title.setTextColor(getResources().getColor(R.color.NcTitleColor));
            addView(title);
            FlowLayout flowLayout = new FlowLayout(getContext());
            flowLayout.setHSpaceing(getSpace());
            flowLayout.setVSpaceing(getSpace());
            MethodAdapter adapter = new MethodAdapter(group);
            adapter.setItemWidth(getAttrWidth());
            // allowDeselect keeps its default of true, so tapping the chosen method again clears
            // that group.
            adapter.setSingleSelect(true);
            PosMethodV1TO initial = findInitialMethod(group);
            if (initial != null) {
                // setInitialItem does not call onItemSelected, so the listener is not told about
                // the preselection.
                adapter.setInitialItem(initial);
            }
            flowLayout.setAdapter(adapter);
            addView(flowLayout);
            adapters.add(adapter);
        }
    }

    public List<OrderGoodsAttr> getSelectMethods() {
        List<OrderGoodsAttr> attrs = new ArrayList<>();
        for (MethodAdapter adapter : adapters) {
            PosMethodV1TO method = adapter.getSelectedMethod();
            if (method == null) {
                continue;
            }
            OrderGoodsAttr attr = new OrderGoodsAttr();
            // Each group that has a choice yields one attr named after the group, holding a single
            // value.
            attr.name = adapter.group.name;
            attr.type = GoodsAttrTypeEnum.COOK.getType();
            attr.values = new ArrayList<>();
            OrderGoodsAttrValue value = new OrderGoodsAttrValue();
            value.id = method.id;
            value.value = method.name;
            // The method's price change type and amount are copied so that the attr carries its
            // price effect.
            value.changeType = method.changePriceType;
            value.price = method.changePrice;
            attr.values.add(value);
            attrs.add(attr);
        }
        return attrs;
    }

    public boolean isSelectionComplete() {
        PosGoodsSpuV1TO spu = getSpu();
        // When methodRequired is anything other than 1, or there is no spu, selection counts as
        // complete even with nothing chosen.
        if (spu == null || spu.methodRequired != 1) {
            return true;
        }
        // Any group without a choice fails the check. For example, with two groups and only one
        // chosen, the result is false.
        for (MethodAdapter adapter : adapters) {
            if (adapter.getSelectedMethod() == null) {
                return false;
            }
        }
        return true;
    }

    private PosGoodsSpuV1TO getSpu() {
        // An extra of any other type, or a null bean, means no spu, and refresh then shows
        // nothing.
        return orderDishBean != null && orderDishBean.extra instanceof PosGoodsSpuV1TO
                ? (PosGoodsSpuV1TO) orderDishBean.extra : null;
    }

    private PosMethodV1TO findInitialMethod(PosMethodGroupV1TO group) {
        List<OrderGoodsAttr> attrs = orderDishBean == null || orderDishBean.dish == null ? null : orderDishBean.dish.attrs;
        if (attrs != null) {
            for (OrderGoodsAttr attr : attrs) {
                if (attr == null || attr.values == null) {
                    continue;
                }
                for (OrderGoodsAttrValue value : attr.values) {
                    // Methods are matched by id against every value of every attr on the dish,
                    // whatever the attr's type. The first match found in attr order wins.
                    for (PosMethodV1TO method : group.goodsMethodList) {
                        if (method.id == value.id) {
                            return method;
                        }
                    }
                }
            }
            // If the dish has any attrs but none of them matches this group, the group starts
            // empty and its default is not applied. Defaults apply only when the attr list is null
            // or empty.
            if (!attrs.isEmpty()) {
                return null;
            }
        }
        for (PosMethodV1TO method : group.goodsMethodList) {
            // The first method in list order with defaultMethod == 1 becomes the preselection.
            if (method.defaultMethod == 1) {
                return method;
            }
        }
        return null;
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.onActionTriggered();
        }
    }

    private final class MethodAdapter extends AttrFlowAdapter {
        private final PosMethodGroupV1TO group;

        MethodAdapter(PosMethodGroupV1TO group) {
            super(group.goodsMethodList);
            this.group = group;
        }

        PosMethodV1TO getSelectedMethod() {
            // In single-select mode the set holds at most one item, so its first element is the
            // group's choice.
            return selectedItems.isEmpty() ? null : (PosMethodV1TO) selectedItems.iterator().next();
        }

        @Override
        public String getSpec(int position) {
            return ((PosMethodV1TO) getItem(position)).name;
        }

        @Override
        public void onItemSelected(Object data, int position) {
            // Both selecting and clearing a method notify the listener.
            notifyChanged();
        }

        @Override
        public void onItemChanged(Object data, int position) {
            notifyChanged();
        }
    }
}
