/*
 * Builds the monitoring list with one ordered map per QUOTA_REMAINDER row. Each map joins the
 * stored total with the quota's enum name and the ids of the devices that currently hold a point
 * of that quota.
 */
package com.sankuai.sjst.rms.ls.control.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点位监控：门店各种配额的购买总数与当前占用点位的设备。
 */
@RestController
@Singleton
public class QuotaConsumeController {

    @Inject
    QuotaConsumeIface quotaConsume;

    @Inject
    QuotaRemainderDao quotaRemainderDao;

    @Inject
    public QuotaConsumeController() {
    }

    public List<Map<String, Object>> points() {
        List<Map<String, Object>> points = new ArrayList<>();
        for (QuotaRemainderDO remainder : quotaRemainderDao.queryAll()) {
            // Codes the enum does not know map to UNKNOWN, and UNKNOWN gets an empty device list
            // instead of a query.
            QuotaNoEnum quotaNo = QuotaNoEnum.getByQuotaNo(remainder.getQuotaNo());
            // LinkedHashMap keeps insertion order, so the serialized fields appear as quotaNo,
            // name, total, deviceIds.
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("quotaNo", remainder.getQuotaNo());
            point.put("name", quotaNo.getName());
            point.put("total", remainder.getTotal());
            point.put("deviceIds", quotaNo == QuotaNoEnum.UNKNOWN ? new ArrayList<Integer>() : quotaConsume.queryConsumedDevices(quotaNo));
            points.add(point);
        }
        return points;
    }
}
