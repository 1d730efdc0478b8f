/*
 * Handles eight message types whose payload is only a table number. Each type is mapped to a
 * processor method name, and that method is called by reflection with the table number. The Method
 * objects found are cached by name in a static map that every instance shares, so a name is
 * normally looked up on the processor class only the first time it is needed.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.CommonUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 桌台的8种消息
 *
 */
public class TableNoHandler implements MessageHandler
{

    private final static Logger logger = LoggerFactory.getLogger("dcb.TableNoHandler");
    private final static Map<String, Method> handlerCache = new HashMap<String, Method>();
    /**
     * This fixed type-to-name table is filled in the static block. Each target must be a public
     * method on the processor's class that takes one String and returns something castable to
     * BaseTeResponse; otherwise the lookup or the cast below fails.
     */
    private final static Map<Integer, String> typeToMethodName = new HashMap<Integer, String>();

    static
    {
        typeToMethodName.put(24, "queryTableByTable");
        typeToMethodName.put(6, "freshTables");
        typeToMethodName.put(10, "cancelTable");
        typeToMethodName.put(27, "hastenTable");
        typeToMethodName.put(12, "prePrint");
        typeToMethodName.put(20, "queryOrder");
        typeToMethodName.put(235, "requestPayResult");
        typeToMethodName.put(146, "finishDishesByTable");
    }

    @Override
    public BaseTeResponse handle(IMessageProcessor processor,Message message)
    {
        byte[] data = message.getData();
        String tableNo = CommonUtils.getString(data, 0, 4);
        logger.info("{}  after handle tableNo:{}", message.getMessageTypeEnum().getInfo(), tableNo);
        BaseTeResponse response = null;

        int type = message.getType();
        // A type that is not in the table gives a null name. getMethod then throws, the catch logs
        // the exception, and the method returns null.
        String methodName = typeToMethodName.get(type);
        Method method = handlerCache.get(methodName);
        try
        {
            if (method == null)
            {
                method = processor.getClass().getMethod(methodName, String.class);
                handlerCache.put(methodName, method);
            }
            if (method != null)
            {
                response = (BaseTeResponse) method.invoke(processor, tableNo);
            }
        } catch (Exception e)
        {
            // Any lookup or invocation failure is only logged, so callers receive null instead of
            // an exception.
            logger.error("processMessage ", e);
        }
        return response;
    }


}
