/*
 * Lays out label views left to right and wraps to a new row when the next child would pass the
 * container's width. Two kinds of child get a whole row: the adapter's custom position and an
 * optional save-comment checkbox row tagged with SAVE_COMMENT_TAG. setAdapter links the adapter
 * back to this container and builds one child per data item; setSelectedData replaces the data
 * through the adapter, which calls refreshItemViews again. onMeasure and onLayout walk the
 * children with the same row arithmetic, so a change to one must be mirrored in the other.
 */
package com.sankuai.ng.common.posui.widgets.label;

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

/**
 * 功能：标签流式容器
 * 类名：LabelContainer
 */

public class LabelContainer extends ViewGroup {
    /**
     * Marks the save-comment row so measuring and layout can give it a full row without a position
     * check.
     */
    private static final String SAVE_COMMENT_TAG = "comment_cb";

    private LabelContainerAdapter adapter;
    /**
     * Read only by refreshItemViews, so it has to be set before the adapter is attached or the
     * data is replaced to take effect.
     */
    private boolean showSaveComment = false;
    private CheckBox saveCommentCheckBox;

    public LabelContainer(Context context) {
        super(context);
    }

    public LabelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width from the spec is used as is, whatever its mode; the height is the sum of the
        // row heights.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();

        int resultHeight = 0;
        int eachLineHeight = 0;     //单行高度
        int eachLineWidth = 0;      //单行宽度
        for (int i = 0; i < childCount; ++i) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) continue;
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            int childViewWidth;
            // Full-row children are measured again at exactly the container width, keeping their
            // first measured height, and count as the whole row's width.
            if (isCustomPosition(i) || isSaveCommentView(childView)) {
                childView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childView.getMeasuredHeight(), MeasureSpec.EXACTLY));
                childViewWidth = widthSize;
            } else {
                childViewWidth = childView.getMeasuredWidth();
            }

            int childViewHeight = childView.getMeasuredHeight();
            eachLineWidth += childViewWidth;
            // A new row starts when the running width passes the container width, and always at
            // the first child; the new row's first height is added to the total. Example with
            // width 300: children 120x40, 120x40 and 120x50 give rows of two and one, so the total
            // is 40 + 50 = 90.
            if (eachLineWidth > widthSize || i == 0) {
                //累加包含新的一行所需要的高度
                resultHeight += childViewHeight;
                eachLineWidth = childViewWidth;     //重置
                eachLineHeight = childViewHeight;   //重置
            }

            //需要高于单行高度就累加新的一行为需要的高度
            if (childViewHeight > eachLineHeight) {
                resultHeight += childViewHeight - eachLineHeight;
            } else {
                childViewHeight = eachLineHeight;
            }

            eachLineHeight = childViewHeight;
        }

        setMeasuredDimension(widthSize, resultHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Repeats the measuring walk with the measured width and heights, so each child lands
        // where onMeasure counted it.
        int containerWidth = getMeasuredWidth();

        int eachLineHeight = 0;
        int eachLineWidth = 0;
        int resultHeight = 0;
        for (int i = 0; i < childCount; ++i) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == GONE) continue;
            int childViewHeight = childView.getMeasuredHeight();

            int childViewWidth;
            if (isCustomPosition(i) || isSaveCommentView(childView)) {
                childViewWidth = containerWidth;
            } else {
                childViewWidth = childView.getMeasuredWidth();
            }
            eachLineWidth += childViewWidth;
            if (eachLineWidth > containerWidth || i == 0) {
                //累加包含新的一行所需要的高度
                resultHeight += childViewHeight;
                eachLineWidth = childViewWidth;     //重置
                eachLineHeight = childViewHeight;   //重置
            }

            //需要高于单行高度就累加新的一行为需要的高度
            if (childViewHeight > eachLineHeight) {
                resultHeight += childViewHeight - eachLineHeight;
            } else {
                childViewHeight = eachLineHeight;
            }

            eachLineHeight = childViewHeight;

            //累计高度需要高于单行高度，使用累计高度做bottom， 然后在根据子元素需要的高度做top
            childView.layout(eachLineWidth - childViewWidth, resultHeight - childViewHeight, eachLineWidth, resultHeight);
        }
    }

    /**
     * 是否需要单独一行的view
     */
    private boolean isCustomPosition(int position) {
        // Relies on the adapter's view type, so an adapter must be attached; positions past the
        // data, such as the save-comment row, are recognized by the tag instead.
        return adapter.getItemViewType(position) == LabelContainerAdapter.TYPE_CUSTOM;
    }

    public void setAdapter(LabelContainerAdapter adapter) {
        // A null adapter is ignored and the previous one stays. The new adapter gets a back
        // reference so its updateData can rebuild this container.
        if (adapter == null) return;

        this.adapter = adapter;
        adapter.setContainer(this);
        refreshItemViews();
    }

    public List<LabelItemView.ItemModel> getSelectedData() {
        List<LabelItemView.ItemModel> selectedData = new ArrayList<>();
        // Returns an unmodifiable list of the selected models in data order; the list is empty
        // when there is no adapter or data.
        if (adapter == null || adapter.getData() == null) {
            return Collections.unmodifiableList(selectedData);
        }
        for (LabelItemView.ItemModel model : adapter.getData()) {
            if (model.isSelected()) {
                selectedData.add(model);
            }
        }
        return Collections.unmodifiableList(selectedData);
    }

    /**
     * Returns the indexes of selected models in data order, in a new mutable list.
     */
    public List<Integer> getSelectedIndex() {
        List<Integer> selectedIndex = new ArrayList<>();
        if (adapter == null || adapter.getData() == null) {
            return selectedIndex;
        }
        List<LabelItemView.ItemModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i ++) {
            if (adapter.getData().get(i).isSelected()) {
                selectedIndex.add(i);
            }
        }
        return selectedIndex;
    }

    public List<LabelItemView.ItemModel> getAllData() {
        List<LabelItemView.ItemModel> itemModelList = new ArrayList<>();
        if (adapter == null || adapter.getData() == null) {
            return Collections.unmodifiableList(itemModelList);
        }
        // With data present this is the adapter's own list, so callers see and can change the live
        // data; otherwise it is an unmodifiable empty list.
        itemModelList = adapter.getData();
        return itemModelList;
    }

    public void setSelectedData(List<LabelItemView.ItemModel> itemModelList) {
        if (adapter == null) return;

        adapter.updateData(itemModelList);
    }

    public void refreshItemViews() {
        if (adapter == null || adapter.getData() == null) return;

        // Every rebuild discards all current children, including an earlier save-comment row, and
        // asks the adapter for fresh item views; each item view gets the inverse of
        // showSaveComment.
        removeAllViews();
        for (int i = 0; i < adapter.getData().size(); i ++) {
            LabelItemView childView = adapter.getItemView(i);
            childView.setShowSaveComment(!showSaveComment);
            addView(childView);
        }

        // The save-comment row is appended after all data items, so its index is one past the
        // adapter's last position.
        if (showSaveComment) {
            View saveCommentLayout = getSaveCommentLayout();
            if (saveCommentLayout != null) {
                addView(saveCommentLayout);
            }
        }
    }

    private View getSaveCommentLayout() {
        Context context = getContext();
        // Falls back to ActivityUtils when the view has no context; with neither, no row is added.
        if (context == null) {
            context = ActivityUtils.getContext();
        }

        if (context == null) {
            return null;
        }

        View saveCommentView = inflate(context, R.layout.pos_ui_save_comment_cb, null);
        // The field always points at the checkbox of the newest row, which setSaveCommentChecked
        // and isSaveCommentChecked use; tapping anywhere on the row toggles it.
        saveCommentCheckBox = saveCommentView.findViewById(R.id.checkbox_save_reason);
        saveCommentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCommentCheckBox.setChecked(!saveCommentCheckBox.isChecked());
            }
        });
        saveCommentView.setTag(SAVE_COMMENT_TAG);
        return saveCommentView;
    }

    public void setShowSaveComment(boolean showSaveComment) {
        this.showSaveComment = showSaveComment;
    }

    public boolean isShowSaveComment() {
        return showSaveComment;
    }

    private boolean isCustomAdapter() {
        return adapter != null && adapter.getType() == LabelContainerAdapter.TYPE_CUSTOM;
    }

    public void setSaveCommentChecked(boolean checked) {
        if (saveCommentCheckBox != null) {
            saveCommentCheckBox.setChecked(checked);
        }
    }

    public boolean isSaveCommentChecked() {
        // False until a save-comment row has been built.
        return saveCommentCheckBox != null && saveCommentCheckBox.isChecked();
    }

    private boolean isSaveCommentView(View view) {
        return view == null ? false : SAVE_COMMENT_TAG.equals(view.getTag());
    }
}
