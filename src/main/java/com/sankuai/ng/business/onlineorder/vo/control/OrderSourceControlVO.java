/*
 * Groups order-source controls, typically a control item and a status code, and answers which
 * order sources are usable. The rules differ by source: the third-party applet counts when
 * available or expired, while the DC source counts only when available. Any other source is never
 * listed. isOnlyDcSource builds on getAvailableSources, and the inherited group status still
 * applies alongside these queries.
 */
package com.sankuai.ng.business.onlineorder.vo.control;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.Arrays;

/**
 * 订单来源组合对象
 *
 */
public class OrderSourceControlVO extends CombineControlVO {

    /**
     * Either argument may be null; the parent drops it, so the group holds zero, one or two
     * members.
     */
    public OrderSourceControlVO(ControlItem item, StatusCodeVO statusCode) {
        super(item, statusCode);
    }

    /**
     * 获取订单来源列表
     *
     * @return
     */
    public int[] getSources() {
        // One entry per member in list order, including unusable ones; each entry comes from that
        // member's own getSource.
        int[] sources = new int[controls.size()];
        for (int i = 0; i < sources.length; i++) {
            sources[i] = controls.get(i).getSource();
        }
        return sources;
    }

    /**
     * 获取可用订单来源列表
     *
     * @return
     */
    public int[] getAvailableSources() {
        // The array is sized for the case where every member is usable and trimmed afterwards;
        // index and availableCount always advance together.
        int[] sources = new int[controls.size()];
        int index = 0;
        int availableCount = 0;
        for (ControlItem item : controls) {
            if (item.getSource() == OrderSourceEnum.THIRD_APPLET.getSource()) {
                if (item.getStatus() == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType()
                        || item.getStatus() == OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType()) {
                    sources[index] = item.getSource();
                    index++;
                    availableCount++;
                }
            }

            // This is a separate check, not an else branch: a member is tested against both
            // sources, but it can match at most one.
            if (item.getSource() == OrderSourceEnum.DC.getSource()) {
                if (item.getStatus() == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType()) {
                    sources[index] = item.getSource();
                    index++;
                    availableCount++;
                }
            }
        }
        // Example: two members, with only DC available, give length 2 and count 1, so the array is
        // copied to [DC]. When nothing is usable the result is an empty array, not null.
        if (sources.length != availableCount) {
            sources = Arrays.copyOf(sources, availableCount);
        }
        return sources;
    }

    /**
     * 判断可用来源是否只有点餐二维码
     *
     * @return
     */
    public boolean isOnlyDcSource() {
        int[] sources = getAvailableSources();
        // True only when exactly one source is usable and it is DC; an expired applet plus an
        // available DC gives two entries and false.
        return sources != null && sources.length == 1 && sources[0] == OrderSourceEnum.DC.getSource();
    }

    /**
     * 判断第三方小程序是否可用
     *
     * @return
     */
    public boolean isThirdAppletValid() {
        boolean isValid = false;
        for (ControlItem item : controls) {
            if (item.getSource() == OrderSourceEnum.THIRD_APPLET.getSource()) {
                // Only the first applet member decides because of the break; with no applet member
                // the result stays false.
                isValid = item.getStatus() == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType()
                        || item.getStatus() == OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType();
                break;
            }
        }
        return isValid;
    }

}
