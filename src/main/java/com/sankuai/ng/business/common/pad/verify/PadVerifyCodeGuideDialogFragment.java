/*
 * Shows a guide dialog whose confirm button records through PadVerifyDialogHelper.markGuideShown
 * that the guide was seen for the current poi id and then closes it. onStart sizes and centres the
 * window each time the dialog starts, once the dialog window exists.
 */
package com.sankuai.ng.business.common.pad.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

public class PadVerifyCodeGuideDialogFragment extends BaseDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nw_pad_verify_code_guide, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.guide_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PadVerifyDialogHelper.markGuideShown();
                // Allowing state loss keeps a click that arrives after the host saved its state
                // from throwing.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            applyWindowLayout(getDialog().getWindow());
        }
    }

    private void applyWindowLayout(Window window) {
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The base size is 90% of the shorter screen side, rounded by adding 0.5 before the int
        // cast; on a 1200 by 1920 screen this gives 1080 for the height, and the width is 1080 *
        // 0.7236 + 0.5, cast to 781.
        int width = (int) (Math.min(ScreenUtils.getScreenHeight(), ScreenUtils.getScreenWidth()) * 0.9F + 0.5F);
        layoutParams.width = (int) (width * 0.7236F + 0.5F);
        layoutParams.height = width;
        layoutParams.gravity = Gravity.CENTER;
        // 背景遮罩的暗度
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);
    }
}
