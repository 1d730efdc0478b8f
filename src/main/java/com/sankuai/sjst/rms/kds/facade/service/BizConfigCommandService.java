package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.request.BizConfigRequest;
import com.sankuai.sjst.rms.kds.facade.response.Response;

/**
 * BizConfigCommandService
 */
@InterfaceDoc(
        name = "BizConfigCommandService",
        displayName = "业务配置相关接口",
        type = "pigeon",
        description = "业务配置相关接口，包含业务开通状态等",
        scenarios = "业务配置相关接口，包含业务开通状态等"
)
public interface BizConfigCommandService {

    /**
     * 更新门店配置接口
     * sample
     * {
     * 	"shopCommonRequest":{
     * 		"channelTenant":{
     * 			"tenantId":"QxEkiNIARLW63ICpcJnedQ",
     * 			"channelCode":1,
     * 			"valid":true
     *                }
     * 	},
     * 	"operator":"system",
     * 	"configKey":"CALL_ORDER_NOTIFY_AHEAD",
     * 	"configValue": "3"
     * }
     */
    @MethodDoc(
            name = "updateShopConfig",
            displayName = "更新门店配置接口",
            description = "更新门店配置,输入参数为配置的key、value",
            params = {
                    @ParamDoc(name = "bizConfigRequest", description = "更新门店配置请求结构体", type = BizConfigRequest.class)},
            returnType = BizConfigRequest.class,
            returnValue = "{\"configKey\":\"CALL_ORDER_NOTIFY_AHEAD\",\"configValue\":\"3\",\"operator\":\"system\",\"shopCommonRequest\":{\"channelTenant\":{\"channelCode\":1,\"tenantId\":\"QxEkiNIARLW63ICpcJnedQ\",\"valid\":true}}}\n",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "内部已实现鉴权")
    )
    Response<Boolean> updateShopConfig(BizConfigRequest bizConfigRequest);
}
