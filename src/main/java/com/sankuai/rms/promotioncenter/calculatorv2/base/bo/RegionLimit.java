/*
 * 活动的区域（桌台区域）限制：不可用的区域 id。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class RegionLimit implements Cloneable {

    /**
     * 不可用区域 id
     */
    private List<Long> unavailableArea;

    @Override
    public RegionLimit clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly; the list is copied next so that the clone can be
        // changed on its own.
        RegionLimit regionLimit = (RegionLimit) super.clone();
        // A null list stays null in the clone.
        if (unavailableArea != null) {
            regionLimit.setUnavailableArea(new ArrayList<>(unavailableArea));
        }
        return regionLimit;
    }
}
