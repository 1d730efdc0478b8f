/*
 * Keeps each quota's points in QUOTA_CONSUME. consume checks the device, the stored total and the
 * current count before inserting a row; recover deletes the device's row; queryConsumedDevices
 * lists holders oldest first. Both writing methods are synchronized on this singleton, so one
 * call's count check and insert cannot interleave with another write here. SQL errors are logged
 * and rethrown as CONTROL_SQL_ERROR, while the quota RmsExceptions pass through the SQLException
 * catch unchanged.
 */
package com.sankuai.sjst.rms.ls.control.impl;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.control.common.QuotaNoEnum;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaConsumeDao;
import com.sankuai.sjst.rms.ls.control.db.dao.QuotaRemainderDao;
import com.sankuai.sjst.rms.ls.control.domain.QuotaConsumeDO;
import com.sankuai.sjst.rms.ls.control.domain.QuotaRemainderDO;
import com.sankuai.sjst.rms.ls.control.interfaces.QuotaConsumeIface;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 配额占用的实现：门店没有该配额（未购买、未同步）时报配额不存在；已占用的设备重复登录不再占用；
 * 占用数已达购买总数时按 QuotaNoEnum 的提示拒绝。
 */
@Slf4j
@Singleton
public class QuotaConsumeImpl implements QuotaConsumeIface {

    @Inject
    QuotaConsumeDao quotaConsumeDao;

    @Inject
    QuotaRemainderDao quotaRemainderDao;

    @Inject
    public QuotaConsumeImpl() {
    }

    @Override
    public synchronized void consume(QuotaNoEnum quotaNo, int deviceId) {
        try {
            // This check runs first, so a device that already holds a point passes even when the
            // count already equals the total.
            if (quotaConsumeDao.query(quotaNo.getQuotaNo(), deviceId) != null) {
                return;
            }
            QuotaRemainderDO remainder = quotaRemainderDao.queryByQuotaNo(quotaNo.getQuotaNo());
            if (remainder == null || remainder.getTotal() == null) {
                throw new RmsException(ExceptionCode.QUOTA_REMAINDE_NOT_FOUNT);
            }
            List<QuotaConsumeDO> consumed = quotaConsumeDao.queryByQuotaNo(quotaNo.getQuotaNo());
            // With a total of 3, three existing rows mean rejection, while two rows let this
            // device become the third; a total of 0 rejects every new device.
            if (consumed.size() >= remainder.getTotal()) {
                // The enum's errorMsg is a format string filled with the total and the enum's
                // link.
                throw new RmsException(ExceptionCode.QUOTA_REMAINDE_NOT_ENOUGH.getCode(),
                        String.format(quotaNo.getErrorMsg(), remainder.getTotal(), quotaNo.getLink()));
            }
            QuotaConsumeDO row = new QuotaConsumeDO();
            row.setQuotaNo(quotaNo.getQuotaNo());
            row.setDeviceId(deviceId);
            row.setConsumeTime(System.currentTimeMillis());
            quotaConsumeDao.save(row);
        } catch (SQLException e) {
            log.error("配额占用失败, quotaNo:{}, deviceId:{}", quotaNo, deviceId, e);
            throw new RmsException(ExceptionCode.CONTROL_SQL_ERROR);
        }
    }

    @Override
    public synchronized void recover(QuotaNoEnum quotaNo, int deviceId) {
        try {
            // Deleting an absent pair removes zero rows and is not an error.
            quotaConsumeDao.delete(quotaNo.getQuotaNo(), deviceId);
        } catch (SQLException e) {
            log.error("配额收回失败, quotaNo:{}, deviceId:{}", quotaNo, deviceId, e);
            throw new RmsException(ExceptionCode.CONTROL_SQL_ERROR);
        }
    }

    @Override
    public List<Integer> queryConsumedDevices(QuotaNoEnum quotaNo) {
        List<Integer> deviceIds = new ArrayList<>();
        try {
            for (QuotaConsumeDO row : quotaConsumeDao.queryByQuotaNo(quotaNo.getQuotaNo())) {
                deviceIds.add(row.getDeviceId());
            }
        } catch (SQLException e) {
            log.error("查询配额占用失败, quotaNo:{}", quotaNo, e);
            throw new RmsException(ExceptionCode.CONTROL_SQL_ERROR);
        }
        return deviceIds;
    }
}
