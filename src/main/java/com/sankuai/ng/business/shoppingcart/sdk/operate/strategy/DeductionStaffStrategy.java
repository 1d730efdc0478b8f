/*
 * Builds the staff-deduction button, enabled when the relevant goods carry a deduction staff. In
 * temp mode the pack goods list goes through the stream call with StaffDeductionFilter. Otherwise
 * GoodsHelper checks only the single context goods.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;

public class DeductionStaffStrategy extends AbstractOperateStrategy {

    public DeductionStaffStrategy(OperateContext context) {
        super(context);
    }

    @Override
    public OperateItemVO buildOperateItem() {
        boolean deductionStaff;
        if (isTempMode()) {
            deductionStaff = Stream.ofNullable(context.getPackGoodsList()).anyMatch(StaffDeductionFilter.getInstance());
        } else {
            // Outside temp mode only the one focused goods decides the state, whatever the pack
            // list holds.
            deductionStaff = GoodsHelper.hasDeductionStaff(context.getGoods());
        }
        return newItemBuilder(OperationEnum.OP_DEDUCTION_STAFF).enable(deductionStaff).build();
    }

}
