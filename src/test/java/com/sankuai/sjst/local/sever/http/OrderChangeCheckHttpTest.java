/*
 * Posts hand-built JSON pay lists to the change-check endpoint and reads orderChangeCheckCode from
 * the data object. All three requests have a receivable of 2800. They differ only in how the payed
 * amount is made up: one overpaid cash pay, a debtor pay mixed with cash, and an exact cash pay.
 * The endpoint keeps no order state between these calls; each request carries everything it needs
 * in its body.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 结账找零判断（经 HttpServerMain 起的本地服务）：应收 28 元，现金付 50 元由现金找零；有挂账时不许找零并指出挂账；
 * 付得正好无需找零
 */
public class OrderChangeCheckHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        LocalServerMain.stop();
    }

    @Test
    public void changeIsGivenFromCashButNotOverADebtorPay() throws Exception {
        LocalServerMain server = LocalServerMain.start(tmp.newFolder("ls"));
        // Cash pays 5000 against 2800 receivable, which leaves 2200 over. That surplus is expected
        // to come back as cash change.
        JsonObject cash = server.post("/api/v1/orders/changeCheck",
                "{\"orderPays\":[" + pay(PayMethodTypeEnum.CASHIER, 5000) + "],\"receivable\":2800,\"payed\":5000}");
        assertEquals(cash.toString(), OrderChangeCheckResultEnum.CASH_CHANGE.getCode(),
                cash.getAsJsonObject("data").get("orderChangeCheckCode").getAsInt());

        // The same 5000 total, now 2000 on a debtor pay plus 3000 cash. The overpay is the same as
        // before, but the debtor pay blocks giving change.
        JsonObject debtor = server.post("/api/v1/orders/changeCheck", "{\"orderPays\":[" + pay(PayMethodTypeEnum.DEBTOR_PAY, 2000)
                + "," + pay(PayMethodTypeEnum.CASHIER, 3000) + "],\"receivable\":2800,\"payed\":5000}").getAsJsonObject("data");
        assertEquals(debtor.toString(), OrderChangeCheckResultEnum.BLOCK.getCode(), debtor.get("orderChangeCheckCode").getAsInt());
        // Only the first element of blockPayTypeList is checked, so the test requires the debtor
        // pay to be listed first. It does not pin down how long the list is.
        assertEquals(OrderChangeCheckBlockPayTypeEnum.DEBTOR_PAY.getCode(), debtor.getAsJsonArray("blockPayTypeList").get(0).getAsInt());

        // payed equals receivable (2800 = 2800), so there is nothing to hand back.
        JsonObject exact = server.post("/api/v1/orders/changeCheck",
                "{\"orderPays\":[" + pay(PayMethodTypeEnum.CASHIER, 2800) + "],\"receivable\":2800,\"payed\":2800}");
        assertEquals(exact.toString(), OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode(),
                exact.getAsJsonObject("data").get("orderChangeCheckCode").getAsInt());
    }

    /**
     * Builds one pay entry as a JSON string. Every entry is a paid PAY-type pay, and only the
     * method and amount vary, so the results depend only on those two fields.
     */
    private static String pay(PayMethodTypeEnum method, long payed) {
        return "{\"payType\":" + method.getCode() + ",\"type\":" + OrderPayTypeEnum.PAY.getCode() + ",\"status\":"
                + OrderPayStatusEnum.PAID.getStatus() + ",\"payed\":" + payed + "}";
    }
}
