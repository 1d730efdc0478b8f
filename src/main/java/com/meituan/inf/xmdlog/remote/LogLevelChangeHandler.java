/*
 * Turns one raw request string into a reply for a log level change: the JSON is read into a
 * RemoteLogBean, its detail is checked against its code by SignatureVerifier, and only a verified
 * detail reaches the unit registered under CHANGE_LOG_LEVEL. Replies are "fail", "110" or whatever
 * that unit returns.
 */
package com.meituan.inf.xmdlog.remote;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.meituan.inf.xmdlog.remote.beans.RemoteLogBean;
import com.meituan.inf.xmdlog.remote.constants.ProcessUnitType;
import com.meituan.inf.xmdlog.remote.proccessunit.ProcessUnitRegistry;
import com.meituan.inf.xmdlog.remote.util.SignatureVerifier;

import java.io.IOException;

/**
 * 处理日志级别更改的信息
 */
public class LogLevelChangeHandler {
    private static final org.apache.logging.log4j.Logger logger = org.apache.logging.log4j.status.StatusLogger.getLogger();


    private static ProcessUnitRegistry processUnitRegistry = ProcessUnitRegistry.getInstance();

    public static String handleChangeLogLevel(String message) {
        String returnResult;

        if (null == message || "".equals(message)) {
            return "fail";
        }

        ObjectMapper objectMapper = new ObjectMapper();
        RemoteLogBean remote;
        try {
            remote = objectMapper.readValue(message, RemoteLogBean.class);

            if (null == remote) {
                logger.error("参数反序列化失败, 请检查JSON参数 {}", message);
                return "fail";
            }
        } catch (IOException e) {
            logger.error("参数反序列化失败, 请检查JSON参数 {}", message, e);
            return "fail";
        }

        // 数字签名的校验通过
        if (!SignatureVerifier.verify(remote.getDetail(), remote.getCode())) {
            // A failed check returns "110" without touching the processing unit, keeping it
            // distinct from parse and processing failures.
            returnResult = "110";
        } else {
            try {
                // Any exception while looking up or running the unit is logged and turned into
                // "fail", so the caller always receives a string.
                returnResult = processUnitRegistry.getUnit(ProcessUnitType.CHANGE_LOG_LEVEL.getName()).process(remote.getDetail());
            } catch (Exception e) {
                logger.error("内部错误", e);
                returnResult = "fail";
            }
        }

        return returnResult;
    }
}
