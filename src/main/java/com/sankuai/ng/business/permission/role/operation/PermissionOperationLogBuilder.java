/*
 * Builds the operation-log request sent when an applier is granted raised permission by an
 * approver. buildLogRequest nests the pieces: one request holds one operation, the operation holds
 * one action, and the action carries a JSON string made from a PermissionTemplate with one item.
 * Both user names come from the role config in IConfigService. A missing role gives an empty name
 * rather than an error. The class only has static helpers and cannot be instantiated.
 */
package com.sankuai.ng.business.permission.role.operation;

import com.sankuai.ng.business.permission.role.PermissionRequest;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.role.RoleConfig;
import com.sankuai.rmsoperation.log.enums.ActionTargetTypeEnum;
import com.sankuai.rmsoperation.log.enums.OperationModuleTypesEnum;
import com.sankuai.rmsoperation.log.thrift.template.order.PermissionItemTemplate;
import com.sankuai.rmsoperation.log.thrift.template.order.PermissionTemplate;
import com.sankuai.rmsoperation.log.utils.RmsOperationUtil;
import com.sankuai.sjst.rms.ls.operation.model.req.LogOperationReqV2;
import com.sankuai.sjst.rms.ls.operation.model.to.ActionTOV2;
import com.sankuai.sjst.rms.ls.operation.model.to.OperationTOV2;

import java.util.Collections;

/**
 * 提升权限操作日志构造类
 */
public final class PermissionOperationLogBuilder {

    /**
     * 私有化类的constructor，不允许实例化对象
     */
    private PermissionOperationLogBuilder() {}

    /**
     * 日志发送请求构造
     *
     * @param permissionRequest 提权请求
     * @param applierId 申请人ID
     * @param approverId 审批人ID
     * @return 日志发送请求
     */
    public static LogOperationReqV2 buildLogRequest(PermissionRequest permissionRequest, int applierId,
                                                    int approverId) {
        LogOperationReqV2 request = new LogOperationReqV2();
        // The request always holds exactly one operation, and the list is immutable.
        request.setOperations(Collections.singletonList(buildOperation(permissionRequest, applierId, approverId)));
        return request;
    }

    /**
     * 构造日志领域模型对象
     *
     * @param permissionRequest 提权请求
     * @param applierId 申请人ID
     * @param approverId 审批人ID
     * @return 日志领域模型对象
     */
    private static OperationTOV2 buildOperation(PermissionRequest permissionRequest, int applierId, int approverId) {
        OperationTOV2 operation = new OperationTOV2();
        // Each call generates a new local log id, so building the same permission request twice
        // gives two separate log entries.
        operation.setLocalLogId(RmsOperationUtil.generateRmsOperationLocalLogId());
        operation.setOperationModuleType(OperationModuleTypesEnum.ORDER.getCode());
        operation.setOperationType(41);
        // The time comes from TimeManager when the log is built, not from when the permission
        // request was made.
        operation.setOperationTime(TimeManager.getInstance().currentTimeMillis());
        // The operator recorded is the applier, not the approver. The same role lookup runs again
        // for the action data below.
        operation.setOperatorName(getOperatorName(applierId));
        operation.setSensitive(0);
        operation.setActions(Collections.singletonList(buildAction(permissionRequest, applierId, approverId)));
        return operation;
    }

    /**
     * 构造日志行为数据对象
     *
     * @param permissionRequest 提权请求
     * @param applierId 申请人ID
     * @param approverId 审批人ID
     * @return 处理结果
     */
    private static ActionTOV2 buildAction(PermissionRequest permissionRequest, int applierId, int approverId) {
        ActionTOV2 action = new ActionTOV2();
        action.setActionType(41);
        action.setActionTargetType(ActionTargetTypeEnum.ORDER.getCode());
        // The request title is the action's only target id.
        action.setActionTargetIds(Collections.singletonList(permissionRequest.getTitle()));
        action.setActionData(buildActionData(permissionRequest, applierId, approverId));
        return action;
    }

    /**
     * 构造提权日志行为数据
     *
     * @param permissionRequest 提权请求
     * @param applierId 申请人ID
     * @param approverId 审批人ID
     * @return 提权日志行为数据
     */
    private static String buildActionData(PermissionRequest permissionRequest, int applierId, int approverId) {
        PermissionTemplate permission = new PermissionTemplate();
        permission.setApplierId(applierId);
        permission.setApplierName(getOperatorName(applierId));
        permission.setApproverId(approverId);
        permission.setApproverName(getOperatorName(approverId));
        permission.setPrefix("提权");
        // The request's account value becomes the name of the single permission item.
        permission.setItems(Collections.singletonList(buildPermissionItem(permissionRequest.getAccount())));
        // The action data is stored as a JSON string, so any consumer has to parse it back into a
        // PermissionTemplate.
        return JsonUtils.toJson(permission);
    }

    /**
     * 构造单个提权Item
     *
     * @param permission 申请的权限的Name
     * @return 单个提权Item
     */
    private static PermissionItemTemplate buildPermissionItem(String permission) {
        PermissionItemTemplate template = new PermissionItemTemplate();
        template.setName(permission);
        return template;
    }

    /**
     * 获取操作人名称
     *
     * @param operatorId 操作人账号ID
     * @return 操作人名称
     */
    private static String getOperatorName(int operatorId) {
        // The result of getService is dereferenced straight away, so this needs IConfigService to
        // be registered. An id with no matching role gives null here.
        RoleConfig mobileRoleConfig = ServiceLocator.getService(IConfigService.class).getRole().getById(operatorId);
        // An unknown id gives "" instead of null. For example, if no role matches approverId, the
        // approver name is logged as an empty string.
        return mobileRoleConfig != null ? mobileRoleConfig.getName() : "";
    }
}
