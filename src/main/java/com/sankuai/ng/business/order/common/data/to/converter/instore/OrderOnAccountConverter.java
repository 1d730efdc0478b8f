/*
 * Converts a local-server OrderOnAccount into the in-store display OrderOnAccount by copying type,
 * company, mobile and name and building an operator string for display; the reverse direction is
 * rejected.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount;

import org.jetbrains.annotations.NotNull;

public class OrderOnAccountConverter extends BaseConverter<OrderOnAccount, com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount> {

    @Override
    protected com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount fromInternal(@NotNull OrderOnAccount lsOnAccount) {
        com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount onAccount = new com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount();
        onAccount.setType(lsOnAccount.getType());
        onAccount.setCompany(lsOnAccount.getCompany());
        onAccount.setMobile(lsOnAccount.getMobile());
        onAccount.setName(lsOnAccount.getName());
        // The operator text combines the raw operator field with the cashier name looked up by
        // operatorId through appendCodeToName; both values are read from public fields rather than
        // getters.
        onAccount.setOperator(OrderDisplayUtils.appendCodeToName(lsOnAccount.operator, OrderDisplayUtils.getCashierNameById(lsOnAccount.operatorId)));
        return onAccount;
    }

    @Override
    protected OrderOnAccount toInternal(@NotNull com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount orderOnAccount) {
        // Conversion is one-way, so any call back towards the local-server type throws.
        throw new UnsupportedOperationException("暂不支持从OrderOnAccount转化为LS的OrderOnAccount");
    }

}
