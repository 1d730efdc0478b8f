/*
 * Wraps one constant of an enum type as a query criterion, with generated accessors and value
 * equality.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@Keep
@AllArgsConstructor
public class EnumSingleCriteriaParam<E extends Enum<E>>  {
    public E value;
}
