/*
 * 平板配置中的图文摆盘任务转为菜单使用的摆盘任务：配置里已是摆盘任务的原样取用，其余为空。
 */
package com.sankuai.ng.business.goods.common.bean.convert;

import com.sankuai.ng.business.goods.common.bean.PadPostTemplateVO;
import com.sankuai.ng.config.converter.Converter;

public class PadPostTemplateConverter implements Converter<Object, PadPostTemplateVO> {

    @Override
    public PadPostTemplateVO convert(Object from) {
        // Only a type check, with no field mapping: any other input, null included, yields null,
        // which callers must handle.
        return from instanceof PadPostTemplateVO ? (PadPostTemplateVO) from : null;
    }
}
