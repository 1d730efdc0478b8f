/*
 * Answers a Thrift data-permission request by copying the caller identity from the request into
 * one DataAuthContext, then reusing that context for each requested resource. Before each call to
 * DataAuthService, the loop overwrites the context's resource type, ids and attrs. The answer is
 * true only when the config switch skips checking or every resource passes. The first denial ends
 * the loop, and any throwable is logged and turned into false.
 */
package com.sankuai.sjst.erp.skeleton.auth;

import com.dianping.cat.Cat;
import com.google.common.base.Throwables;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.AuthReq;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.AuthResource;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.AuthResp;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.DataAuthThriftService;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.Status;
import com.sankuai.sjst.erp.skeleton.core.config.SkeletonConfig;
import com.sankuai.sjst.erp.skeleton.core.util.Jsons;

import org.apache.thrift.TException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 数据权限认证相关接口
 */
public class DataAuthThriftServiceImpl implements DataAuthThriftService.Iface  {

    private static final Logger log = LoggerFactory.getLogger(DataAuthThriftServiceImpl.class);

    @Autowired
    private DataAuthService dataAuthService;

    /**
     *
     * @param authReq 待检验资源信息
     */
    @Override
    public AuthResp auth(AuthReq authReq) throws TException {
        // The status is built with 0 before any check and never changed, so denials and errors
        // carry the same status; only result holds the decision.
        AuthResp authResp = new AuthResp(new Status(0));
        try {
            //权限校验关闭,直接放行
            if (SkeletonConfig.skipDpmAuth()) {
                return authResp.setResult(Boolean.TRUE);
            }
            DataAuthContext ctx = buildDataAuthContext(authReq);

            // An empty resource list skips the loop and returns true. A null list makes the
            // for-each throw, which the catch turns into false.
            for (AuthResource authResource : authReq.getResources()) {
                ctx.setResourceType(authResource.getResourceType());

                ctx.setResourceIds(authResource.getResourceIds());

                // Attrs come from the request, not the resource, so every resource in one call is
                // checked with the same value.
                ctx.setAttrs(authReq.getAttrs());

                //只要有一个false，则为FALSE
                if (!dataAuthService.auth(ctx)) {
                    // With resources A, B and C where B is denied, C is never checked.
                    return authResp.setResult(Boolean.FALSE);
                }
            }
        } catch (Throwable e) {
            // Throwable is caught, so errors raised by the service are logged here and never reach
            // the Thrift caller.
            Cat.logError(e);
            log.error("DataAuthThriftServiceImpl.auth failed: {} {}", Jsons.stringify(authReq), Throwables.f(e));
            return authResp.setResult(Boolean.FALSE);
        }
        return authResp.setResult(Boolean.TRUE);
    }

    /**
     * Only identity fields are copied; the resource fields stay null until the loop sets them.
     */
    private DataAuthContext buildDataAuthContext(AuthReq authReq) {
        DataAuthContext dataAuthContext = new DataAuthContext();
        dataAuthContext.setBusinessLine(authReq.getBusinessLine());
        dataAuthContext.setTenantId(authReq.getTenantId());
        dataAuthContext.setPoiId(authReq.getPoiId());
        dataAuthContext.setAccId(authReq.getAccId());
        dataAuthContext.setOrgId(authReq.getOrgId());
        return dataAuthContext;
    }
}
