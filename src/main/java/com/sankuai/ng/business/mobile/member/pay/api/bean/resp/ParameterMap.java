/*
 * 请求参数表：键和值都是字符串。BaseReq.convertToMap 让 Gson 把请求的 JSON 树读成这个类型，
 * 数字、布尔值因此以其 JSON 文本（如 "12"、"true"）放入，适合作查询参数。
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.resp;

import java.util.HashMap;

public class ParameterMap extends HashMap<String, String> {
}
