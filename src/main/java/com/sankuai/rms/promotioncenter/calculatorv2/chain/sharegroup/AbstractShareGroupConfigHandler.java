/*
 * 共享组配置处理链的一环：按共享组版本判断两种优惠能否配置共享关系。
 * 本环给出结论（非 null）即返回，否则交给下一环；链尾仍无结论时返回 null。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;

public abstract class AbstractShareGroupConfigHandler {

    /**
     * 本环起作用的最低共享组版本
     */
    protected final int versionCode;

    /**
     * Null ends the chain; handlers are linked one at a time through setNextHandler.
     */
    private AbstractShareGroupConfigHandler nextHandler;

    protected AbstractShareGroupConfigHandler(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setNextHandler(AbstractShareGroupConfigHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    /**
     * The walk is recursive and the first handler returning non-null decides, so a false from an
     * earlier handler stops the walk just as true does, and handler order sets which version's
     * rule wins.
     */
    public Boolean handle(GlobalDiscountType shareType, GlobalDiscountType configType, Integer sgType) {
        Boolean result = doHandle(shareType, configType, sgType);
        if (result != null) {
            return result;
        }
        return nextHandler == null ? null : nextHandler.handle(shareType, configType, sgType);
    }

    /**
     * null means no verdict at this version and passes the question on.
     */
    public abstract Boolean doHandle(GlobalDiscountType shareType, GlobalDiscountType configType, Integer sgType);
}
