/*
 * Declares the remote login service for the restaurant cashier. A client first calls
 * getVerifyCodeImg to get a captcha image and its id, then calls login with account, password,
 * captcha and company number. Per the security note, login succeeds only when the account matches
 * the password and the captcha matches its id. The remaining methods take a token from a logged-in
 * session and either confirm it for a shop or tenant, or return account details.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.dto.AccountDTO;
import com.sankuai.sjst.rms.kds.facade.dto.AccountV2DTO;
import com.sankuai.sjst.rms.kds.facade.dto.VerifyCodeImgDTO;
import com.sankuai.sjst.rms.kds.facade.request.GetUserInfoRequest;
import com.sankuai.sjst.rms.kds.facade.request.LoginRequest;
import com.sankuai.sjst.rms.kds.facade.request.ShopAuthRequest;
import com.sankuai.sjst.rms.kds.facade.request.TenantAuthRequest;
import com.sankuai.sjst.rms.kds.facade.response.Response;

/**
 * 登录服务
 */
@InterfaceDoc(
        displayName = "餐饮版收银登陆服务",
        type = "pigeon",
        description = "餐饮版收银登陆服务，包括获取验证码，通过账号/密码/验证码/公司编号登陆等功能",
        scenarios = "餐饮版收银登陆服务，包括获取验证码，通过账号/密码/验证码/公司编号登陆等功能"
)
public interface LoginService {

    /**
     * The security note requires both pairs to match: account with password, and captcha text with
     * the captcha id from getVerifyCodeImg. On success it returns the account as an AccountDTO.
     */
    @MethodDoc(
            displayName = "登陆接口",
            description = "登陆接口，通过账号/密码/验证码/公司编号登陆等功能",
            params = {
                    @ParamDoc(name = "loginRequest", description = "登陆信息", example = {})},
            returnDescription = "账号信息",
            returnValue = "{}",
            example = "{code:200}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "鉴权逻辑为：账号/密码，验证码/验证码id是否匹配")
    )
    Response<AccountDTO> login(LoginRequest loginRequest);

    /**
     * Checks whether the token in ShopAuthRequest belongs to a logged-in session and answers with
     * a Boolean only, with no account details.
     */
    @MethodDoc(
            displayName = "查询门店用户信息",
            description = "查询总部用户信息，通过token查询用户信息",
            params = {@ParamDoc(name = "shopAuthRequest",
                    description = "token", example = {})},
            returnDescription = "账号信息",
            returnValue = "{}",
            example = "{code:200}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "鉴权逻辑为：token是否为登陆状态")
    )
    Response<Boolean> shopTokenAuth(ShopAuthRequest shopAuthRequest);


    /**
     * Does the same token check as shopTokenAuth, but for headquarters users, through a
     * TenantAuthRequest.
     */
    @MethodDoc(
            displayName = "查询总部用户信息",
            description = "查询总部用户信息，通过token查询用户信息",
            params = {@ParamDoc(name = "tenantAuthRequest",
                    description = "token", example = {})},
            returnDescription = "账号信息",
            returnValue = "{}",
            example = "{code:200}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "鉴权逻辑为：token是否为登陆状态")
    )
    Response<Boolean> tenantTokenAuth(TenantAuthRequest tenantAuthRequest);

    /**
     * Takes no arguments and needs no authorization. It returns the captcha image together with
     * the id that login must send back with the typed captcha.
     */
    @MethodDoc(
            displayName = "获取验证码",
            description = "获取验证码，登陆风控使用验证码",
            returnValue = "{}",
            params = {},
            returnDescription = "验证码图标和验证码id",
            example = "{}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "公开数据无须鉴权")
    )
    Response<VerifyCodeImgDTO> getVerifyCodeImg();

    /**
     * Resolves a logged-in token to a headquarters user's account, returned as an AccountV2DTO.
     */
    @MethodDoc(
            displayName = "查询总部用户信息",
            description = "查询总部用户信息，通过token查询用户信息",
            params = {@ParamDoc(name = "getUserInfoRequest",
                    description = "token", example = {})},
            returnDescription = "账号信息",
            returnValue = "{}",
            example = "{code:200}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "鉴权逻辑为：token是否为登陆状态")
    )
    Response<AccountV2DTO> getTenantUserInfo(GetUserInfoRequest getUserInfoRequest);

    /**
     * Uses the same request type and return type as getTenantUserInfo, but per its description the
     * account it returns also lists the shops the user can manage.
     */
    @MethodDoc(
            displayName = "查询门店用户信息",
            description = "查询用户信息，通过token查询用户信息，并且包含可以管理的门店信息",
            params = {@ParamDoc(name = "getUserInfoRequest",
                    description = "token", example = {})},
            returnDescription = "账号信息",
            returnValue = "{}",
            example = "{code:200}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "鉴权逻辑为：token是否为登陆状态")
    )
    Response<AccountV2DTO> getUserInfo(GetUserInfoRequest getUserInfoRequest);
}
