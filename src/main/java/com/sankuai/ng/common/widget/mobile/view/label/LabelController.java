/*
 * 标签选择：把一组标签名做成可点选的标签放进 LabelContainer，点一下选中、再点取消；
 * 已选满最多张数时不再选中新的，已到最少张数时不取消。getSelected 按标签顺序给出选中的位置。
 */
package com.sankuai.ng.common.widget.mobile.view.label;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Configured through chained setters that return this, after which build creates the label views.
 * setContainer must come before build, setSelected or getSelected, since all of them read the
 * container's children.
 */
public class LabelController {

    private final Context context;
    private LabelContainer container;
    private List<String> labels = new ArrayList<>();
    private int minSelected;
    /**
     * Integer.MAX_VALUE means no upper limit; minSelected starts at 0, so by default any selected
     * label can be cleared.
     */
    private int maxSelected = Integer.MAX_VALUE;

    public LabelController(Context context) {
        this.context = context;
    }

    public LabelController setContainer(LabelContainer container) {
        this.container = container;
        return this;
    }

    public LabelController setLabels(List<String> labels) {
        // The list is kept as given and read only in build, so changes to it show up only after
        // the next build.
        this.labels = labels;
        return this;
    }

    public LabelController setMinSelected(int minSelected) {
        this.minSelected = minSelected;
        return this;
    }

    public LabelController setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
        return this;
    }

    public void build() {
        // Clearing first lets build be called again without duplicating labels; all new labels
        // start unselected.
        container.removeAllViews();
        for (String label : labels) {
            // Inflated with attachToRoot false so the container's layout params apply, then added
            // below. The layout root has to be a TextView for this cast to hold.
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.mobile_member_label_item_view, container, false);
            item.setText(label);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count includes the clicked label when it is selected. Example with min 1
                    // and max 2: with two labels selected, tapping a third does nothing because 2
                    // < 2 is false; with one selected, tapping it does nothing because 1 > 1 is
                    // false.
                    int count = getSelected().size();
                    if (v.isSelected() ? count > minSelected : count < maxSelected) {
                        v.setSelected(!v.isSelected());
                    }
                }
            });
            container.addView(item);
        }
    }

    /**
     * Positions are child indexes, and any child not in the collection is cleared; the min and max
     * limits are not checked here.
     */
    public void setSelected(Collection<Integer> positions) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(positions.contains(i));
        }
    }

    /**
     * Returns indexes in child order, which after build is the order of the labels list; the list
     * is empty if nothing is selected.
     */
    public List<Integer> getSelected() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }
}
