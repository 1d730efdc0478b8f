package com.sankuai.sjst.rms.order.calculator.util;

import java.util.UUID;

/**
 * 计算器生成的临时编号（试算支付的 payNo 等）：32 位十六进制 UUID
 */
public class CalculateUUIDUtils {

    public static String randomUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
