/*
 * Maps an order's on-account record to an OnAccountVO, returning null for a null record; the type
 * becomes its display name and the contact line is built from name and mobile.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderOnAccount;
import com.sankuai.ng.business.order.common.data.vo.instore.OnAccountVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.constants.enums.OrderOnAccountTypeEnum;

public class OnAccountVOProvider implements Converter2<OrderOnAccount, OnAccountVO> {


    @Override
    public OnAccountVO convert(OrderOnAccount base) {
        OnAccountVO result = null;

        if (base == null) {
            return result;
        } else {
            result = new OnAccountVO();
            result.operator = base.getOperator();
            result.typeName = OrderOnAccountTypeEnum.getName(base.getType());
            result.company = base.getCompany();
            // Name and mobile are separated by two spaces, e.g. name N and mobile M give "N  M".
            result.contact = String.format("%1$s  %2$s", base.getName(), base.getMobile());
            return result;
        }
    }
}
