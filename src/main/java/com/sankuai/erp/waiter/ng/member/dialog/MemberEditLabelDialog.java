/*
 * Lets the user pick a member's labels from a tag grid and returns the choice through
 * OnLabelEditListener. newInstance keeps the full label list and the member's current label ids;
 * onViewCreated turns them into display names and preselected positions for a LabelController. On
 * confirm, the controller's selected positions are mapped back to LabelDTO objects by index into
 * that same list, so the list must not change while the dialog is shown. The listener has to be
 * set before the user confirms or closes, or the result and the cancel notice are dropped.
 */
package com.sankuai.erp.waiter.ng.member.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.api.bean.to.LabelDTO;
import com.sankuai.ng.business.mobile.member.manager.ui.detail.BasePopUpDialogFragment;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.label.LabelContainer;
import com.sankuai.ng.common.widget.mobile.view.label.LabelController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 编辑会员标签（旧版会员详情页）：列出标签库里的全部标签，已在会员身上的预先选中，最多选 10 个；
 * 确定时把选中的标签交给监听者（onLabelsEdited），关闭或确定之后都会通知 onCancel。
 */
public class MemberEditLabelDialog extends BasePopUpDialogFragment {
    private List<LabelDTO> labels;
    private List<Long> selectedIds;
    private OnLabelEditListener listener;
    private LabelController labelController;

    /**
     * Stores both lists by reference; either may be null, and a null or empty label list leaves
     * the dialog without a picker.
     */
    public static MemberEditLabelDialog newInstance(List<LabelDTO> labels, List<Long> selectedIds) {
        MemberEditLabelDialog dialog = new MemberEditLabelDialog();
        dialog.labels = labels;
        dialog.selectedIds = selectedIds;
        return dialog;
    }

    public void setOnLabelEditListener(OnLabelEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mobile_member_dialog_labels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Confirms before closing, so the listener gets onLabelsEdited and then right after it
        // onCancel.
        view.findViewById(R.id.mobile_member_detail_confirm_layout).setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View itemView) {
                confirm();
                close();
            }
        });
        view.findViewById(R.id.member_label_weight_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // With no labels no controller is built, so a later confirm delivers nothing and only
        // onCancel fires.
        if (labels == null || labels.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        Set<Integer> selected = new HashSet<>();
        // Names and positions follow the label list's order, e.g. labels A(id 3), B(id 7), C(id 9)
        // with selectedIds [9, 3] give names [A, B, C] and positions {0, 2}.
        for (int i = 0; i < labels.size(); i++) {
            names.add(labels.get(i).name);
            if (selectedIds != null && selectedIds.contains(labels.get(i).id)) {
                selected.add(i);
            }
        }
        labelController = new LabelController(getContext());
        labelController.setContainer((LabelContainer) view.findViewById(R.id.mobile_member_label))
                .setLabels(names)
                .setMinSelected(0)
                .setMaxSelected(10)
                .build();
        if (!selected.isEmpty()) {
            labelController.setSelected(selected);
        }
    }

    private void confirm() {
        if (labelController == null || listener == null) {
            return;
        }
        List<LabelDTO> result = new ArrayList<>();
        for (int index : labelController.getSelected()) {
            result.add(labels.get(index));
        }
        listener.onLabelsEdited(result);
    }

    public void close() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface OnLabelEditListener {
        void onLabelsEdited(List<LabelDTO> labels);

        void onCancel();
    }
}
