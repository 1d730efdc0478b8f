/*
 * Decodes a whole-bill remarks payload into a WholeOrderRemarksBean through MtCoder and logs the
 * bean with the message type's description. It then returns the processor's wholeOrderRemarks
 * result.
 */
package com.sankuai.erp.wx.handler;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.WholeOrderRemarksBean;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.util.MtCoder;

/**
 * 账单备注消息
 */
public class WholeOrderRemarksHandler implements MessageHandler {
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger("dcb.TableAndDishesNoHandler");

    @Override
    public BaseTeResponse handle(IMessageProcessor processor, Message message) {
        WholeOrderRemarksBean worBean = MtCoder.parseWholeOrderRemarks(message.getData());
        logger.info("{}  处理后的数据是 {}",message.getMessageTypeEnum().getInfo(), worBean);

        // No empty-response fallback applies, so a null from the processor is returned as is.
        return processor.wholeOrderRemarks(worBean);
    }
}
