/*
 * 预订配置在本机的持有者（单例），IConfigService.getReservation() 交出它：同步来的预订配置存在这里（读取方法随其调用方加入）。
 */
package com.sankuai.ng.config.impl.reservation;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.reservation.ReservationConfig;
import com.sankuai.ng.config.sdk.reservation.ReservationModel;

public final class ReservationManager extends ConfigHolderBase implements ReservationConfig {

    /**
     * volatile, so a replacement written by update on one thread becomes visible on others. It is
     * null until update is first called.
     */
    private volatile ReservationModel model;

    private ReservationManager() {
    }

    public static ReservationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Swaps in the new model as one reference write; passing null clears it.
     */
    public void update(ReservationModel model) {
        this.model = model;
    }

    /**
     * Created once, lazily, when getInstance first loads this holder class.
     */
    private static class InstanceHolder {
        static final ReservationManager INSTANCE = new ReservationManager();
    }
}
