package com.sankuai.sjst.rms.ls.permission.model;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * @Description 提取登记的消息类
 *
 */
@TypeDoc(
        a = "AuthRegisterReq",
        b = "提取请求",
        c =  TypeCategory.STRUCT
)
@Data
@Builder
public class AuthRegisterReq {

    @FieldDoc(
            a = "codes",
            d = "权限码列表",
            k = Requiredness.REQUIRED,
            f = "209000,209001"
    )
    private List<Integer> codes;

    @FieldDoc(
            a = "token",
            d = "提权token",
            k = Requiredness.REQUIRED,
            f = "abafdasd"
    )
    private String token;

    /**
     * Optional, so this may be null. codes, token, proposeTime and localId are marked required.
     */
    @FieldDoc(
            a = "onlineToken",
            d = "在线token",
            k = Requiredness.OPTIONAL
    )
    private String onlineToken;


    @FieldDoc(
            a = "proposeTime",
            d = "提取人发起提权的时间，毫秒级时间戳",
            k = Requiredness.REQUIRED,
            f = "1577935717963809"
    )
    private Long proposeTime;

    @FieldDoc(
            a = "localId",
            d = "链路id",
            k = Requiredness.REQUIRED
    )
    private String localId;

    /**
     * Declared as a primitive, so an unset value is 0 rather than null, unlike the other fields.
     */
    @FieldDoc(
            a = "loginType",
            d = "提权登录方式",
            k = Requiredness.OPTIONAL
    )
    private int loginType;
}
