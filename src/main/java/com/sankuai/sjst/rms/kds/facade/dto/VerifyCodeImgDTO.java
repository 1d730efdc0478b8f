package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * No explicit constructor, so instances start empty and are filled through the generated setters.
 */
@TypeDoc(b = "验证码 信息")
@Data
@ToString
@EqualsAndHashCode
public class VerifyCodeImgDTO implements Serializable {

    @FieldDoc(d = "base64的图片",f = {})
    private String verifyCodeImg ;

    @FieldDoc(d = "图片id",f = {})
    private String verifyCodeOuid ;
}
