package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 点菜宝登录结果（云端 dcbLogin）：树中没有调用方读其成员，只作为 CloudApi 的返回类型。
 */
@Data
public class DcbLoginResp {
}
