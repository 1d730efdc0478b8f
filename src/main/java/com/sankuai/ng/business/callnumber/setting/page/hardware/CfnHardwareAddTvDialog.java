/*
 * A BaseDialog with an IP text field and back, close and add-by-IP buttons, each of which forwards
 * to an AddTvDialogListener. The listener field is read at click time, so it can be set after
 * construction, and clicks made while it is null are dropped. The add button passes the field's
 * current text as it is; checking it is left to the listener.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.dialog.BaseDialog;

public class CfnHardwareAddTvDialog extends BaseDialog {
    private static final String TAG = "CfnHardwareAddTvDialog";
    private EditText ipEditText;
    private AddTvDialogListener listener;

    public CfnHardwareAddTvDialog(Context context) {
        super(context);
        // The content view must be set before the findViewById calls below, or those lookups would
        // find no views.
        setContentView(R.layout.cfn_dialog_hardware_tv_add);
        findViewById(R.id.cfn_add_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
        findViewById(R.id.cfn_add_tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        findViewById(R.id.cfn_add_tv_by_ip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // ipEditText is assigned after this handler is registered, but it is read only
                    // when a click happens, and that is after the constructor has finished.
                    listener.onAddByIp(ipEditText.getText().toString());
                }
            }
        });
        ipEditText = (EditText) findViewById(R.id.cfn_edit_ip);

    }

    public void setListener(AddTvDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The host implements these callbacks; each one is called from a button's click handler.
     */
    public interface AddTvDialogListener {
        void onBackClick();

        void onAddByIp(String ip);

        void onCloseClick();
    }
}
