/*
 * Wraps one notification as two strings. The code says which kind of message it is, and the
 * receiver decodes the payload text according to that code. Lombok supplies accessors, a builder
 * and both constructors.
 */
package com.sankuai.sjst.rms.kds.facade.order.notify;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TypeDoc(name = "KDSMessageDTO", description = "退单请求", category = TypeCategory.CLASS)
public class KDSMessageDTO implements Serializable {

    @FieldDoc(name = "code", description = "消息code，见KDSNotifyEnum.type")
    private String code;

    @FieldDoc(name = "data", description = "消息内容，见KDSNotifyEnum.klass，JSON序列化")
    private String data;
}
