/*
 * Holds one add-on of an ordered item as a mutable, serializable value. Callers fill it through
 * the all-arguments constructor, the setters or the nested builder. Lombok derives equality, hash
 * code and the string form from all seven fields, so two extras are equal only when type, name,
 * count, SKU id, SKU type, weight and unit all match.
 */
package com.sankuai.sjst.rms.kds.facade.order.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.order.enums.ExtraTypeCode;
import com.sankuai.sjst.rms.kds.facade.order.enums.SkuTypeCode;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

@EqualsAndHashCode
@ToString
@TypeDoc(
        name = "ItemExtraDTO",
        description = "商品加料信息",
        category = TypeCategory.CLASS
)
public class ItemExtraDTO implements Serializable {
    /**
     * This is a primitive, so it holds 0 rather than null when never set, and 0 lies outside the
     * codes 1 to 3 described here.
     */
    @FieldDoc(
            name = "type",
            description = "附加类型：1 口味 2 加料 3 做法",
            type = ExtraTypeCode.class
    )
    private int type;
    @FieldDoc(
            name = "name",
            description = "名称信息(加糖、加料)"
    )
    private String name;
    /**
     * Boxed, so null means no count was supplied; unlike type, it gets no numeric default.
     */
    @FieldDoc(
            name = "count",
            description = "加料份数，选填"
    )
    private Integer count;

    @FieldDoc(
            name = "skuId",
            description = "加料SkuId，选填"
    )
    private String skuId;

    @FieldDoc(
            name = "skuType",
            description = "1正常菜 2称重菜",
            type = SkuTypeCode.class
    )
    private Integer skuType;

    /**
     * Kept as text, so any arithmetic must parse it first; null or non-numeric text is not checked
     * here.
     */
    @FieldDoc(
            name = "weight",
            description = "重量，计算使用decimal"
    )
    private String weight;

    @FieldDoc(
            name = "uom",
            description = "单位:kg/千克/份等"
    )
    private String uom;

    /**
     * Leaves type at 0 and every other field null, so tools can create an empty instance and fill
     * it through the setters.
     */
    public ItemExtraDTO() {
    }

    /**
     * Copies each argument straight into its field without validation; build() passes values in
     * exactly this parameter order.
     */
    public ItemExtraDTO(int type, String name, Integer count, String skuId, Integer skuType, String weight, String uom) {
        this.type = type;
        this.name = name;
        this.count = count;
        this.skuId = skuId;
        this.skuType = skuType;
        this.weight = weight;
        this.uom = uom;
    }

    /**
     * This is the only way to get a builder outside this package, because the builder's
     * constructor is package-private.
     */
    public static ItemExtraDTOBuilder builder() {
        return new ItemExtraDTOBuilder();
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public Integer getCount() {
        return this.count;
    }

    public String getSkuId() {
        return this.skuId;
    }

    public Integer getSkuType() {
        return this.skuType;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getUom() {
        return this.uom;
    }

    /**
     * The setters make the object mutable, so changing a field after storing it in a hash-based
     * collection changes its hash code and can make it unfindable there.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuType(Integer skuType) {
        this.skuType = skuType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    /**
     * The builder's state mirrors the DTO fields with the same defaults: type is 0 and the rest
     * are null until set.
     */
    public static class ItemExtraDTOBuilder {
        private int type;
        private String name;
        private Integer count;
        private String skuId;
        private Integer skuType;
        private String weight;
        private String uom;

        ItemExtraDTOBuilder() {
        }

        /**
         * Each method returns the same builder so calls can chain, e.g.
         * builder().type(2).name("x").count(1).build() leaves skuId, skuType, weight and uom null.
         */
        public ItemExtraDTOBuilder type(int type) {
            this.type = type;
            return this;
        }

        public ItemExtraDTOBuilder name(String name) {
            this.name = name;
            return this;
        }

        public ItemExtraDTOBuilder count(Integer count) {
            this.count = count;
            return this;
        }

        public ItemExtraDTOBuilder skuId(String skuId) {
            this.skuId = skuId;
            return this;
        }

        public ItemExtraDTOBuilder skuType(Integer skuType) {
            this.skuType = skuType;
            return this;
        }

        public ItemExtraDTOBuilder weight(String weight) {
            this.weight = weight;
            return this;
        }

        public ItemExtraDTOBuilder uom(String uom) {
            this.uom = uom;
            return this;
        }

        /**
         * Creates a new DTO from the current values on every call and does not reset them, so one
         * builder can produce several equal but separate objects.
         */
        public ItemExtraDTO build() {
            return new ItemExtraDTO(this.type, this.name, this.count, this.skuId, this.skuType, this.weight, this.uom);
        }

        @Override
        public String toString() {
            // Prints every builder field by name and shows null for any field never set.
            return "ItemExtraDTO.ItemExtraDTOBuilder(type=" + this.type + ", name=" + this.name + ", count=" + this.count + ", skuId=" + this.skuId + ", skuType=" + this.skuType + ", weight=" + this.weight + ", uom=" + this.uom + ")";
        }
    }
}
