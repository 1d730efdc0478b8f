/*
 * Pairs one OperationTOV2 with the templates it was built from and the order id it belongs to. The
 * templator picked by the operation type decides through canApply whether the record still fits an
 * order. The same templator applies the templates to an order once and describes them for the key
 * that spots duplicates. Applying fills the operation's actions, one per template, so an operation
 * that has actions counts as applied.
 */
package com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation;

import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.templator.ReturnDishTemplator;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.templator.Templator;
import com.sankuai.ng.deal.common.sdk.utils.ListFormatter;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rmsoperation.log.thrift.template.base.BaseTemplate;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.sjst.rms.ls.operation.model.to.ActionTOV2;
import com.sankuai.sjst.rms.ls.operation.model.to.OperationTOV2;

import java.util.ArrayList;
import java.util.List;

public class OperationRecord {

    /**
     * The JSON of each template becomes an action's data; applyToOrder passes them to the
     * templator before the actions are rebuilt.
     */
    private List<BaseTemplate> templates;

    private OperationTOV2 operation;

    /**
     * Used as the single target id of every action built here.
     */
    private String orderId;

    public OperationRecord() {
    }

    public OperationRecord(OperationTOV2 operation) {
        this.operation = operation;
    }

    public OperationTOV2 getOperation() {
        return operation;
    }

    public void setOperation(OperationTOV2 operation) {
        this.operation = operation;
    }

    public List<BaseTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<BaseTemplate> templates) {
        this.templates = templates;
    }

    public void applyToOrder(Order order) {
        // Needs an operation, templates and an order; if any is missing, the record is left
        // unchanged.
        if (operation == null || CollectionUtils3.isEmpty(templates) || order == null) {
            return;
        }
        // Non-empty actions mark the record as applied, so it is applied at most once. Factory
        // records of other types that had templates already carry actions and stop here.
        if (!CollectionUtils3.isEmpty(operation.getActions())) {// 已经应用过了，不能再应用了
            return;
        }
        Templator templator = createTemplator();
        OperationRequest request = OperationRequest.builder()
                .operationType(operation.getOperationType())
                .orderId(getOrderId())
                .order(order);
        templator.apply(request, templates);
        // Actions are rebuilt after apply, so their JSON reflects the templates as apply left
        // them.
        operation.setActions(buildActions(templates));
    }

    /**
     * Like the factory's getActions, but targets this record's order id instead of the request's
     * target ids. Returns null when there are no templates or no operation.
     */
    private List<ActionTOV2> buildActions(List<BaseTemplate> templates) {
        if (CollectionUtils3.isEmpty(templates) || operation == null) {
            return null;
        }
        List<ActionTOV2> list = new ArrayList<>();
        for (BaseTemplate baseTemplate : templates) {
            ActionTOV2 actionTOV2 = new ActionTOV2();
            actionTOV2.setActionType(operation.getOperationType());
            actionTOV2.setActionTargetIds(ListFormatter.toList(getOrderId()));
            actionTOV2.setActionTargetType(RxTransformers.targetTypeOf(operation.getOperationType()).getCode());
            actionTOV2.setActionData(JsonUtils.toJson(baseTemplate));
            list.add(actionTOV2);
        }
        return list;
    }

    /**
     * 检查当前操作是否可以应用到订单。
     *
     * @return 如果可以应用到订单，则返回true；否则返回false。
     */
    public boolean canApply() {
        // A record without actions, meaning not yet applied, never counts as applicable; only
        // applied records are judged by the templator.
        if (operation == null || CollectionUtils3.isEmpty(operation.getActions())) {
            return false;
        }
        Templator templator = createTemplator();
        return templator.canApply(templates);
    }

    /**
     * 根据操作类型创建相应的Templator对象。
     *
     * @return 返回根据操作类型创建的Templator对象。
     */
    public Templator createTemplator() {
        // Reads operation without a null check, so callers need a record that has an operation.
        // This is the same choice as OperationFactoryImpl.getTemplator.
        if (operation.getOperationType() == ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()) {
            return new ReturnDishTemplator();
        }
        return new Templator();
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * 构建一个包含操作类型和模板描述的key值。
     *
     * @return 构建的key值字符串。
     */
    public String buildKey() {
        // Example: type 7 with description d gives "7-d". Without an operation only the
        // description remains, and a null description adds nothing.
        StringBuilder stringBuilder = new StringBuilder();
        if (operation != null) {
            stringBuilder.append(operation.getOperationType()).append("-");
        }
        Templator templator = createTemplator();
        String describe = templator.describe(templates);
        if (describe != null) {
            stringBuilder.append(describe);
        }
        return stringBuilder.toString();
    }
}
