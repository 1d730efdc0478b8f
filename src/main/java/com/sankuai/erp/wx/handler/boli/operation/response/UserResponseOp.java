/*
 * Encodes an operation result as one line: a 1-digit result flag, a space, and the response
 * message in 8 right-padded columns. Result code 0 maps to flag 1; any other code, or a missing
 * response, gives flag 0. The message text comes from export.
 */
package com.sankuai.erp.wx.handler.boli.operation.response;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.io.DataBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserResponseOp extends ResponseOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.UserResponseOp");

    @Override
    public String encode(Message message) {
        //解析操作响应体
        BaseTeResponse response = message.getResponse();
        DataBuilder dataBuilder = new DataBuilder();

        // These defaults stand when there is no response, giving "0", a space, and 8 blank
        // columns.
        int operateResult = 0;
        String resultMessage = "";
        if(response!=null){
            //设置操作结果 1位
            if (response.getResultCode() == 0) {
                operateResult = 1;
            }
            resultMessage = export(response);
        }
        dataBuilder.appendZeroPaddedInt(operateResult, 1);
        //设置空格
        dataBuilder.appendSpace();
        dataBuilder.appendPaddedRight(resultMessage, 8);
        return dataBuilder.toString();

    }
}
