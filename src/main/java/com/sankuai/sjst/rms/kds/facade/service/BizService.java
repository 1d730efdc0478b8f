/*
 * Declares the remote interface for business-activation status. It lists that status page by page
 * for stores and for tenants, looks it up for a single shop, reports a menu status for a channel
 * tenant, and creates or updates a shop's status. Every method returns a Response wrapper. The
 * catalog annotations mark each method as authorized at the gateway, unlike the configuration
 * services, which authorize inside the implementation.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.dto.ShopPoiDTO;
import com.sankuai.sjst.rms.kds.facade.request.BusinessStatusUpdateRequest;
import com.sankuai.sjst.rms.kds.facade.request.ChannelTenant;
import com.sankuai.sjst.rms.kds.facade.request.PageRequest;
import com.sankuai.sjst.rms.kds.facade.request.ShopCommonRequest;
import com.sankuai.sjst.rms.kds.facade.request.StoreBusinessStatusRequest;
import com.sankuai.sjst.rms.kds.facade.request.TenantBusinessStatusRequest;
import com.sankuai.sjst.rms.kds.facade.response.PageResult;
import com.sankuai.sjst.rms.kds.facade.response.Response;
import com.sankuai.sjst.rms.kds.facade.response.StoreBusinessStatusResponse;
import com.sankuai.sjst.rms.kds.facade.response.TenantBusinessStatusResponse;

/**
 * BizService
 *
 */
@InterfaceDoc(
        name = "BizService",
        displayName = "业务相关接口",
        type = "pigeon",
        description = "业务相关接口，包含业务开通状态等",
        scenarios = "业务相关接口，包含业务开通状态等"
)
public interface BizService {

    /**
     * Takes a PageRequest whose generic payload is a StoreBusinessStatusRequest filter and returns
     * a PageResult of StoreBusinessStatusResponse rows. The annotation can only name the raw
     * PageResult and PageRequest classes, because Java class literals cannot carry type arguments,
     * so the element types are visible only in the method signature.
     */
    @MethodDoc(
            name = "getStoreBusinessStatusList",
            displayName = "获取门店业务开通状态",
            description = "获取门店业务开通状态",
            params = {@ParamDoc(name = "statusRequestPageRequest",
                    type = PageRequest.class,
                    description = "请求")},
            returnType = PageResult.class,
            returnValue = "{}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "网关鉴权")
    )
    Response<PageResult<StoreBusinessStatusResponse>> getStoreBusinessStatusList(
            PageRequest<StoreBusinessStatusRequest> statusRequestPageRequest);

    /**
     * Works like getStoreBusinessStatusList but at tenant level: it pages
     * TenantBusinessStatusRequest filters into TenantBusinessStatusResponse rows. The annotation
     * again records only the raw page types.
     */
    @MethodDoc(
            name = "getTenantBusinessStatusList",
            displayName = "获取租户业务开通状态",
            description = "获取租户业务开通状态",
            params = {@ParamDoc(name = "businessStatusRequest",
                    type = PageRequest.class,
                    description = "请求")},
            returnType = PageResult.class,
            returnValue = "{}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "网关鉴权")
    )
    Response<PageResult<TenantBusinessStatusResponse>> getTenantBusinessStatusList(
            PageRequest<TenantBusinessStatusRequest> businessStatusRequest);

    /**
     * Looks up one shop's activation information from a ShopCommonRequest and returns it as a
     * ShopPoiDTO. The documented success example has null data, so a missing shop record can show
     * up as success with an empty payload rather than as an error code.
     */
    @MethodDoc(
            name = "loadByShopId",
            displayName = "根据门店id查询门店的业务开通信息",
            description = "根据门店id查询门店的业务开通信息",
            params = {@ParamDoc(name = "shopCommonRequest",
                    type = ShopCommonRequest.class,
                    description = "门店查询请求")},
            returnType = ShopPoiDTO.class,
            returnDescription = "门店poi业务开通信息",
            returnValue = "{}",
            example = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "网关鉴权")
    )
    Response<ShopPoiDTO> loadByShopId(ShopCommonRequest shopCommonRequest);

    /**
     * Takes the ChannelTenant directly instead of a shop request, so the answer is per tenant and
     * channel. It returns the menu business status as a bare Integer, not a DTO, so callers must
     * interpret the code themselves.
     */
    @MethodDoc(
            name = "menuBusinessStatus",
            displayName = "获取菜单业务开通状态",
            description = "获取菜单业务开通状态",
            params = {@ParamDoc(name = "channelTenant",
                    type = ChannelTenant.class,
                    description = "请求")},
            returnType = Integer.class,
            returnValue = "{}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "网关鉴权")
    )
    Response<Integer> menuBusinessStatus(ChannelTenant channelTenant);

    /**
     * Creates the shop's business record if it is absent and updates it otherwise, using one
     * BusinessStatusUpdateRequest for both cases. The result is Response<Void>, so callers learn
     * the outcome only from the response code; the data field stays null, as in the example.
     */
    @MethodDoc(
            name = "upsertBusinessStatus",
            displayName = "更新或新增门店业务",
            description = "更新或新增门店业务",
            params = {@ParamDoc(name = "businessStatusUpdateRequest",
                    type = BusinessStatusUpdateRequest.class,
                    description = "请求")},
            returnType = Void.class,
            returnValue = "{}",
            example = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "网关鉴权")
    )
    Response<Void> upsertBusinessStatus(BusinessStatusUpdateRequest businessStatusUpdateRequest);

}
