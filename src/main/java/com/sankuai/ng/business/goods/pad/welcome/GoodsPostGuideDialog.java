/*
 * Fixed-size guide dialog for the post card menu that records when the user acknowledges it.
 * show() attaches it to whatever activity is current. The acknowledge button writes a device-level
 * flag to preferences, dismisses the dialog and then notifies an optional listener.
 * GoodsPadServiceImpl reads that same flag to report whether the guide has been shown.
 */
package com.sankuai.ng.business.goods.pad.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.interfaces.GoodsPostGuideView;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

public class GoodsPostGuideDialog extends BaseDialogFragment implements View.OnClickListener, GoodsPostGuideView {

    public static final String TAG = "GoodsPostGuideDialog";

    private TextView knowButton;

    private DismissListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_pad_dialog_goods_post_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        knowButton = view.findViewById(R.id.tv_i_know);
        // The button can only be wired once the layout is inflated; onClick then dispatches on the
        // clicked view's id.
        knowButton.setOnClickListener(this);
    }

    @Override
    protected int getDialogWidth() {
        // Width and height come from dimension resources already converted to pixels.
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_906);
    }

    @Override
    protected int getDialogHeight() {
        return ResourceUtils.getDimensionPixelSize(R.dimen.dp_646);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_i_know:
                // The preference name and key must match those read in
                // GoodsPadServiceImpl.hasShowOnDevice, or the guide keeps being reported as not
                // shown.
                PreferenceFactory.getInstance().getPreference("PAD_POST_GUIDE_PREFERENCE").putBoolean("PAD_POST_GUIDE_SHOW_STATUS", true);
                dismiss();
                if(listener != null) {
                    // The listener runs after dismiss has been called, so the dialog is already
                    // closing when it is notified.
                    listener.onDismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        Activity activity = ActivityUtils.getCurrentActivity();
        // If the current activity is null or not an AppCompatActivity, nothing is shown and the
        // listener is never called.
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity appActivity = (AppCompatActivity) activity;
            // showNow commits the fragment transaction synchronously, so the dialog is added by
            // the time show returns.
            showNow(appActivity.getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
