/*
 * Checks that DepositOrderResp.from reads createDetail, a JSON string nested inside the status
 * JSON. Its depositNo D1 becomes the capital show number, and the missing depositId gives capital
 * id 0.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.commonutils.JsonUtils;

import org.junit.Test;

public class DepositOrderRespTest {

    @Test
    public void createDetailWithoutDepositIdGivesZeroCapitalId() {
        DepositCreateStatusTO status = JsonUtils.fromJson(
                "{\"orderId\":7,\"createDetail\":\"{\\\"depositNo\\\":\\\"D1\\\"}\"}", DepositCreateStatusTO.class);
        DepositOrderResp resp = DepositOrderResp.from(status);
        assertEquals("D1", resp.getCapitalShowNo());
        assertEquals(0L, resp.getCapitalId());
    }
}
