/*
 * 联动升级提示弹窗：标题、副标题取自版本兼容消息，左键"取消"关闭，右键"立即升级"关闭并交给升级监听。
 * 点外部与返回键不关闭。版式同强制下线弹窗（activity_force_off_dialog）。
 */
package com.sankuai.ng.business.common.linkageupgrade.waiter;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.linkageupgrade.bean.AppCheckMsg;

public class WaiterVersionWarningDialog extends DialogFragment {

    private static final String TAG = "WaiterVersionWarningDialog";

    /**
     * Both fields are read only when the view is built or a button is clicked, so set them before
     * showDialog. They are plain fields, not arguments, so a fragment the system recreates starts
     * with both null.
     */
    private AppCheckMsg appCheckMsg;
    private OnUpgradeListener onUpgradeListener;

    public interface OnUpgradeListener {
        void onUpgrade();
    }

    public void setAppCheckMsg(AppCheckMsg appCheckMsg) {
        this.appCheckMsg = appCheckMsg;
    }

    public void setOnUpgradeListener(OnUpgradeListener onUpgradeListener) {
        this.onUpgradeListener = onUpgradeListener;
    }

    /**
     * Shows the dialog under the fixed TAG, so it can be looked up again with findFragmentByTag
     * and the same tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public boolean isShowing() {
        // getDialog is null before the dialog is created and after it is destroyed, and both count
        // as not showing.
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate so that it applies to the Dialog the fragment creates afterwards.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_force_off_dialog, container, false);
        TextView title = view.findViewById(R.id.tvTitle);
        TextView content = view.findViewById(R.id.tv_confirm_title);
        TextView cancel = view.findViewById(R.id.btnLeft);
        TextView upgrade = view.findViewById(R.id.btnRight);
        // With no message, the layout's own title and content text stay in place.
        if (appCheckMsg != null) {
            title.setText(appCheckMsg.getTitle());
            content.setText(appCheckMsg.getSubTitle());
        }
        cancel.setText(R.string.nw_cancel);
        upgrade.setText(R.string.nw_dialog_upgrade_recommend_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws
                // after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        upgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first and then notifies; with no listener set, the button only
                // closes the dialog.
                dismissAllowingStateLoss();
                if (onUpgradeListener != null) {
                    onUpgradeListener.onUpgrade();
                }
            }
        });
        return view;
    }
}
