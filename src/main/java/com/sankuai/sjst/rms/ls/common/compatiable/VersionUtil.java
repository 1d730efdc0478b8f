/*
 * Compares the compatibility version from RequestContext with the fixed threshold 5001200; a
 * version equal to 5001200 counts as not lower.
 */
package com.sankuai.sjst.rms.ls.common.compatiable;

import com.sankuai.sjst.rms.ls.common.context.RequestContext;

public class VersionUtil {


    /**
     * 兼容版本号是否低于 5001200
     *
     * @return
     */
    public static boolean isLower_5001200() {
       return RequestContext.getLsCompatiableVersion() < 5001200;
    }

}
