/*
 * Groups one order's base data and extras with lists of its goods, payments and discounts into one
 * transfer object.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

@Data
public class OdcOrderTO {

    private OdcOrderBaseTO orderBase;

    private OdcOrderExtraTO orderExtra;

    private List<OdcOrderGoodsTO> orderGoods;

    private List<OdcOrderPayTO> orderPays;

    private List<OdcOrderDiscountTO> orderDiscounts;

}
