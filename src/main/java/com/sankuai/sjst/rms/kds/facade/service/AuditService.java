/*
 * Declares a remote contract that submits a text item for content review and returns the result
 * wrapped in the shared Response type; the annotations only document it for a service catalog and
 * add no behaviour.
 */
package com.sankuai.sjst.rms.kds.facade.service;

import com.meituan.servicecatalog.api.annotations.ExtensionDoc;
import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.sankuai.sjst.rms.kds.facade.request.AuditWordReq;
import com.sankuai.sjst.rms.kds.facade.response.AuditWordResponse;
import com.sankuai.sjst.rms.kds.facade.response.Response;

@InterfaceDoc(displayName = "茶饮版保时洁送审接口", type = "pigeon", scenarios = "茶饮版保时洁送审接口",
        description = "茶饮版保时洁送审接口", name = "AuditService")
public interface AuditService {

    /**
     * The catalog docs expose this call for POST only and state that no data authorization
     * applies. In the response, code and msg report the call status, and data holds the
     * AuditWordResponse result.
     */
    @MethodDoc(displayName = "茶饮版保时洁文字送审", description = "茶饮版保时洁文字送审",
            extensions = {
                    @ExtensionDoc(
                            name = "SECURITY_PRIVILEGE",
                            content = "数据鉴权逻辑: 无数据/数据无需鉴权")
            },
            urls = "/audit/word",
            restExampleUrl = "http://api-gateway.test.example/api/kds/audit/word",
            requestMethods = HttpMethod.POST,
            responseParams = {
                    @ParamDoc(name = "code", description = "调用状态"),
                    @ParamDoc(name = "msg", description = "调用状态信息"),
                    @ParamDoc(name = "data", description = "审核结果")
            }

    )
    public Response<AuditWordResponse> auditWord(AuditWordReq req);
}
