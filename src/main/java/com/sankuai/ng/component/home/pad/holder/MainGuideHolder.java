/*
 * Runs the pad home page's start-up sequence of up to three steps in order: the goods poster
 * guide, the guide-then-verify dialogs, and notifying the table page. startGuide walks the steps.
 * Each step is guarded by its own one-shot flag, so it runs at most once per holder, and it
 * returns true when it has put up a dialog, which stops the walk. That dialog's dismiss or result
 * callback calls startGuide again, which skips the finished steps and moves on. The static
 * PadState flag is shared with verifyForActivity.
 */
package com.sankuai.ng.component.home.pad.holder;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.goods.common.interfaces.GoodsPostGuideView;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsPadService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.component.home.pad.util.PadState;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.pad.PadConfig;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.pad.table.PadTableMainFragment;

/**
 * 首页引导
 */
public final class MainGuideHolder {

    private static final String TAG = "MainGuideHolder";

    /**
     * When true, the guide and verify dialogs are shown even if PadState already reports verified.
     */
    private final boolean forceShow;

    /**
     * Set on the first showGoodsPostGuide call. Later calls return false at once, which is how
     * re-entering startGuide from a dismiss callback moves past this step.
     */
    private boolean initViewStarted;

    /**
     * One-shot flag for the verify step, used the same way as initViewStarted.
     */
    private boolean verifyStarted;

    /**
     * One-shot flag for the table step, so registerOpenEvent is reached at most once per holder.
     */
    private boolean refreshStarted;

    private Fragment fragment;

    public MainGuideHolder(Fragment fragment, boolean forceShow) {
        this.forceShow = forceShow;
        this.fragment = fragment;
    }

    /**
     * 开始引导任务
     */
    public void startGuide() {
        // Example: the poster shows and returns true, so nothing else runs now. When it is
        // dismissed, startGuide re-enters, the poster step returns false, and the verify step
        // runs.
        if (!showGoodsPostGuide()) {
            if (!showVerifyIfNeeded()) {
                refreshTable();
            }
        }
    }

    /**
     * 显示商品海报引导
     *
     * @return true 显示了引导弹框
     */
    private boolean showGoodsPostGuide() {
        // 开启下一步任务
        if (initViewStarted) {
            return false;
        } else {
            // The flag is set before any lookup, so a failed lookup also counts as done and is not
            // retried.
            initViewStarted = true;
        }

        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        PadConfig padConfig;
        PadModel padModel;
        IGoodsPadService goodsService;
        // Every lookup in the chain must be non-null. If any is null, the step is logged and
        // skipped rather than shown.
        if (configService != null && (padConfig = configService.getPad()) != null
                && (padModel = padConfig.getModel()) != null
                && padModel.getMode() != null
                && (goodsService = ServiceLocator.getService(IGoodsPadService.class)) != null) {
            Logger2.info(TAG, "{ method = initView } 获取模式成功:" + padModel.getMode().getType());
            // The poster is shown only when the mode type is not 2 and the goods service reports
            // it has not yet been shown on this device.
            if (padModel.getMode().getType() != 2 && !goodsService.hasShowOnDevice()) {
                GoodsPostGuideView goodsPostGuide = goodsService.getGoodsPostGuideDialog();
                goodsPostGuide.setListener(new GoodsPostGuideView.DismissListener() {
                    @Override
                    public void onDismiss() {
                        startGuide();
                    }
                });
                // Returning true here leaves the remaining steps to the dismiss listener above.
                goodsPostGuide.show();
                return true;
            }
        } else {
            Logger2.info(TAG, "{ method = initView } 获取模式失败:");
        }
        // 立即开启下一步任务
        return false;

    }

    /**
     * 尚未展示过或强制展示时，先弹出引导框，之后弹出校验框
     */
    private boolean showVerifyIfNeeded() {
        // 开启下一步任务
        if (verifyStarted) {
            return false;
        } else {
            verifyStarted = true;
        }

        // PadState is set to verified before any dialog appears, so it records that verification
        // was offered, not whether it succeeded.
        if (!PadState.getVerified() || forceShow) {
            PadState.setVerified(true);
            // If the helper returns false, the verify dialog is opened straight away instead of
            // waiting for a dismiss.
            if (!PadVerifyDialogHelper.showGuideDialog(getCurrentActivity(), new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    showVerifyDialog(true);
                }
            })) {
                showVerifyDialog(true);
            }
            // Returns true on both paths, so the table step waits for the verify result callback.
            return true;
        }
        // 开启下一步任务
        return false;
    }

    /**
     * Shows the verify dialog on the given activity without resuming the guide chain, because
     * onDismiss is false. reset forces it even when PadState is already verified.
     */
    public void verifyForActivity(FragmentActivity activity, boolean reset) {
        if (!PadState.getVerified() || reset) {
            PadState.setVerified(true);
            showVerifyDialog(activity, false);
        }
    }

    /**
     * With onDismiss true, any verify result, success or not, re-enters startGuide so the table
     * step runs. onDismissed only logs.
     */
    private void showVerifyDialog(boolean onDismiss) {
        PadVerifyDialogHelper.showVerifyDialog(getCurrentActivity(), false, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean isSuccess) {
                Logger2.debug(TAG, "{method = showVerifyDialog -- > onVerify = }" + isSuccess);
                if (onDismiss) {
                    startGuide();
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {
                Logger2.debug(TAG, "{method = showVerifyDialog -- > onDismiss}");
            }
        });
    }

    /**
     * Same as the method above, but on an explicitly given activity instead of the top one.
     */
    private void showVerifyDialog(FragmentActivity activity, boolean onDismiss) {
        PadVerifyDialogHelper.showVerifyDialog(activity, false, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean isSuccess) {
                Logger2.debug(TAG, "{method = showVerifyDialog -- > onVerify = }" + isSuccess);
                if (onDismiss) {
                    startGuide();
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {
                Logger2.debug(TAG, "{method = showVerifyDialog -- > onDismiss}");
            }
        });
    }

    /**
     * 通知桌台主页面
     *
     * @return true 已通知
     */
    private boolean refreshTable() {
        // 开启下一步任务
        if (refreshStarted) {
            return false;
        } else {
            refreshStarted = true;
        }

        // Only a PadTableMainFragment is notified. Any other fragment, or null, gives false.
        if (fragment != null && fragment instanceof PadTableMainFragment) {
            ((PadTableMainFragment)fragment).registerOpenEvent();
            return true;
        }

        return false;
    }

    /**
     * Returns the top activity only when it is a FragmentActivity, otherwise null.
     */
    private FragmentActivity getCurrentActivity() {
        return ActivityUtils.getTopActivity() instanceof FragmentActivity ? (FragmentActivity) ActivityUtils.getTopActivity() : null;
    }
}
