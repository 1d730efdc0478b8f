/*
 * Decodes a TeUserBean from the login body, logs it, and returns the processor's login response
 * unchanged. Decoding and handling both happen inside this one synchronous call.
 */
package com.sankuai.erp.wx.handler.boli.operation.request;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.handler.boli.BoliCoder;
import com.sankuai.erp.wx.listener.IMessageProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginRequestOp extends RequestOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.LoginRequestOp");

    @Override
    public BaseTeResponse handle(IMessageProcessor messageProcessor,String content) {
        TeUserBean user = BoliCoder.decodeTeUser(content);
        logger.info("after handle user {}",user);
        return messageProcessor.login(user);
    }
}
