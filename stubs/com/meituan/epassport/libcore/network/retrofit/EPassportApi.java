/*
 * 替身（stand-in）：旧版登录中心 SDK 的 retrofit 接口（登录、短信、找回密码、注册、绑定手机、子帐号），应答都是
 * BizApiResponse；这里只声明 PassportApiClient 转调的方法。
 */
package com.meituan.epassport.libcore.network.retrofit;

import com.meituan.epassport.libcore.network.bean.SubAccountBean;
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
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.Map;

import rx.Observable;

public interface EPassportApi {

    Observable<BizApiResponse<User>> loginWithAccount(Map<String, String> params);

    Observable<BizApiResponse<User>> loginWithAccountV2(Map<String, String> params);

    Observable<BizApiResponse<User>> loginWithRms(Map<String, String> params);

    Observable<BizApiResponse<User>> loginWithMobile(Map<String, String> params);

    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSms(Map<String, String> params);

    Observable<BizApiResponse<SendSmsResult>> sendMobileLoginSmsV2(Map<String, String> params);

    Observable<ResponseBody> captcha(String uuid, int length);

    Observable<BizApiResponse<PhoneInfo>> getMaskMobile(Map<String, String> params);

    Observable<BizApiResponse<PhoneInfo>> getMaskMobileV2(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> sendSmsForPassword(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> sendSmsForPasswordV2(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> verifySmsPassword(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> resetPassword(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> findPasswordByMobile(Map<String, String> params);

    Observable<BizApiResponse<LogoutResult>> logout();

    Observable<BizApiResponse<PhoneResult>> sendSmsCode(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> sendSmsCodeV2(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> verifySmsCode(Map<String, String> params);

    Observable<BizApiResponse<SmsCodeVerifyResult>> ngVerifySmsCode(Map<String, String> params);

    Observable<BizApiResponse<AccInfo>> getListByMobile(Map<String, String> params);

    Observable<BizApiResponse<IntResult>> changeAccount(Map<String, String> params);

    Observable<BizApiResponse<IntResult>> changePassword(Map<String, String> params);

    Observable<BizApiResponse<User>> signUp(Map<String, String> params);

    Observable<BizApiResponse<User>> signUpV2(Map<String, String> params);

    Observable<BizApiResponse<BizInfoResult>> getCurrentAccountInfo();

    Observable<BizApiResponse<PhoneResult>> sendLoggedInAccountSmsCode(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> verifyLoggedInAccountSmsCode(Map<String, String> params);

    Observable<BizApiResponse<PhoneResult>> bindMobile(Map<String, String> params);

    Observable<BizApiResponse<RefreshToken>> refreshToken(Map<String, String> params);

    Observable<BizApiResponse<User>> mobileSignUp(Map<String, String> params);

    Observable<BizApiResponse<SendSmsResult>> mobileVoiceVerify(Map<String, String> params);

    Observable<BizApiResponse<User>> mobileLoginViaVoice(Map<String, String> params);

    Observable<BizApiResponse<IntResult>> modifySensetive(Map<String, String> params);

    Observable<BizApiResponse<SubAccountBean>> signUpSub(Map<String, String> params);

    Observable<BizApiResponse<SubAccountBean.BizAcctInfoTOBean>> querySubAccInfo(String source, String subLoginToken);

    Observable<BizApiResponse<IntResult>> modifySub(Map<String, String> params);
}
