/*
 * Identifies a bill by its main trade number and an optional sub trade number. The getter reports
 * a missing sub number as an empty string, and isEqual compares two ids with a null and an empty
 * sub number treated as the same.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Objects;

/**
 * @ClassName TradeId
 */
@Data
@TypeDoc(name = "TradeId", description = "请求结构体", category = TypeCategory.CLASS)
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TradeId implements Serializable {

    private static final long serialVersionUID = 2639944920859311408L;

    @FieldDoc(name = "tradeNo", type = String.class, description = "主账单号")
    private String tradeNo;

    @FieldDoc(name = "subTradeNo", type = String.class, description = "子账单号")
    private String subTradeNo;

    /**
     * Replaces the Lombok getter, so readers never see null for the sub number.
     */
    public String getSubTradeNo() {
        return subTradeNo == null ? "" : subTradeNo;
    }

    /**
     * 判断tradeId是否相等，因subTradeNo存在null值，故进行此封装处理
     *
     * @param tradeId 待比较的tradeId
     * @return true:相等 false 不相等
     */
    public boolean isEqual(TradeId tradeId) {
        if (tradeId == null) {
            return false;
        }
        String subTradeNoPossiblyNull = this.subTradeNo == null ? "" : this.subTradeNo;
        String otherSubTradeNoPossiblyNull = tradeId.getSubTradeNo() == null ? "" : tradeId.getSubTradeNo();
        // tradeNo is compared as is, so two null main numbers match; for example, (A, null)
        // against (A, "") returns true.
        return Objects.equals(this.tradeNo, tradeId.getTradeNo()) &&
                Objects.equals(subTradeNoPossiblyNull, otherSubTradeNoPossiblyNull);
    }
}
