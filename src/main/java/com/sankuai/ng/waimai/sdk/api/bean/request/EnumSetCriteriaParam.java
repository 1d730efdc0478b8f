/*
 * Wraps a list of constants of one enum type as a query criterion, with generated accessors and
 * equality.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@Keep
@AllArgsConstructor
public class EnumSetCriteriaParam<E extends Enum<E>>  {
    public List<E> value;
}
