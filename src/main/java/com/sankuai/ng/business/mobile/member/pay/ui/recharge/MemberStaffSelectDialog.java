/*
 * Shows the commission-staff list in a closable dialog and reports one pick back to the caller. A
 * caller builds it with newInstance and attaches an OnStaffSelectListener. The list is bound only
 * once the view exists, in onViewCreated. Selection is stored on the MemberStaffVO objects through
 * their selected flag, and the selectedStaff field remembers the last pick, so a list passed in
 * again shows the earlier choice. Every tap calls the listener and then dismisses the dialog.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.mobile.member.base.MemberClosableDialog;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.List;

public class MemberStaffSelectDialog extends MemberClosableDialog {

    /**
     * Held by reference from the caller. The adapter reads it by position and flips the selected
     * flags on its elements in place.
     */
    private List<MemberStaffVO> staffList;
    /**
     * The last staff selected through this dialog instance. It starts as null, so it only tracks
     * picks made since the dialog was created.
     */
    private MemberStaffVO selectedStaff;
    private RecyclerView recyclerView;
    /**
     * May stay null. Clicks then only change flags and dismiss the dialog.
     */
    private OnStaffSelectListener listener;
    private RecyclerView.Adapter<StaffViewHolder> adapter;

    public MemberStaffSelectDialog setListener(OnStaffSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Wraps one row. label is set only when the inflated row root is itself a TextView, which the
     * row layout must satisfy, because setStaffName and setSelectedState use label without a
     * check.
     */
    private static class StaffViewHolder extends RecyclerView.ViewHolder {

        private TextView label;

        public StaffViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof TextView) {
                label = (TextView) itemView;
            }
        }

        public void setStaffName(String name) {
            label.setText(name);
        }

        public void setSelectedState(boolean isSelected) {
            label.setSelected(isSelected);
        }
    }

    public interface OnStaffSelectListener {
        /**
         * 员工已选
         * @param staff 所选员工，未选时为null
         */
        void onStaffSelected(MemberStaffVO staff);
    }

    /**
     * Only stores the list reference and binds nothing. The list should be final by the time the
     * dialog is shown, since onViewCreated reads it then.
     */
    public static MemberStaffSelectDialog newInstance(List<MemberStaffVO> staffList) {
        MemberStaffSelectDialog dialog = new MemberStaffSelectDialog();
        dialog.setStaffList(staffList);
        return dialog;
    }

    public List<MemberStaffVO> getStaffList() {
        return staffList;
    }

    public MemberStaffSelectDialog setStaffList(List<MemberStaffVO> list) {
        staffList = list;
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mobile_member_recharge_staff_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter built below captures staffList, selectedStaff and listener through the
        // dialog instance, so later setters still take effect on click.
        recyclerView = (RecyclerView) view.findViewById(R.id.mobile_member_recharge_staff_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerView.Adapter<StaffViewHolder>() {

            @Override
            public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
                // The staff is captured per bind so the click handler toggles exactly the element
                // shown in this row.
                final MemberStaffVO staff = staffList.get(position);
                holder.setStaffName(staff.getStaffDisplayName());
                holder.setSelectedState(staff.isSelected());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击反选逻辑
                        boolean newSelectedStatus = !staff.isSelected();
                        staff.setSelected(newSelectedStatus);
                        if (newSelectedStatus) {
                            // if selected, update old selected
                            if (selectedStaff != null) {
                                selectedStaff.setSelected(false);
                            }
                            for (MemberStaffVO other : staffList) {
                                if (other != staff) {
                                    other.setSelected(false);
                                }
                            }
                            selectedStaff = staff;
                        }

                        if (listener != null) {
                            listener.onStaffSelected(newSelectedStatus ? staff : null);
                        }

                        // 一点选择员工，直接关闭
                        dismiss();
                    }
                });
            }

            @NonNull
            @Override
            public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View itemView = inflater.inflate(R.layout.mobile_member_stafflist_txt, parent, false);
                return new StaffViewHolder(itemView);
            }

            @Override
            public int getItemCount() {
                // A null or empty list yields zero rows, so onBindViewHolder is never reached with
                // a missing list.
                return CollectionUtils2.isEmpty(staffList)?0:staffList.size();
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected String getDialogTitle() {
        return getString(R.string.mobile_member_recharge_select_commission_staff);
    }

}
