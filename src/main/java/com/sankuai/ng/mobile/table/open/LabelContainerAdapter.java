/*
 * Builds LabelItemView instances for LabelContainer from a list of LabelData and holds the
 * settings they share: the click listener, plus the tag string, hint and business type that only
 * the editable item receives. In TYPE_SAVE_COMMENT mode the last item becomes an editable comment
 * entry. updateItems swaps the list and asks the attached container to rebuild.
 */
package com.sankuai.ng.mobile.table.open;

import android.content.Context;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 为 LabelContainer 创建标签视图的适配器
 */
public class LabelContainerAdapter {
    public static final int MAX_COUNT = 10;
    public static final int MAX_COUNT_PAD = 11;
    public static final int TYPE_NORMAL = 0;  //普通标签
    public static final int TYPE_SAVE_COMMENT = 1;
    private Context context;
    private int type = TYPE_NORMAL;
    private List<LabelItemView.LabelData> items;
    private LabelItemView.OnTagClickListener tagClickListener;
    private LabelContainer container;
    private String tagString; //特定标签标识
    private String inputHint;
    private int businessType;

    public LabelContainerAdapter(Context context, @Type int type) {
        this.context = context;
        this.type = type;
    }

    public LabelItemView createItemView(int position) {
        // Reads the item at position, so items must be set and position must be in range.
        LabelItemView.LabelData labelData = getItems().get(position);
        LabelItemView labelItemView = new LabelItemView(this.context);
        if (this.type == TYPE_NORMAL) {
            labelItemView.bind(labelData);
        } else {
            // In non-normal mode the item type is passed to bind as its state; LabelItemView
            // treats any state other than STATE_NORMAL as the editable comment entry.
            int itemType = getItemType(position);
            if (itemType == LabelItemView.TYPE_EDITABLE) {
                labelItemView.setTagString(tagString);
                labelItemView.setInputHint(inputHint);
                labelItemView.setBusinessType(businessType);
            }
            labelItemView.bind(itemType, labelData);
        }
        labelItemView.setOnTagClickListener(this.tagClickListener);
        return labelItemView;
    }

    public int getItemType(int position) {
        // Only the last index of a non-normal adapter is editable: with 4 items, position 3
        // returns TYPE_EDITABLE and positions 0 to 2 return TYPE_NORMAL.
        return type != TYPE_NORMAL && position == getItems().size() - 1
                ? LabelItemView.TYPE_EDITABLE : LabelItemView.TYPE_NORMAL;
    }

    public void setTagClickListener(LabelItemView.OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    public void setItems(List<LabelItemView.LabelData> items) {
        // Null is ignored; unlike updateItems, this does not rebuild the container's views.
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

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void attachContainer(LabelContainer container) {
        this.container = container;
    }

    public void updateItems(List<LabelItemView.LabelData> items) {
        // Needs attachContainer, which setAdapter performs; without a container the new list is
        // dropped.
        if (items == null || container == null) {
            return;
        }
        this.items = items;
        container.refreshViews();
    }

    public int getType() {
        return type;
    }

    public List<LabelItemView.LabelData> getItems() {
        return items;
    }

    @IntDef({TYPE_NORMAL, TYPE_SAVE_COMMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {}
}
