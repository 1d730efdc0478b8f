/*
 * Pairs a verification-code image with its id. Only the default constructor exists, so both fields
 * are filled through setters.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

@TypeDoc(description = "验证码 信息")
@Data
@ToString
@EqualsAndHashCode
public class VerifyCodeImgDTO implements Serializable {

    /**
     * The image is carried as base64 text, not raw bytes.
     */
    @FieldDoc(description = "base64的图片",example = {})
    private String verifyCodeImg ;

    @FieldDoc(description = "图片id",example = {})
    private String verifyCodeOuid ;
}
