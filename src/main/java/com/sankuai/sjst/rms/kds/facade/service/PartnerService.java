/*
 * Declares the remote partner-management operations: create a partner, get one partner's detail by
 * id, search partners page by page, and update a partner. Every call returns its payload inside a
 * Response envelope, whose samples show code, msg, data and success. The annotations only feed the
 * service catalog: they give display names, descriptions, parameter types and sample JSON
 * responses, and they tag each method with a SECURITY_PRIVILEGE extension. Partners and their
 * linked tenants are handled together, so create, detail and update all cover tenant data as well
 * as the partner's own fields.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.dto.PartnerDTO;
import com.sankuai.sjst.rms.kds.facade.dto.PartnerDetailDTO;
import com.sankuai.sjst.rms.kds.facade.dto.PartnerTenantDTO;
import com.sankuai.sjst.rms.kds.facade.request.PageRequest;
import com.sankuai.sjst.rms.kds.facade.request.PartnerCreateRequest;
import com.sankuai.sjst.rms.kds.facade.request.PartnerSearchRequest;
import com.sankuai.sjst.rms.kds.facade.request.PartnerUpdateRequest;
import com.sankuai.sjst.rms.kds.facade.response.PageResult;
import com.sankuai.sjst.rms.kds.facade.response.Response;

/**
 * @description:接入方管理
 */
@InterfaceDoc(
        name = "PartnerService",
        displayName = "接入方管理接口",
        type = "pigeon",
        description = "接入方管理接口，包括接入方列表，新增接入方和更新接入方",
        scenarios = "接入方管理接口，包括接入方列表，新增接入方和更新接入方")
public interface PartnerService {

    /**
     * Takes one PartnerCreateRequest and returns the new partner as a PartnerDTO inside a
     * Response. The description says the partner's linked tenants are created in the same call.
     * The sample shows a success envelope with code 200 and success true.
     */
    @MethodDoc(
            displayName = "创建接入方",
            description = "新建接入方以及接入方关联的租户",
            params = @ParamDoc(name = "partnerCreateRequest", type = PartnerCreateRequest.class, description = "请求"),
            returnDescription = "接入方信息",
            returnValue = "{}",
            example = "{\n" +
                    "    \"code\": 200,\n" +
                    "    \"msg\": \"成功\",\n" +
                    "    \"data\": null,\n" +
                    "    \"success\": true\n" +
                    "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "已鉴权"))
    Response<PartnerDTO> createPartner(PartnerCreateRequest partnerCreateRequest);

    /**
     * Looks up one partner by its Long id. Per the sample, PartnerDetailDTO nests a partnerDTO
     * (id, appId, appSecret, name, scopeType, status) beside a tenantInfoDTOList, whose entries
     * each carry a channelCode, tenantId and name.
     */
    @MethodDoc(
            displayName = "查询接入方详情",
            description = "查询接入方详情，包含appId和租户信息",
            params = @ParamDoc(name = "partnerId", type = Long.class, description = "请求"),
            returnDescription = "接入方信息",
            returnValue = "{}",
            example = "{\n" +
                    "    \"code\": 200,\n" +
                    "    \"msg\": \"成功\",\n" +
                    "    \"data\": {\n" +
                    "        \"partnerDTO\": {\n" +
                    "            \"id\": 0,\n" +
                    "            \"appId\": \"YOUR_APP_ID\",\n" +
                    "            \"appSecret\": \"YOUR_APP_SECRET\",\n" +
                    "            \"name\": \"示例应用\",\n" +
                    "            \"scopeType\": 0,\n" +
                    "            \"status\": 0\n" +
                    "        },\n" +
                    "        \"tenantInfoDTOList\": [\n" +
                    "            {\n" +
                    "                \"channelCode\": 1,\n" +
                    "                \"tenantId\": \"12345\",\n" +
                    "                \"name\": \"租户123\"\n" +
                    "            }\n" +
                    "        ]\n" +
                    "    },\n" +
                    "    \"success\": true\n" +
                    "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "已鉴权"))
    Response<PartnerDetailDTO> getPartnerDetail(Long partnerId);

    /**
     * Paged search where the PageRequest is typed over PartnerSearchRequest filters. In
     * PageResult, models holds only the current page's PartnerTenantDTO rows, while count is the
     * total number of matches. The sample returns 2 models with count 12. Each row joins partner
     * fields with one tenant, along with readable srcName and status text.
     */
    @MethodDoc(
            displayName = "获取接入方列表",
            description = "获取接入方列表，查询接入方的基本信息",
            params = @ParamDoc(name = "pageRequest", type = PageRequest.class, description = "请求"),
            returnDescription = "接入方信息",
            returnValue = "{}",
            example = "{" +
                    "{\n" +
                    "    \"code\": 200,\n" +
                    "    \"msg\": \"成功\",\n" +
                    "    \"data\": {\n" +
                    "        \"models\": [\n" +
                    "            {\n" +
                    "                \"partnerId\": 8,\n" +
                    "                \"appId\": \"YOUR_APP_ID\",\n" +
                    "                \"src\": 1,\n" +
                    "                \"srcName\": \"茶饮版\",\n" +
                    "                \"tenantId\": \"12345\",\n" +
                    "                \"tenantName\": \"租户123\",\n" +
                    "                \"status\": \"正常\",\n" +
                    "                \"appName\": \"示例应用\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"partnerId\": 13,\n" +
                    "                \"appId\": \"YOUR_APP_ID_2\",\n" +
                    "                \"src\": 1,\n" +
                    "                \"srcName\": \"茶饮版\",\n" +
                    "                \"tenantId\": \"12H7GF9fom7gSdeKutxhh9\",\n" +
                    "                \"tenantName\": \"示例餐厅\",\n" +
                    "                \"status\": \"正常\",\n" +
                    "                \"appName\": \"测试接入方1\"\n" +
                    "            }\n" +
                    "        ],\n" +
                    "        \"count\": 12\n" +
                    "    },\n" +
                    "    \"success\": true\n" +
                    "}" +
                    "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "已鉴权"))
    Response<PageResult<PartnerTenantDTO>> searchPartnerList(PageRequest<PartnerSearchRequest> pageRequest);

    /**
     * Updates a partner's basic fields and its linked tenants together. It returns Response<Void>,
     * so success is shown only by the envelope and data stays empty.
     */
    @MethodDoc(
            displayName = "更新接入方",
            description = "更新接入方基本信息以及关联的租户信息",
            params = @ParamDoc(name = "partnerUpdateRequest", type = PartnerUpdateRequest.class, description = "请求"),
            returnDescription = "Void",
            returnValue = "{}",
            example = "{\n" +
                    "    \"code\": 200,\n" +
                    "    \"msg\": \"成功\",\n" +
                    "    \"data\": {}\n" +
                    "}",
            extensions = @ExtensionDoc(name = "SECURITY_PRIVILEGE", content = "已鉴权"))
    Response<Void> updatePartner(PartnerUpdateRequest partnerUpdateRequest);

}
