/*
 * Decodes a WeightModifyBean from the body and hands it to the processor's confirmWeight. So,
 * whatever the class name suggests, this request confirms a weight change. The processor's
 * response is returned as is.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModifyTableInfoRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.ModifyTableInfoRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor, String content) {
        WeightModifyBean weightModifyBean = BoliCoder.decodeWeightModify(content);
        logger.info("after handle  {} ",weightModifyBean);
        return messageProcessor.confirmWeight(weightModifyBean);
    }
}
