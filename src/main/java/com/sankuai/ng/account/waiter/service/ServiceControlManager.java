/*
 * Decides how service-control status appears on the top activity: either a once-per-day control
 * dialog or a tip bar handed to the caller's listener. showServiceControlTip stores the listener
 * and picks control data, POS data first and waiter data otherwise, both from StoreManager. It
 * shows the dialog only after 10:00 local time and only if it has not been shown today. Both
 * dialog buttons record the daily flag and fall back to the tip bar, which is built from waiter
 * data alone. The listener is shared state on the process-wide singleton.
 */
package com.sankuai.ng.account.waiter.service;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;
import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlBean;
import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlVO;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.account.waiter.web.QuotaNotPurchasedActivity;
import com.sankuai.ng.account.waiter.widget.ServiceControlDialogFragment;
import com.sankuai.ng.account.waiter.widget.ServiceControlTipView;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.TimeUtils;

import java.util.Calendar;

public class ServiceControlManager {
    private static final String LOG_TAG = "AccountServiceControlManager";

    /**
     * Overwritten by every showServiceControlTip call, so dialog button callbacks report to the
     * most recent listener.
     */
    private IAccountServiceControlModule.ServiceControlTipBarShowListener listener;

    /**
     * 管控 提示弹窗
     *
     * @param serviceControlTipBarShowListener 小红条展示回调
     * <p>
     * 管控数据 status 不为 0 时：当前时间晚于今天 10 点且今天未弹过缓冲期弹窗，则显示管控弹窗，否则通过回调展示小红条；
     * 没有管控数据或 status 为 0 时，回调 null
     */
    public void showServiceControlTip(IAccountServiceControlModule.ServiceControlTipBarShowListener serviceControlTipBarShowListener) {
        Logger2.info(LOG_TAG, "管控提示弹窗");
        this.listener = serviceControlTipBarShowListener;

        FragmentActivity fragmentActivity = null;
        // Only a FragmentActivity is accepted because the dialog is a fragment shown through the
        // support FragmentManager. Any other top activity returns without calling the listener.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        }

        if (fragmentActivity == null) {
            Logger2.info(LOG_TAG, "管控提示弹窗 参数检测异常");
            return;
        }
        Logger2.info(LOG_TAG, "管控提示弹窗 fragmentActivity " + fragmentActivity);

        ServiceControlBean serviceControlData = loadServiceControlData();
        // No data, or status 0, means no control: the listener receives null.
        if (serviceControlData == null || serviceControlData.getStatus() == 0) {
            if (listener != null) {
                listener.onTipBarShow(null);
            }
            Logger2.info(LOG_TAG, "管控提示弹窗 serviceControlData ==null " + serviceControlData);
            return;
        }
        long tenClockTimeToday = getTenClockTimeToday();
        // Example: at 09:30 the dialog is skipped even if it was not shown today; at 10:30 it
        // shows unless StoreManager recorded it today. Otherwise the tip-bar path runs.
        boolean canNeedShowBufferPeriodDialog = TimeUtils.currentTimeMillis() > tenClockTimeToday && !StoreManager.getInstance().isBufferPeriodDialogShownToday();
        if (canNeedShowBufferPeriodDialog) {
            showControlDialog(serviceControlData, fragmentActivity);
        } else {
            Logger2.info(LOG_TAG, "管控提示弹窗 tenClockTimeToday: " + tenClockTimeToday +
                    "isShowedBufferPeriodDialogToday: " + StoreManager.getInstance().isBufferPeriodDialogShownToday());
            if (listener != null) {
                // showTipBar reads waiter data only. When the control data came from POS and the
                // waiter data is absent or has status 0, nothing reaches the listener.
                showTipBar(fragmentActivity);
            }
        }


    }

    /**
     * 展示管控弹窗
     */
    public void showControlDialog(ServiceControlBean serviceControlData, FragmentActivity fragmentActivity) {
        final ServiceControlDialogFragment dialog = createDialogFragment(serviceControlData);
        dialog.setOnButtonClickListener(new ServiceControlDialogFragment.OnButtonClickListener() {

            @Override
            public void onConfirmClick() {
                Logger2.info(LOG_TAG, "管控提示弹窗确定按钮被点击");
                // Both buttons show the tip bar and mark the dialog as shown today before
                // dismissing. dismissAllowingStateLoss avoids a failure when the activity state is
                // already saved.
                showTipBar(fragmentActivity);
                StoreManager.getInstance().saveBufferPeriodDialogDate();
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onBuyClick() {
                Logger2.info(LOG_TAG, "管控提示弹窗购买提示按钮被点击");
                showTipBar(fragmentActivity);
                StoreManager.getInstance().saveBufferPeriodDialogDate();
                dialog.dismissAllowingStateLoss();
                // The buy-steps page opens only while the fragment still holds its view object;
                // buildViewObject sets back-to-login to false.
                if (dialog.getServiceControlVO() != null) {
                    QuotaNotPurchasedActivity.show(dialog.getServiceControlVO().getBuyStepsLink(), fragmentActivity, dialog.getServiceControlVO().isBackToLoginPage);
                }
            }

        });
        Logger2.info(LOG_TAG, "管控提示弹窗 is showing ");
        dialog.showDialog(fragmentActivity.getSupportFragmentManager());
    }

    public ServiceControlDialogFragment createDialogFragment(ServiceControlBean serviceControlData) {
        ServiceControlDialogFragment fragment = new ServiceControlDialogFragment();
        fragment.setServiceControlVO(buildViewObject(serviceControlData));
        return fragment;
    }

    private ServiceControlVO buildViewObject(ServiceControlBean serviceControlData) {
        ServiceControlVO serviceControlVO = new ServiceControlVO();

        // Requires the control data to carry a dialog with a buy-steps link. Title, link, link
        // text and content are copied into the view object.
        serviceControlVO.setTitle(serviceControlData.getDialog().getTitle());
        serviceControlVO.setBuyStepsLink(serviceControlData.getDialog().getBuyStepsLink().getLink());
        serviceControlVO.setBuyStepsText(serviceControlData.getDialog().getBuyStepsLink().getTitle());
        serviceControlVO.setContentText(serviceControlData.getDialog().getContext());
        serviceControlVO.setBackToLoginPage(false);

        return serviceControlVO;
    }


    private ServiceControlBean loadServiceControlData() {
        //优先使用 pos 管控数据，为空或 status 为 0 时使用 waiter 管控数据
        ServiceControlBean posServiceControlData = StoreManager.getInstance().getPosServiceControlData();
        Logger2.info(LOG_TAG, "管控提示弹窗 获取管控数据 posServiceControlData: " + (posServiceControlData == null ? "为空" : posServiceControlData));
        // POS data is used only when it is present with a non-zero status. Otherwise the waiter
        // data is returned as is, and it may itself be null or have status 0.
        boolean useWaiterServiceControlInfo = posServiceControlData == null || posServiceControlData.getStatus() == 0;

        return useWaiterServiceControlInfo ? StoreManager.getInstance().getServiceControlData() : posServiceControlData;
    }

    private void showTipBar(Context context) {
        ServiceControlBean waiterServiceControlData = StoreManager.getInstance().getServiceControlData();
        Logger2.info(LOG_TAG, "管控提示弹窗展示小红条 尝试获取 waiterServiceControlData: " +
                (waiterServiceControlData == null ? "为空" : waiterServiceControlData));

        // The tip view is built only for waiter data with a non-zero status and only when a
        // listener is set; otherwise the listener is not called.
        if (waiterServiceControlData != null && waiterServiceControlData.getStatus() != 0 && listener != null) {
            listener.onTipBarShow(new ServiceControlTipView(context, waiterServiceControlData));
        }
    }

    private long getTenClockTimeToday() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(TimeUtils.currentTimeMillis());
        // Milliseconds keep their current value, so at 14:35:12.345 this gives 10:00:00.345 of the
        // same day in the default time zone.
        instance.set(Calendar.HOUR_OF_DAY, 10);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);

        return instance.getTimeInMillis();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization guarantees there is only one.
     */
    private static class SingletonHolder {
        private static final ServiceControlManager INSTANCE = new ServiceControlManager();
    }

    public static ServiceControlManager getInstance() {
        return ServiceControlManager.SingletonHolder.INSTANCE;
    }
}
