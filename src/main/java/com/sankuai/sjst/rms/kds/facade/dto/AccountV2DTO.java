package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * The all-args constructor follows field order, so reordering fields breaks its callers.
 * channelCode is an Integer and can be null, so check it before unboxing.
 */
@TypeDoc(
        b = "登陆后获取的账号信息"
)
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AccountV2DTO implements Serializable {

    @FieldDoc(
            d = "该账号唯一验证码",
            f = {}
    )
    private String token;

    /**
     * 渠道類型
     */
    @FieldDoc(
            d = "收银渠道",
            f = {}
    )
    private Integer channelCode;

    @FieldDoc(
            d = "用户名称",
            f = {}
    )
    private String userName;

    @FieldDoc(
            d = "用户ID",
            f = {}
    )
    private String userId;


    @FieldDoc(
            d = "租户ID",
            f = {}
    )
    private String tenantId;
    /**
     * 门店名称
     */
    @FieldDoc(
            d = "门店名称",
            f = {}
    )
    private String shopName;

    /**
     * 门店ID
     */
    @FieldDoc(
            d = "门店ID",
            f = {}
    )
    private String shopId;

    @FieldDoc(
            d = "开通的业务信息",
            f = {}
    )
    private List<String> bizInfos;

    /**
     * This list stays null after the no-args constructor until it is set.
     */
    @FieldDoc(
            d = "有权限管理的门店列表",
            f = {}
    )
    private List<LoginAuthShopDTO> loginAuthShopDTOList;


}
