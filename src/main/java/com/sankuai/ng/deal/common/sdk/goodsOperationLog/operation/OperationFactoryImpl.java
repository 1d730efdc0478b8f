/*
 * Turns an OperationRequest into at most one OperationRecord for the order module. A templator
 * chosen by operation type builds the templates, and if it returns none, nothing is recorded.
 * Otherwise an OperationTOV2 is filled with a local log id, the current time, the operator and one
 * action per template. The before-order return-dish type is the exception: its actions stay null
 * until OperationRecord.applyToOrder fills them from a settled order.
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.templator.ReturnDishTemplator;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.templator.Templator;
import com.sankuai.ng.deal.common.sdk.utils.ListFormatter;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.rmsoperation.log.enums.OperationModuleTypesEnum;
import com.sankuai.rmsoperation.log.thrift.template.base.BaseTemplate;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.rmsoperation.log.utils.RmsOperationUtil;
import com.sankuai.sjst.rms.ls.operation.model.to.ActionTOV2;
import com.sankuai.sjst.rms.ls.operation.model.to.OperationTOV2;

import java.util.ArrayList;
import java.util.List;

@Keep
@ServiceInterface(interfaceClass = OperationFactory.class, key = "operationFactory")
public class OperationFactoryImpl implements OperationFactory {


    /**
     * Returns an empty list rather than null when the templator yields no templates, so the result
     * can be passed straight to OperationContainer.addOperations.
     */
    @Override
    public List<OperationRecord> getOperations(OperationRequest request) {
        OperationRecord operationRecord = new OperationRecord();
        Templator templator = getTemplator(request.getOperationType());
        List<BaseTemplate> list = templator.buildTemplates(request);
        if (CollectionUtils3.isEmpty(list)) {
            return new ArrayList<>();
        }
        OperationTOV2 operation = new OperationTOV2();
        operation.setLocalLogId(RmsOperationUtil.generateRmsOperationLocalLogId());
        operation.setOperationType(request.getOperationType());
        operation.setOperationModuleType(OperationModuleTypesEnum.ORDER.getCode());
        operation.setOperationTime(TimeManager.getInstance().currentTimeMillis());
        operation.setOperatorName(ShopInfoManager.getInstance().getOperatorName());
        // getSensitive always yields 0 here, whatever the operation type.
        operation.setSensitive(getSensitive(request.getOperationType()));
        // For the before-order return-dish type this sets null actions.
        // OperationRecord.applyToOrder fills them in later, and it only does so while the actions
        // are still empty.
        operation.setActions(getActions(list, request));
        operationRecord.setOperation(operation);
        operationRecord.setTemplates(list);
        // The order id is copied only when the request carries an order; otherwise the record's
        // orderId stays null.
        if (request.getOrderTO() != null) {
            operationRecord.setOrderId(request.getOrderTO().getOrderId());
        }
        return ListFormatter.toList(operationRecord);
    }

    /**
     * Builds one action per template, each with the request's type, its target ids, the target
     * type derived from the type, and the template serialized to JSON. Returns null, not an empty
     * list, for the before-order return-dish type or when there are no templates.
     */
    private List<ActionTOV2> getActions(List<BaseTemplate> list, OperationRequest request) {
        List<ActionTOV2> actions = null;

        if (request.getOperationType() != ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()) {
            if (!CollectionUtils3.isEmpty(list)) {
                actions = new ArrayList<>();
                for (BaseTemplate baseTemplate : list) {
                    ActionTOV2 actionTOV2 = new ActionTOV2();
                    actionTOV2.setActionType(request.getOperationType());
                    actionTOV2.setActionTargetIds(ListFormatter.toList(request.getTargetIds()));
                    actionTOV2.setActionTargetType(RxTransformers.targetTypeOf(request.getOperationType()).getCode());
                    actionTOV2.setActionData(JsonUtils.toJson(baseTemplate));
                    actions.add(actionTOV2);
                }
            }
        }
        return actions;
    }

    private int getSensitive(int operationType) {
        return 0;
    }

    /**
     * Picks the templator by type: the before-order return-dish type gets a ReturnDishTemplator,
     * every other type gets the plain Templator. OperationRecord.createTemplator makes the same
     * choice, so the two must change together.
     */
    @Override
    public Templator getTemplator(int operationType) {
        if (operationType == ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()) {
            return new ReturnDishTemplator();
        }
        return new Templator();
    }

}
