/*
 * Lombok data holder of four nullable Integer payment settings.
 */
package com.sankuai.sjst.rms.ls.config.common;

import lombok.Data;

@Data
public class PaymentConfigDTO {
    private Integer type;
    private Integer model;
    private  Integer paymentType;

    private Integer settlementModeCode;
}
