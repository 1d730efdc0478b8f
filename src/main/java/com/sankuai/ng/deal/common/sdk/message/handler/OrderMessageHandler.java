/*
 * Filters order broadcast messages and republishes them as sticky events, typed by message kind.
 * handleMessage turns the raw message into a MessageData stored in the messageData field. It asks
 * shouldIgnore whether the message concerns this device and order, then lets dispatch post a
 * CampaignApplyEvent whose type is looked up in eventTypes, which either constructor fills through
 * initTypeMap. The enabled flag decides whether only the order open in DealDataContext counts.
 * With it off, every parsed message from another device is passed on, even one without an order
 * id.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * @description 订单变更消息处理器
 */
public class OrderMessageHandler implements MessageHandler {
    public static final String TAG = "MessageHandler";
    /**
     * 是否仅当前订单发生变化时生效
     */
    private boolean enabled = true;
    /**
     * Overwritten on every handleMessage call. buildEvent reads this field rather than its
     * parameter as the event payload, so per-call state is shared between handleMessage and
     * buildEvent.
     */
    private MessageData messageData;

    // 事件类型
    private Map<String, EventTypeEnum> eventTypes;

    /**
     * Leaves enabled true, so only messages tied to the current order get through.
     */
    public OrderMessageHandler() {
        initTypeMap();
    }

    /**
     * Passing false stops isOtherOrder from consulting the current order and drops the order-id
     * requirement in dispatch.
     */
    public OrderMessageHandler(boolean enabledParam) {
        this.enabled = enabledParam;
        initTypeMap();
    }

    /**
     * 消息处理
     */
    @Override
    public final void handleMessage(Message message) {
        Logger2.info(TAG, message == null ? "message == null" : message.toString());
        messageData = toMessageData(message);
        // 消息数据为空或来自自身不处理
        if (shouldIgnore(messageData)) {
            return;
        }

        dispatch(messageData);
    }

    // 判断是否要忽略广播消息
    private boolean shouldIgnore(MessageData data) {
        // A message is dropped when parsing failed, when it came from this same device, or when it
        // concerns another order and is not a table union touching the current table. For example,
        // with current order A, a message for order B whose targetOrderId is A still passes,
        // because isOtherOrder returns false.
        return data == null
                // 消息数据为空或来自自身不处理
                || data.fromDeviceId == ShopInfoManager.getInstance().getDeviceId()
                // 消息中的订单不是当前订单，且不与当前订单相关，不处理
                || (isOtherOrder(data) && isUnrelatedUnion(data));
    }

    /**
     * 处理的是否不是当前订单(不是当前订单返回true)
     */
    private boolean isOtherOrder(MessageData data) {
        // 不限定当前订单时返回false
        if (!enabled) {
            return false;
        }
        // With no current order, every message counts as another order. Otherwise it counts as
        // another order only when neither orderId nor targetOrderId equals the current id.
        return StringUtils2.isEmpty(DealDataContext.getInstance().getCurrentOrderId())
                || (!StringUtils2.isEquals(data.orderId, DealDataContext.getInstance().getCurrentOrderId())
                && !StringUtils2.isEquals(data.targetOrderId, DealDataContext.getInstance().getCurrentOrderId()));
    }

    /**
     * 消息是否与当前订单无关(非合桌消息或合桌不含当前订单的桌台时返回true)
     */
    private boolean isUnrelatedUnion(MessageData data) {
        // 合桌消息特殊处理
        if (MessageEnum.getByType(data.msgType) != MessageEnum.ORDER_TABLE_UNION) {
            // Only ORDER_TABLE_UNION messages can link a foreign order to the current one, so an
            // other-order message of any other type is ignored.
            return true;
        }

        // A union message with no table ids cannot be matched against the current table, so it
        // counts as unrelated.
        if (CollectionUtils2.isEmpty(data.unionOrderTableIdList)) {
            return true;
        }

        // 不限定当前订单时返回false
        if (!this.enabled) {
            return false;
        }

        // 合桌消息特殊处理
        Order order = DealDataContext.getInstance().getCurrentOrder();
        // The message is related only when the current order has an id and base data and its table
        // id is in the union list. For example, list [T1, T2] with current table T2 returns false,
        // so the message is kept.
        if (order != null
                && !StringUtils2.isEmpty(order.getOrderId())
                && order.getBase() != null) {

            return !data.unionOrderTableIdList.contains(order.getBase().getTableId());
        }

        return true;
    }

    /**
     * message 转 messagedata
     */
    private MessageData toMessageData(Message message) {
        if (message == null) {
            return null;
        }

        // The order ids, action type and union table list come from parsing message.data as
        // BroadcastDataTO, while msgType and fromDeviceId come from the message envelope. A
        // JSONException is logged and becomes null, which shouldIgnore then drops.
        try {
            BroadcastDataTO bean = JsonUtils.fromJson(message.data, BroadcastDataTO.class);
            if (bean == null) {
                return null;
            }
            return new MessageData.Builder()
                    .msgType(message.msgType)
                    .orderId(bean.getOrderId())
                    .targetOrderId(bean.getTargetOrderId())
                    .fromDeviceId(message.fromDeviceId)
                    .data(message.data)
                    .messageActionType(bean.getMessageActionType())
                    .unionOrderTableIdList(bean.getUnionOrderTableIdList())
                    .build();
        } catch (JSONException e) {
            Logger2.debug(TAG, "onMessageReceived Error:消息解析失败" + e.toString());
            return null;
        }
    }

    private void initTypeMap() {
        // Each entry maps a MessageEnum type code to the EventTypeEnum that buildEvent posts.
        // Placing, striking, table change and dinner save all collapse into UPDATE. A type code
        // not listed here gives buildEvent a null event type.
        eventTypes = new HashMap<>();
        // 结账中
        eventTypes.put(MessageEnum.ORDER_CHECKOUT.getType(), EventTypeEnum.CHECK_OUT);
        // 下单 -> 更新
        eventTypes.put(MessageEnum.ORDER_PLACE.getType(), EventTypeEnum.UPDATE);
        // 取消订单
        eventTypes.put(MessageEnum.ORDER_CANCEL.getType(), EventTypeEnum.CANCEL_ORDER);
        // 划菜 -> 更新
        eventTypes.put(MessageEnum.ORDER_STRIKE.getType(), EventTypeEnum.UPDATE);
        // 折扣变更
        eventTypes.put(MessageEnum.ORDER_DISCOUNT_CHANGED.getType(), EventTypeEnum.DISCOUNT_CHANGED);
        // 服务费变更
        eventTypes.put(MessageEnum.ORDER_SERVICE_FEE_CHANGED.getType(), EventTypeEnum.SERVICE_FEE_CHANGE);
        // 菜品变更
        eventTypes.put(MessageEnum.ORDER_GOODS_CHANGED.getType(), EventTypeEnum.GOODS_CHANGED);
        // 下架 -> 库存
        eventTypes.put(MessageEnum.DISH_SELLING_OFF.getType(), EventTypeEnum.STOCK);
        // 订单合并
        eventTypes.put(MessageEnum.ORDER_TABLE_MERGE.getType(), EventTypeEnum.ORDER_MERGE);
        // 换台
        eventTypes.put(MessageEnum.ORDER_TABLE_CHANGED.getType(), EventTypeEnum.UPDATE);
        //支付成功或者支付失败或者凭证改变
        eventTypes.put(MessageEnum.ORDER_PAY_CHANGED.getType(), EventTypeEnum.ORDER_PAY_CHANGED);
        // 暂存 -> 更新
        eventTypes.put(MessageEnum.ORDER_DINNER_SAVE.getType(), EventTypeEnum.UPDATE);
        // 合桌
        eventTypes.put(MessageEnum.ORDER_TABLE_UNION.getType(), EventTypeEnum.ORDER_TABLE_UNION);
        // C扫B响应
        eventTypes.put(MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType(), EventTypeEnum.ORDER_PAY_C_SCAN_B_RESULT);
        // 订单反结账
        eventTypes.put(MessageEnum.ORDER_CHARGE_BACK.getType(), EventTypeEnum.ORDER_CHARGE_BACK);
        // 第三方VIP登录
        eventTypes.put(MessageEnum.ORDER_THIRD_VIP_LOGIN.getType(), EventTypeEnum.ORDER_THIRD_VIP_LOGIN);
    }

    /**
     * 消息分发
     *
     * @param data 消息
     */
    protected void dispatch(MessageData data) {
        // 仅当前订单生效时，不带订单号的消息不处理
        if (enabled && StringUtils2.isEmpty(data.orderId)) {
            // This runs only after shouldIgnore. While enabled, a message without an orderId is
            // dropped even if its targetOrderId or a union table matched.
            return;
        }
        EventBus.post(buildEvent(data));
    }

    /**
     * 构建事件
     */
    private CampaignApplyEvent buildEvent(MessageData data) {
        // The type comes from the parameter's msgType, but the payload is the messageData field.
        // The two are the same object when the call comes from handleMessage.
        EventTypeEnum ete = eventTypes.get(data.msgType);
        return new CampaignApplyEvent.Builder()
                .eventType(ete)
                .data(messageData)
                .sticky(true)
                .build();
    }
}
