/*
 * Shows a non-cancelable loading dialog with an optional icon and a message. The setters store the
 * icon, message and icon flag in fields, and they also apply the icon and message to the views
 * once those exist. onCreate inflates the layout and copies the stored values in, so values set
 * before the first show still take effect. onStart centers the window and may hide system UI. show
 * and dismiss skip redundant calls and log errors instead of throwing.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.WindowUtils;

public class LoadingDialog extends Dialog {

    /**
     * Zero means no icon was set, so onCreate keeps whatever image the layout defines.
     */
    private @DrawableRes int iconRes;
    private CharSequence message;
    private boolean showIcon;

    /**
     * These views stay null until onCreate runs; the setters check for null so they can be called
     * before the dialog is shown.
     */
    private View contentView;
    private ImageView iconView;
    private TextView messageView;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.MobileLoadingDialogTheme);
    }

    public final void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public final void setMessage(@StringRes int resId) {
        setMessage(ResourceUtils.getString(resId));
    }

   /**
    * @deprecated 使用{@link #setIconResource(int)}
    */
    @Deprecated
    public final void setIcon(@DrawableRes int res) {
        iconRes = res;
        if (iconView != null) {
            iconView.setImageResource(res);
        }
    }

    public final void setIconResource(@DrawableRes int res) {
        iconRes = res;
        if (iconView != null) {
            iconView.setImageResource(res);
        }
    }

    /**
     * Only read in onCreate, so changing it after the dialog was first created does not change the
     * icon's visibility.
     */
    public final void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing the decor view as parent with attachToRoot false lets the layout's root
        // parameters be resolved without attaching the view; setContentView adds it below.
        contentView = inflater.inflate(R.layout.widget_mobile_loading_dialog, (ViewGroup) getWindow().getDecorView(), false);

        iconView = contentView.findViewById(R.id.loading_icon);
        messageView = contentView.findViewById(R.id.loading_message);

        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        }

        messageView.setText(this.message);

        if (!showIcon) {
            iconView.setVisibility(View.GONE);
        }

        setContentView(contentView);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER;
            }
        }

        //按配置隐藏系统UI
        if (ResourceUtils.getResources().getBoolean(R.bool.widget_mobile_loading_dlg_hide_system_ui)) {
            WindowUtils.hideSystemUi(getWindow());
        }
    }

    /**
     * Calls made while the dialog is already showing are ignored, and any exception from the
     * window is logged rather than thrown to the caller.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            try {
                super.show();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

}
