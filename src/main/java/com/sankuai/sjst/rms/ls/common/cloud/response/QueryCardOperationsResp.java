/*
 * Pairs a totalRecords count with a list of CardOperationVO entries; both stay null until set.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class QueryCardOperationsResp {
	
	private Integer totalRecords;
	
	private List<CardOperationVO> cardOperations;
}
