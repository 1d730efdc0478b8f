/*
 * Flattens a list of ComboGroupVo, each followed by its ComboItemVo entries, into one RecyclerView
 * sequence of group-title rows and dish rows. getItem walks that sequence to map a position to its
 * object. getItemViewType classifies the object, and onBindViewHolder hands it to the matching
 * view holder. Under a GridLayoutManager, a span lookup sizes each row by its type. setComboGroups
 * swaps the whole list and triggers a full refresh, and the list is never edited in place here.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder.ComboGoodsViewHolder;
import com.sankuai.ng.business.shoppingcart.mobile.combo.viewholder.ComboGroupTitleViewHolder;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseComboAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final String TAG = "DishComboAdapter";

    // 套餐分组
    protected static final int TYPE_GROUP = 1;
    // 套餐菜品
    protected static final int TYPE_DISH = 2;

    protected Context context;
    /**
     * Starts empty so counting and lookup work before setComboGroups is called. It must not become
     * null, because getItemCount calls size() on it.
     */
    private List<ComboGroupVo> comboGroups = new ArrayList<>();
    protected ComboItemListener listener;

    public BaseComboAdapter(Context context) {
        this.context = context;
    }

    public void setComboGroups(List<ComboGroupVo> comboGroups) {
        // The caller's list itself is kept, not copied, so outside edits to it only show after
        // another notifyDataSetChanged.
        this.comboGroups = comboGroups;
        notifyDataSetChanged();
    }

    public void setListener(ComboItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);
        // Anything that is not a ComboItemVo is treated as a group row, including the null that
        // getItem returns for an out-of-range position.
        return obj instanceof ComboGroupVo || !(obj instanceof ComboItemVo) ? TYPE_GROUP : TYPE_DISH;
    }

    @Override
    public int getItemCount() {
        // One row per group, plus the sizes that the stream sums using ComboNotEmptyPredicate as
        // its filter and ComboItemCountFunction as its mapping.
        return comboGroups.size() + Stream.of(comboGroups)
                .filterNot(ComboNotEmptyPredicate.INSTANCE)
                .mapToInt(ComboItemCountFunction.INSTANCE)
                .sum();
    }

    static boolean hasDishes(ComboGroupVo group) {
        return CollectionUtils2.isEmpty(group.getComboItems());
    }

    static int getDishCount(ComboGroupVo group) {
        return group.getComboItems().size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Object obj = getItem(position);

        // Binding happens only when the holder class and the object type agree; on a mismatch
        // nothing is bound.
        if (viewHolder instanceof ComboGroupTitleViewHolder && obj instanceof ComboGroupVo) {
            ((ComboGroupTitleViewHolder) viewHolder).bindGroupTitle((ComboGroupVo) obj);
        } else if (viewHolder instanceof ComboGoodsViewHolder && obj instanceof ComboItemVo) {
            ((ComboGoodsViewHolder) viewHolder).bind((ComboItemVo) obj);
        }
    }

    /**
     * 菜品占一列，其他条目占满整行
     *
     * @param recyclerView
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManage = recyclerView.getLayoutManager();
        // Other layout managers are left untouched, so every row keeps their default size.
        if (layoutManage instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManage;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The type is recomputed on every call, so each span query walks the groups
                    // again through getItem.
                    return getItemViewType(position) == TYPE_DISH ? 1 : gridLayoutManager.getSpanCount();
                }
            });
        }

    }

    /**
     * 获取index位置的元素
     *
     * @param index 位置
     * @return 分组或者菜品
     */
    protected Object getItem(int index) {
        Object obj = null;
        int nowIndex = 0;
        List<ComboGroupVo> groups = comboGroups;
        // Example: groups A with 2 dishes, B with none and C with 1 give positions 0=A, 1 and
        // 2=A's dishes, 3=B, 4=C and 5=C's dish.
        for (ComboGroupVo group : groups) {
            if (nowIndex == index) {
                return group;
            }
            nowIndex++;
            // A group whose item list is empty or null takes only its own title position.
            if (!CollectionUtils2.isEmpty(group.getComboItems())) {
                for (ComboItemVo dish : group.getComboItems()) {
                    if (nowIndex == index) {
                        return dish;
                    }
                    nowIndex++;
                }
            }
        }

        // Reached for a negative index or one past the last row, where obj is still null.
        return obj;
    }


}
