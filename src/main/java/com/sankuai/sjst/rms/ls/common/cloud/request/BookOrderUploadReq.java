/*
 * Batches sync records into one upload request, built from the list through its constructor.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 云端单据上报请求
 *
 */
@Data
@AllArgsConstructor
public class BookOrderUploadReq {
    private List<BookOrderSyncData> syncDataList;
}
