/*
 * Lays out label item views in rows that wrap. onMeasure and onLayout walk the children in the
 * same order with the same line-breaking rule, so each child is placed where its height was
 * counted. Children come from a LabelContainerAdapter. setAdapter attaches this container to the
 * adapter, and refreshViews rebuilds every child from the adapter's items, optionally appending a
 * full-width save-comment checkbox row. The selection getters read the selected flags kept in the
 * adapter's LabelData, which item views update when clicked.
 */
package com.sankuai.ng.mobile.table.open;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LabelContainer extends ViewGroup {
    private LabelContainerAdapter adapter;
    /**
     * Read only by refreshViews, which uses it to decide whether to append the checkbox row and
     * passes it inverted to every item view; changing it shows nothing until the next refresh.
     */
    private boolean showSaveComment = false;
    private static final String SAVE_COMMENT_TAG = "comment_cb";
    /**
     * Points at the checkbox in the most recently inflated row; null until a refresh runs with
     * showSaveComment set, and replaced by a new instance on every such refresh.
     */
    private CheckBox saveCommentCheckBox;

    public LabelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelContainer(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取申请给的空间
        int containerWidth = MeasureSpec.getSize(widthMeasureSpec);

        //用于存放每一行的宽度
        int lineWidth = 0;

        //用于存放每一行的高度
        int lineHeight = 0;

        //用于存放总的高度
        int height = 0;

        //获取子View的个数
        int childCount = getChildCount();

        //遍历子View
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            //测量子View宽高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth;
            // A child takes the full width either when it is the save-comment row, found by its
            // tag, or when getItemType reports TYPE_SAVE_COMMENT for its index; getItemType
            // returns LabelItemView.TYPE_EDITABLE, whose value 1 equals TYPE_SAVE_COMMENT, so in a
            // non-normal adapter the last label also fills a line of its own.
            if (isSaveCommentPosition(i) || isSaveCommentView(child)) {
                childWidth = containerWidth;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // The child was already measured above, so widening its params only affects later
                // measure passes; this pass uses containerWidth directly for the line math.
                params.width = containerWidth;
                child.setLayoutParams(params);
            } else {
                childWidth = child.getMeasuredWidth();
            }
            int childHeight = child.getMeasuredHeight();
            //累计加上每一个子View的宽度
            lineWidth += childWidth;

            //出现换行
            if (lineWidth > containerWidth || i == 0) {
                //累计上每一行的高度
                height += childHeight;
                //新的一行从当前子View开始计算行高与行宽
                lineHeight = childHeight;

                lineWidth = childWidth;
            }

            //当前行内有更高的子View时，补上高度差
            if (childHeight > lineHeight) {
                height += (childHeight - lineHeight);
                lineHeight = childHeight;
            }
        }

        setMeasuredDimension(containerWidth, height);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //用于存放每一行的宽度
        int lineWidth = 0;

        //左、上、右、下
        int left, top, right, bottom;

        //当前行的底部位置
        int lineBottom = 0;
        //用于存放每一行的高度
        int lineHeight = 0;

        //获取子View的个数
        int childCount = getChildCount();

        // 当前容器的总宽度
        int containerWidth = getMeasuredWidth();

        //遍历子View的layout
        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            //获取宽高
            int childHeight = child.getMeasuredHeight();

            int childWidth;
            // Same width rule as onMeasure, so lines break at the same children that were counted
            // there.
            if (isSaveCommentPosition(i) || isSaveCommentView(child)) {
                childWidth = containerWidth;
            } else {
                childWidth = child.getMeasuredWidth();
            }

            lineWidth += childWidth;

            //出现换行
            if (lineWidth > containerWidth || i == 0) {
                lineBottom += childHeight;
                // 换行，重置行高与行宽
                lineHeight = childHeight;
                lineWidth = childWidth;
            }

            //当前行内有更高的子View时，行底部下移高度差
            if (childHeight > lineHeight) {
                lineBottom += (childHeight - lineHeight);
                lineHeight = childHeight;
            }

            // The child's box ends at the running line width and rests on the current line bottom,
            // so a child that raises the line height moves lineBottom down for itself and the
            // children after it.
            left = lineWidth - childWidth;
            right = lineWidth;
            top = lineBottom - lineHeight;
            bottom = lineBottom;

            //子View进行布局
            child.layout(left, top, right, bottom);
        }

    }

    private boolean isSaveCommentPosition(int i) {
        // Dereferences the adapter and its items, and is reached from measure and layout for every
        // child index.
        return adapter.getItemType(i) == LabelContainerAdapter.TYPE_SAVE_COMMENT;
    }

    public void setAdapter(LabelContainerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        // Attaching first lets later updateItems calls reach refreshViews; a null adapter is
        // ignored and the previous one is kept.
        adapter.attachContainer(this);
        refreshViews();
    }

    // 返回被选中的label
    public List<LabelItemView.LabelData> getSelectedData() {
        List<LabelItemView.LabelData> selectedDatas = new ArrayList<>();

        if (adapter != null && adapter.getItems() != null) {
            for (LabelItemView.LabelData data : adapter.getItems()) {
                if (data.isSelected()) {
                    selectedDatas.add(data);
                }
            }
        }

        // A new list of the same LabelData objects, wrapped read-only.
        return Collections.unmodifiableList(selectedDatas);
    }

    // 返回被选中的索引
    public List<Integer> getSelectedIndex() {
        List<Integer> selectedDatas = new ArrayList<>();

        if (adapter != null && adapter.getItems() != null) {
            List<LabelItemView.LabelData> labelDataList = adapter.getItems();
            for (int index = 0; index < labelDataList.size(); index++) {
                if (adapter.getItems().get(index).isSelected()) {
                    selectedDatas.add(index);
                }
            }
        }

        return selectedDatas;
    }

    // 返回所有的数据
    public List<LabelItemView.LabelData> getAllData() {
        List<LabelItemView.LabelData> datas;
        if (adapter != null && adapter.getItems() != null) {
            // The adapter's own list, not a copy, so it reflects later selection changes.
            datas = adapter.getItems();
        } else {
            datas = Collections.emptyList();
        }
        return datas;
    }

    // 设置所有的数据
    public void setAllData(List<LabelItemView.LabelData> labelDatas) {
        if (adapter != null) {
            adapter.updateItems(labelDatas);
        }
    }

    /**
     * 第一次创建或者更新LabelList的时候调用
     */
    public void refreshViews() {
        if (adapter == null || adapter.getItems() == null) {
            return;
        }
        // Every refresh discards all children, including the checkbox row, and creates fresh item
        // views.
        removeAllViews();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            LabelItemView itemView = adapter.createItemView(i);
            // Inverted: when the container shows its own checkbox row, item views get false, which
            // they pass to CommentEditDialog.setShowSaveComment.
            itemView.setShowSaveComment(!showSaveComment);
            addView(itemView);
        }

        // 保存评论入口
        if (showSaveComment) {
            View saveCommentLayout = getSaveCommentLayout();
            if (saveCommentLayout != null) {
                addView(saveCommentLayout);
            }
        }
    }

    /**
     * 获取保存评论的视图
     */
    private View getSaveCommentLayout() {
        Context context = getContext();
        if (context == null) {
            // Falls back to ActivityUtils.getContext(); if neither yields a context, no row is
            // added.
            context = ActivityUtils.getContext();
        }
        if (context != null) {
            View saveCommentCbContainer = inflate(context, R.layout.pos_ui_save_comment_cb, null);
            saveCommentCheckBox = (CheckBox) saveCommentCbContainer.findViewById(R.id.checkbox_save_reason);
            saveCommentCbContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCommentCheckBox.setChecked(!saveCommentCheckBox.isChecked());
                }
            });
            saveCommentCbContainer.setTag(SAVE_COMMENT_TAG);
            return saveCommentCbContainer;
        }

        return null;
    }

    public void setShowSaveComment(boolean showSaveComment) {
        this.showSaveComment = showSaveComment;
    }

    public boolean isShowSaveComment() {
        return showSaveComment;
    }

    private boolean isAdapterCommentMode() {
        return adapter != null && adapter.getType() == LabelContainerAdapter.TYPE_SAVE_COMMENT;
    }

    /**
     * 设置保存评论的状态
     */
    public void setSaveCommentChecked(boolean checked) {
        if (saveCommentCheckBox != null) {
            // Has no effect until refreshViews has built a checkbox row, and must be called again
            // after each refresh because the checkbox is replaced.
            saveCommentCheckBox.setChecked(checked);
        }
    }

    public boolean isSaveCommentChecked() {
        return saveCommentCheckBox != null && saveCommentCheckBox.isChecked();
    }

    private boolean isSaveCommentView(View child) {
        return child != null && SAVE_COMMENT_TAG.equals(child.getTag());
    }
}
