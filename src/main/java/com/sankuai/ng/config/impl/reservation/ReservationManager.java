/*
 * 预订配置在本机的持有者（单例），IConfigService.getReservation() 交出它；该配置区的内容与读取方法随其同步处理和调用方加入。
 */
package com.sankuai.ng.config.impl.reservation;

import com.sankuai.ng.config.impl.ConfigHolderBase;
import com.sankuai.ng.config.sdk.reservation.ReservationConfig;

public final class ReservationManager extends ConfigHolderBase implements ReservationConfig {

    private ReservationManager() {
    }

    public static ReservationManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        static final ReservationManager INSTANCE = new ReservationManager();
    }
}
