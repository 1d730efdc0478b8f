package com.sankuai.sjst.rms.ls.rota.interfaces;

/**
 * 交班模块对其他模块提供的查询
 */
public interface RotaRemoteService {

    /**
     * time 是否已落在某个已交班班次的统计区间内（该时刻的数据已交班）
     */
    boolean isRotaFinished(int poiId, long time);

    /**
     * 门店最近一次交班的时间，未交过班为 null
     */
    Long getLatestRotaTime(int poiId);
}
