package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(b = "同步时门店信息")
public class StoreShopDTO implements Serializable {
    @FieldDoc(d = "同步时门店ouid", f = {})
    private String ouid;
    @FieldDoc(d = "门店名称", f = {})
    private String name;
    @FieldDoc(d = "同步时门店id", f = {})
    private String storeshopId;
}
