/*
 * Dialog fragment with a fixed frame of title and close button, into which each subclass places
 * its own body layout. onCreateView inflates the frame, sets the title from getDialogTitle and
 * inflates the layout from getLayoutResId into a stub.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

public abstract class MemberClosableDialog extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.mobile_member_closable_dialog, container);
        TextView titleText = (TextView) contentView.findViewById(R.id.mobile_member_closable_dialog_title);
        titleText.setText(getDialogTitle());

        View closeBtn = contentView.findViewById(R.id.mobile_member_closable_dialog_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismissal allows state loss, so a tap after state is saved does not fail on
                    // that; any exception is swallowed, so a close tap cannot crash.
                    dismissAllowingStateLoss();
                } catch (Exception ignore) {

                }
            }
        });

        ViewStub viewStub = (ViewStub) contentView.findViewById(R.id.mobile_member_closable_dialog_stub);
        // The layout must be set before inflate; the stub is then replaced in the frame by that
        // layout.
        viewStub.setLayoutResource(getLayoutResId());
        viewStub.inflate();

        return contentView;
    }

    /**
     * Must name a valid layout resource, since the stub inflates it unconditionally.
     */
    protected abstract int getLayoutResId();

    protected abstract String getDialogTitle();
}
