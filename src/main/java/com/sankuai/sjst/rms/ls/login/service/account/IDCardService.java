/*
 * Looks up an employee card record by card number, so callers get either a non-null record or an
 * exception. A database error becomes DB_ACCESS_FAIL and an unknown card becomes
 * ID_CARD_NOT_EXIST.
 */
package com.sankuai.sjst.rms.ls.login.service.account;

import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.login.db.dao.IDCardInfoDao;
import com.sankuai.sjst.rms.ls.login.domain.IDCardInfoDO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 员工卡：按卡号找到联网登录时登记过的帐号，未登记的卡不能离线登录。
 */
@Slf4j
@Singleton
public class IDCardService {

    @Inject
    IDCardInfoDao idCardInfoDao;

    @Inject
    public IDCardService() {
    }

    public IDCardInfoDO queryByCardNo(String cardNo) {
        IDCardInfoDO cardInfo;
        try {
            cardInfo = idCardInfoDao.queryByCardNo(cardNo);
        } catch (SQLException e) {
            // The card number and SQL error are logged here because the RmsException thrown next
            // is built from the code alone and does not carry the cause.
            log.error("查询员工卡失败, cardNo:{}", cardNo, e);
            throw new RmsException(ExceptionCode.DB_ACCESS_FAIL);
        }
        if (cardInfo == null) {
            throw new RmsException(ExceptionCode.ID_CARD_NOT_EXIST);
        }
        return cardInfo;
    }
}
