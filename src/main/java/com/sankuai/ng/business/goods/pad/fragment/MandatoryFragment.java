/*
 * Pad version of the mandatory-choice dialog. It keeps the base fragment's logic and only swaps
 * the background, fixes the width to the dp_500 dimension, sizes the height from the screen and
 * turns full-screen mode off.
 */
package com.sankuai.ng.business.goods.pad.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.mobile.fragment.BaseMandatoryFragment;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;

/**
 * 点餐商品加强选 Fragment 对话框
 * 替换： {@link BaseMandatoryFragment} 中资源
 *
 */
@SuppressLint("ValidFragment")
public class MandatoryFragment extends BaseMandatoryFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundResource(R.drawable.mobile_pad_dialog_bg);
    }

    @Override
    protected int getDialogWidth() {
        return ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_500);
    }

    @Override
    protected int getDialogHeight() {
        // 取屏幕短边减去状态栏高度后的 80%
        int height = 1280;
        // 1280 is used only when getScreenSize returns null; taking the shorter side keeps the
        // height the same in either orientation.
        ScreenUtils.ScreenSize size = ScreenUtils.getScreenSize();
        if (size != null) {
            height = Math.min(size.width, size.height);
        }
        // Example: a 1200 by 1920 screen with a 50 px status bar gives (1200 - 50) * 0.8 = 920.
        return (int) ((height - ScreenUtils.getStatusBarHeight()) * 0.8);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
