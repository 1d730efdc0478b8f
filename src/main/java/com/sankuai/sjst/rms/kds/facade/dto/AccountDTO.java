/*
 * Carries the account data returned after login as a Serializable value: token, user, company,
 * locale, channel and the managed stores. Lombok generates accessors, equals, hashCode, toString,
 * a no-args constructor and an all-args constructor. The all-args constructor takes the thirteen
 * fields in declaration order, so reordering fields changes its signature. The class is marked
 * deprecated.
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
@Deprecated
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AccountDTO implements Serializable {

    @FieldDoc(
            description = "该账号唯一验证码",
            example = {}
    )
    private String token;

    @FieldDoc(
            description = "用户名称",
            example = {}
    )
    private String userName;

    @FieldDoc(
            description = "用户ID",
            example = {}
    )
    private String userOuid;

    @FieldDoc(
            description = "公司ID",
            example = {}
    )
    private String companyOuid;

    @FieldDoc(
            description = "国家编号",
            example = {}
    )
    private String country;

    /**
     * A primitive boolean, so it reads false when never set, and Lombok names its getter
     * isChangePwd.
     */
    @FieldDoc(
            description = "是否修改密码",
            example = {}
    )
    private boolean changePwd;

    @FieldDoc(
            description = "本地化信息",
            example = {}
    )
    private String locale;

    /**
     * Held as a String rather than a boolean, so callers compare text, and null means it was never
     * set.
     */
    @FieldDoc(
            description = "是否管理员",
            example = {}
    )
    private String admin;

    /**
     * 渠道 syncloud 茶饮版 next 下一代
     */
    @FieldDoc(
            description = "渠道,syncloud 茶饮版 next 下一代",
            example = {}
    )
    private String channel;

    /**
     * 门店列表
     */
    @FieldDoc(
            description = "管理的门店列表",
            example = {}
    )
    private List<StoreShopDTO> storeshopList;

    @FieldDoc(name = "storeshopName", description = "门店名称")
    private String storeshopName;

    /**
     * 门店id
     */
    private String storeshopOuid;

    /**
     * Lombok's equals and hashCode include every field, these lists among them, so two accounts
     * that differ only in list contents are unequal.
     */
    @FieldDoc(
            name = "bizInfos",
            description = "开通的业务信息",
            example = {}
    )
    private List<String> bizInfos;
}
