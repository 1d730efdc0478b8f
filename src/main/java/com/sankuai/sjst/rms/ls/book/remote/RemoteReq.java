/*
 * Wraps two CloudApi calls, downloading settlement rules and uploading book order data, and blocks
 * on each future with get(). Every failure becomes an RmsException with a book-specific code,
 * after the cause has been logged. A download timeout is reported apart from other download
 * errors, while the upload maps every failure to one code. A null response is treated as an empty
 * message in both calls.
 */
package com.sankuai.sjst.rms.ls.book.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderSyncData;
import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderUploadReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.BookOrderUploadResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.LSConfigRuleResq;
import com.sankuai.sjst.rms.ls.common.cloud.response.SettlementRuleDTO;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 账务对接的云端请求：下载记账（结算）规则、上报收支账单；失败按超时与其他错误给出账务错误码。
 */
@Slf4j
@Singleton
public class RemoteReq {

    @Inject
    CloudApi cloudApi;

    @Inject
    public RemoteReq() {
    }

    public List<SettlementRuleDTO> downloadConfigData() {
        LSConfigRuleResq resp;
        // CloudTimeoutException is caught before the general Exception, so timeouts get their own
        // code and every other failure, interruption included, gets the generic download error.
        try {
            resp = cloudApi.downloadConfigData().get();
        } catch (CloudTimeoutException e) {
            log.error("拉取云端记账规则超时", e);
            throw new RmsException(ExceptionCode.CONFIG_REMOTE_DOWNLOAD_TIME_OUT);
        } catch (Exception e) {
            log.error("拉取云端记账规则失败", e);
            throw new RmsException(ExceptionCode.CONFIG_REMOTE_DOWNLOAD_ERROR);
        }
        // This check sits outside the try, so the empty-message RmsException reaches the caller
        // instead of being turned into the generic download error.
        if (resp == null) {
            throw new RmsException(ExceptionCode.BOOK_REMOTE_MESSAGE_EMPTY);
        }
        // The rule list is returned as the response holds it, with no copy and no null check.
        return resp.getSettlementRuleDTOS();
    }

    /**
     * 上报收支账单，返回云端写入的行数
     */
    public int uploadBookOrderData(List<BookOrderSyncData> syncDataList) {
        BookOrderUploadResp resp;
        try {
            // The upload has no timeout branch, so a timeout and any other failure both surface as
            // the upload error code.
            resp = cloudApi.uploadBookOrderData(new BookOrderUploadReq(syncDataList)).get();
        } catch (Exception e) {
            log.error("上报收支账单失败", e);
            throw new RmsException(ExceptionCode.BOOK_REMOTE_ORDER_UPLOAD_ERROR);
        }
        if (resp == null) {
            throw new RmsException(ExceptionCode.BOOK_REMOTE_MESSAGE_EMPTY);
        }
        return resp.getAffectRows();
    }
}
