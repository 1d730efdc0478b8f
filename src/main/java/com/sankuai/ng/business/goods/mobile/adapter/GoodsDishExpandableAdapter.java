/*
 * Feeds a two-level category list. Groups are the main categories stored under key 0 of the input
 * map, and each group's children are looked up in the same map by that group's category id. One
 * selection is kept as a (group, child) pair: child -1 means the group row itself, and group -1
 * means nothing is selected. selectByGoodsItem sets the pair from an item, getSelectedItem
 * resolves it back, and both views bold the matching name. Group rows switch between three layouts
 * (temp, special price, normal) and show a picking-count badge capped at 99+. Every
 * notifyDataSetChanged also informs an optional DataChangeListener.
 */
package com.sankuai.ng.business.goods.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.ng.commonutils.CollectionUtils3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDishExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Group rows in display order. The same list instance is cleared and refilled on each setData.
     */
    protected List<GoodsItemVO> items;
    /**
     * Selected group index, or -1 for none. It is not checked against the current data when
     * stored.
     */
    private int selectedGroup = -1;
    /**
     * Selected child index within selectedGroup, or -1 when the group row itself or nothing is
     * selected.
     */
    private int selectedChild = -1;

    private Context context;

    /**
     * Children keyed by category id. It holds the whole input map, including the key 0 entry that
     * also supplies the groups.
     */
    protected Map<Long, List<GoodsItemVO>> categoryItems;

    private DataChangeListener listener;

    public GoodsDishExpandableAdapter(Context context, Map<Long, List<GoodsItemVO>> dishCategories) {
        this.context = context;
        setData(dishCategories);
    }

    /**
     * Both collections start null, so the first call, made from the constructor, creates them and
     * later calls reuse them. With data, the old selection indexes are left untouched. With a null
     * or empty map, the selection resets to (-1, -1) and notifyDataSetChanged is sent as well.
     */
    public void setData(Map<Long, List<GoodsItemVO>> dishCategories) {
        if (items == null) {
            items = new ArrayList<>();
        }
        if (categoryItems == null) {
            categoryItems = new HashMap<>();
        }
        items.clear();
        categoryItems.clear();
        if (!CollectionUtils3.isEmpty(dishCategories)) {
            // key 0 holds the main (group) categories
            List<GoodsItemVO> temp = dishCategories.get((long) 0);
            if (!CollectionUtils3.isEmpty(temp)) {
                items.addAll(temp);
            }
            if (!CollectionUtils3.isEmpty(dishCategories)) {
                categoryItems.putAll(dishCategories);
            }
            notifyDataSetChanged();
        } else {
            setSelectedPosition(-1, -1);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the indexes exactly as given, without validation and without a redraw, so callers
     * refresh the view themselves.
     */
    public void setSelectedPosition(int selectedGroup, int selectedChild) {
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
    }

    /**
     * Groups are scanned in order, and a group's own main-category match is checked before its
     * children. The first hit in list order therefore wins: a match on group 2 gives (2, -1), and
     * a match on child 1 of group 0 gives (0, 1). With no match, a null item or no groups, it
     * returns false and the selection stays unchanged.
     */
    public boolean selectByGoodsItem(GoodsItemVO selectedItem) {
        if (CollectionUtils3.isEmpty(items) || selectedItem == null) {
            return false;
        }
        for (int group = 0; group < items.size(); group++) {
            GoodsItemVO groupItem = items.get(group);
            if (groupItem.isSameMainCategory(selectedItem)) {
                setSelectedPosition(group, -1);
                return true;
            }

            List<GoodsItemVO> childItems = categoryItems.get(groupItem.getCategoryId());
            if (CollectionUtils3.isEmpty(childItems)) {
                continue;
            }
            for (int child = 0; child < childItems.size(); child++) {
                GoodsItemVO childItem = childItems.get(child);
                if (childItem.isSameSubCategory(selectedItem)) {
                    setSelectedPosition(group, child);
                    return true;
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
     * Resolves the stored pair: group -1 gives null, child -1 gives the group item, and otherwise
     * the child item. Out-of-range indexes also give null through getGroup and getChild.
     */
    public Object getSelectedItem() {
        if (selectedGroup < 0) {
            return null;
        }
        if (selectedChild < 0) {
            return getGroup(selectedGroup);
        } else {
            return getChild(selectedGroup, selectedChild);
        }
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), so they cannot stay stable
        // across data changes.
        return false;
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts children by the group's category id whether or not the group is a main category.
        // getChild, by contrast, returns null for groups that are not main categories.
        if (isValidGroupPosition(groupPosition) && categoryItems != null && categoryItems.size() > 0) {
            GoodsItemVO item = items.get(groupPosition);
            List<GoodsItemVO> itemVOS = categoryItems.get(item.getCategoryId());
            return CollectionUtils3.isEmpty(itemVOS) ? 0 : itemVOS.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (isValidGroupPosition(groupPosition)) {
            return items.get(groupPosition);
        }
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        GoodsItemVO groupItem = isValidGroupPosition(groupPosition) ? items.get(groupPosition) : null;
        // Non-main groups and invalid group positions have no children here.
        if (groupItem == null || !groupItem.isMainCategory()) {
            return null;
        }

        List<GoodsItemVO> childItems = categoryItems.get(groupItem.getCategoryId());
        if (CollectionUtils3.isEmpty(childItems)) {
            return null;
        }
        int count = childItems.size();
        // Out-of-range child positions give null instead of throwing.
        if (childPosition < 0 || childPosition >= count) {
            return null;
        }
        return childItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view may come from a group of another kind, so each branch below sets the
        // visibility of every sub-view it relies on.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.goods_mobile_adapter_dish_group_header, parent, false);
        }

        convertView.setBackgroundColor(isExpanded ?
                ResourceUtils.getColor(android.R.color.white) : ResourceUtils.getColor(android.R.color.transparent));

        GoodsItemVO group = items.get(groupPosition);
        final String name = group.getMainCategoryName();
        // Same object as group above, because the position was already used to index items
        // directly.
        final GoodsItemVO groupItem = (GoodsItemVO) getGroup(groupPosition);

        convertView.setTag(groupItem);
        final int pickingCount = groupItem.getPickingCount();
        final TextView nameTV;
        if (group.isTemp()) {
            convertView.findViewById(R.id.dish_temp_layout).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dish_temp_dish_name).setVisibility(View.VISIBLE);
            // For a temp group, the "more" view shows only while nothing is picked in it.
            convertView.findViewById(R.id.dish_temp_dish_more).setVisibility(pickingCount > 0 ? View.GONE : View.VISIBLE);
            convertView.findViewById(R.id.dish_normal_group).setVisibility(View.GONE);
            nameTV = convertView.findViewById(R.id.dish_temp_dish_name);
            nameTV.setText(name);
            nameTV.setSelected(selectedGroup == groupPosition);
            nameTV.getPaint().setFakeBoldText(selectedGroup == groupPosition);
            convertView.findViewById(R.id.dish_group_campagin).setVisibility(View.GONE);
        } else if (group.isSpecialPrice()) {
            convertView.findViewById(R.id.dish_normal_group).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dish_group_campagin).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dish_temp_layout).setVisibility(View.GONE);
            // Special-price groups hide the name view and set no name text.
            convertView.findViewById(R.id.dish_group_name).setVisibility(View.GONE);
        } else {
            convertView.findViewById(R.id.dish_normal_group).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dish_group_name).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.dish_temp_layout).setVisibility(View.GONE);
            convertView.findViewById(R.id.dish_group_campagin).setVisibility(View.GONE);
            nameTV = convertView.findViewById(R.id.dish_group_name);
            nameTV.setText(name);
            nameTV.setSelected(selectedGroup == groupPosition);
            nameTV.getPaint().setFakeBoldText(selectedGroup == groupPosition);
        }

        final TipView dishNumView = convertView.findViewById(R.id.dish_group_tip);
        // Example: a collapsed group with pickingCount 120 shows "99+", while an expanded group
        // with 3 children shows no badge here. Custom categories never show this badge.
        int subCount = getChildrenCount(groupPosition);
        // an expanded group with children shows the counts on its children instead
        if ((subCount == 0 || !isExpanded) && pickingCount > 0 && !groupItem.isCustomCategory()) {
            dishNumView.setVisibility(View.VISIBLE);
            dishNumView.setText(pickingCount > 99 ? "99+" : String.valueOf(pickingCount));
        } else {
            dishNumView.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.goods_mobile_adapter_dish_group_item, parent, false);
        }

        // Null for invalid positions or non-main groups. In that case the view is returned
        // unchanged and keeps what it showed last.
        GoodsItemVO childItem = (GoodsItemVO) getChild(groupPosition, childPosition);
        if (childItem != null) {
            convertView.setTag(childItem);

            final TextView nameTV = convertView.findViewById(R.id.dish_group_name);
            nameTV.setText(ResourceUtils.getString(R.string.nw_dish_pin_view, childItem.getSubCategoryName()));
            // A child is highlighted only when both indexes match, so the same child index in
            // another group stays plain.
            nameTV.setSelected(selectedChild == childPosition && groupPosition == selectedGroup);
            nameTV.getPaint().setFakeBoldText(selectedChild == childPosition && groupPosition == selectedGroup);

            TipView dishNumView = convertView.findViewById(R.id.dish_group_tip);
            int pickingCount = childItem.getPickingCount();
            // Children show their own picking count, with the same 99+ cap as groups.
            if (pickingCount > 0) {
                dishNumView.setVisibility(View.VISIBLE);
                dishNumView.setText(pickingCount > 99 ? "99+" : String.valueOf(pickingCount));
            } else {
                dishNumView.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base notification runs first, then the listener, so every refresh, including the one
        // from setData, reaches it.
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public List<GoodsItemVO> getChildItems(GoodsItemVO goodsItem) {
        // Non-main items get a new empty list.
        if (!goodsItem.isMainCategory()) {
            return new ArrayList<>();
        }

        // Main items get the stored list itself, or null when their id has no entry, so changing
        // the returned list changes the adapter's data.
        return categoryItems.get(goodsItem.getCategoryId());
    }

    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    protected boolean isValidGroupPosition(int groupPosition){
        // Valid only for 0 <= groupPosition < group count, so an empty list rejects every
        // position.
        int size=getGroupCount();
        return groupPosition>=0&&size>0&&groupPosition<size;
    }
}
