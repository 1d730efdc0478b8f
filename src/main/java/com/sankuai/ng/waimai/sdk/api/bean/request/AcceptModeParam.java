/*
 * Carries a single int mode as a request body; equality and hashing compare only that value.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@AllArgsConstructor
@Keep
@ToString
@EqualsAndHashCode
public class AcceptModeParam {
    public int mode;
}
