package com.sankuai.ng.business.setting.configs.bean;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 配置项
 */
@ThriftStruct
@TypeDoc(description = "配置项")
@Data
public class ConfigItemTO {
    /**
     * 配置项ID
     */
    @FieldDoc(description = "配置项id")
    @ThriftField(1)
    public long configItemId;
    /**
     * 配置项名称
     */
    @FieldDoc(description = "配置项名称")
    @ThriftField(2)
    public String name;

    /**
     * 配置项标识
     */
    @FieldDoc(description = "配置项标识")
    @ThriftField(3)
    public String itemKey;

    /**
     * 配置标识
     */
    @FieldDoc(description = "配置标识")
    @ThriftField(4)
    public String configKey;

    /**
     * 配置项类型
     */
    @FieldDoc(description = "配置项类型")
    @ThriftField(5)
    public String itemType;

    /**
     * 配置项输入数据类型
     */
    @FieldDoc(description = "配置项输入数据类型")
    @ThriftField(6)
    public String itemInputType;

    /**
     * 选项分组名
     */
    @FieldDoc(description = "选项分组名")
    @ThriftField(7)
    public String optionGroup;

    /**
     * 配置项描述
     */
    @FieldDoc(description = "配置项描述")
    @ThriftField(9)
    public String description;
    /**
     * 配置生效的最低pos版本
     */
    @FieldDoc(description = "配置生效的最低pos版本")
    @ThriftField(10)
    public String minVersion;
    /**
     * 配置生效的最高pos版本
     */
    @FieldDoc(description = "配置生效的最高pos版本")
    @ThriftField(11)
    public String maxVersion;
    /**
     * 配置注册表ID
     */
    @FieldDoc(description = "配置注册表id")
    @ThriftField(12)
    public long configRegisterId;

    /**
     * 提示
     */
    @FieldDoc(description = "提示")
    @ThriftField(13)
    public String hint;


}
