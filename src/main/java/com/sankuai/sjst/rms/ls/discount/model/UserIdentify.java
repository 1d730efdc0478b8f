/*
 * Holds a user identifier and its type code, and checks them through valid, which adds a numeric
 * rule for the RMS_VIP type.
 */
package com.sankuai.sjst.rms.ls.discount.model;

import com.sankuai.sjst.rms.ls.discount.enums.UserIdentifyType;
import com.sankuai.sjst.rms.ls.discount.exception.DiscountException;
import com.sankuai.sjst.rms.ls.discount.exception.Errors;
import com.sankuai.sjst.rms.ls.discount.service.model.Validate;
import com.sankuai.sjst.rms.ls.discount.util.ParamAssert;

import lombok.Data;

/**
 * 用户标识参数
 *
 */
@Data
public class UserIdentify implements Validate {

    /**
     * 用户标识类型
     *
     * @see UserIdentifyType#getType
     */
    public Integer userIdentifyType;

    /**
     * 用户标识
     */
    public String userIdentify;

    @Override
    public void valid() {
        ParamAssert.gtZero(userIdentifyType, "userIdentifyType");
        ParamAssert.notEmpty(userIdentify, "userIdentify");

        // For RMS_VIP, the identifier must parse as a positive int. Whatever the parse or the
        // check throws, for inputs such as "abc", "0" or "3000000000" (past the int range), is
        // replaced by an INVALID_PARAM DiscountException.
        if (UserIdentifyType.RMS_VIP.getType() == userIdentifyType.intValue()) {
            try {
                ParamAssert.gtZero(Integer.valueOf(userIdentify), "userIdentify");
            } catch (Exception e) {
                throw new DiscountException(Errors.INVALID_PARAM, "userIdentify");
            }
        }
    }
}
