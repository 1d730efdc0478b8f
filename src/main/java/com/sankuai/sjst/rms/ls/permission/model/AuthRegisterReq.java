/*
 * Carries a permission-elevation registration: the permission codes sought, the elevation token,
 * an optional online token, the proposal time, a trace id and the login method. Lombok generates
 * accessors, equality and a builder.
 */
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
        name = "AuthRegisterReq",
        description = "提取请求",
        category =  TypeCategory.STRUCT
)
@Data
@Builder
public class AuthRegisterReq {

    @FieldDoc(
            name = "codes",
            description = "权限码列表",
            requiredness = Requiredness.REQUIRED,
            example = "209000,209001"
    )
    private List<Integer> codes;

    @FieldDoc(
            name = "token",
            description = "提权token",
            requiredness = Requiredness.REQUIRED,
            example = "abafdasd"
    )
    private String token;

    @FieldDoc(
            name = "onlineToken",
            description = "在线token",
            requiredness = Requiredness.OPTIONAL
    )
    private String onlineToken;


    /**
     * Documented as a millisecond timestamp; as a boxed Long it stays null when the builder omits
     * it.
     */
    @FieldDoc(
            name = "proposeTime",
            description = "提取人发起提权的时间，毫秒级时间戳",
            requiredness = Requiredness.REQUIRED,
            example = "1577935717963809"
    )
    private Long proposeTime;

    @FieldDoc(
            name = "localId",
            description = "链路id",
            requiredness = Requiredness.REQUIRED
    )
    private String localId;

    /**
     * As a primitive int, a request built without it carries 0 rather than null.
     */
    @FieldDoc(
            name = "loginType",
            description = "提权登录方式",
            requiredness = Requiredness.OPTIONAL
    )
    private int loginType;
}
