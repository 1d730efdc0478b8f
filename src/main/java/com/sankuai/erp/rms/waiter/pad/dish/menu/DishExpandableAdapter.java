/*
 * Builds the rows of a two-level dish category list. Group rows show top-level categories and
 * child rows show sub-categories. Both kinds show a badge with dishData.countTempDishes for the
 * row's bean; any count above 99 shows the nw_msg_count_max string instead. A group that is
 * expanded and has children drops its bottom padding, its bottom piece and its badge, so that its
 * children appear to continue it. An expanded group with no children gets the selected backgrounds
 * instead. getGroupIndex and getChildIndex map a bean back to its position in the inherited
 * dishGroups and dishChildren.
 */
package com.sankuai.erp.rms.waiter.pad.dish.menu;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGroupExpandableAdapter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;

import java.util.List;

/**
 * Description : 菜品分组的可展开列表适配器
 */

public class DishExpandableAdapter extends DishGroupExpandableAdapter {

    public DishExpandableAdapter(Context context,
                                 List<OrderDishBean> groupData, DishCart dishData) {
        super(context, groupData, dishData);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views are recycled, so every state-dependent property below is set in both branches
        // rather than only when the view is inflated.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_category_main_group_layout, parent, false);
        }
        // Keeps a dp_10 gap below collapsed or childless groups. An expanded group with children
        // gets no gap, so its first child sits directly under it.
        convertView.setPadding(0, 0, 0, isExpanded && getChildrenCount(groupPosition) > 0 ? 0 :  AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_10));
        convertView.setSelected(isExpanded);
        final OrderDishBean groupDish = (OrderDishBean) getGroup(groupPosition);

        convertView.setTag(groupDish);

        final AppCompatTextView groupNameText = convertView.findViewById(R.id.dish_group_name);
        AppCompatImageView groupIcon = convertView.findViewById(R.id.dish_group_icon);
        String groupText = groupDish.dishGroup;
        groupNameText.setText(groupText);
        groupNameText.getPaint().setFakeBoldText(isExpanded);

        // The icon is chosen by comparing the group name with the localized recommend and hot-sale
        // strings; any other name hides the icon.
        if (TextUtils.equals(convertView.getContext().getString(R.string.nw_pad_boss_recommend), groupText)) {
            groupIcon.setImageResource(R.drawable.nw_pad_recommend);
            groupIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(convertView.getContext().getString(R.string.nw_pad_hot_sale), groupText)) {
            groupIcon.setImageResource(R.drawable.nw_pad_hot_sale_icon);
            groupIcon.setVisibility(View.VISIBLE);
        } else {
            groupIcon.setVisibility(View.GONE);
        }

        int selectedCount = dishData.countTempDishes(groupDish);
        final AppCompatTextView selectedCountText = convertView.findViewById(R.id.group_selected_count);
        // The badge shows only when the count is positive and the group is not expanded with
        // children. For example, a count of 3 on a collapsed group shows "3", and a count of 120
        // shows the max string.
        selectedCountText.setVisibility(selectedCount > 0 && !(isExpanded && getChildrenCount(groupPosition) > 0) ? View.VISIBLE : View.GONE);

        // When the count is zero the text is left unchanged, because the badge is already hidden.
        if (selectedCount > 0) {
            if (selectedCount > 99) {
                selectedCountText.setText(R.string.nw_msg_count_max);
            } else {
                selectedCountText.setText(String.valueOf(selectedCount));
            }
        }

        // This listener is added on every bind and removes itself on its first callback, so it
        // runs once per bind. It waits for layout because the text's Layout is only ready after
        // layout.
        groupNameText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver observer = groupNameText.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(this);
                // If line index 1 of the name is ellipsized, the badge's right margin is set to 0;
                // otherwise it gets a -12dp margin. Both changes apply only when the badge sits in
                // a FrameLayout.
                boolean ellipsized = groupNameText.getLayout().getEllipsisCount(1) > 0;
                ViewGroup.LayoutParams lp = selectedCountText.getLayoutParams();
                if (ellipsized) {
                    if (lp instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) lp).rightMargin = 0;
                    }
                } else {
                    if (lp instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) lp).rightMargin = UiUtils.dpToPx(-12.0F);
                    }
                }
            }
        });

        ConstraintLayout firstContainer = convertView.findViewById(R.id.first_container);
        View bottomView = convertView.findViewById(R.id.group_bottom);

        // The bottom piece is hidden only when the group is expanded and has children.
        if(isExpanded && getChildrenCount(groupPosition) > 0) {
            bottomView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
        }

        // Only an expanded group with no children uses the selected top and bottom backgrounds;
        // every other state uses the plain ones.
        if(isExpanded && getChildrenCount(groupPosition) <= 0) {
            firstContainer.setBackgroundResource(R.drawable.nw_pad_group_top_selected);
            bottomView.setBackgroundResource(R.drawable.nw_pad_group_bottom_selected);
        } else {
            firstContainer.setBackgroundResource(R.drawable.nw_pad_group_top);
            bottomView.setBackgroundResource(R.drawable.nw_pad_group_bottom);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_cagegory_sub_group_layout, parent, false);
        }
        final OrderDishBean groupDish = (OrderDishBean) getChild(groupPosition, childPosition);
        convertView.setTag(groupDish);
        // A child is highlighted only when both its group and child positions match the selection
        // held by the parent class.
        boolean isSelected = getSelectedChild() == childPosition && getSelectedGroup() == groupPosition;
        convertView.setSelected(isSelected);

        AppCompatTextView groupNameText = (AppCompatTextView) convertView.findViewById(R.id.child_tag_name);
        // The null check guards only the name; countTempDishes still receives the bean as it is.
        if (groupDish != null) {
            groupNameText.setText(groupDish.dishGroup);
        }
        int selectedCount = dishData.countTempDishes(groupDish);
        AppCompatTextView selectedCountText = convertView.findViewById(R.id.child_selected_count);
        if (selectedCount > 0) {
            selectedCountText.setVisibility(View.VISIBLE);
            if (selectedCount > 99) {
                selectedCountText.setText(R.string.nw_msg_count_max);
            } else {
                selectedCountText.setText(String.valueOf(selectedCount));
            }
        } else {
            selectedCountText.setVisibility(View.GONE);
        }

        // The top view appears only on the first child. The spacer appears only on the last child,
        // and the bottom divider on every child except the last.
        convertView.findViewById(R.id.child_top_view).setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.child_space).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.child_bottom_view).setVisibility(isLastChild ? View.GONE : View.VISIBLE);

        ConstraintLayout secondContainer = convertView.findViewById(R.id.second_container);

        if(isSelected) {
            secondContainer.setBackgroundResource(R.drawable.nw_pad_group_child_item_selected);
            groupNameText.setTextColor(parent.getContext().getResources().getColor(R.color.nw_pad_order_orange_color));
        } else {
            secondContainer.setBackgroundResource(R.drawable.nw_pad_group_child_item);
            groupNameText.setTextColor(parent.getContext().getResources().getColor(R.color.nw_pad_black_color));
        }

        // 最后一个子项底部留出间距
        convertView.setPadding(0, 0, 0, isLastChild ? AppUtils.getResources().getDimensionPixelSize(R.dimen.dp_10) : 0);

        return convertView;
    }


    /**
     * Returns an index only for a top-level bean, one whose parent is null. A null bean or a child
     * bean returns -1, as does a bean not found by indexOf.
     */
    public int getGroupIndex(OrderDishBean parentDish) {
        return parentDish != null && parentDish.parent == null ? dishGroups.indexOf(parentDish) : -1;
    }

    /**
     * Returns -1 for a null bean or a top-level bean, when the parent has no child list or an
     * empty one, and when the bean is not in that list.
     */
    public int getChildIndex(OrderDishBean childDish) {
        if (childDish != null && childDish.parent != null) {
            List<OrderDishBean> groupDishList = dishChildren.get(childDish.parent);
            if (groupDishList != null && groupDishList.size() > 0) {
                return groupDishList.indexOf(childDish);
            }
        }
        return -1;
    }
}
