package com.sankuai.ng.business.setting.configs.bean;

import com.facebook.swift.codec.ThriftField;
import com.facebook.swift.codec.ThriftStruct;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.List;

import lombok.Data;

/**
 * 获取配置项与规则信息入参
 */
@ThriftStruct
@TypeDoc(description = "获取配置项与规则信息入参")
@Data
public class GetConfigItemAndRuleInfoReq {
    /**
     * 租户id
     */
    @FieldDoc(description = "租户id")
    @ThriftField(1)
    public Integer tenantId;

    /**
     * 父分类id列表
     */
    @FieldDoc(description = "父分类id列表")
    @ThriftField(2)
    public List<Long> categoryIds;

    /**
     * 终端类型，1-PC；2-APP；3-POS；4-PAD
     */
    @FieldDoc(description = "终端类型，1-PC；2-APP；3-POS；4-PAD")
    @ThriftField(3)
    public Integer terminalType;

    /**
     * 分页查询游标
     */
    @FieldDoc(description = "分页查询游标")
    @ThriftField(4)
    public Integer cursor;

    /**
     * 分页查询数量
     */
    @FieldDoc(description = "分页查询数量")
    @ThriftField(5)
    public Integer limit;
    /**
     * 业务线
     */
    @FieldDoc(description = "业务线")
    @ThriftField(6)
    public Integer businessLine;

    /**
     * 门店id
     */
    @FieldDoc(description = "门店id")
    @ThriftField(7)
    public Integer poiId;
}
