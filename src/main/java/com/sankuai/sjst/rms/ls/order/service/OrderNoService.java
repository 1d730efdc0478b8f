/*
 * Produces two kinds of sequence numbers for the current store, whose id comes from
 * MasterPosContext. Order numbers are built from the device id, the date and a four-digit counter
 * that restarts each day. Pickup numbers follow a restart rule taken from the remote business
 * configuration. Both public methods read the store's last-numbers record through
 * orderLastNumbersDao, derive the next value and write it back. They are synchronized so that this
 * read and write are not interleaved by other threads using the same instance.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.SerialNumberSettingTO;
import com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos.SerialNoType;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLastNumbersDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderLastNumbersDO;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * 获取流水号服务
 */
@Slf4j
@Singleton
@Log
public class OrderNoService {

    /**
     * Holds, per store id, the last order number and the last serial number with their creation
     * times, plus the rota reset flag read below.
     */
    @Inject
    OrderLastNumbersDao orderLastNumbersDao;

    /**
     * Supplies the serial-number setting: reset type, start and end numbers, and the clearing
     * time.
     */
    @Inject
    ConfigServiceRemote configServiceRemote;

    /**
     * The constructor is empty; both fields are set afterwards by the members injector, so an
     * instance built directly has null dependencies.
     */
    @Inject
    public OrderNoService() {}

    /**
     * 获取流水号
     *
     * @return 流水号
     */
    public synchronized String getNextOrderNo() {

        int poiid = MasterPosContext.getPoiId();
        // A null device id becomes the empty string, which is then left-padded with zeros.
        String deviceid = String.valueOf(Optional.<Object>ofNullable(MasterPosContext.getDeviceId()).orElse(""));

        //订单号格式: 7位设备id+2位年份+2位月份+2位日期+4位流水号
        OrderLastNumbersDO orderLastNumbersDO = orderLastNumbersDao.getResultAndCreateIfNone(poiid);
        String lastOrderNo = orderLastNumbersDO.getOrderNo();
        // A last number created before the start of today is dropped, so changeNumber receives
        // null and the counter restarts at 1.
        if (DateUtils.getTodayStartTime() > orderLastNumbersDO.getOrderNoCreatedTime()) {
            lastOrderNo = null;
        }
        // For example, a last number ending in 0041 gives 42, written as 0042. A dropped or
        // non-numeric last number gives 1.
        int serialNum = changeNumber(lastOrderNo) + 1;

        long currTime = DateUtils.getTime();

        //生成订单号
        String devId = StringUtils.leftPaddingWithZero(deviceid, 7);
        // Keeps only the last two digits of the four-digit year.
        String year = dateFormat(currTime, "yyyy").substring(2, 4);
        String month = dateFormat(currTime, "MM");
        String day = dateFormat(currTime, "dd");
        String serialStr = String.format("%04d", serialNum);

        String result = devId + year + month + day + serialStr;
        // The number is persisted before it is returned, so the next call increments from this
        // value.
        orderLastNumbersDao.updateOrderNo(poiid, result);

        return result;
    }

    /**
     * 获取流水号
     *
     * @return 叫单号
     */
    public synchronized String getNextPickUpNo() {
        int poiid = MasterPosContext.getPoiId();
        // 获取对应的流水号配置
        CommonBusinessSettingTO commonBusinessSetting = configServiceRemote.getBusinessConfig();
        SerialNumberSettingTO serialNumberSetting =
                commonBusinessSetting == null ? null : commonBusinessSetting.getSerialNumberSetting();
        // Without a setting no number is generated and nothing is stored; the caller receives the
        // empty string.
        if (null == serialNumberSetting) {
            log.error("[OrderNoService] [getNextPickUpNo] 未拉取到流水号规则配置, 生成的流水号是空字符串,config:{}",
                        commonBusinessSetting);
            return "";
        }
        int resetType = serialNumberSetting.getType();

        // 获取上次使用的流水号
        OrderLastNumbersDO orderLastNumbers = orderLastNumbersDao.getResultAndCreateIfNone(poiid);

        String nextOrderNo = "";
        // BALANCE_RESET restarts at the configured clearing time and SHIFT_RESET restarts on the
        // record's rota flag. Any other type restarts at the start of the day.
        if (SerialNoType.BALANCE_RESET.getType() == resetType) {
            nextOrderNo = getNextPickUpNo4Clearing(orderLastNumbers, commonBusinessSetting);
        } else if (SerialNoType.SHIFT_RESET.getType() == resetType) {
            nextOrderNo = getNextPickUpNo4RotaRest(orderLastNumbers, commonBusinessSetting);
        } else {
            nextOrderNo = getNextPickUpNo4Zero(orderLastNumbers, commonBusinessSetting);
        }
        // Stores the chosen value, including a raw start number after a reset, so the following
        // call increments from it.
        orderLastNumbersDao.updateNextPickUpNo(poiid, nextOrderNo);
        return nextOrderNo;
    }

    private String getNextPickUpNo4RotaRest(OrderLastNumbersDO orderSerial, CommonBusinessSettingTO config) {
        String result;
        if (isNeedReset4Rota(orderSerial)) {
            // On reset the start number is returned exactly as configured, without the four-digit
            // padding that increaseAndReturn applies.
            result = config.getSerialNumberSetting().getStartNo();
        } else {
            result = increaseAndReturn(orderSerial, config);
        }
        return result;
    }

    private boolean isNeedReset4Rota(OrderLastNumbersDO orderSerial) {
        Boolean defaultValue = Boolean.FALSE;

        // A missing flag falls back to the FALSE default, which means increment rather than reset.
        return ObjectsUtil.getBooleanValue(orderSerial.getRotaReset(),
                                           defaultValue);
    }

    private String getNextPickUpNo4Clearing(OrderLastNumbersDO orderSerial, CommonBusinessSettingTO config) {
        String result;
        // Passing false makes the configured clearing time the offset added to the start of today.
        if (isNeedReset(false, orderSerial, config)) {
            result = config.getSerialNumberSetting().getStartNo();
        } else {
            result = increaseAndReturn(orderSerial, config);
        }
        return result;
    }

    private String getNextPickUpNo4Zero(OrderLastNumbersDO orderSerial, CommonBusinessSettingTO config) {
        String result;
        // Passing true uses an offset of 0, so the reset point is the start of today.
        if (isNeedReset(true, orderSerial, config)) {
            result = config.getSerialNumberSetting().getStartNo();
        } else {
            result = increaseAndReturn(orderSerial, config);
        }
        return result;
    }

    /**
     * Reads the last four characters as a number. A blank or non-digit tail gives 0. A non-blank
     * value shorter than four characters is read whole.
     */
    private int changeNumber(String currentNo) {
        int result = 0;
        if (!StringUtils.isBlank(currentNo)) {
            //只取后四位,判断是不是数字
            int size = currentNo.length();
            String tempStr = currentNo.substring(Math.max(0, size - 4), size);

            // For example, "A1234" yields 1234, while "12a4" fails isDigits and yields 0.
            if (NumberUtils.isDigits(tempStr)) {
                result = Integer.parseInt(tempStr);
            }
        }
        return result;
    }

    private String dateFormat(long date, String pattern) {
        // A new formatter is created on each call because a SimpleDateFormat is not safe to share
        // across threads.
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        return df.format(date);
    }

    private boolean isNeedReset(boolean isReset, OrderLastNumbersDO orderSerial, CommonBusinessSettingTO config) {
        long lastTime = orderSerial.getOrderSerialNumberCreatedTime();
        long startTIme = isReset ? 0 : config.getClearingTime();
        long now = DateUtils.getTime();
        long clearTime = startTIme + DateUtils.getTodayStartTime();

        // Resets only on the first call after the reset point. With today's start T and an offset
        // of 100, a last number from T+50 and now T+200 resets, while a last number from T+150
        // increments. A call made exactly at the reset point does not reset.
        return lastTime < clearTime && now > clearTime;
    }

    private String increaseAndReturn(OrderLastNumbersDO orderSerial, CommonBusinessSettingTO config) {
        int nextOrderNo = changeNumber(orderSerial.getOrderSerialNumber());
        nextOrderNo++;
        String start = config.getSerialNumberSetting().getStartNo();
        String end = config.getSerialNumberSetting().getEndNo();
        int startNo = changeNumber(start);
        int endNo = changeNumber(end);
        // Wraps back to the start when the counter leaves [start, end]. With start 0001 and end
        // 0999, a last number of 0999 gives 1000, which becomes 0001. A blank or non-numeric end
        // reads as 0, so every value wraps to the start.
        if (nextOrderNo > endNo || nextOrderNo < startNo) {
            nextOrderNo = startNo;
        }
        // Pads to four digits; values above 9999 keep all of their digits.
        return String.format("%04d", nextOrderNo);
    }


}
