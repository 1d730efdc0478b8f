/*
 * A singleton wrapper that forwards isRotaFinished to the injected rota service unchanged.
 * BookDataConvertService calls it with the checkout time of the previously recorded order data.
 */
package com.sankuai.sjst.rms.ls.book.remote;

import com.sankuai.sjst.rms.ls.rota.interfaces.RotaRemoteService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收支模块对交接班的访问：某时刻所在的班次是否已交班
 */
@Singleton
public class RemoteRotaService {

    @Inject
    RotaRemoteService rotaRemoteService;

    @Inject
    public RemoteRotaService() {
    }

    public boolean isRotaFinished(int poiId, long time) {
        return rotaRemoteService.isRotaFinished(poiId, time);
    }
}
