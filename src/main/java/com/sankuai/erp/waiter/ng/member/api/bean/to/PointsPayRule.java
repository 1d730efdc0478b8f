/*
 * Read-only rule with getters only; e.g. pointsAmount 100 and asMoney 500 mean every 100 points
 * offset 500 fen.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

/**
 * 积分抵现规则：每 pointsAmount 积分抵 asMoney（分）
 */
public class PointsPayRule implements Serializable {

    private int pointsAmount;
    private long asMoney;

    public int getPointsAmount() {
        return pointsAmount;
    }

    public long getAsMoney() {
        return asMoney;
    }
}
