/*
 * Decodes a Boli-format request body as GBK text and dispatches it to the request operation
 * registered for the message's type. A static map, built once when the class loads, holds one
 * operation instance per type, and every call shares that instance. parseRequest looks the
 * operation up, logs the request and returns whatever the operation's handle produces. A type with
 * no entry, a null body or an encoding failure all yield null.
 */
package com.sankuai.erp.wx.handler.boli;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.MessageTypeEnum;
import com.sankuai.erp.wx.handler.boli.operation.request.BaseRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.BillQueryRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.CancelDishesRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.DownloadRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.FinishFoodRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.GiftDishesRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.ListIdleTableByNameRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.ListIdleTableRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.LoginRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.MergeTableRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.ModifyTableInfoRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.ModifyTableRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.OpenTableRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.OrderDishesRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.PrintBillRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.PrintMenuRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.SoldOutListRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.SwitchTableRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.TempDishesRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.UrgeAllRequestOp;
import com.sankuai.erp.wx.handler.boli.operation.request.UrgeByFoodRequestOp;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 百里格式的信息体
 *
 */
public class BoliRequestInfoParser
{

    private static final Logger logger = LoggerFactory.getLogger("dcb.BoliRequestInfoParser");
    /**
     * Keyed by MessageTypeEnum; a new request type is supported by registering its operation in
     * the static block below.
     */
    private static final Map<MessageTypeEnum, BaseRequestOp> handlers;

    static
    {
        handlers = new HashMap<MessageTypeEnum, BaseRequestOp>();
        handlers.put(MessageTypeEnum.USER_LOGIN, new LoginRequestOp());
        handlers.put(MessageTypeEnum.OPEN_TABLE, new OpenTableRequestOp());
        handlers.put(MessageTypeEnum.MERGE_TABLE, new MergeTableRequestOp());
        handlers.put(MessageTypeEnum.MODIFY_TABLE, new ModifyTableRequestOp());
        handlers.put(MessageTypeEnum.SWITCH_TABLE, new SwitchTableRequestOp());
        handlers.put(MessageTypeEnum.PRINT_MENU, new PrintMenuRequestOp());
        handlers.put(MessageTypeEnum.PRINT_BILL, new PrintBillRequestOp());
        handlers.put(MessageTypeEnum.TEMP_FOOD, new TempDishesRequestOp());
        handlers.put(MessageTypeEnum.RETREAT_FOOD, new CancelDishesRequestOp());
        handlers.put(MessageTypeEnum.GIFT_FOOD, new GiftDishesRequestOp());
        handlers.put(MessageTypeEnum.URGE_ALL, new UrgeAllRequestOp());
        handlers.put(MessageTypeEnum.URGE_BY_FOOD, new UrgeByFoodRequestOp());
        handlers.put(MessageTypeEnum.BILL_QUERY, new BillQueryRequestOp());
        handlers.put(MessageTypeEnum.LIST_IDLE_TABLE, new ListIdleTableRequestOp());
        handlers.put(MessageTypeEnum.LIST_IDLE_TABLE_BYNAME, new ListIdleTableByNameRequestOp());
        handlers.put(MessageTypeEnum.MODIFY_FOOD, new ModifyTableInfoRequestOp());
        handlers.put(MessageTypeEnum.SOLD_OUT_LIST, new SoldOutListRequestOp());
        handlers.put(MessageTypeEnum.FINISH_FOOD, new FinishFoodRequestOp());
        handlers.put(MessageTypeEnum.DOWNLOAD, new DownloadRequestOp());
        handlers.put(MessageTypeEnum.ORDER_FOOD, new OrderDishesRequestOp());
    }

    /**
     * Returns null in three cases: a null payload, no registered operation for the type, or an
     * UnsupportedEncodingException, which is logged.
     */
    public static BaseTeResponse parseRequest(IMessageProcessor processor, Message message)
    {
        BaseTeResponse response = null;
        if (message.getData() == null)
        {
            return null;
        }
        try
        {
            // The payload is decoded as GBK text here, so each operation receives a String instead
            // of raw bytes.
            String data = new String(message.getData(), "GBK");
            // replaceFirst takes a regular expression, but CR and LF match themselves. Only the
            // first CRLF is removed, wherever it occurs; for example "A\r\nB\r\nC" becomes
            // "AB\r\nC".
            data = data.replaceFirst("\r\n", "");
            // Dispatch is keyed on getMessageTypeEnum, whereas the table handlers switch on the
            // numeric getType.
            BaseRequestOp handler = handlers.get(message.getMessageTypeEnum());
            if (handler != null)
            {
                // The log line includes the full decoded body, so every dispatched request is
                // logged with its contents.
                logger.info("BoliRequestInfoParser processMessage {} {} {}", message.getMessageTypeEnum().getInfo(), message.getTypeKey(), data);
                response = handler.handle(processor, data);
            }
        } catch (UnsupportedEncodingException e)
        {
            logger.error("processMessage error", e);
        }
        return response;
    }

}
