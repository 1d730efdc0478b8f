/*
 * Routes the reservation-parameter section of a ConfigsTO into ReservationManager. hasConfig
 * checks getReservationConfigTO. applyConfig converts the section with ReservationConverter and
 * calls update on the manager. mergeConfig moves the section from a source response to a target
 * one.
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.reservation.ReservationConverter;
import com.sankuai.ng.config.impl.reservation.ReservationManager;
import com.sankuai.ng.config.sdk.reservation.ReservationModel;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 预约参数配置处理器
 */
public class ReservationConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        return ConfigModuleType.RESERVATION;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        return configs.getReservationConfigTO() != null;
    }

    /**
     * The section is passed to ConfigConverter.convert without a null check, so pair this call
     * with hasConfig.
     */
    @Override
    public void applyConfig(ConfigsTO configs) {
        // ReservationConfigTO -> ReservationModel -> ReservationManager
        ReservationConverter converter = new ReservationConverter();
        ReservationModel model = ConfigConverter.convert(configs.getReservationConfigTO(), converter);
        ReservationManager.getInstance().update(model);

    }

    /**
     * A null source section leaves target unchanged.
     */
    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        if (source.getConfigsTO().getReservationConfigTO() != null) {
            target.getConfigsTO().setReservationConfigTO(source.getConfigsTO().getReservationConfigTO());
        }
    }

    /**
     * Clears nothing, so the manager keeps its last model.
     */
    @Override
    public void reset() {
    }
}
