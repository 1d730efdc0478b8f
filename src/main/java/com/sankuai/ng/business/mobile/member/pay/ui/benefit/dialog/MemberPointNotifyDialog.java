/*
 * Displays a reminder when points are switched off, with a do-not-remind checkbox. Confirm stores
 * the checkbox state under "member_point_remind", the key MemberPointsBlock reads before showing
 * it again.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.benefit.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.WindowUtils;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;

public class MemberPointNotifyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Only constructs the dialog; callers must call show() on the result.
     */
    public static MemberPointNotifyDialog show(Context context) {
        return new MemberPointNotifyDialog(context);
    }

    private CheckBox remindCheckBox;

    public MemberPointNotifyDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_member_point_dialog_notify_layout);
        // A resource flag decides whether the system UI is hidden while the dialog is open.
        final boolean hideSystemUi = ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_confirm_dlg_hide_system_ui);
        if (hideSystemUi) {
            WindowUtils.hideSystemUi(getWindow());
        }

        initViews();
    }

    private void initViews() {
        findViewById(R.id.mobile_member_not_reminder).setOnClickListener(this);
        findViewById(R.id.mobile_member_confirm).setOnClickListener(this);
        remindCheckBox = (CheckBox) findViewById(R.id.cb_donot_remider);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mobile_member_not_reminder) {
            // Tapping the text row toggles the checkbox, so the whole label acts as part of the
            // checkbox.
            remindCheckBox.toggle();
        } else if (id == R.id.mobile_member_confirm) {
            // Only the confirm button writes the preference; nothing else in this class stores the
            // checkbox state.
            PoiPreferenceUtil.getAccountPreference()
                    .putBoolean("member_point_remind",remindCheckBox.isChecked());
            dismiss();
        }
    }
}
