/*
 * Maps cashier-system channel names to integer codes. Four int constants carry @Display names.
 * getChannelCode walks the codes that the Code base class lists and returns the one whose display
 * value equals the given name. It throws a ServiceException with CHANNEL_ERROR when no code
 * matches.
 */
package com.sankuai.sjst.rms.kds.facade.enums;

import com.dianping.orderdish.code.Code;
import com.dianping.orderdish.code.Display;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.exception.ErrorCodeEnum;
import com.sankuai.sjst.rms.kds.facade.exception.ServiceException;

/**
 *  订单来源渠道类型
 **/
@TypeDoc(
        name = "ChannelCode",
        description = "渠道类型",
        category = TypeCategory.CLASS
)
public class ChannelCode extends Code {

    @Display("syncloud")
    public static final int SYN_CLOUD = 1;

    @Display("intelligence")
    public static final int INTELLIGENCE = 2;

    @Display("professional")
    public static final int PROFESSIONAL = 3;

    @Display("spring")
    public static final int SPRING = 4;

    /**
     * Null or empty names skip the loop and go straight to the exception, so this method never
     * returns an unmatched value. The comparison ignores case, so "SynCloud" and "syncloud"
     * resolve to the same code.
     */
    public static int getChannelCode(String displayName){
        if (displayName != null && displayName.length() > 0){
            for (Integer code : ChannelCode.values(ChannelCode.class)) {
                String display = ChannelCode.displayValue(ChannelCode.class, code);
                if (displayName.equalsIgnoreCase(display)) {
                    return code;
                }
            }
        }
        throw new ServiceException(ErrorCodeEnum.CHANNEL_ERROR);
    }
}
