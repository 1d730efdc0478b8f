package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.sankuai.sjst.rms.ls.common.cloud.request.BookOrderSyncData;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 下载订单数据返回类
 */
@Data
@AllArgsConstructor
public class BookOrderDownloadResp {

    /**
     * 数据列表
     */
    private List<BookOrderSyncData> syncDataList;

    /**
     * 同步数量
     */
    private int total;

}
