/*
 * Routes every EPassportApi call through one lazily created singleton that wraps a
 * Retrofit-generated EPassportApi proxy. The proxy is built once against BASE_URL. It uses the
 * shared factory from CallFactoryProvider, a Gson converter, an RxJava adapter on Schedulers.io(),
 * and SignInterceptor and CheckForceLogoutInterceptor, added in that order. Each overriding method
 * goes through getApi(), which first writes the current NV switch onto the shared factory, then
 * calls the proxy and passes its Observable to ResponseTransformer.transform. enableNVNetwork and
 * disableNVNetwork only flip the switch, which reaches the factory on the next API method call.
 */
package com.meituan.epassport.libcore.network;

import com.dianping.nvnetwork.SharkGlobal;
import com.meituan.epassport.libcore.network.bean.SubAccountBean;
import com.meituan.epassport.libcore.network.interceptor.CheckForceLogoutInterceptor;
import com.meituan.epassport.libcore.network.interceptor.SignInterceptor;
import com.meituan.epassport.libcore.network.retrofit.EPassportApi;
import com.meituan.epassport.modules.bindphone.model.BizInfoResult;
import com.meituan.epassport.modules.login.model.LogoutResult;
import com.meituan.epassport.modules.login.model.RefreshToken;
import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.modules.password.model.AccInfo;
import com.meituan.epassport.modules.password.model.PhoneInfo;
import com.meituan.epassport.modules.password.model.PhoneResult;
import com.meituan.epassport.modules.password.model.SmsCodeVerifyResult;
import com.meituan.epassport.network.model.BizApiResponse;
import com.meituan.epassport.network.model.IntResult;
import com.meituan.epassport.utils.ResponseTransformer;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;

public class PassportApiClient implements EPassportApi {
    /**
     * Assigned once in the constructor and never reassigned in this class; getApi still refuses to
     * return it if null.
     */
    private EPassportApi api;

    /**
     * Starts false, so by default NV use depends only on the tunnel check. The client is a
     * singleton, so this flag acts process-wide.
     */
    private AtomicBoolean nvDisabled = new AtomicBoolean();

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed client
     * to other threads.
     */
    private static volatile PassportApiClient instance;

    private PassportApiClient() {
        // createWithScheduler(Schedulers.io()) makes the returned Observables do their network
        // work on RxJava's io scheduler, so callers need not add subscribeOn themselves.
        api = new Retrofit.Builder()
                .baseUrl(NetworkConstants.BASE_URL)
                .callFactory(CallFactoryProvider.getCallFactory())
                .addConverterFactory(ConvertFactory.INSTANCE.getGsonConvertFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new CheckForceLogoutInterceptor())
                .build()
                .create(EPassportApi.class);
    }

    public static PassportApiClient getInstance() {
        if (instance == null) {
            synchronized (PassportApiClient.class) {
                if (instance == null) {
                    instance = new PassportApiClient();
                }
            }
        }

        return instance;
    }

    /**
     * compareAndSet changes the flag only when it holds the opposite value, so repeated calls
     * leave it as is; nothing reaches the call factory until the next getApi().
     */
    public void enableNVNetwork() {
        nvDisabled.compareAndSet(true, false);
    }

    public void disableNVNetwork() {
        nvDisabled.compareAndSet(false, true);
    }

    /**
     * Called at the start of every delegating method, so the NV setting is refreshed each time a
     * request is built rather than once at construction.
     */
    private EPassportApi getApi() {
        if (api == null) {
            throw new NullPointerException("EPassportApi is null");
        }

        // NV is used only when it was not disabled here and SharkGlobal.isTunnelEnabled() is true;
        // for example, not disabled but tunnel off gives false. The factory is shared, so the last
        // value written applies to whichever request uses it next, from any thread.
        CallFactoryProvider.getCallFactory().setUseNVNetwork(!nvDisabled.get() && SharkGlobal.isTunnelEnabled());

        return api;
    }

    @Override
    public rx.Observable<BizApiResponse<User>> loginWithAccount(Map<String, String> params) {
        // All delegating methods share this shape. The params map is passed through unchanged, and
        // SignInterceptor later adds the common query parameters and the sign.
        return ResponseTransformer.transform(getApi().loginWithAccount(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> loginWithAccountV2(Map<String, String> params) {
        // V2 variants are separate EPassportApi methods; this client never picks between a call
        // and its V2 form, the caller does.
        return ResponseTransformer.transform(getApi().loginWithAccountV2(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> loginWithRms(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().loginWithRms(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> loginWithMobile(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().loginWithMobile(params));
    }

    @Override
    public rx.Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSms(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendMobileLoginSms(params));
    }

    @Override
    public rx.Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSmsV2(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendMobileLoginSmsV2(params));
    }

    /**
     * Takes a uuid and a length instead of a params map, and yields the raw ResponseBody rather
     * than a BizApiResponse envelope.
     */
    @Override
    public rx.Observable<ResponseBody> captcha(String uuid, int length) {
        return ResponseTransformer.transform(getApi().captcha(uuid, length));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneInfo>> getMaskMobile(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().getMaskMobile(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneInfo>> getMaskMobileV2(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().getMaskMobileV2(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> sendSmsForPassword(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendSmsForPassword(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> sendSmsForPasswordV2(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendSmsForPasswordV2(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> verifySmsPassword(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().verifySmsPassword(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> resetPassword(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().resetPassword(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> findPasswordByMobile(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().findPasswordByMobile(params));
    }

    @Override
    public rx.Observable<BizApiResponse<LogoutResult>> logout() {
        // Takes no parameters. Whether bizlogintoken is attached depends only on whether the
        // request URL matches SignInterceptor's exemption list.
        return ResponseTransformer.transform(getApi().logout());
    }


    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> sendSmsCode(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendSmsCode(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> sendSmsCodeV2(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendSmsCodeV2(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> verifySmsCode(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().verifySmsCode(params));
    }

    @Override
    public Observable<BizApiResponse<SmsCodeVerifyResult>> ngVerifySmsCode(Map<String, String> params){
        // Differs from verifySmsCode in its result type: SmsCodeVerifyResult instead of
        // PhoneResult.
        return ResponseTransformer.transform(getApi().ngVerifySmsCode(params));
    }

    @Override
    public rx.Observable<BizApiResponse<AccInfo>> getListByMobile(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().getListByMobile(params));
    }

    @Override
    public rx.Observable<BizApiResponse<IntResult>> changeAccount(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().changeAccount(params));
    }

    @Override
    public rx.Observable<BizApiResponse<IntResult>> changePassword(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().changePassword(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> signUp(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().signUp(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> signUpV2(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().signUpV2(params));
    }

    @Override
    public rx.Observable<BizApiResponse<BizInfoResult>> getCurrentAccountInfo() {
        // With no arguments, the request carries only what SignInterceptor adds to the query.
        return ResponseTransformer.transform(getApi().getCurrentAccountInfo());
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> sendLoggedInAccountSmsCode(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().sendLoggedInAccountSmsCode(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> verifyLoggedInAccountSmsCode(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().verifyLoggedInAccountSmsCode(params));
    }

    @Override
    public rx.Observable<BizApiResponse<PhoneResult>> bindMobile(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().bindMobile(params));
    }

    @Override
    public rx.Observable<BizApiResponse<RefreshToken>> refreshToken(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().refreshToken(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> mobileSignUp(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().mobileSignUp(params));
    }

    @Override
    public rx.Observable<BizApiResponse<SendSmsResult>> mobileVoiceVerify(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().mobileVoiceVerify(params));
    }

    @Override
    public rx.Observable<BizApiResponse<User>> mobileLoginViaVoice(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().mobileLoginViaVoice(params));
    }

    @Override
    public rx.Observable<BizApiResponse<IntResult>> modifySensetive(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().modifySensetive(params));
    }

    @Override
    public Observable<BizApiResponse<SubAccountBean>> signUpSub(Map<String, String> params) {
        return ResponseTransformer.transform(getApi().signUpSub(params));
    }

    @Override
    public Observable<BizApiResponse<SubAccountBean.BizAcctInfoTOBean>> querySubAccInfo(String source, String subLoginToken) {
        // Passes two plain strings rather than a map. Its element type is the nested
        // SubAccountBean.BizAcctInfoTOBean, not the SubAccountBean that signUpSub yields.
        return ResponseTransformer.transform(getApi().querySubAccInfo(source, subLoginToken));
    }

    @Override
    public Observable<BizApiResponse<IntResult>> modifySub(Map<String, String> params) {
        // Like signUpSub, it passes the params map through unchanged.
        return ResponseTransformer.transform(getApi().modifySub(params));
    }
}
