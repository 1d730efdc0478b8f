/*
 * Declares the remote query interface for shop-level business configuration, with three read
 * methods that each wrap their result in a Response carrying a code, message and data. Two take a
 * ShopCommonRequest that identifies the shop and return a whole configuration structure: one for
 * the shop's general configuration and one for its call-order configuration. The third takes a
 * BizConfigRequest that names one configKey and returns a BizConfigDTO holding that key's value.
 * The security notes on the catalog annotations say authorization is done inside the
 * implementation, so callers pass no separate credential.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.dto.BizConfigDTO;
import com.sankuai.sjst.rms.kds.facade.dto.CallOrderShopConfigDTO;
import com.sankuai.sjst.rms.kds.facade.dto.ShopConfigDTO;
import com.sankuai.sjst.rms.kds.facade.request.BizConfigRequest;
import com.sankuai.sjst.rms.kds.facade.request.ShopCommonRequest;
import com.sankuai.sjst.rms.kds.facade.response.Response;

/**
 * BizConfigQueryService
 */
@InterfaceDoc(
        name = "业务配置相关接口",
        displayName = "业务配置相关接口",
        type = "pigeon",
        description = "业务配置相关接口，包含业务开通状态等",
        scenarios = "业务配置相关接口，包含业务开通状态等"
)
public interface BizConfigQueryService {

    /**
     * Returns the shop's configuration as one ShopConfigDTO built from the ShopCommonRequest's
     * tenant and channel. The description says the DTO's field names are agreed with the front
     * end, so renaming or removing a field changes what clients read. The catalog example is a
     * success code 200 with null data, so callers must expect a successful response that has no
     * payload.
     */
    @MethodDoc(
            name = "查询门店相关业务配置（不限于叫号业务）",
            displayName = "查询门店叫号相关业务配置",
            description = "查询门店叫号相关业务配置,此处是的field是和前端约定的",
            params = {
                    @ParamDoc(name = "shopCommonRequest",
                            description = "门店通用请求")},
            returnType = ShopConfigDTO.class,
            returnDescription = "门店叫号配置结构体",
            returnValue = "{}",
            example = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "内部已实现鉴权")
    )
    Response<ShopConfigDTO> loadAllShopConfig(ShopCommonRequest shopCommonRequest);

    /**
     * Has the same request and response shape as loadAllShopConfig but returns only the call-order
     * settings, as a CallOrderShopConfigDTO. Its field names are also tied to the front end, and
     * its documented success example likewise carries null data.
     */
    @MethodDoc(
            name = "查询门店叫号相关业务配置",
            displayName = "查询门店叫号相关业务配置",
            description = "查询门店叫号相关业务配置,此处是的field是和前端约定的",
            params = {
                    @ParamDoc(name = "shopCommonRequest",
                            description = "门店通用请求")},
            returnType = CallOrderShopConfigDTO.class,
            returnDescription = "门店叫号配置结构体",
            returnValue = "{}",
            example = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "内部已实现鉴权")
    )
    Response<CallOrderShopConfigDTO> loadCallOrderShopConfig(ShopCommonRequest shopCommonRequest);

    /**
     * 查询门店不同维度的通用配置
     *
     * 样例
     * {
     * 	"shopCommonRequest":{
     * 		"channelTenant":{
     * 			"tenantId":"QxEkiNIARLW63ICpcJnedQ",
     * 			"channelCode":1,
     * 			"valid":true
     *                }
     * 	},
     * 	"configKey":"CALL_ORDER_NOTIFY_AHEAD"
     * }
     */
    @MethodDoc(
            name = "查询门店维度的配置",
            description = "根据业务key查询门店维度的通用配置",
            params = {@ParamDoc(name = "bizConfigRequest", description = "请求", type = BizConfigRequest.class)},
            returnType = BizConfigDTO.class,
            returnDescription = "查询门店业务配置",
            returnValue = "{}",
            example = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":{\n"
                    + "        \"configKey\":\"CALL_ORDER_NOTIFY_AHEAD\",\n"
                    + "        \"configValue\":\"3\",\n"
                    + "        \"operator\":\"system\",\n"
                    + "        \"shopCommonRequest\":{\n"
                    + "            \"channelTenant\":{\n"
                    + "                \"channelCode\":1,\n"
                    + "                \"tenantId\":\"QxEkiNIARLW63ICpcJnedQ\",\n"
                    + "                \"valid\":true\n"
                    + "            }\n"
                    + "        }\n"
                    + "    }\n"
                    + "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "内部已实现鉴权")
    )
    Response<BizConfigDTO> loadShopConfig(BizConfigRequest bizConfigRequest);

}
