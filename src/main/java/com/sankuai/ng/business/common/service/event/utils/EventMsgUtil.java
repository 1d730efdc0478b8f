/*
 * Turns pushed order and menu events into EventMsg prompts for the current screen. It also
 * provides helpers that compare broadcast data with the order held by DealDataContext.
 * createEventMsg is the entry point: it unwraps the event's MessageData, parses its JSON into a
 * BroadcastDataTO, and hands both to resolveEventMsg. That method runs resolveConflictResult first
 * and only falls through to buildOrderChangeMsg when the message is not local and no conflict
 * branch stopped processing. Decisions read shared state at call time (the current order, the app
 * mode service, the logged-in operator and the lock-table permission), and every event-based
 * message is keyed by buildEventKey.
 */
package com.sankuai.ng.business.common.service.event.utils;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.service.event.bean.EventMsgResult;
import com.sankuai.ng.business.common.service.event.bean.SaleTimeMenuInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.SupplementaryEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.rxbus.RxEvent;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;
import com.sankuai.sjst.rms.ls.order.common.BroadcastMessageActionEnum;

import java.util.List;
import java.util.Locale;

/**
 * 全局消息工具类
 *
 */

public final class EventMsgUtil {
    /**
     * Tag attached to every log line written from these helpers.
     */
    private static final String LOG_TAG = "EventMsgUtil";

    /**
     * 构造方法私有化
     */
    private EventMsgUtil() {

    }

    /**
     * 构建eventBus的key
     *
     * @param event 事件类
     * @return key
     */
    public static String buildEventKey(RxEvent event) {
        // The key is the event's simple class name joined to its hash code, so a
        // CampaignApplyEvent with hash 42 gives "CampaignApplyEvent@42". A null event yields an
        // empty key, and events with equal class name and hash share a key.
        return event == null ? "" : event.getClass().getSimpleName() + "@" + event.hashCode();
    }

    /**
     * 根据冻结状态进行降级处理
     *
     * @param newMsg 待降级的消息
     * @param unionId 用于比对的消息key
     * @return 降级后的消息，不能降级时返回原消息
     */
    public static EventMsg downgradeMsg(EventMsg newMsg, String unionId) {
        // newMsg must be non-null because its unionId is read directly. Downgrading only happens
        // when the keys match and ops is above 1: ops 2 with a matching key becomes a fresh
        // message with ops 1, while a mismatched key or ops 1 returns the input untouched.
        if (CollectionUtils3.isEqual(newMsg.getUnionId(), unionId) && newMsg.getOps() > 1) {
            // Messages with ops 4 or 128 are kept as they are even when the key matches.
            if (newMsg.getOps() != 4 && newMsg.getOps() != 128) {
                // The replacement is built from the unionId alone, so text, type, button and event
                // set on newMsg are not carried over.
                EventMsg emsg = new EventMsg(newMsg.getUnionId());
                emsg.setOps(1);
                Logger2.info(LOG_TAG, "消息降级处理->消息:" + newMsg + ";降级为:" + emsg);
                newMsg = emsg;
            } else {
                Logger2.info(LOG_TAG, "消息降级处理-不能降级:" + newMsg);
            }
        } else {
            Logger2.info(LOG_TAG, "消息降级处理-不能降级:" + newMsg + ";是否被消费:" + unionId);
        }
        return newMsg;
    }

    /**
     * 构建一个无效的消息
     *
     * @param event 事件类
     * @return 无效消息
     */
    public static EventMsg buildIneffectiveMsg(RxEvent event) {
        // Marked not frozen-effective with ops 64, and keyed by the event so it can be matched
        // against other messages for the same event.
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setFrozenEffective(false);
        msg.setOps(64);
        return msg;
    }


    /**
     * 构建订单版本过期消息
     *
     * @param event 事件类
     * @return 订单版本过期消息
     */
    public static EventMsg buildOrderVersionExpireMsg(OrderVersionExpireEvent event) {
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setType(2);
        msg.setOps(256);
        msg.setFrozenEffective(false);
        // Keeps the raw OrderVersionExpireEvent on the message so the handler of ops 256 can reach
        // the original event.
        msg.setRawEvent(event);
        return msg;
    }

    /**
     * 构建主收银配置变更消息
     *
     * @param isWaiter 是否有服务员角色
     * @return 消息
     */
    public static EventMsg buildShopConfigMsg(boolean isWaiter) {
        // Uses an empty unionId rather than an event key, so every shop-config message carries the
        // same key.
        EventMsg msg = new EventMsg("");
        msg.setType(2);
        msg.setFrozenEffective(false);
        // The waiter variant tells the customer to call a waiter, the other asks to re-fetch the
        // config; the button text follows the same choice.
        msg.setMsg(isWaiter ? "商户刚刚更新了门店经营信息，请联系服务员为您处理！" : "主收银配置已更新，请重新获取配置");
        msg.setBtnText(isWaiter ? "我是服务员，已知晓并继续处理！" : "重新获取");
        msg.setOps(16);
        return msg;
    }

    /**
     * 构建交班等补充业务的提示消息
     *
     * @param event 补充业务事件
     * @return 提示消息，事件没有提示语时返回null
     */
    public static EventMsg buildShiftMsg(SupplementaryEvent event) {
        if (CollectionUtils3.isEmpty(event.message)) {
            return null;
        }
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setMsg(event.message);
        msg.setType(EventMsg.TYPE_CONFIRM_DIALOG);
        msg.setOps(EventMsg.OPS_EXIT);
        msg.setFrozenEffective(true);
        return msg;
    }

    /**
     * 构建时段菜变更消息
     *
     * @param event 时段变更事件
     * @return 时段菜变更消息
     */
    public static EventMsg buildSaleTimeMenuMsg(CampaignApplyEvent event) {
        EventMsg msg = new EventMsg(buildEventKey(event));
        // Starts at ops -1, which is what the caller gets back when there is no usable sync
        // payload.
        msg.setOps(-1);
        Object data = event.getData();
        MessageData messageData = null;
        // Data that is not a MessageData is treated the same as missing data.
        if (data instanceof MessageData) {
            messageData = (MessageData) data;
        }

        //时段菜同步消息为空，则忽略
        if (messageData == null || CollectionUtils3.isEmpty(messageData)) {
            return msg;
        }

        // The default tip is used only when the payload has no data string.
        String tip = "时段菜已更新，需更新菜单";
        if (!CollectionUtils3.isEmpty(messageData.data)) {
            // If parsing yields null, buildSaleTimeMenuText returns an empty string, so the text
            // ends up empty rather than falling back to the default tip.
            SaleTimeMenuInfo info = JsonUtils.fromJson(messageData.data, SaleTimeMenuInfo.class);
            tip = buildSaleTimeMenuText(info);
        }
        msg.setMsg(tip);
        // Only a message with a payload reaches ops 1 and carries the event.
        msg.setOps(1);
        msg.setEvent(event);

        return msg;
    }

    /**
     * 构建非本端产生的事件消息
     *
     * @param event         事件类
     * @param isWaiterLogin 是否是服务员登陆状态
     * @return 事件消息，无需处理时返回null
     */
    public static EventMsg buildEventMsg(CampaignApplyEvent event, boolean isWaiterLogin) {
        // Always treats the event as coming from another device, so order-change messages are also
        // considered after the conflict check.
        return createEventMsg(event, isWaiterLogin, false);
    }


    /**
     * @param event         事件类
     * @param isWaiterLogin 是否是服务员登陆状态
     * @param isLocal       是否是本端的产生的消息
     */
    public static EventMsg createEventMsg(CampaignApplyEvent event, boolean isWaiterLogin, boolean isLocal) {
        // Null or invalid events produce no message at all.
        if (event == null || !event.isValid()) {
            return null;
        }
        MessageData messageData = null;
        if (event.getData() instanceof MessageData) {
            messageData = (MessageData) event.getData();
        }

        if (messageData == null) {
            return null;
        }
        // A missing or unparseable data string leaves broadcastData as a fresh empty
        // BroadcastDataTO, so later checks read its default fields instead of failing on null.
        BroadcastDataTO broadcastData = JsonUtils.fromJson(messageData.data, BroadcastDataTO.class);
        if (broadcastData == null) {
            broadcastData = new BroadcastDataTO();
        }
        return resolveEventMsg(event, isWaiterLogin, messageData, broadcastData, isLocal);

    }

    /**
     * 解析事件消息，处理组合消息逻辑
     */
    private static EventMsg resolveEventMsg(CampaignApplyEvent event, boolean isWaiterLogin, MessageData messageData, BroadcastDataTO broadcastData, boolean isLocal) {
        if (messageData == null) {
            return null;
        }
        //先判断是否有异常消息
        EventMsgResult eventMsgResult = resolveConflictResult(event, isWaiterLogin, isLocal, messageData, broadcastData);
        // Local messages only ever get the conflict result, which may be the default-constructed
        // one when no conflict matched. Remote messages fall through to buildOrderChangeMsg unless
        // a conflict branch stopped processing.
        if (isLocal || eventMsgResult.isStop()) {
            return eventMsgResult.getEventMsg();
        }
        return buildOrderChangeMsg(event, isWaiterLogin, messageData, broadcastData);
    }

    /**
     * 处理冲突事件，如：订单已结账、已撤单、已并台...
     */
    private static EventMsgResult resolveConflictResult(CampaignApplyEvent event, boolean isWaiterLogin, boolean isLocal, MessageData messageData, BroadcastDataTO broadcastData) {
        EventMsgResult eventMsgResult = new EventMsgResult();
        if (messageData == null) {
            return eventMsgResult;
        }
        // This base message (type 2, frozen-effective) is shared by the conflict branches below;
        // each sets its own text and ops and returns with stop set.
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setEvent(event);
        msg.setType(2);
        msg.setFrozenEffective(true);
        Logger2.error(LOG_TAG, messageData.getMsgType() + "->" + messageData.getData());
        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_CHECKOUT.getType())) {
            //已结账
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作结账，请联系服务员处理" : "当前订单已在其他设备上操作结账，请确认后操作");
            // Checkout uses ops 128, one of the two ops values downgradeMsg will not lower.
            msg.setOps(128);

            return new EventMsgResult(msg, true);
        }
        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_CANCEL.getType())) {
            //已撤单
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备撤单，请联系服务员处理" : "当前订单已在其他设备撤单");
            msg.setOps(4);
            return new EventMsgResult(msg, true);
        }
        //第三方会员登录
        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_THIRD_VIP_LOGIN.getType()) && isLocal) {
            msg.setMsg("当前桌台已登录第三方会员，请在收银机上操作本订单");
            msg.setType(2);
            msg.setBtnText("我知道了");
            msg.setOps(4);
            return new EventMsgResult(msg, true);
        }
        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_STRIKE.getType())) {
            //反结账
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作结账，请联系服务员处理" : "当前订单已在其他设备上操作结账，请确认后操作");
            msg.setOps(4);
            return new EventMsgResult(msg, true);
        }

        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_TABLE_UNION.getType())) {

            // If the union does not touch the current order, nothing returns here and the default
            // result is returned. For a remote message buildOrderChangeMsg then runs and, having
            // no union branch, returns null.
            if (isOtherOrderUnion(broadcastData)) {
                //已联台，当前订单受联台影响
                msg.setMsg(isWaiterLogin ? "其他设备操作联台，请联系服务员处理" : "其他设备操作联台，请查看最新桌台信息");
                msg.setOps(4);

                return new EventMsgResult(msg, true);
            }
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_TABLE_MERGE.getType())) {

            // Compares the broadcast target order with the current order id. When the current
            // order is the target it gets ops 2; otherwise it was merged away and gets ops 4.
            if (StringUtils2.isEqual(broadcastData.getTargetOrderId(), getCurrentOrderId())) {
                //已并台，当前单成为目标单
                msg.setMsg(isWaiterLogin ? "其他设备操作并台，请联系服务员处理" : "其他设备操作并台，请查看最新信息");
                msg.setOps(2);
            } else {
                //已并台，当前单成为被并台单
                msg.setMsg(isWaiterLogin ? "其他设备操作并台，请联系服务员处理" : "当前订单已在其他设备上操作，即将返回桌台页");
                msg.setOps(4);
            }
            return new EventMsgResult(msg, true);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.MENU_SALETIME_CHANGE.getType())) {
            //时段菜变更
            return new EventMsgResult(buildSaleTimeMenuMsg(event), true);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_TABLE_CHANGED.getType())) {
            //桌台变更
            return new EventMsgResult(buildTableChangeMsg(broadcastData, event, isLocal), true);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_CHARGE_BACK.getType())) {
            //退单异常
            msg.setMsg("当前桌台订单退单异常，请前往pos端操作");
            msg.setOps(4);
            return new EventMsgResult(msg, true);
        }
        // No match: the default result lets remote messages continue to buildOrderChangeMsg.
        return eventMsgResult;
    }

    /**
     * 构建订单变更消息
     *
     * @return 订单变更消息，消息类型不匹配或不属于当前订单时返回null
     */
    private static EventMsg buildOrderChangeMsg(CampaignApplyEvent event, boolean isWaiterLogin, MessageData messageData, BroadcastDataTO broadcastData) {
        if (messageData == null) {
            return null;
        }

        // Same base fields as the conflict message. Each matching branch adds text and ops 2 or 4,
        // and unmatched types return null.
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setEvent(event);
        msg.setType(2);
        msg.setFrozenEffective(true);
        Logger2.error(LOG_TAG, messageData.getMsgType() + "->" + messageData.getData());
        // Pay, discount, goods and place changes are reported without checking which order they
        // concern.
        if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_PAY_CHANGED.getType())) {
            //订单付款
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作，请联系服务员处理" : "当前订单已在其他设备上操作，请查看最新订单信息");
            msg.setOps(2);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_DISCOUNT_CHANGED.getType())) {
            //保存优惠
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作优惠，请联系服务员处理" : "当前订单已在其他设备上操作优惠，请查看最新订单信息");
            msg.setOps(2);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_GOODS_CHANGED.getType())) {
            //保存菜品
            msg.setMsg(isWaiterLogin ? "菜品信息发生变更，请联系服务员处理" : "菜品信息发生变更，请查看最新订单信息");
            msg.setOps(2);

        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_SERVICE_FEE_CHANGED.getType())) {
            //服务费变更，只处理当前操作
            if (!isCurrentOrderBroadcast(broadcastData)) {
                //broadcast中的orderId，需要与当前操作数据了的orderID一致
                return null;
            }
            // Reached only when broadcastData's orderId matches the current order; otherwise the
            // method has already returned null.
            msg.setMsg(isWaiterLogin ? "当前订单服务费已变更，请联系服务员处理" : "当前订单服务费已变更，请刷新查看最新订单");
            msg.setOps(2);

        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_PAY_C_SCAN_B_RESULT.getType())) {
            //订单扫码支付结果
            if (!isCurrentOrderId(messageData.getOrderId())) {
                // Scan-pay results are dropped when MessageData's own orderId is not the current
                // order; the broadcast payload is not consulted here.
                return null;
            }
            msg.setMsg(isWaiterLogin ? "当前订单扫码支付成功，请联系服务员处理" : "当前订单扫码支付成功，请刷新页面查看最新支付情况");
            msg.setOps(2);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_DINNER_SAVE.getType())) {
            //保存用餐人数
            if (!isCurrentOrderBroadcast(broadcastData)) {
                //broadcast中的orderId，需要与当前操作数据了的orderID一致
                return null;
            }
            // Dinner-count saves pass the same broadcast orderId check as service-fee changes.
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作，请联系服务员处理" : "当前订单已在其他设备上操作，请查看最新订单信息");
            msg.setOps(2);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_PLACE.getType())) {
            //保存下单
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作，请联系服务员处理" : "当前订单已在其他设备上操作，请查看最新订单信息");
            msg.setOps(2);
        } else if (StringUtils2.isEqual(messageData.msgType, MessageEnum.ORDER_CHECKOUT.getType())) {
            //已结账
            msg.setMsg(isWaiterLogin ? "当前订单已在其他设备上操作结账，请联系服务员处理" : "当前订单已在其他设备上操作结账，请确认后操作");
            msg.setOps(4);
        } else {
            //其他消息类型不处理
            return null;
        }
        return msg;
    }

    /**
     * 当前消息是否为对当前操作订单的通知
     *
     * @param broadcastData 广播数据
     * @return true：当前消息通知为当前订单的消息 false：当前消息不是通知当前订单的消息，可忽略
     */
    public static boolean isCurrentOrderBroadcast(BroadcastDataTO broadcastData) {
        // Null broadcast data counts as not concerning the current order.
        if (broadcastData == null) {
            return false;
        }

        return isCurrentOrderId(broadcastData.getOrderId());
    }

    /**
     * 当前消息是否为对当前操作订单的通知
     *
     * @param orderId 订单id
     * @return true：当前消息通知为当前订单的消息 false：当前消息不是通知当前订单的消息，可忽略
     */
    public static boolean isCurrentOrderId(String orderId) {
        // An empty id never matches, even when no order is open.
        if (StringUtils2.isEmpty(orderId)) {
            return false;
        }
        // Reads the order held by DealDataContext at call time, so the answer follows whichever
        // order is currently open.
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        boolean isCurrentOrder = false;
        if (currentOrder != null) {
            // Compares against the actual order id; with no open order the result stays false.
            isCurrentOrder = StringUtils2.isEqual(currentOrder.getActualOrderId(), orderId);
        }

        return isCurrentOrder;
    }

    /**
     * 获取当前操作订单的orderID
     *
     * @return 当前orderID
     */
    public static String getCurrentOrderId() {
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        // Empty string when no order is open.
        return currentOrder == null ? "" : currentOrder.getActualOrderId();
    }

    /**
     * 判断当前订单的台是否是被联台
     *
     * @param broadcastData 广播数据
     * @return 当前订单桌台在联台列表中时返回true
     */
    public static boolean isTableInUnion(BroadcastDataTO broadcastData) {
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        if (currentOrder == null || broadcastData == null) {
            return false;
        }
        List<Long> unionTables = broadcastData.getUnionOrderTableIdList();
        if (CollectionUtils3.isEmpty(unionTables)) {
            return false;
        }
        if (currentOrder.getBase() == null) {
            return false;
        }
        // True only when the current order's table id is in the broadcast union list. A list of
        // [11, 12] with table 12 gives true, and an empty list or missing order base gives false.
        return unionTables.contains(currentOrder.getBase().getTableId());
    }


    /**
     * 判断联台消息是否影响当前订单
     *
     * @param broadcastData 广播数据
     * @return 消息属于当前订单，或当前订单桌台在联台列表中时返回true
     */
    private static boolean isOtherOrderUnion(BroadcastDataTO broadcastData) {
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        if (currentOrder == null || broadcastData == null) {
            return false;
        }
        //消息属于当前订单时，直接认为受影响
        if (StringUtils2.isEqual(currentOrder.getActualOrderId(), broadcastData.getOrderId())) {
            return true;
        }

        List<Long> unionTables = broadcastData.getUnionOrderTableIdList();
        if (CollectionUtils3.isEmpty(unionTables)) {
            return false;
        }
        if (currentOrder.getBase() == null) {
            return false;
        }
        // Otherwise falls back to the same table-id membership test as isTableInUnion.
        return unionTables.contains(currentOrder.getBase().getTableId());
    }


    /**
     * 桌台信息变更时，检查当前订单是否锁台，或响应其他订单操作导致当前桌台发生变化
     * => 非锁台模式：锁台人非当前操作人且无解锁权限时拦截
     * => 锁台模式，且是服务员登录：锁台人非当前操作人、无解锁权限且非本端消息时拦截
     * => 锁台模式，且不是服务员登录：不拦截
     *
     * @param broadcastData 广播数据
     * @param event         事件类
     * @param isLocal       是否是本端的产生的消息
     * @return 桌台变更消息，无需提示时返回null
     */
    private static EventMsg buildTableChangeMsg(BroadcastDataTO broadcastData, CampaignApplyEvent event, boolean isLocal) {
        if (broadcastData == null) {
            return null;
        }

        // Only the open-table-lock action gets the lock check; every other action goes to the
        // generic table-change prompt below.
        if (broadcastData.getMessageActionType() == BroadcastMessageActionEnum.OPEN_TABLE_LOCK.getType()) {
            EventMsg msg = null;
            // The service is used without a null check, so it must be registered before
            // table-change messages arrive.
            IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);
            boolean filterMsg;

            // Outside lock-table mode, any lock the operator may not act on blocks. In lock-table
            // mode it blocks only for a waiter login on a message from another device.
            if (!appModeService.isLockTableMode()) {
                filterMsg = !isLockPermitted(broadcastData.getLockOperatorId().intValue());
            } else {
                filterMsg = !isLockPermitted(broadcastData.getLockOperatorId().intValue())
                        && appModeService.isWaiterLogin() && !isLocal;
            }

            if (filterMsg) {
                msg = new EventMsg(buildEventKey(event));
                msg.setType(2);
                msg.setFrozenEffective(true);
                msg.setEvent(event);
                String tip = "%1$s已被%2$s锁台，无法操作。若需继续操作，请联系%2$s或管理员解锁桌台。";
                // The positional %2$s appears twice, so table "A1" locked by operator "op" yields
                // a sentence naming A1 once and op in both places.
                msg.setMsg(String.format(Locale.getDefault(), tip, broadcastData.getTableName(), broadcastData.getLockOperatorName()));
                msg.setOps(4);
            }
            // Null when the operator may act on the locked table, meaning no prompt.
            return msg;
        }

        // Local table changes that are not lock events need no prompt.
        if (isLocal) {
            return null;
        }

        //响应其他订单操作导致当前桌台发生变化
        EventMsg msg = new EventMsg(buildEventKey(event));
        msg.setType(2);
        msg.setEvent(event);
        msg.setFrozenEffective(true);
        String tip = "桌台信息发生变更，请查看最新订单信息";
        msg.setMsg(tip);
        // Remote table changes ask for a refresh with ops 2.
        msg.setOps(2);
        return msg;
    }

    /**
     * Returns true when the lock lets the current operator act: there is no lock holder (id 0 or
     * below), the holder is the logged-in operator, or the manage-lock-table permission is
     * granted. The local filterMsg holds this permitted result, which callers negate.
     */
    private static boolean isLockPermitted(long operatorId) {
        //锁台人与当前操作人id相同（或者没有锁台人），则认为可操作
        if (operatorId <= 0) {
            return true;
        }


        boolean filterMsg;

        // A null ShopInfoManager skips the operator match and goes straight to the permission
        // check.
        if (ShopInfoManager.getInstance() != null && operatorId == ShopInfoManager.getInstance().getOperatorId()) {
            filterMsg = true;
        } else {
            //否则取决于是否有解锁桌台权限
            filterMsg = PermissionChecker2.check(Permissions.Pay.MANAGE_LOCK_TABLE).isGranted();
        }
        return filterMsg;
    }

    /**
     * 构建时段菜文本描述
     *
     * @param info 时段菜变更消息内容
     * @return 时段菜文本描述
     */
    private static String buildSaleTimeMenuText(SaleTimeMenuInfo info) {
        // Null info yields empty text.
        if (info == null) {
            return "";
        }
        String menuName = "";
        // A missing name or type defaults to an empty string, so eventType.equals below never sees
        // null.
        if (!CollectionUtils3.isEmpty(info.getMenuName())) {
            menuName = info.getMenuName();
        }

        String eventType = "";
        if (!CollectionUtils3.isEmpty(info.getEventType())) {
            eventType = info.getEventType();
        }

        String tip = String.format("%s已失效，需更新菜单", menuName);
        // Only the exact type "start" gives the "effective" wording; any other type, including
        // empty, gives "expired". For example, menu "Lunch" with type "start" gives
        // "Lunch已生效，需更新菜单".
        if (eventType.equals("start")) {
            tip = String.format("%s已生效，需更新菜单", menuName);
        }

        return tip;
    }

}
