/*
 * Reverse-settlement categories for a shift: striking another shift's orders (1), being struck by
 * another shift (2), or striking within the shift only (3).
 */
package com.sankuai.sjst.rms.ls.book.common;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

public enum StrikeEnum {
    /**
     * 本班次反结其他班次订单
     */
    SKIP_STRIKE(1, "本班次反结其他班次订单"),
    /**
     * 本班次被其他班次反结
     */
    SKIP_STRUCK(2, "本班次被其他班次反结"),
    /**
     * 本班次内反结账，并不会包含反结账其他班次的交易（包含但不限于订单、挂帐、会员、订金）
     */
    STRIKE(3, "本班次内反结账，不包含反结账其他班次"),
    ;
    private String name;

    private Integer code;

    StrikeEnum(Integer code, String name) {
        this.name = name;
        this.code = code;
    }

    /**
     * Unlike BusinessSystemEnum.getByCode, this lookup never returns null. Any code that matches
     * no constant, including null, ends in an RmsException with ROTA_PARAM_ERROR.
     */
    public static StrikeEnum parse(Integer code) {
        for (StrikeEnum se : StrikeEnum.values()) {
            if (se.code == code) {
                return se;
            }
        }
        throw new RmsException(ExceptionCode.ROTA_PARAM_ERROR, new Object[]{"反结账参数类型错误"});
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }


}
