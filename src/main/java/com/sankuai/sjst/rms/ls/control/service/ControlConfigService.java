/*
 * Reads the control-module configuration through ConfigServiceFacade and rewrites local quota
 * state from it. refreshQuotaRemainders deletes QUOTA_REMAINDER rows for codes the configuration
 * lacks and upserts the listed totals. It then asks QuotaConsumeIface to recover the points held
 * beyond each new total. getControlSettings also feeds VerifyService, and refreshQuotaRemainders
 * is synchronized, so calls from startup and from the change listener run one at a time.
 */
package com.sankuai.sjst.rms.ls.control.service;

import com.sankuai.sjst.rms.controlcenter.model.verify.PosControlSettingsTO;
import com.sankuai.sjst.rms.controlcenter.model.verify.QuotaRemainderTO;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.config.service.ConfigServiceFacade;
import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaConsumeDO;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;

import java.sql.SQLException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 管控配置：门店配置中的管控模块（posControlConfig）给出各配额的购买总数与需付费的接口。按它重写配额总数表：
 * 配置里没有的配额删掉（没有配额即不能占用），总数减少时收回超出的、最晚占用的点位。
 */
@Slf4j
@Singleton
public class ControlConfigService {

    @Inject
    ConfigServiceFacade.Iface configServiceFacade;

    @Inject
    QuotaRemainderDao quotaRemainderDao;

    @Inject
    QuotaConsumeDao quotaConsumeDao;

    @Inject
    IDeviceService deviceService;

    @Inject
    QuotaConsumeIface quotaConsume;

    @Inject
    public ControlConfigService() {
    }

    /**
     * 管控配置；没有存过时为 null，读不出时按管控校验失败处理
     */
    public PosControlSettingsTO getControlSettings() {
        try {
            // An absent response or absent configs gives null, which VerifyService treats as
            // nothing to check.
            ConfigRespThrift resp = configServiceFacade.fetchByModule(ConfigModuleEnum.CONTROL.getModule());
            return resp == null || resp.getConfigsTO() == null ? null : resp.getConfigsTO().getPosControlConfig();
        } catch (Exception e) {
            log.error("获取管控配置失败", e);
            throw new RmsException(ExceptionCode.CONTROL_AUTH_ERROR);
        }
    }

    /**
     * 按管控配置重写配额总数
     */
    public synchronized void refreshQuotaRemainders() {
        PosControlSettingsTO settings;
        try {
            settings = getControlSettings();
        } catch (RmsException e) {
            settings = null;
        }
        Map<String, Integer> totals = new HashMap<>();
        if (settings != null && settings.getQuotaRemainders() != null) {
            for (QuotaRemainderTO remainder : settings.getQuotaRemainders()) {
                // If a code is listed twice, the later entry's total wins.
                totals.put(remainder.getQuotaNo(), remainder.getTotal());
            }
        }
        try {
            for (QuotaRemainderDO row : quotaRemainderDao.queryAll()) {
                if (!totals.containsKey(row.getQuotaNo())) {
                    quotaRemainderDao.delete(row);
                }
            }
            for (Map.Entry<String, Integer> total : totals.entrySet()) {
                // Reusing the existing row keeps its id, so saveOrUpdate updates it instead of
                // inserting a second row for the unique QUOTA_NO.
                QuotaRemainderDO row = quotaRemainderDao.queryByQuotaNo(total.getKey());
                if (row == null) {
                    row = new QuotaRemainderDO();
                    row.setQuotaNo(total.getKey());
                }
                row.setTotal(total.getValue());
                row.setSyncTime(System.currentTimeMillis());
                quotaRemainderDao.saveOrUpdate(row);
            }
            // Only codes in QuotaNoEnum are checked; consumption rows with other codes are left as
            // they are.
            for (QuotaNoEnum quotaNo : QuotaNoEnum.values()) {
                List<QuotaConsumeDO> consumed = quotaConsumeDao.queryByQuotaNo(quotaNo.getQuotaNo());
                // A code missing from the configuration counts as total 0, so all its holders are
                // recovered.
                int total = totals.containsKey(quotaNo.getQuotaNo()) ? totals.get(quotaNo.getQuotaNo()) : 0;
                // Sorting oldest first means the loop keeps the earliest holders. For example, a
                // total of 2 with points taken at times 10, 20 and 30 recovers only the device
                // from time 30.
                consumed.sort(Comparator.comparing(QuotaConsumeDO::getConsumeTime));
                for (int i = total; i < consumed.size(); i++) {
                    quotaConsume.recover(quotaNo, consumed.get(i).getDeviceId());
                }
            }
        } catch (SQLException e) {
            log.error("更新配额总数失败", e);
            throw new RmsException(ExceptionCode.CONTROL_SQL_ERROR);
        }
    }
}
