/*
 * Checks OrderOnAccountHelper.prePayReqToOrderPayDO, which turns an on-account prepay request into
 * a payment row whose extra is JSON. The test parses extra with GsonUtil and expects the
 * hasPassword key to be present only when the request's flag is above 0.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;

import java.util.Map;

import org.junit.Test;

/**
 * 挂账预付流水：挂账密码标记只在大于 0 时记在 extra
 */
public class OrderOnAccountHelperTest {

    /**
     * A prepay request for order o1 paying 3000, with only the password flag varying between
     * calls.
     */
    private static OnaccountPrePayReq prePay(int hasPassword) {
        OnaccountPrePayReq req = new OnaccountPrePayReq();
        req.setOrderId("o1");
        req.setName("李四");
        req.setPayed(3000L);
        req.setHasPassword(hasPassword);
        return req;
    }

    @Test
    public void thePasswordFlagIsRecordedOnlyWhenSet() {
        OrderPayDO withPassword = OrderOnAccountHelper.prePayReqToOrderPayDO(prePay(1), 0, "张三", 7);
        Map<String, Object> extra = GsonUtil.json2Map(withPassword.getExtra(), Object.class);
        assertEquals(1, ((Number) extra.get("hasPassword")).intValue());

        // A flag of 0 leaves the key out of extra entirely rather than writing 0.
        OrderPayDO noPassword = OrderOnAccountHelper.prePayReqToOrderPayDO(prePay(0), 1, "张三", 7);
        assertFalse(GsonUtil.json2Map(noPassword.getExtra(), Object.class).containsKey("hasPassword"));
    }
}
