/*
 * Creates the LabelItemView for each label model and decides which position is the custom one. For
 * TYPE_NORMAL every item is bound plainly. For any other type the last item is the custom entry,
 * and it is handed the tag string, hint, custom comment, business type and length limit before
 * binding. A back reference to its LabelContainer lets updateData replace the list and rebuild the
 * container's children at once.
 */
package com.sankuai.ng.common.posui.widgets.label;

import android.content.Context;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 功能：标签流容器工厂类
 * 类名：LabelContainerAdapter
 */

public class LabelContainerAdapter {

    /**
     * Any type other than TYPE_NORMAL, including TYPE_ORDER_LEVEL and TYPE_ITEM_LEVEL, makes the
     * last item custom; the annotation itself lists no allowed values.
     */
    @Type
    private int type;
    private String tagString;
    private String inputHint;
    private String customComment;
    private int businessType;
    /**
     * -1 is the value passed to the custom view when setMaxLength was never called.
     */
    private int maxLength = -1;
    private Context context;
    private List<LabelItemView.ItemModel> items;
    private LabelItemView.OnTagClickListener tagClickListener;
    private LabelContainer container;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_ORDER_LEVEL = 10;
    public static final int TYPE_ITEM_LEVEL = 11;


    public LabelContainerAdapter(Context context, @Type int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Builds a new view on every call; getData() must be non-null and the position must lie inside
     * it.
     */
    public LabelItemView getItemView(int position) {
        LabelItemView.ItemModel item = getData().get(position);

        LabelItemView view = null;
        if (type == TYPE_NORMAL) {
            view = new LabelItemView(context);
            view.bindData(item);
        } else {
            int viewType = getItemViewType(position);
            view = new LabelItemView(context);
            if (viewType == TYPE_CUSTOM) {
                view.setTagString(tagString);
                view.setInputHint(inputHint);
                view.setCustomComment(customComment);
                view.setBusinessType(businessType);
                view.setMaxLength(maxLength);
            }
            view.bindData(viewType, item);
        }
        view.setOnTagClickListener(tagClickListener);
        return view;
    }


    public int getItemViewType(int position) {
        if (type == TYPE_NORMAL) return TYPE_NORMAL;
        // For a non-normal adapter with three items, position 2 is TYPE_CUSTOM and positions 0 and
        // 1 are TYPE_NORMAL.
        return position == getData().size() - 1 ? TYPE_CUSTOM : TYPE_NORMAL;
    }

    public void setOnTagClickListener(LabelItemView.OnTagClickListener listener) {
        this.tagClickListener = listener;
    }

    /**
     * Null is ignored and the previous list kept; unlike updateData, this does not rebuild the
     * container.
     */
    public void setData(List<LabelItemView.ItemModel> items) {
        if (items == null) {
            return;
        }
        this.items = items;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setCustomComment(String customComment) {
        this.customComment = customComment;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setContainer(LabelContainer container) {
        this.container = container;
    }

    public void updateData(List<LabelItemView.ItemModel> items) {
        // Needs setContainer, which LabelContainer.setAdapter calls; before that, or with null
        // items, nothing changes.
        if (items == null || container == null) {
            return;
        }
        this.items = items;
        container.refreshItemViews();
    }

    public int getType() {
        return type;
    }

    public List<LabelItemView.ItemModel> getData() {
        return items;
    }
}
