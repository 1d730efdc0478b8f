/*
 * Exposes an identity check for filters run by other services, which call it to verify merchant
 * information before serving a request.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.sankuai.sjst.rms.kds.facade.request.ClientAuthFilterRequest;
import com.sankuai.sjst.rms.kds.facade.response.Response;

/**
 * 过滤服务
 *
 */
@InterfaceDoc(
        displayName = "验证过滤服务",
        type = "pigeon",
        description = "对外提供的验证服务，比如shepherd的过滤器中验证商户信息",
        scenarios = "对外提供的验证服务，比如shepherd的过滤器中验证商户信息"
)
public interface FilterService {

    /**
     * Verifies a client that logged in by scanning a code and is now fetching menu data, answering
     * true to let it through and false to reject it. The annotation marks the method as needing no
     * authorization, since callers use it as their own check.
     */
    @MethodDoc(
            displayName = "验证客户端身份",
            description = "扫码登录后，客户端获取菜单信息时需要验证身份",
            returnValue = "{}",
            params = {},
            returnDescription = "验证是否通过，true为通过，false为不通过",
            example = "{}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "无须鉴权")
    )
    Response<Boolean> clientAuthFilter(ClientAuthFilterRequest clientAuthFilterRequest);
}
