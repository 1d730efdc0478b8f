/*
 * Handles cloud review messages. An empty payload or a repeated message id is dropped first.
 * Otherwise the payload becomes a TicketDetailReq, and the review detail is fetched from
 * CanyinApi. That detail is copied into a CommentReceiptTemplate and printed as an ORDER_PAY
 * receipt for the master POS. Failures during the fetch or the print are logged, not thrown.
 */
package com.sankuai.sjst.rms.ls.print.common.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CanyinApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.TicketDetailDTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.TicketDetailReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.TicketDetailResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.print.common.filter.MessageFilter;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.service.PrintService;
import com.sankuai.sjst.rms.ls.print.template.CommentReceiptTemplate;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端评价消息：同一消息只处理一次，按消息里的评价取评价小票内容，打到主收银结账单的打印机
 */
@Slf4j
@Singleton
public class PrintMsgHandler extends MnsMsgHandler {

    @Inject
    PrintService printService;

    @Inject
    CanyinApi canyinApi;

    @Inject
    MessageFilter messageFilter;

    @Inject
    public PrintMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String msgId, String produceBid) {
        // The filter is checked only for non-empty data. The id is recorded before parsing, so a
        // message that later fails is dropped if the same id arrives again.
        if (StringUtils.isEmpty(data) || !messageFilter.accept(msgId)) {
            return;
        }
        TicketDetailReq req = GsonUtil.json2T(data, TicketDetailReq.class);
        // Without a review id there is nothing to fetch, so the message is ignored silently.
        if (req == null || req.getReviewId() == null) {
            return;
        }
        try {
            // execute waits for the cloud reply on the handler thread. A null body or null data is
            // logged as invalid and skipped.
            TicketDetailResp resp = canyinApi.getReviewMessage(req).execute().body();
            if (resp == null || resp.getData() == null) {
                log.warn("review message invalid, reviewId={}", req.getReviewId());
                return;
            }
            TicketDetailDTO detail = resp.getData();
            CommentReceiptTemplate template = new CommentReceiptTemplate();
            template.setContent(detail.getContent());
            template.setDishNames(detail.getDishName());
            template.setSpuIds(detail.getSpuId());
            template.setTableName(detail.getTableName());
            template.setOrderNo(detail.getOrderNo());
            template.setOrderTime(detail.getOrderTime());
            // The device id may be null before the master POS is known, and 0 is then used in the
            // print context.
            Integer posId = MasterPosContext.getDeviceId();
            printService.print(new PrintContext(DeviceType.MASTER_POS, posId == null ? 0 : posId, detail.getOrderNo()),
                    ReceiptEnum.ORDER_PAY, template);
        } catch (Exception e) {
            // req is non-null at this point, so reading its review id while logging is safe from a
            // null dereference.
            log.error("print review message fail, reviewId={}", req.getReviewId(), e);
        }
    }
}
