/*
 * Shows a fixed-size tip dialog with a title, a description and one OK button that only closes it.
 * showTips builds the fragment and stores the three strings through the setters before show, while
 * the views do not yet exist, so at that point the setters only keep the values. initViews later
 * copies the non-empty values into the inflated views. Setters called after the view is built
 * update the text at once. Tapping OK goes through PadCScanBTipsClickListener to onOkClicked,
 * which dismisses the dialog.
 */
package com.sankuai.ng.checkout.pad.pay.scan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.BaseLoadingDialogFragment;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * @Description:  弹窗
 */
public class PadCScanBTipsDialogFragment extends BaseLoadingDialogFragment {
    private String title;
    private String desc;
    private String okText;
    private TextView titleView;
    private TextView descView;
    private TextView okView;

    private static final String TAG = "PadCScanBTipsDialogFragment";

    /**
     * The setters must run before show, because the text views are only created when the view is
     * inflated and read the stored fields then.
     */
    public static void showTips(FragmentManager manager, String title, String desc, String okText) {
        PadCScanBTipsDialogFragment dialogFragment = new PadCScanBTipsDialogFragment();
        dialogFragment.setTitle(title);
        dialogFragment.setDesc(desc);
        dialogFragment.setOkText(okText);
        dialogFragment.show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ck_dialog_fragment_cscanb_tips, container, false);

        initViews(v);

        return v;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    public void setDesc(String desc) {
        this.desc = desc;
        if (descView != null) {
            descView.setText(this.desc);
        }
    }

    public void setOkText(String okText) {
        this.okText = okText;
        if (okView != null) {
            okView.setText(this.okText);
        }
    }

    private void initViews(View v) {
        titleView = (TextView) v.findViewById(R.id.tv_pad_cscanb_tips_title);
        descView = (TextView) v.findViewById(R.id.tv_pad_cscanb_tips_desc);
        okView = (TextView) v.findViewById(R.id.tv_pad_cscanb_tips_ok);
        v.findViewById(R.id.tv_pad_cscanb_tips_ok).setOnClickListener(new PadCScanBTipsClickListener(this));

        // A null or empty string skips the setText call, so that view keeps whatever text the
        // inflated layout already has.
        if (desc != null && !TextUtils.isEmpty(desc)) {
            descView.setText(desc);
        }

        if (title != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        if (okText != null && !TextUtils.isEmpty(okText)) {
            okView.setText(okText);
        }
    }

    /**
     * Dismisses with state loss allowed, so a tap that arrives after the host has saved its state
     * does not throw IllegalStateException.
     */
    void onOkClicked(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogWidth() {
        // Fixed pixel width and height taken from dimension resources and returned to the base
        // dialog class.
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_300);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_170);
    }
}
