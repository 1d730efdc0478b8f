/*
 * Holds a response code, message and ticket-detail payload; Lombok generates the accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class TicketDetailResp {
    private int code;
    private String msg;
    private TicketDetailDTO data;

}
