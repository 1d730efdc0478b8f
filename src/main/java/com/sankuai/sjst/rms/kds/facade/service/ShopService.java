/*
 * Declares one lookup that resolves a login token, carried in LoginAuthShopRequest, to the
 * logged-in shop's details.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.sankuai.sjst.rms.kds.facade.request.LoginAuthShopRequest;
import com.sankuai.sjst.rms.kds.facade.response.LoginAuthShopResponse;
import com.sankuai.sjst.rms.kds.facade.response.Response;

public interface ShopService {
    /**
     * 根据token获取登陆的店铺信息
     */
    Response<LoginAuthShopResponse> getLoginAuthShopByToken(LoginAuthShopRequest loginAuthShopRequest);
}
