/*
 * Pairs an integer status code with a message. Lombok adds accessors and an all-args constructor.
 */
package com.sankuai.sjst.rms.ls.print.interfaced.bo;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PrintResp {
    private int code;
    private String message;
}
