/*
 * Holds the login result in a different shape from AccountDTO: token, cashier channel code, user,
 * tenant, current shop, and the shops the account may manage. Lombok supplies accessors, equals,
 * hashCode, toString and two constructors. The all-args constructor takes the nine fields in
 * declaration order.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@TypeDoc(
        description = "登陆后获取的账号信息"
)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AccountV2DTO implements Serializable {

    @FieldDoc(
            description = "该账号唯一验证码",
            example = {}
    )
    private String token;

    /**
     * 渠道類型
     */
    @FieldDoc(
            description = "收银渠道",
            example = {}
    )
    private Integer channelCode;

    @FieldDoc(
            description = "用户名称",
            example = {}
    )
    private String userName;

    @FieldDoc(
            description = "用户ID",
            example = {}
    )
    private String userId;


    /**
     * A tenant identifier appears here where AccountDTO has a company identifier.
     */
    @FieldDoc(
            description = "租户ID",
            example = {}
    )
    private String tenantId;
    /**
     * 门店名称
     */
    @FieldDoc(
            description = "门店名称",
            example = {}
    )
    private String shopName;

    /**
     * 门店ID
     */
    @FieldDoc(
            description = "门店ID",
            example = {}
    )
    private String shopId;

    @FieldDoc(
            description = "开通的业务信息",
            example = {}
    )
    private List<String> bizInfos;

    /**
     * Lists the shops the account is authorised to manage, separate from the single shop named by
     * shopName and shopId.
     */
    @FieldDoc(
            description = "有权限管理的门店列表",
            example = {}
    )
    private List<LoginAuthShopDTO> loginAuthShopDTOList;


}
