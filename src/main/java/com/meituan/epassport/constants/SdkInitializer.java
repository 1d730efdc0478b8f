/*
 * Turns the host's required parameters into the global AccountParams, and later serves the device
 * fingerprint and uuid on demand. init must run before either fetch method is subscribed, because
 * both read requiredParams when a subscriber arrives, not when the Observable is built. The
 * singleton keeps the last parameters passed to init.
 */
package com.meituan.epassport.constants;

import android.text.TextUtils;

import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.theme.config.ThemeConfig;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public class SdkInitializer {

    private static SdkInitializer instance = null;
    private EPassportSDK.IRequiredParams requiredParams;

    public EPassportSDK.IRequiredParams getRequiredParams() {
        return requiredParams;
    }

    /**
     * Each call builds a new AccountParams from scratch, so the fields not copied here, such as
     * timestamp, nonce, fingerprint and uuid, start unset.
     */
    public void init(EPassportSDK.IRequiredParams requiredParams) {
        this.requiredParams = requiredParams;

        AccountParams accountParams = new AccountParams();

        accountParams.setAppKey(requiredParams.getAppKey());
        accountParams.setAppSecret(requiredParams.getAppSecret());
        accountParams.setPlatform("android");
        accountParams.setBgSource(requiredParams.getBgSource());
        accountParams.setAppVersion(requiredParams.getAppVersion());
        accountParams.setPartType(requiredParams.getPartType());
        accountParams.setBizServicePhone(requiredParams.getBizServicePhone());
        accountParams.setSubBrandWaimaiAppKey(requiredParams.getSubBrandWaimaiAppKey());
        accountParams.setSubBrandWaimaiAppSecret(requiredParams.getSubBrandWaimaiAppSecret());
        // An empty language or country-code locale from the host becomes "zh-Hans", so
        // InterCodeHelper normally finds interCodeEnv set.
        accountParams.setLanguageEnv(TextUtils.isEmpty(requiredParams.getLanguageEnv()) ? "zh-Hans" : requiredParams.getLanguageEnv());
        accountParams.setInterCodeEnv(TextUtils.isEmpty(requiredParams.getInterCodeEnv()) ? "zh-Hans" : requiredParams.getInterCodeEnv());
        AccountGlobal.INSTANCE.initAccountParams(accountParams, requiredParams.getLogDebug());
        // The sub-brand theme follows partType: any nonzero value turns it on, and 0 turns it off.
        if(accountParams.getPartType()!=0){
            ThemeConfig.setSubBrandEnabled(true);
        }else{
            ThemeConfig.setSubBrandEnabled(false);
        }
    }

    private SdkInitializer() {

    }

    public static SdkInitializer getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the class
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    public Observable<String> fetchFingerPrint() {
        return Observable.a(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A subscriber that has already unsubscribed gets no callbacks, and the host is
                // not asked. Each new subscription calls getFingerPrint again; a null result is
                // sent as "", and an IOException becomes onError.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    String fingerPrint = requiredParams.getFingerPrint();
                    subscriber.onNext(fingerPrint != null ? fingerPrint : "");
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<String> fetchUuid() {
        return Observable.a(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    String uuid = requiredParams.getUUID();
                    subscriber.onNext(uuid != null ? uuid : "");
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }


}
