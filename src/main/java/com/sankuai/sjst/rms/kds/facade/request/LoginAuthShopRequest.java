/*
 * Plain Lombok data holder with a builder and constructors for a shop-authorization call.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LoginAuthShopRequest {

    /**
     * Primitive, so an unset channel code reads as 0, not null.
     */
    private int channelCode;

    private String token;

    private String userId;

    private String locale;

}
