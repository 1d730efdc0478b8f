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
        a = "BizService",
        b = "业务相关接口",
        e = "pigeon",
        f = "业务相关接口，包含业务开通状态等",
        g = "业务相关接口，包含业务开通状态等"
)
public interface BizService {

    /**
     * Paged query of each store's business activation status. The element request type appears
     * only in the generic parameter. The documented parameter class is plain PageRequest, so
     * generated docs do not show StoreBusinessStatusRequest. Authorization is documented as done
     * at the gateway.
     */
    @MethodDoc(
            a = "getStoreBusinessStatusList",
            b = "获取门店业务开通状态",
            d = "获取门店业务开通状态",
            e = {@ParamDoc(a = "statusRequestPageRequest",
                    b = PageRequest.class,
                    d = "请求")},
            f = PageResult.class,
            E = "{}",
            o = @ExtensionDoc(a = "SECURITY_PRIVILEGE", c = "网关鉴权")
    )
    Response<PageResult<StoreBusinessStatusResponse>> getStoreBusinessStatusList(
            PageRequest<StoreBusinessStatusRequest> statusRequestPageRequest);

    /**
     * Tenant-level counterpart of getStoreBusinessStatusList, with the same paging shape and the
     * same gateway authorization.
     */
    @MethodDoc(
            a = "getTenantBusinessStatusList",
            b = "获取租户业务开通状态",
            d = "获取租户业务开通状态",
            e = {@ParamDoc(a = "businessStatusRequest",
                    b = PageRequest.class,
                    d = "请求")},
            f = PageResult.class,
            E = "{}",
            o = @ExtensionDoc(a = "SECURITY_PRIVILEGE", c = "网关鉴权")
    )
    Response<PageResult<TenantBusinessStatusResponse>> getTenantBusinessStatusList(
            PageRequest<TenantBusinessStatusRequest> businessStatusRequest);

    /**
     * Loads a store's business activation info for the given shop. The documented success sample
     * has null data, so a 200 code does not guarantee a ShopPoiDTO.
     */
    @MethodDoc(
            a = "loadByShopId",
            b = "根据门店id查询门店的业务开通信息",
            d = "根据门店id查询门店的业务开通信息",
            e = {@ParamDoc(a = "shopCommonRequest",
                    b = ShopCommonRequest.class,
                    d = "门店查询请求")},
            f = ShopPoiDTO.class,
            g = "门店poi业务开通信息",
            E = "{}",
            h = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            o = @ExtensionDoc(a = "SECURITY_PRIVILEGE", c = "网关鉴权")
    )
    Response<ShopPoiDTO> loadByShopId(ShopCommonRequest shopCommonRequest);

    /**
     * Takes a ChannelTenant directly rather than a ShopCommonRequest, so the menu status is looked
     * up per tenant, not per store. The status comes back as a bare Integer code.
     */
    @MethodDoc(
            a = "menuBusinessStatus",
            b = "获取菜单业务开通状态",
            d = "获取菜单业务开通状态",
            e = {@ParamDoc(a = "channelTenant",
                    b = ChannelTenant.class,
                    d = "请求")},
            f = Integer.class,
            E = "{}",
            o = @ExtensionDoc(a = "SECURITY_PRIVILEGE", c = "网关鉴权")
    )
    Response<Integer> menuBusinessStatus(ChannelTenant channelTenant);

    /**
     * Inserts the store business when it is absent and updates it otherwise. It returns no
     * payload, so success is signalled only by the response code.
     */
    @MethodDoc(
            a = "upsertBusinessStatus",
            b = "更新或新增门店业务",
            d = "更新或新增门店业务",
            e = {@ParamDoc(a = "businessStatusUpdateRequest",
                    b = BusinessStatusUpdateRequest.class,
                    d = "请求")},
            f = Void.class,
            E = "{}",
            h = "{\n"
                    + "    \"code\":200,\n"
                    + "    \"msg\":\"成功\",\n"
                    + "    \"data\":null\n"
                    + "}",
            o = @ExtensionDoc(a = "SECURITY_PRIVILEGE", c = "网关鉴权")
    )
    Response<Void> upsertBusinessStatus(BusinessStatusUpdateRequest businessStatusUpdateRequest);

}
