/*
 * Folds several ControlItem statuses into one by precedence: any available member makes the group
 * available, otherwise any expired member makes it expired, otherwise it is not available.
 * Subclasses share the protected member list and answer per-source questions themselves, because
 * the group has no single source.
 */
package com.sankuai.ng.business.onlineorder.vo.control;

import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并规则组
 * 规则：
 * 1、至少有一个是可用状态，即可用状态
 * 2、其次有一个是过期，则组合后也是过期
 * 3、其余情况均为不可用状态
 * <p>
 * 组合规则的实现组，需要重写 getSource 方法
 */
public class CombineControlVO implements ControlItem {

    /**
     * Members are kept in insertion order, and the constructor drops null arguments.
     */
    protected final List<ControlItem> controls = new ArrayList<>(1);

    public CombineControlVO(@NonNull ControlItem... items) {
        for (ControlItem item : items) {
            if (item != null) {
                controls.add(item);
            }
        }
    }

    @Override
    public int getStatus() {
        // Two separate passes enforce the precedence: members [expired, available] give available,
        // because all members are checked for available before any expired check. An empty list
        // falls through to not available.
        for (ControlItem item : controls) {
            if (item.getStatus() == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType()) {
                return OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType();
            }
        }

        for (ControlItem item : controls) {
            if (item.getStatus() == OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType()) {
                return OnlineOrderPurchaseEnum.EXPIRED_STATUS.getType();
            }
        }

        return OnlineOrderPurchaseEnum.NOT_AVAILABLE_STATUS.getType();
    }

    @Override
    public int getSource() {

        // Always throws, so callers must not ask a group for one source; OrderSourceControlVO
        // reads sources from its members instead.
        throw new UnsupportedOperationException("CombineControlVO do not support getSource function");
    }
}
