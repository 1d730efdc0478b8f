/*
 * 优惠附带的加菜（附加费）明细，随优惠一起克隆。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.detail;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @description 优惠附带的加菜明细
 */
@Data
@NoArgsConstructor
public class AdditionalFeeDetailBean implements Cloneable {

    @Override
    public AdditionalFeeDetailBean clone() throws CloneNotSupportedException {
        // No fields are declared, so the shallow copy from super.clone is complete; the narrowed
        // return type spares callers a cast.
        return (AdditionalFeeDetailBean) super.clone();
    }
}
