/*
 * 把本地服务配置里的平板点菜设置（padConfig）转成端上的 PadModel：本地服务的平板设置只带菜品默认图
 * （另有排序、下架、老板推荐，由老一代点菜页直接读），分类展示模式、平板类型与欢迎页它不带，留空。
 */
package com.sankuai.ng.config.converter.pad;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.rmsconfig.config.thrift.model.pad.PadConfigsTO;

/**
 * Copies only the default spu image into a new PadModel; every other PadModel field keeps its
 * default, and the TO must be non-null.
 */
public final class PadConverter implements Converter<PadConfigsTO, PadModel> {

    @Override
    public PadModel convert(PadConfigsTO to) {
        PadModel model = new PadModel();
        model.setDefaultImageUrl(to.getDefaultSpuImg());
        return model;
    }
}
