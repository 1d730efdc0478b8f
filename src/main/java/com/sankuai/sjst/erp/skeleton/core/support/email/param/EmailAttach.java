package com.sankuai.sjst.erp.skeleton.core.support.email.param;

import lombok.Data;

/**
 * @Description: 附件信息：名称、类型和字节数组
 */
@Data
public class EmailAttach {

    /**
     * 附件名称
     */
    private String attachName;

    /**
     * 附件类型 如application/pdf
     */
    private String attachType;

    /**
     * 附件字节数组
     */
    private byte[] attachBytes;


}
