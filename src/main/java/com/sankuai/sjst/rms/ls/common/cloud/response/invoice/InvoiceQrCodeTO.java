package com.sankuai.sjst.rms.ls.common.cloud.response.invoice;

import lombok.Data;

/**
 * 开票二维码链接地址
 * 
 */
@Data
public class InvoiceQrCodeTO {

    /**
     * 二维码链接地址
     */
    public String qrCodeUrl;

}
