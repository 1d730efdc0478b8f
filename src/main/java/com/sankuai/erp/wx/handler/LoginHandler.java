/*
 * Decodes the raw payload into a TeUserBean through MtCoder, logs the decoded bean with the
 * message type's description, and passes it to the processor's login call.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 用户登录消息
 */
public class LoginHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb" +
            ".TempDishesInfoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        TeUserBean teUserBean = MtCoder.parseTeUser(message.getData());
        logger.info("{}  处理后的数据是 {}",message.getMessageTypeEnum().getInfo(), teUserBean);

        // The processor's result is returned as given; a null is not replaced here.
        return processor.login(teUserBean);
    }
}
