/*
 * A query of the option-config service: the keys whose values are wanted.
 */
package com.sankuai.sjst.local.server.optconfig.fetch.to;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class QueryOptConfigsReq {

    private List<String> configKeys;
}
