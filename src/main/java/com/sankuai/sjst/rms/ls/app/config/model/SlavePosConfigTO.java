/*
 * Carries a secondary POS configuration as a version number plus a config string. Lombok generates
 * setters, equals, hashCode and toString for the class, and a getter for each field.
 */
package com.sankuai.sjst.rms.ls.app.config.model;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Both fields are documented as required, but nothing here enforces that, so either one may still
 * be null.
 */
@TypeDoc(name = "SlavePosConfigTO",
        description = "副pos配置设置",
        category = TypeCategory.CLASS)
@EqualsAndHashCode
@Setter
@ToString
public class SlavePosConfigTO {
    /**
     * 配置版本
     */
    @Getter
    @FieldDoc(name = "version", description = "配置版本", requiredness = Requiredness.REQUIRED)
    private Long version;

    /**
     * 配置数据
     */
    @Getter
    @FieldDoc(name = "config", description = "配置数据", requiredness = Requiredness.REQUIRED)
    private String config;
}
