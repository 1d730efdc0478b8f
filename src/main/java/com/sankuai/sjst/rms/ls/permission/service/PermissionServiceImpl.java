/*
 * Registers temporary permission grants and records work done under them. register validates the
 * request and asks the cloud through CloudApi whether the approver's token holds the requested
 * codes. Only on a true answer does it save a pending InterimAuthDO, whose proposer, approver and
 * app code come from RequestContext. bindInterimAuthAction adds one action row per business id to
 * an existing grant and marks the grant pending again, so the upload task sends it again with its
 * full action list.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.PermissionAssignReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.PermissionAssignResp;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthActionDao;
import com.sankuai.sjst.rms.ls.permission.db.dao.InterimAuthDao;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthActionDO;
import com.sankuai.sjst.rms.ls.permission.domain.InterimAuthDO;
import com.sankuai.sjst.rms.ls.permission.enums.ActionEnum;
import com.sankuai.sjst.rms.ls.permission.helper.PermissionHelper;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterResp;
import com.sankuai.sjst.rms.ls.permission.service.checker.BizPermissionCheckerFactory;

import dagger.Lazy;

import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 权限服务实现：提权由云端按授权人的 token 与申请的权限码确认，确认后在本地记一张临时授权单（待上报）；
 * 临时授权下做的业务（退菜、赠菜、撤单等动作）记到该授权单上。云端不可达或不同意时提权失败。
 */
@Slf4j
@Singleton
public class PermissionServiceImpl implements PermissionService {

    @Inject
    Lazy<PermissionConfigService> permissionConfigService;

    @Inject
    PermissionHelper permissionHelper;

    @Inject
    Lazy<IAccountServiceThrift.Iface> accountServiceThrift;

    @Inject
    BizPermissionCheckerFactory bizPermissionCheckerFactory;

    @Inject
    Lazy<CloudApi> cloudApi;

    @Inject
    InterimAuthDao interimAuthDao;

    @Inject
    InterimAuthActionDao interimAuthActionDao;

    @Inject
    public PermissionServiceImpl() {
    }

    @Override
    public AuthRegisterResp register(AuthRegisterReq req) {
        // Invalid input is treated as a caller error and throws PARAM_ERROR, unlike cloud
        // failures, which return a response with result false.
        if (req == null || req.getCodes() == null || req.getCodes().isEmpty() || StringUtils.isBlank(req.getToken())) {
            throw new RmsException(ExceptionCode.PARAM_ERROR);
        }
        PermissionAssignResp resp;
        try {
            // Blocks on the cloud future. The cloud checks the requested codes against the
            // approver's token, not the caller's session.
            resp = cloudApi.get().improvePermission(PermissionAssignReq.builder().targetToken(req.getToken())
                    .targetCodes(req.getCodes()).build()).get();
        } catch (Exception e) {
            // Any exception from the call, including network errors, is logged and turned into a
            // message asking the user to check the network and retry, instead of being thrown.
            log.warn("提权确认失败", e);
            return AuthRegisterResp.builder().result(false).msg("授权失败，请检查网络后重试").build();
        }
        // A null response, or any result other than true, means the approver lacks the codes, and
        // nothing is saved.
        if (resp == null || !Boolean.TRUE.equals(resp.getResult())) {
            return AuthRegisterResp.builder().result(false).msg("授权人没有所申请的权限").build();
        }
        InterimAuthDO auth = new InterimAuthDO();
        // A client-supplied local id is reused, so the client can refer to the grant by the id it
        // generated; otherwise a random UUID string is assigned.
        auth.setInterimAuthId(StringUtils.isBlank(req.getLocalId()) ? UUID.randomUUID().toString() : req.getLocalId());
        auth.setProposer(RequestContext.getAccountId());
        auth.setApprover(RequestContext.getApproverId());
        auth.setProposeTime(req.getProposeTime());
        // Approval time is the server clock at confirmation, in epoch milliseconds.
        auth.setApproveTime(System.currentTimeMillis());
        auth.setAppCode(RequestContext.getAppCode());
        // Stored as one string, so codes [3, 7] become "3,7", which the upload later splits back
        // into codes.
        auth.setCodes(PermissionHelper.joinCodes(req.getCodes()));
        // Starts pending so the upload task picks it up.
        auth.setUploaded(false);
        interimAuthDao.save(auth);
        return AuthRegisterResp.builder().result(true).interimAuthId(auth.getInterimAuthId()).build();
    }

    @Override
    public boolean bindInterimAuthAction(String interimAuthId, Integer action, List<String> businessIds, String description) {
        // Bad input returns false rather than throwing. An empty businessIds list passes this
        // check and ends up only resetting the upload flag.
        if (StringUtils.isBlank(interimAuthId) || !ActionEnum.validAction(action) || businessIds == null) {
            return false;
        }
        try {
            InterimAuthDO auth = interimAuthDao.queryByInterimAuthId(interimAuthId);
            if (auth == null) {
                return false;
            }
            // One row per business id: binding two ids writes two rows that share the grant id,
            // action and description.
            for (String businessId : businessIds) {
                InterimAuthActionDO row = new InterimAuthActionDO();
                row.setInterimAuthId(interimAuthId);
                row.setAction(action);
                row.setBusinessId(businessId);
                // A missing account id is stored as creator 0.
                row.setCreator(RequestContext.getAccountId() == null ? 0 : RequestContext.getAccountId());
                row.setCreatedTime(System.currentTimeMillis());
                row.setDescription(description);
                interimAuthActionDao.save(row);
            }
            // Reset after the rows are saved, so a grant that was already uploaded is sent again
            // with its new actions. markUploaded's row-count check covers the case where this runs
            // during an upload.
            auth.setUploaded(false);
            interimAuthDao.update(auth);
            return true;
        } catch (SQLException e) {
            log.error("记录临时授权业务失败, interimAuthId:{}", interimAuthId, e);
            return false;
        }
    }
}
