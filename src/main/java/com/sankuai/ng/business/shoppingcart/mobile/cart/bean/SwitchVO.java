/*
 * Holds one cart switch's view state: the Switch it shows, whether it can be tapped, and a
 * three-way status. The static helpers map a boolean or an order pack state onto that status.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import com.sankuai.ng.deal.data.sdk.bean.goods.OrderPackState;

public class SwitchVO {
    public final Switch mSwitch;
    public boolean isEnable = true;
    public Status status;

    public Status nextStatus() {
        // Any status other than CHECKED, including PART or null, turns into CHECKED.
        return status == Status.CHECKED ? Status.UNCHECK : Status.CHECKED;
    }

    public static Status statusByBool(boolean b) {
        return b? Status.CHECKED : Status.UNCHECK;
    }

    public static Status statusByOrderPackState(OrderPackState orderPackState)
    {
        // ALL_PACK maps to CHECKED and PART_PACK to PART; any other value, null included, maps to
        // UNCHECK.
        if(orderPackState == OrderPackState.ALL_PACK)
            return Status.CHECKED;

        else if (orderPackState == OrderPackState.PART_PACK)
            return Status.PART;

        else
            return Status.UNCHECK;
    }

    public SwitchVO(Switch aSwitch) {
        mSwitch = aSwitch;
    }

    public enum Status{
        CHECKED, UNCHECK, PART
    }
}
