/*
 * Reports this device's fingerprint to the platform API at most once per calendar day. init builds
 * the DFPInfoProvider that report later hands to MTGuard.getDfp, so init is expected to run before
 * startReport. startReport calls report with one retry allowed. report reads the last report day
 * from the default SharedPreferences, gets the fingerprint on an IO thread, wraps it in
 * FingerPrintParams and submits it. Only a response whose data is true stores today's date, which
 * blocks further reports that day.
 */
package com.sankuai.erp.waiter.ng.tech.mtguard;

import android.app.Application;
import android.preference.PreferenceManager;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.time.SntpClock;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.util.DateUtils2;
import com.sankuai.erp.waiter.ng.tech.mtguard.bean.FingerPrintParams;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.PlatformApiService;
import com.sankuai.ng.common.push.PushManager;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FingerPrintReportManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "FingerPrintReportManager";
    /**
     * Holds the date string of the last successful report; it is compared by string equality with
     * DateUtils2.formatDateMillis output, so reads and writes must keep using that same formatter.
     */
    private static final String SP_REPORT_TIME_KEY = "sp_finger_report_time";
    private static final int PLATFORM_CODE = 4;
    private static final String APP_ID = "YOUR_FINGERPRINT_APP_ID";

    /**
     * Set to 37 by the constructor and sent as the app field of every FingerPrintParams.
     */
    private int appCode;
    /**
     * Null until init runs; report passes it straight to MTGuard.getDfp.
     */
    private DFPInfoProvider fingerPrintInfo;
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile FingerPrintReportManager instance = null;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one. The constructor is public, so
     * callers that use new get separate instances.
     */
    public static FingerPrintReportManager getInstance() {
        if (instance == null) {

            synchronized (FingerPrintReportManager.class) {
                if (instance == null) {
                    instance = new FingerPrintReportManager();
                }
            }
        }

        return instance;
    }

    public FingerPrintReportManager() {
        // Parses the string "37" and unboxes it, giving appCode the value 37.
        appCode = Integer.valueOf("37");
    }

    public void init(Application application) {
        SntpClock.init(application.getApplicationContext());
        // Each getter reads DeviceInfo2 or PushManager when getDfp calls it, so the values reflect
        // state at report time, not at init time.
        fingerPrintInfo = new DFPInfoProvider() {
            @Override
            public String getAppVersion() {
                return APP_ID;
            }

            @Override
            public String getVersionName() {
                return PushManager.getInstance().getTunnelId();
            }

            @Override
            public String getChannel() {
                return DeviceInfo2.channel;
            }

            @Override
            public String getUUID() {
                return DeviceInfo2.uuid;
            }

            @Override
            public String getSource() {
                return "DP";
            }

            @Override
            public String getBusiness() {
                return "DP";
            }

            @Override
            public String getSdkVersion() {
                return "DP";
            }

            @Override
            public String getExtra() {
                return null;
            }
        };
    }


    // 每天最多上报一次；isRetry 为 true 时失败后重试一次
    private void report(final Application application, final boolean isRetry) {
        // fromCallable defers the work until subscription, and subscribeOn below moves it to an IO
        // thread, so the preference read and getDfp do not run on the caller's thread.
        Observable.fromCallable(new Callable<String>() {

            @Override
            public String call() throws Exception {
                final String currentDay = DateUtils2.formatDateMillis(System.currentTimeMillis());
                String lastReportDay = PreferenceManager.getDefaultSharedPreferences(application)
                        .getString(SP_REPORT_TIME_KEY, "");

                String fingerPrint;
                try {
                    // The refusal is thrown inside the try, so the catch turns it into a new
                    // ReportInterruptException. A getDfp failure is turned into the same type, so
                    // neither case is retried in onError.
                    if (currentDay.equals(lastReportDay)) {
                        throw new ReportInterruptException("refuse");
                    }
                    fingerPrint = MTGuard.getDfp(fingerPrintInfo);
                    Logger.print(TAG, fingerPrint);
                } catch (Exception e) {
                    Logger.error(e);
                    throw new ReportInterruptException("get fingerPrint false");
                }
                Logger.print(TAG, "FingerPrint initAndReport");
                return fingerPrint;
            }
        }).map(new Func1<String, FingerPrintParams>() {
            @Override
            public FingerPrintParams call(String s) {
                // Combines the fingerprint with the fixed codes: app 37 and platform 4.
                FingerPrintParams fingerPrintParams = new FingerPrintParams();
                fingerPrintParams.setApp(appCode);
                fingerPrintParams.setPlatform(PLATFORM_CODE);
                fingerPrintParams.setFingerprint(s);
                return fingerPrintParams;
            }
        }).flatMap(new Func1<FingerPrintParams, Observable<ApiResponse<Boolean>>>() {
            @Override
            public Observable<ApiResponse<Boolean>> call(FingerPrintParams fingerPrintParams) {
                // flatMap swaps the params for the network call's observable, so onNext receives
                // the server's ApiResponse.
                return WaiterNetworkManager.getApi(PlatformApiService.class).submitFingerPrint(fingerPrintParams);
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ApiResponse<Boolean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Interrupt errors end the chain. Any other error reports again once when isRetry
                // is true; passing false caps each startReport call at two attempts.
                if (e instanceof ReportInterruptException) {
                    Logger.print(TAG, "refuse , already report today");
                } else {
                    Logger.error(TAG, e);
                    if (isRetry) {
                        // The retry reruns the whole pipeline, including the date check and a
                        // fresh getDfp call.
                        report(application, false);
                    }
                }
            }

            @Override
            public void onNext(ApiResponse<Boolean> booleanApiResponse) {
                // All three conditions must hold before the data value is trusted. For example,
                // isSuccess true with data false goes to the retry branch at 167, while a null
                // response or null data goes to the branch at 173.
                if (booleanApiResponse != null && booleanApiResponse.getData() != null && booleanApiResponse.isSuccess()) {
                    if (booleanApiResponse.getData()) {
                        final String currentDay = DateUtils2.formatDateMillis(System.currentTimeMillis());
                        // Today's date is stored only when data is true. apply writes
                        // asynchronously, so a crash right after could lose it and allow a second
                        // report the same day.
                        PreferenceManager.getDefaultSharedPreferences(application).edit()
                                .putString(SP_REPORT_TIME_KEY, currentDay).apply();
                        Logger.print(TAG, "report fingerprint success");
                    } else {
                        Logger.error(TAG, "report fingerprint failed");
                        if (isRetry) {
                            report(application, false);
                        }
                    }
                } else {
                    Logger.print(TAG, "report fingerprint request failed");
                    if (isRetry) {
                        report(application, false);
                    }
                }
            }
        });
    }

    /**
     * Public entry point; enables one retry for any failure other than ReportInterruptException.
     */
    public void startReport(Application application) {
        report(application, true);
    }


    /**
     * Marks stops that must not be retried; onError recognizes it by type alone.
     */
    private static class ReportInterruptException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ReportInterruptException(String message) {
            super(message);
        }
    }
}
