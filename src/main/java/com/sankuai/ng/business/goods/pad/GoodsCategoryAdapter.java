/*
 * Draws a two-level expandable list of categories from GoodsItemVO entries held by
 * GoodsDishExpandableAdapter: main categories are group rows and their sub-categories are child
 * rows. getGroupView and getChildView inflate a row or reuse a recycled one, tag it with its
 * GoodsItemVO, and restyle it each time. The styling depends on whether the group is expanded, on
 * the base adapter's selected group and child, and on each entry's picking count. The two index
 * helpers search the inherited items list and categoryItems map, and return -1 when nothing
 * matches.
 */
package com.sankuai.ng.business.goods.pad;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.mobile.adapter.GoodsDishExpandableAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.util.RecyclerViewUtils;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;

public class GoodsCategoryAdapter extends GoodsDishExpandableAdapter {

    /**
     * Passes a fresh, empty HashMap to the base adapter, so no map is shared with the caller.
     */
    public GoodsCategoryAdapter(Context context) {
        super(context, new HashMap<>());
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new group layout is inflated only when convertView is null; a recycled row keeps the
        // previous group's values, so every setting below must be applied on every path.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_category_main_group_layout, parent, false);
        }
        // Bottom padding is dropped only when the group is expanded and has children, so the child
        // rows sit right under it. For example, expanded with 3 children gives 0, while expanded
        // with 0 children or collapsed keeps dp_10.
        convertView.setPadding(0, 0, 0, isExpanded && getChildrenCount(groupPosition) > 0 ? 0 : ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_10));
        // An expanded group is both selected and drawn with fake-bold text; collapsing it clears
        // both.
        convertView.setSelected(isExpanded);
        GoodsItemVO goodsItemVO = (GoodsItemVO) getGroup(groupPosition);
        // The row is tagged with its GoodsItemVO so code holding only the view can read the
        // category back.
        convertView.setTag(goodsItemVO);
        final AppCompatTextView menuName = convertView.findViewById(R.id.dish_group_name);
        final AppCompatImageView topIcon = convertView.findViewById(R.id.dish_group_icon);
        String categoryName = goodsItemVO.getCategoryName();
        menuName.setText(categoryName);
        menuName.getPaint().setFakeBoldText(isExpanded);
        // The icon is picked in priority order: a name equal to the boss-recommend string, then a
        // name equal to the hot-sale string, then the special-price flag; otherwise the icon is
        // hidden. The first two match the displayed name against string resources.
        if (TextUtils.equals(convertView.getContext().getString(R.string.nw_pad_boss_recommend), categoryName)) {
            topIcon.setImageResource(R.drawable.nw_pad_recommend);
            topIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(convertView.getContext().getString(R.string.nw_pad_hot_sale), categoryName)) {
            topIcon.setImageResource(R.drawable.nw_pad_hot_sale_icon);
            topIcon.setVisibility(View.VISIBLE);
        } else if (goodsItemVO.isSpecialPrice()) {
            topIcon.setImageResource(R.drawable.nw_pad_special_price);
            topIcon.setVisibility(View.VISIBLE);
        } else {
            topIcon.setVisibility(View.GONE);
        }
        final AppCompatTextView countView = convertView.findViewById(R.id.group_selected_count);
        // Custom categories never show a count badge, whatever their picking count.
        if (goodsItemVO.isCustomCategory()) {
            countView.setVisibility(View.GONE);
        } else {
            int pickingCount = goodsItemVO.getPickingCount();
            // The group badge shows only when something is picked and no child rows are visible,
            // meaning the group is collapsed or has no children. Once the group is expanded with
            // children, the child rows show their own counts.
            countView.setVisibility(pickingCount > 0 && (!isExpanded || getChildrenCount(groupPosition) <= 0) ? View.VISIBLE : View.GONE);
            if (pickingCount > 0) {
                // Counts above 99 show nw_msg_count_max instead of the number: 100 gives that
                // string and 99 gives "99". At 0 the old text stays, but the badge is then gone.
                if (pickingCount > 99) {
                    countView.setText(R.string.nw_msg_count_max);
                } else {
                    countView.setText(String.valueOf(pickingCount));
                }
            }
            // Whether the name was ellipsized is known only after layout, so the margin is set on
            // the next global layout pass. The listener removes itself on its first call, so it
            // runs once for each bind.
            menuName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    menuName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    Layout layout = menuName.getLayout();
                    // A null layout counts as not ellipsized; getEllipsisCount(1) inspects the
                    // name's second line.
                    boolean ellipsed = layout != null && layout.getEllipsisCount(1) > 0;
                    ViewGroup.LayoutParams layoutParams = countView.getLayoutParams();
                    // An ellipsized name gets a zero right margin; otherwise a -12dp margin pulls
                    // the badge 12dp further right. Only FrameLayout params are changed, so with
                    // any other parent the margin is left as it is.
                    if (ellipsed) {
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) layoutParams).rightMargin = 0;
                        }
                    } else {
                        if (layoutParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) layoutParams).rightMargin = RecyclerViewUtils.dp2px(-12.0F);
                        }
                    }
                }
            });
        }
        ConstraintLayout topContainer = convertView.findViewById(R.id.first_container);
        View dishGroupBottom = convertView.findViewById(R.id.group_bottom);
        // The bottom strip is hidden in exactly the case where the padding above is zero, so an
        // expanded group with children joins its first child.
        if (isExpanded && getChildrenCount(groupPosition) > 0) {
            dishGroupBottom.setVisibility(View.GONE);
        } else {
            dishGroupBottom.setVisibility(View.VISIBLE);
        }
        // Selected backgrounds are used only for an expanded group with no children, because then
        // the group row itself shows the selection.
        if (isExpanded && getChildrenCount(groupPosition) <= 0) {
            topContainer.setBackgroundResource(R.drawable.nw_pad_group_top_selected);
            dishGroupBottom.setBackgroundResource(R.drawable.nw_pad_group_bottom_selected);
        } else {
            topContainer.setBackgroundResource(R.drawable.nw_pad_group_top);
            dishGroupBottom.setBackgroundResource(R.drawable.nw_pad_group_bottom);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the same recycling rule as getGroupView, with the sub-category layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_pad_cagegory_sub_group_layout, parent, false);
        }
        GoodsItemVO goodsItemVO = (GoodsItemVO) getChild(groupPosition, childPosition);
        // A null child leaves the row untouched, so a recycled row would keep its earlier content.
        if (goodsItemVO != null) {
            convertView.setTag(goodsItemVO);
            // Both the selected child and the selected group must match: child 2 of group 1 is not
            // checked when the selection is child 2 of group 0.
            boolean isChecked = getSelectedChild() == childPosition && getSelectedGroup() == groupPosition;
            convertView.setSelected(isChecked);
            final AppCompatTextView menuName = convertView.findViewById(R.id.child_tag_name);
            menuName.setText(goodsItemVO.getCategoryName());
            int pickingCount = goodsItemVO.getPickingCount();
            final AppCompatTextView countView = convertView.findViewById(R.id.child_selected_count);
            // Unlike the group badge, the child badge depends only on the count, with the same cap
            // at 99.
            if (pickingCount > 0) {
                countView.setVisibility(View.VISIBLE);
                if (pickingCount > 99) {
                    countView.setText(R.string.nw_msg_count_max);
                } else {
                    countView.setText(String.valueOf(pickingCount));
                }
            } else {
                countView.setVisibility(View.GONE);
            }
            // The top view shows only on the first child, and the spacer only on the last child,
            // whose bottom divider is hidden. A group with a single child gets both the top view
            // and the spacer.
            convertView.findViewById(R.id.child_top_view).setVisibility(childPosition == 0 ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.child_space).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
            convertView.findViewById(R.id.child_bottom_view).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
            ConstraintLayout childContainer = convertView.findViewById(R.id.second_container);
            // Both branches set the background and text color, so styling from a recycled checked
            // row is cleared.
            if (isChecked) {
                childContainer.setBackgroundResource(R.drawable.nw_pad_group_child_item_selected);
                menuName.setTextColor(parent.getContext().getResources().getColor(R.color.nw_pad_order_orange_color));
            } else {
                childContainer.setBackgroundResource(R.drawable.nw_pad_group_child_item);
                menuName.setTextColor(parent.getContext().getResources().getColor(R.color.nw_pad_black_color));
            }
            // The last child carries the dp_10 bottom padding that getGroupView removed from its
            // expanded group, keeping the same gap below the whole block.
            convertView.setPadding(0, 0, 0, isLastChild ? ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_10) : 0);
        }
        return convertView;
    }


    /**
     * Returns -1 for null or for an entry that is not a main category, and also when indexOf finds
     * no equal entry in the inherited items list.
     */
    public int getMainCategoryIndex(GoodsItemVO mainCategoryItem) {
        if (mainCategoryItem == null || !mainCategoryItem.isMainCategory()) {
            return -1;
        }
        return items.indexOf(mainCategoryItem);
    }

    /**
     * Only entries not flagged as main categories get past this check. Each list stored in
     * categoryItems is then searched for the entry, and its index in the first list holding it is
     * returned. A null entry, a main entry or an entry found in no list all give -1.
     */
    public int getChildCategoryIndex(GoodsItemVO childCategoryItem) {
        if (childCategoryItem != null && !childCategoryItem.isMainCategory()) {
            for (List<GoodsItemVO> categoryItemVOS : categoryItems.values()) {
                if (categoryItemVOS != null && categoryItemVOS.size() > 0) {
                    int index = categoryItemVOS.indexOf(childCategoryItem);
                    if (index >= 0) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }
}
