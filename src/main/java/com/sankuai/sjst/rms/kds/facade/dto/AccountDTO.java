package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * Still serializable although deprecated. The all-args constructor takes fields in declaration
 * order, so adding or moving a field changes its signature for every caller.
 */
@TypeDoc(
        b = "登陆后获取的账号信息"
)
@Deprecated
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AccountDTO implements Serializable {

    @FieldDoc(
            d = "该账号唯一验证码",
            f = {}
    )
    private String token;

    @FieldDoc(
            d = "用户名称",
            f = {}
    )
    private String userName;

    @FieldDoc(
            d = "用户ID",
            f = {}
    )
    private String userOuid;

    @FieldDoc(
            d = "公司ID",
            f = {}
    )
    private String companyOuid;

    @FieldDoc(
            d = "国家编号",
            f = {}
    )
    private String country;

    /**
     * This is a primitive boolean, so it reads false when never set rather than null.
     */
    @FieldDoc(
            d = "是否修改密码",
            f = {}
    )
    private boolean changePwd;

    @FieldDoc(
            d = "本地化信息",
            f = {}
    )
    private String locale;

    /**
     * This flag is kept as a String, not a boolean, so callers compare its text.
     */
    @FieldDoc(
            d = "是否管理员",
            f = {}
    )
    private String admin;

    /**
     * 渠道 syncloud 茶饮版 next 下一代
     */
    @FieldDoc(
            d = "渠道,syncloud 茶饮版 next 下一代",
            f = {}
    )
    private String channel;

    /**
     * 门店列表
     */
    @FieldDoc(
            d = "管理的门店列表",
            f = {}
    )
    private List<StoreShopDTO> storeshopList;

    @FieldDoc(a = "storeshopName", d = "门店名称")
    private String storeshopName;

    /**
     * 门店id
     */
    private String storeshopOuid;

    @FieldDoc(
            a = "bizInfos",
            d = "开通的业务信息",
            f = {}
    )
    private List<String> bizInfos;
}
