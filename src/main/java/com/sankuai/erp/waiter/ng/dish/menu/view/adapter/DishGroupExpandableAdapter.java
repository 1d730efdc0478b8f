/*
 * Feeds an ExpandableListView with dish groups and their combo subgroups, and draws a badge with
 * the cart count on each row. The constructor splits the incoming dishes once: group dishes
 * without a parent become top-level rows, and those with a parent become children keyed by that
 * parent bean. Selection is kept as a group and child position pair, set by setSelection or
 * selectDish, and is read while rows are drawn to highlight the chosen one. Badge counts come from
 * the shared DishCart at draw time, so notifyDataSetChanged must be called after the cart changes
 * to refresh them; that call also reaches an optional listener.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.ng.common.widget.mobile.view.TipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在每个分组上显示小红点
 *
 */
public class DishGroupExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Top-level group rows in input order; it stays null when the constructor receives no dishes.
     */
    protected List<OrderDishBean> dishGroups;

    /**
     * 只能有一层分组
     */
    protected Map<OrderDishBean, List<OrderDishBean>> dishChildren;

    /**
     * Cart that supplies the per-group dish counts shown in the badges; it is read on every row
     * bind.
     */
    protected DishCart dishData;
    private Context context;
    private OnDataChangedListener dataChangeListener;

    // 分组和拼菜当前选中项
    private int selectedGroup = ExpandableListView.INVALID_POSITION;
    /**
     * INVALID_POSITION (-1) here means the group row itself is selected rather than one of its
     * children.
     */
    private int selectedChild = ExpandableListView.INVALID_POSITION;

    public DishGroupExpandableAdapter(Context context, List<OrderDishBean> dishes, DishCart data) {
        this.context = context;
        this.dishData = data;
        groupDishes(dishes);
    }

    /**
     * Non-group dishes are skipped. A child is filed under its parent bean, so a parent gets a
     * child list only once some child points to it, and children keep their input order.
     */
    private void groupDishes(List<OrderDishBean> dishes) {
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(dishes)) {
            return;
        }
        dishGroups = new ArrayList<>();
        dishChildren = new HashMap<>();
        for (OrderDishBean dish : dishes) {
            if (!dish.isGroup()) {
                continue;
            }
            if (dish.parent == null) {
                dishGroups.add(dish);
            } else {
                List<OrderDishBean> dishList = dishChildren.get(dish.parent);
                if (dishList == null) {
                    dishList = new ArrayList<>();
                    dishList.add(dish);
                    dishChildren.put(dish.parent, dishList);
                } else {
                    dishList.add(dish);
                }
            }
        }
    }

    /**
     * 把单品拼菜加入到默认分组中
     *
     * @param dish group dish
     */
    public void addToDefaultGroup(OrderDishBean dish) {
        // Attaches the dish to the first top-level group whose dishGroup is the empty string, sets
        // the back link, and creates that bean's children list on demand. It changes the bean's
        // children, not dishChildren, which getChildrenCount and getChild read. If no group
        // matches, the dish is left untouched.
        for (OrderDishBean parent : dishGroups) {
            if (!TextUtils.equals(parent.dishGroup, "")) {
                continue;
            }
            dish.parent = parent;
            if (parent.children == null) {
                parent.children = new ArrayList<>();
            }
            parent.children.add(dish);
            break;
        }
    }

    public void setSelection(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
    }

    /**
     * Finds a dish's row by comparing its extra by reference, first with group i's extra and then
     * with each of group i's children, before moving on to group i+1. For example, a dish whose
     * extra is the same object as the second child of group 1 selects (1, 1). A null extra selects
     * group 0. When nothing matches, the selection stays as it was and the method returns false.
     */
    public boolean selectDish(OrderDishBean dish) {
        if (CollectionUtils2.isEmpty(dishGroups) || dish == null) {
            return false;
        }
        if (dish.extra == null) {
            setSelection(0, ExpandableListView.INVALID_POSITION);
            return true;
        }
        for (int i = 0; i < CollectionUtils2.size(dishGroups); i++) {
            OrderDishBean group = dishGroups.get(i);
            if (group.extra == dish.extra) {
                setSelection(i, ExpandableListView.INVALID_POSITION);
                return true;
            }
            List<OrderDishBean> children = dishChildren.get(group);
            if (!CollectionUtils2.isEmpty(children)) {
                for (int j = 0; j < CollectionUtils2.size(children); j++) {
                    OrderDishBean child = children.get(j);
                    if (dish.extra == child.extra) {
                        setSelection(i, j);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int getSelectedGroup() {
        return selectedGroup;
    }

    public int getSelectedChild() {
        return selectedChild;
    }

    /**
     * Returns the child bean when both positions are set, the group bean when only the group is
     * set, and null when no group is selected.
     */
    public Object getSelectedItem() {
        if (selectedGroup >= 0) {
            if (selectedChild >= 0) {
                return getChild(selectedGroup, selectedChild);
            }
            else {
                return getGroup(selectedGroup);
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.size(dishGroups);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Keeps the list lookup below from running with a position outside 0 to groupCount-1.
        if (!isValidGroup(groupPosition)) {
            return 0;
        }
        if (dishChildren != null && dishChildren.size() > 0) {
            // Children are found by the group bean itself, not by its position.
            List<OrderDishBean> dishes = dishChildren.get(this.dishGroups.get(groupPosition));
            return CollectionUtils2.size(dishes);
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dishGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing when the group has no children or childPosition falls
        // outside its child list.
        OrderDishBean pinDish = dishGroups.get(groupPosition);
        if (pinDish == null) {
            return null;
        }
        List<OrderDishBean> children = dishChildren.get(pinDish);
        if (CollectionUtils2.isEmpty(children)) {
            return null;
        }
        int size = com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.size(children);
        if (childPosition < 0 || childPosition >= size) {
            return null;
        }
        return children.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because only the child position is used.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View retv = convertView;
        if (retv == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            retv = inflater.inflate(R.layout.nw_adapter_dish_group_header, parent, false);
        }

        // Expanded groups get a white background and collapsed ones a transparent one.
        retv.setBackgroundColor(isExpanded ? AppUtils.getColor(android.R.color.white) : AppUtils.getColor(android
                .R.color.transparent));
        OrderDishBean group = this.dishGroups.get(groupPosition);
        String dishGroup = group.dishGroup;
        OrderDishBean item = (OrderDishBean) getGroup(groupPosition);
        retv.setTag(item);
        // Cart count for this group. It drives the badge and also hides the temp group's "more"
        // marker once the group holds any dish.
        int dishCount = dishData.countTempDishes(item);
        // Three header styles share one layout. Temp groups show the temp block, special-price
        // groups show the campaign marker without a name, and all other groups show their name.
        // Each branch sets the visibility of every part because the view may be recycled from
        // another style.
        if (OrderDishUtils.isTempGroupDish(group)) {
            retv.findViewById(R.id.dish_temp_layout).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_temp_dish_name).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_temp_dish_more).setVisibility(dishCount > 0 ? View.GONE : View.VISIBLE);
            retv.findViewById(R.id.dish_normal_group).setVisibility(View.GONE);
            TextView text = (TextView) retv.findViewById(R.id.dish_temp_dish_name);
            text.setText("");
            // Both the selected state and the bold text follow whether this row is the selected
            // group.
            text.setSelected(selectedGroup == groupPosition);
            text.getPaint().setFakeBoldText(selectedGroup == groupPosition);
            (retv.findViewById(R.id.dish_group_campagin)).setVisibility(View.GONE);
        } else if (OrderDishUtils.isSpecialPriceGroup(group)) {
            retv.findViewById(R.id.dish_normal_group).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_group_campagin).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_temp_layout).setVisibility(View.GONE);
            retv.findViewById(R.id.dish_group_name).setVisibility(View.GONE);
        } else {
            retv.findViewById(R.id.dish_normal_group).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_group_name).setVisibility(View.VISIBLE);
            retv.findViewById(R.id.dish_temp_layout).setVisibility(View.GONE);
            retv.findViewById(R.id.dish_group_campagin).setVisibility(View.GONE);
            TextView textView = (TextView) retv.findViewById(R.id.dish_group_name);
            textView.setText(dishGroup);
            textView.setSelected(selectedGroup == groupPosition);
            textView.getPaint().setFakeBoldText(selectedGroup == groupPosition);
        }

        TipView tipView = (TipView) retv.findViewById(R.id.dish_group_tip);
        //如果此分组下拼菜有已点或者 菜品时，菜品上不显示小红点，展开时才显示拼菜上的小红点
        if (getChildrenCount(groupPosition) == 0 || !isExpanded) {
            if (dishCount > 0) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText(dishCount > 99 ? "99+" : String.valueOf(dishCount));
            } else {
                tipView.setVisibility(View.GONE);
            }
        } else {
            tipView.setVisibility(View.GONE);
        }

        return retv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        View retv = view;
        if (retv == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            retv = inflater.inflate(R.layout.nw_adapter_dish_group_item, parent, false);
        }
        // The tag holds the child bean, which is null when the positions match no child.
        OrderDishBean parentItem = (OrderDishBean) getChild(groupPosition, childPosition);
        retv.setTag(parentItem);
        TextView pin_group_name = (TextView) retv.findViewById(R.id.dish_group_name);
        pin_group_name.setText(AppUtils.getString(R.string.nw_dish_pin_view, new Object[]{}));
        // The highlight needs both positions to match, because the same child index occurs in
        // every group.
        pin_group_name.setSelected(selectedChild == childPosition && groupPosition == selectedGroup);
        pin_group_name.getPaint().setFakeBoldText(selectedChild == childPosition && groupPosition == selectedGroup);
        TipView pin_group_tip = (TipView) retv.findViewById(R.id.dish_group_tip);
        // Same badge rule as on group rows: hidden at zero and capped at 99+.
        int pinDishCount = dishData.countTempDishes(parentItem);
        if (pinDishCount > 0) {
            pin_group_tip.setVisibility(View.VISIBLE);
            pin_group_tip.setText(pinDishCount > 99 ? "99+" : String.valueOf(pinDishCount));
        } else {
            pin_group_tip.setVisibility(View.GONE);
        }

        return retv;
    }

    @Override
    public void notifyDataSetChanged() {
        // The listener runs only after the base class has notified the list's observers.
        super.notifyDataSetChanged();
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
    }

    public void setDataChangeListener(OnDataChangedListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    public boolean isValidGroup(int groupPosition) {
        int groupCount = getGroupCount();
        // With 3 groups, positions 0 to 2 are valid and -1 or 3 are not; with no groups, no
        // position is valid.
        return !(groupPosition < 0 || groupCount <= 0 || groupPosition >= groupCount);

    }

}
