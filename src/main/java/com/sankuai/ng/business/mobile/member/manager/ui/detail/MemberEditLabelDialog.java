/*
 * A pop-up that lets the user pick 0 to 10 labels, with labels whose ids are in selectedIds
 * preselected. newInstance stores the labels and ids in fields, and onViewCreated builds a
 * LabelController over the label names and marks the preselected positions. Confirm maps the
 * chosen positions back to LabelDTOs for the listener. Both confirm and close end in
 * dismissDialog, so onCancel also fires right after onConfirm.
 */
package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.label.LabelContainer;
import com.sankuai.ng.common.widget.mobile.view.label.LabelController;
import com.sankuai.ng.member.verification.sdk.to.LabelDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MemberEditLabelDialog extends BasePopUpDialogFragment {

    /**
     * Held in plain fields rather than arguments, so they are not restored when the system
     * recreates the fragment.
     */
    public List<Long> selectedIds;

    public List<LabelDTO> labels;
    private MemberEditLabelDialog.LabelEditListener listener;
    private LabelContainer labelContainer;
    private LabelController labelAdapter;

    public static MemberEditLabelDialog newInstance(List<LabelDTO> labels, List<Long> selectedIds) {
        MemberEditLabelDialog dialogLabel = new MemberEditLabelDialog();
        dialogLabel.selectedIds = selectedIds;
        dialogLabel.labels = labels;
        return dialogLabel;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.mobile_member_dialog_labels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Dismisses first, then always calls onCancel, whichever button led here.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private void initViews() {
        FrameLayout confirmLayout = (FrameLayout) getView().findViewById(R.id.mobile_member_detail_confirm_layout);
        labelContainer = (LabelContainer) getView().findViewById(R.id.mobile_member_label);
        confirmLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View itemView) {
                confirmSelection();
                dismissDialog();
            }
        });
        // labelAdapter is only created when labels is non-empty; confirmSelection handles the null
        // case.
        if (labels != null && !labels.isEmpty()) {
            setupLabels(labels);
            applySelection();
        }
        getView().findViewById(R.id.member_label_weight_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Turns selected ids into positions in labels. E.g. label ids [7, 9, 12] with selectedIds [12,
     * 7] give {0, 2}. Ids with no matching label are ignored.
     */
    private void applySelection() {
        if (selectedIds != null && !selectedIds.isEmpty()) {
            Set<Integer> selectedIndexes = new HashSet<>();
            for (int i = 0; i < labels.size(); i++) {
                if (isSelected(labels.get(i).getId())) {
                    selectedIndexes.add(i);
                }
            }
            labelAdapter.setSelected(selectedIndexes);
        }
    }

    private boolean isSelected(long id) {
        if (selectedIds != null) {
            for (long selectedId : selectedIds) {
                if (selectedId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Names keep the list order, so position i in the controller matches labels.get(i).
     */
    private void setupLabels(List<LabelDTO> serverLabels) {
        List<String> labels = new ArrayList<>();
        for (LabelDTO label : serverLabels) {
            labels.add(label.getName());
        }
        labelAdapter = new LabelController(getContext());
        labelAdapter
                .setContainer(labelContainer)
                .setLabels(labels)
                .setMinSelected(0)
                .setMaxSelected(10)
                .build();
    }

    /**
     * With no controller it only dismisses; dismissDialog then dismisses again and calls onCancel.
     */
    private void confirmSelection() {
        if (labelAdapter == null) {
            dismissAllowingStateLoss();
            return;
        }
        List<Integer> labelsSelected = labelAdapter.getSelected();
        List<LabelDTO> selectedLabels = new ArrayList<>();
        // Positions come from a controller built from this same list, so they index labels
        // directly.
        for (int index : labelsSelected) {
            selectedLabels.add(labels.get(index));
        }
        if (listener != null) {
            listener.onConfirm(selectedLabels);
        }
    }


    public void setListener(LabelEditListener instance) {
        this.listener = instance;
    }

    public interface LabelEditListener {

        void onConfirm(List<LabelDTO> labels);

        void onCancel();
    }

}
