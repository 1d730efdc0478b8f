/*
 * Applies the same mapping as MandatoryConfigDebugMapper. findUnmatchedConfigs uses it to log the
 * configs that MandatoryGroupUtils returned as unmet. The shared INSTANCE holds no state.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishConfig;

/**
 * 将必点配置映射为日志信息.
 */
final class MandatoryConfigTraceMapper implements Function {

    private static final MandatoryConfigTraceMapper INSTANCE = new MandatoryConfigTraceMapper();

    private MandatoryConfigTraceMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        // The cast is unchecked, so an argument that is not a MandatoryDishConfig throws
        // ClassCastException.
        MandatoryDishConfig config = (MandatoryDishConfig) o;
        return com.annimon.stream.Stream.of(new String[]{"name"+config.getName()+" id = "+ config.getId()+"info = " + JsonUtils.toJson(config)});
    }
}
