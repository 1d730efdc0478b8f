/*
 * Routes incoming messages to business handlers chosen by their integer type, and builds direct
 * replies. A static map is filled once in the static initializer and only read afterwards.
 * convertMessage sends messages with isMTWx true through handleMessage, which looks up the
 * handler, runs it against the supplied IMessageProcessor and stores the result on the message.
 * toReply and toTableReply skip the handlers and take their response from MessageBuildFactory.
 */
package com.sankuai.erp.wx.util;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.driver.MessageBuildFactory;
import com.sankuai.erp.wx.handler.FinishDishesHandler;
import com.sankuai.erp.wx.handler.GiftAndRetreatDishHandler;
import com.sankuai.erp.wx.handler.HastenAndFinishSingleDishesHandler;
import com.sankuai.erp.wx.handler.ListSoldOutHandler;
import com.sankuai.erp.wx.handler.LoginHandler;
import com.sankuai.erp.wx.handler.MessageHandler;
import com.sankuai.erp.wx.handler.ModifyDishesWeightHandler;
import com.sankuai.erp.wx.handler.OpenTableHandler;
import com.sankuai.erp.wx.handler.OrderDiscountHandler;
import com.sankuai.erp.wx.handler.OrderDishesHandler;
import com.sankuai.erp.wx.handler.QueryAllTableHandler;
import com.sankuai.erp.wx.handler.RequestPayOrderHandler;
import com.sankuai.erp.wx.handler.SwitchMergeTableHandler;
import com.sankuai.erp.wx.handler.TableOperationHandler;
import com.sankuai.erp.wx.handler.TempFoodHandler;
import com.sankuai.erp.wx.handler.WholeOrderRemarksHandler;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * message转化类
 *
 */
public class MessageConverter {

    private static final Logger log = LoggerFactory.getLogger("dcb.MessageConverter");
    /**
     * Keyed by Message.getType(). Class initialization completes this map before any caller can
     * read it, and no method here writes to it later.
     */
    private static final Map<Integer, MessageHandler> handlers = new HashMap<>();

    /**
     * Private constructor, because callers use only the static methods.
     */
    private MessageConverter() {

    }

    // 按消息类型注册处理器
    static {
        handlers.put(13, new LoginHandler());

        OpenTableHandler openTableHandler = new OpenTableHandler();
        // Types 5, 17 and 7 share one OpenTableHandler instance, so that handler has to tell the
        // three types apart itself.
        for (Integer type : new Integer[]{5, 17, 7}) {
            handlers.put(type, openTableHandler);
        }

        TableOperationHandler tableOperationHandler = new TableOperationHandler();
        // A later put with the same key silently replaces the earlier handler, so each type number
        // must appear only once in this block.
        for (Integer type : new Integer[]{26, 24, 6, 10, 27, 12, 20, 235}) {
            handlers.put(type, tableOperationHandler);
        }

        SwitchMergeTableHandler switchMergeTableHandler = new SwitchMergeTableHandler();
        handlers.put(9, switchMergeTableHandler);
        handlers.put(8, switchMergeTableHandler);

        GiftAndRetreatDishHandler giftAndRetreatDishHandler = new GiftAndRetreatDishHandler();
        handlers.put(19, giftAndRetreatDishHandler);
        handlers.put(31, giftAndRetreatDishHandler);

        handlers.put(34, new RequestPayOrderHandler());

        handlers.put(11, new ModifyDishesWeightHandler());

        handlers.put(14, new WholeOrderRemarksHandler());

        HastenAndFinishSingleDishesHandler hastenAndFinishSingleDishesHandler = new HastenAndFinishSingleDishesHandler();
        handlers.put(28, hastenAndFinishSingleDishesHandler);
        handlers.put(30, hastenAndFinishSingleDishesHandler);

        handlers.put(18, new TempFoodHandler());

        handlers.put(16, new OrderDishesHandler());

        handlers.put(33, new ListSoldOutHandler());

        handlers.put(22, new QueryAllTableHandler());

        handlers.put(83, new FinishDishesHandler());

        handlers.put(35, new OrderDiscountHandler());
    }

    /**
     * A null message, or one where isMTWx is false, gets a fresh Message.obtain() and never
     * reaches a handler. Only MTWx messages are processed and wrapped as a priority-100 response.
     */
    public static Message convertMessage(IMessageProcessor processor, Message message) {
        Message ret;
        if (message == null) {
            ret = Message.obtain();
        } else if (message.isMTWx()) {
            ret = Message.obtainResponseMessage(handleMessage(processor, message));
            ret.setPriority(100);
        } else {
            ret = Message.obtain();
        }
        return ret;
    }

    /**
     * 基站直接应答、不经业务处理的消息（报时、未登录）：按类型填应答结果，组成发回点菜宝的应答包
     */
    public static Message toReply(Message message) {
        // The built response is stored on the incoming message before buildResult is called with
        // that same message.
        message.setResponse(MessageBuildFactory.buildResponse(message).getResponse());
        return MessageBuildFactory.buildResult(message);
    }

    /**
     * 基站直接应答的餐桌类消息（预订、手机账单等）：回“暂不支持该功能”
     */
    public static Message toTableReply(Message message) {
        // Follows the same pattern as toReply, but the response comes from buildUnsupported
        // instead of buildResponse.
        message.setResponse(MessageBuildFactory.buildUnsupported(message).getResponse());
        return MessageBuildFactory.buildResult(message);
    }

    public static Message handleMessage(IMessageProcessor processor, Message message) {
        // A type with no registered handler makes get return null, so the handle call throws
        // NullPointerException.
        BaseTeResponse response = handlers.get(message.getType()).handle(processor, message);
        // A null from a handler is replaced by an empty BaseTeResponse, so the message always
        // carries a non-null response.
        if (response == null) {
            response = new BaseTeResponse();
        }
        // The input message is changed in place and returned, so the caller's object and the
        // result are the same instance.
        message.setResponse(response);
        return message;
    }
}
