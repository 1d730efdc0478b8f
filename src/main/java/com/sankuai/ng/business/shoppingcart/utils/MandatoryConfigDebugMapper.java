/*
 * Maps a MandatoryDishConfig to the result of Stream.of over one string holding its
 * name, id and JSON form. findUnmatchedConfigs uses it to log the configs it sends to
 * MandatoryGroupUtils. The single INSTANCE is stateless.
 */
package com.sankuai.ng.business.shoppingcart.utils;

import com.annimon.stream.function.Function;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.ls.order.bo.mandatory.MandatoryDishConfig;

/**
 * 将必点配置映射为调试信息.
 */
final class MandatoryConfigDebugMapper implements Function {

    private static final MandatoryConfigDebugMapper INSTANCE = new MandatoryConfigDebugMapper();

    private MandatoryConfigDebugMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        MandatoryDishConfig config = (MandatoryDishConfig) o;
        // The labels are joined without separating spaces: name Rice and id 5 give "nameRice id =
        // 5info = " followed by the JSON.
        return com.annimon.stream.Stream.of(new String[]{"name"+config.getName()+" id = "+ config.getId()+"info = " + JsonUtils.toJson(config)});
    }
}
