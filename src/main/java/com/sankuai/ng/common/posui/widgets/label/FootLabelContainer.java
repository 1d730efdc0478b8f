/*
 * Stacks a LabelContainer of selectable labels above a text view that holds a free-text reason,
 * both inflated from one layout. The label getters and setters pass straight through to the inner
 * container. A tap on the reason view opens CommentEditDialog, set up from inputHint, businessType
 * and the current reason text. The dialog's result, with commas of both widths turned into spaces,
 * replaces the reason text, which getCustomReason reads back. The hint and business type must be
 * set before the tap to reach the dialog.
 */
package com.sankuai.ng.common.posui.widgets.label;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

public class FootLabelContainer extends LinearLayout implements View.OnClickListener {

    private LabelContainer labelContainer;
    private TextView reasonView;

    private String tagString;
    private String inputHint;
    private int businessType;

    public FootLabelContainer(Context context) {
        this(context, null);
    }

    public FootLabelContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Attaching to this view makes the inflated children direct children, so findViewById
        // finds them right after.
        LayoutInflater.from(context).inflate(R.layout.posui_label_container_layout, this, true);
        labelContainer = findViewById(R.id.tag_container_free);
        reasonView = findViewById(R.id.tv_customer_reason);
        reasonView.setOnClickListener(this);
    }

    public void setAdapter(LabelContainerAdapter adapter) {
        labelContainer.setAdapter(adapter);
    }

    public List<LabelItemView.ItemModel> getSelectedData() {
        return labelContainer.getSelectedData();
    }
    public List<Integer> getSelectedIndex() {
        return labelContainer.getSelectedIndex();
    }

    public List<LabelItemView.ItemModel> getAllData() {
        return labelContainer.getAllData();
    }

    public String getCustomReason() {
        return reasonView.getText().toString();
    }

    public void setSelectedData(List<LabelItemView.ItemModel> itemModelList) {
        labelContainer.setSelectedData(itemModelList);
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

    /**
     * The dialog gets the reason view's current text as its starting text, so reopening it edits
     * the previous entry.
     */
    private void showReasonDialog() {
        CommentEditDialog dialog = CommentEditDialog.create(getContext())
                .setHint(inputHint)
                .setText(tagString)
                .setCommentType(businessType)
                .setText(reasonView.getText().toString());

        dialog.setOnLabelInputListener(new CommentEditDialog.OnLabelInputListener() {
            @Override
            public void onLabelInput(String inputText) {
                String targetText = inputText;
                // Commas are replaced only in non-empty input; an empty result still clears the
                // reason view.
                if (!TextUtils.isEmpty(targetText)) {
                    targetText = targetText.replace(",", " ");
                    targetText = targetText.replace("，", " ");
                }
                reasonView.setText(targetText);
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_customer_reason) {
            showReasonDialog();
        }
    }
}
