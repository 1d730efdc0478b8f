/*
 * Holds independent switch controls, one for the expiring URL and one for the status code, and
 * reports each one's availability separately. Members are found by runtime class, so the first
 * matching member of each kind decides. addControl can add members after construction.
 */
package com.sankuai.ng.business.onlineorder.vo.control;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;

/**
 * 控制开关的状态VO
 * 目前支持过期二维码和校验码2个开关控制
 *
 */
public class ControlStatusVO extends CombineControlVO {

    public ControlStatusVO(ControlItem controlItem) {
        super(controlItem);
    }

    /**
     * 添加控制项
     *
     * @param item
     */
    public void addControl(ControlItem item) {
        controls.add(item);
    }

    /**
     * 获取所有状态结果
     *
     * @return
     */
    public boolean[] getStatuses() {
        // Fixed order: index 0 is the expiring URL and index 1 is the code, so callers read the
        // array by position.
        return new boolean[]{isTimeUrlAvailable(), isCodeAvailable()};
    }

    /**
     * 判断只用过期二维码是否可用
     *
     * @return
     */
    public boolean isTimeUrlAvailable() {
        // With no members this returns false at once; the lookup would also fall back to not
        // available.
        return !controls.isEmpty() && isAvailable(getTimeUrlStatus());
    }

    /**
     * 判断校验码是否可用
     *
     * @return
     */
    public boolean isCodeAvailable() {
        return !controls.isEmpty() && isAvailable(getCodeStatus());
    }

    /**
     * 获取过期url对应 status code
     *
     * @return
     */
    public int getTimeUrlStatus() {
        for (ControlItem item : controls) {
            // ExpiredTimeUrlVO extends no other class, so this matches only members whose runtime
            // class is exactly ExpiredTimeUrlVO; a subclass would be skipped.
            if (item.getClass().isAssignableFrom(ExpiredTimeUrlVO.class)) {
                return item.getStatus();
            }
        }

        // No matching member counts as not available, so isTimeUrlAvailable returns false.
        return OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType();
    }

    /**
     * 获取校验码对应 status code
     *
     * @return
     */
    public int getCodeStatus() {
        for (ControlItem item : controls) {
            // Same exact-class match as above, here for StatusCodeVO members.
            if (item.getClass().isAssignableFrom(StatusCodeVO.class)) {
                return item.getStatus();
            }
        }

        return OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType();
    }

    private boolean isAvailable(int status) {
        // Only available counts; expired and other statuses both give false here.
        return status == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType();
    }
}
