/*
 * Handles message types that carry only a table number. A static map turns each type code into a
 * processor method name, and the handler looks that method up by reflection. It caches the method
 * in a shared static map keyed by name, then invokes it with the table number.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 桌台操作类消息
 */
public class TableOperationHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".TableNoHandler");
    private static final Map<String, Method> methodCache = new HashMap<>();
    /**
     * Keys are message type codes. Values must name public methods on the processor's class that
     * take a single String, because getMethod looks them up with exactly that signature.
     */
    private static final Map<Integer, String> methodNames = new HashMap<>();

    static {
        methodNames.put(24, "queryTableByTable");
        methodNames.put(6, "freshTables");
        methodNames.put(10, "cancelTable");
        methodNames.put(27, "hastenTable");
        methodNames.put(12, "prePrint");
        methodNames.put(20, "queryOrder");
        methodNames.put(235, "requestPayResult");
    }

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        String tableNo = CommonUtils.getString(message.getData(), 0, 4);
        logger.info("{}  处理后的数据是 tableNo:{}", message.getMessageTypeEnum().getInfo(), tableNo);

        BaseTeResponse response = null;
        String methodName = methodNames.get(message.getType());
        Method method = methodCache.get(methodName);

        try {
            // 按消息类型反射调用处理器上同名的方法
            if (method == null) {
                method = processor.getClass().getMethod(methodName, String.class);
                methodCache.put(methodName, method);
            }

            if (method != null) {
                response = (BaseTeResponse) method.invoke(processor, tableNo);
            }
        } catch (Exception e) {
            // Any lookup or invocation failure is logged here, and the handler then returns null.
            logger.error("processMessage ", e);
        }

        return response;
    }
}
