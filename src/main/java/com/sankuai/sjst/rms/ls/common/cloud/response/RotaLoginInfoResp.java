/*
 * Wraps a single list of rota login records for a response.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

@Data
public class RotaLoginInfoResp {

    private List<RotaLoginInfoTo> list;
}
