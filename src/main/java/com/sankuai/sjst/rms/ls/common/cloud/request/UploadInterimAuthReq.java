/*
 * Wraps a list of InterimAuthInfo entries for upload, and instances are built through the Lombok
 * builder.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 上传临时凭证请求体
 */
@Data
@Builder
public class UploadInterimAuthReq {

    List<InterimAuthInfo> interimAuthTOs;
}
