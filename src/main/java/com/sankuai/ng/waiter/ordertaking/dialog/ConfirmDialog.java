/*
 * Builds and shows a two-button confirmation dialog on top of CommonDialog, with a title that
 * scrolls once it passes a capped height. The static entry points chain down to
 * showTwoButtonDialog: showDialog uses the current activity, while showDialogInContext and
 * showSimpleDialog pass the caller's context. Every button listener is wrapped so that a null
 * listener is ignored on click.
 */
package com.sankuai.ng.waiter.ordertaking.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class ConfirmDialog extends CommonDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置滚动条
        TextView tvConFirmTitle = (TextView) findViewById(R.id.widget_common_dialog_title);
        // The scrolling method together with the maximum height lets a long title scroll inside
        // the dialog instead of stretching it.
        tvConFirmTitle.setMovementMethod(new ScrollingMovementMethod());
        tvConFirmTitle.setMaxHeight(ResourceUtils.getResources().getDimensionPixelSize(R.dimen.yn800));
    }

    public static void showDialog(String title, String content, final View.OnClickListener listener) {
        // The context comes from ActivityUtils.getCurrentActivity, so the dialog appears on
        // whichever activity is current at call time.
        showDialogInContext(ActivityUtils.getCurrentActivity(), title, content, listener);
    }


    public static void showDialogInContext(Context context, String title, String content, final View.OnClickListener listener) {
        showSimpleDialog(context, title, content, listener);
    }

    public static void showSimpleDialog(Context context, String title, String content, final View.OnClickListener listener) {
        // Passes null for the subtitle and the OK listener, and the caller's listener as the
        // cancel listener, so only the right button gets a handler and button mode 2 is chosen.
        showTwoButtonDialog(context, title, null, content, null, listener);
    }

    public static void showTwoButtonDialog(Context context, String title, String subTitle, String content, final View.OnClickListener okListener, final View.OnClickListener cancelListener) {
        ConfirmDialog dialog = new ConfirmDialog(context);

        // An empty or null subTitle selects button mode 2; any other text selects mode 1.
        if (TextUtils.isEmpty(subTitle)) {
            dialog.setButtonMode(2);
        } else {
            dialog.setButtonMode(1);
        }

        dialog.setTitle(title);
        dialog.setConfirmText(content);
        // The cancel listener goes to the right button, which shows content, and the OK listener
        // to the left button, which shows subTitle.
        dialog.setConfirmListener(new OnClickWrapper(cancelListener));
        dialog.setCancelText(subTitle);
        dialog.setCancelListener(new OnClickWrapper(okListener));
        dialog.show();
    }

    private static class OnClickWrapper extends ViewClickListener {
        private final View.OnClickListener listener;

        OnClickWrapper(final View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onViewClick(View v) {
            // Null listeners reach here whenever showSimpleDialog is used, because it always
            // passes null for the OK side.
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

}
