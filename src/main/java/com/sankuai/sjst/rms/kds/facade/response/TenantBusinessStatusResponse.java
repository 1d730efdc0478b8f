/*
 * Serializable response describing a tenant's name, id and cashier channel code, plus the status
 * of its call-order and menu businesses.
 */
package com.sankuai.sjst.rms.kds.facade.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * The all-args constructor takes the fields in declaration order (tenantName, tenantId,
 * channelCode, callOrderStatus, menuStatus). Any field left unset is null or 0, and 0 is neither
 * status value.
 */
@Data
@TypeDoc(description = "租户业务开通状态")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TenantBusinessStatusResponse implements Serializable {

    /**
     * 租户名称
     */
    @FieldDoc(description = "租户名称")
    private String tenantName;

    /**
     * 租户id
     */
    @FieldDoc(description = "租户id")
    private String tenantId;

    /**
     * 收银版本  参见 ChannelCode
     */
    @FieldDoc(description = "收银版本，参见 ChannelCode")
    private int channelCode;

    /**
     * 叫号业务开通状态  1：正常；2：冻结
     */
    @FieldDoc(description = "叫号业务开通状态，1：正常，2：冻结")
    int callOrderStatus;

    /**
     * 菜单业务开通状态  1：正常；2：冻结
     */
    @FieldDoc(description = "菜单业务开通状态，1：正常，2：冻结")
    int menuStatus;
}
