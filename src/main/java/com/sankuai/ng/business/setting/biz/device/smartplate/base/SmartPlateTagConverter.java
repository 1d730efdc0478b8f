/*
 * Turns SDK Tag objects into SmartPlateTag through the AbstractConverter hooks. Only the Tag to
 * SmartPlateTag direction works; the reverse always throws.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.base;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.ng.business.setting.base.converter.AbstractConverter;
import com.sankuai.ng.business.setting.common.interfaces.smartplate.SmartPlateTag;
import com.sankuai.ng.common.log.Logger2;

import org.jetbrains.annotations.NotNull;

/**
 * 餐位卡转化类
 *
 *
 */
public class SmartPlateTagConverter extends AbstractConverter {

    private static final String TAG = "SmartPlateTagConverter";

    /**
     * from--》to
     * @param from 不为空
     */
    @Override
    protected Object doFrom(@NotNull Object from) {
        // The cast means an input that is not a Tag throws ClassCastException.
        return fromTag((Tag) from);
    }

    @Override
    protected Object doTo(@NotNull Object from) {
        return toTag((SmartPlateTag) from);
    }

    /**
     * epc comes from the tag info's data and num from the tag's own data. If reading fails, for
     * example with null info, the error is logged and a partly filled SmartPlateTag is returned
     * instead of an exception.
     */
    protected SmartPlateTag fromTag(@NotNull Tag from) {
        SmartPlateTag to = new SmartPlateTag();
        try {
            to.epc = from.getInfo().getData();
            to.num = from.getData();
        } catch (Exception e) {
            Logger2.info(TAG, "解析出错，Tag = " + from.toString());
            e.printStackTrace();
        }
        return to;
    }

    /**
     * 不支持反向转换，调用即抛出异常
     *
     * @param to 餐位卡
     */
    protected Tag toTag(@NotNull SmartPlateTag to) {
        // Every call throws, so any doTo conversion fails.
        throw new RuntimeException("please don't invoke this method");
    }
}
