package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Thrift struct for one line of ordered goods. Only no and parentNo are required, and validate
 * checks just those two. Any other field may arrive absent, leaving primitives at 0 or false and
 * references at null.
 */
@TypeDoc(
        a = "OrderGoods",
        b = "订单商品, 明细参考：https://docs.example/page/131811872",
        c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {
    /**
     * Maps a protocol's scheme class to the factory that serializes this struct. Read and write
     * look up the protocol's scheme here, so a scheme with no entry makes get return null and the
     * call fails with NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * The listed codes are 1, 2 and 4, with 3 absent, so code that tests this field should not
     * assume a contiguous range.
     */
    @FieldDoc(
            a = "type",
            d = "商品类型：1-普通菜、2-加料、4-套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int type;
    // 商品SKU ID
    @FieldDoc(
            a = "skuId",
            d = "商品SKU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long skuId;
    @FieldDoc(
            a = "name",
            d = "商品名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String name;
    /**
     * Required field, and the first one validate checks.
     */
    @FieldDoc(
            a = "no",
            d = "商品UUID",
            k = Requiredness.REQUIRED
    )
    public String no;
    @FieldDoc(
            a = "spuId",
            d = "SPU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long spuId;
    @FieldDoc(
            a = "spuName",
            d = "SPU名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String spuName;
    @FieldDoc(
            a = "isCombo",
            d = "是否套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isCombo;
    @FieldDoc(
            a = "spuCount",
            d = "套餐份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int spuCount;
    @FieldDoc(
            a = "groupId",
            d = "可选套餐分组ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int groupId;
    /**
     * The listed codes are 1, 2, 3 and 5, with 4 absent, so code that tests this field should not
     * assume a contiguous range.
     */
    @FieldDoc(
            a = "status",
            d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int status;
    @FieldDoc(
            a = "isWeight",
            d = "是否称重菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isWeight;
    @FieldDoc(
            a = "isServing",
            d = "是否立即上菜 true-立即上菜 false-稍后上菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isServing;
    @FieldDoc(
            a = "specs",
            d = "规格",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String specs;
    @FieldDoc(
            a = "unit",
            d = "单位",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String unit;
    @FieldDoc(
            a = "count",
            d = "份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int count;
    @FieldDoc(
            a = "weight",
            d = "称重菜重量",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public double weight;
    @FieldDoc(
            a = "price",
            d = "单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long price;
    @FieldDoc(
            a = "actualPrice",
            d = "实际单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long actualPrice;
    @FieldDoc(
            a = "totalPrice",
            d = "实际总价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long totalPrice;
    @FieldDoc(
            a = "comment",
            d = "备注",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String comment;
    @FieldDoc(
            a = "reason",
            d = "原因",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String reason;
    @FieldDoc(
            a = "isTemp",
            d = "是否临时菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isTemp;
    /**
     * Required like no, so validate rejects a null parentNo even for goods that have no parent
     * line.
     */
    @FieldDoc(
            a = "parentNo",
            d = "父级商品UUID",
            k = Requiredness.REQUIRED
    )
    public String parentNo;
    // 批次号
    @FieldDoc(
            a = "batchNo",
            d = "批次号",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String batchNo;

    /**
     * Resolves a Thrift field id to its _Fields constant through findByThriftId.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for this protocol's scheme class; the same lookup rule as
     * write applies.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Produces "OrderGoods(type:..., skuId:..., ...)" with fields in a fixed order. Null
     * references print as the text null instead of throwing.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderGoods(");
        sb.append("type:");
        sb.append(type);
        sb.append(", ");
        sb.append("skuId:");
        sb.append(skuId);
        sb.append(", ");
        sb.append("name:");
        if (name == null) {
            sb.append("null");
        } else {
            sb.append(name);
        }
        sb.append(", ");
        sb.append("no:");
        if (no == null) {
            sb.append("null");
        } else {
            sb.append(no);
        }
        sb.append(", ");
        sb.append("spuId:");
        sb.append(spuId);
        sb.append(", ");
        sb.append("spuName:");
        if (spuName == null) {
            sb.append("null");
        } else {
            sb.append(spuName);
        }
        sb.append(", ");
        sb.append("isCombo:");
        sb.append(isCombo);
        sb.append(", ");
        sb.append("spuCount:");
        sb.append(spuCount);
        sb.append(", ");
        sb.append("groupId:");
        sb.append(groupId);
        sb.append(", ");
        sb.append("status:");
        sb.append(status);
        sb.append(", ");
        sb.append("isWeight:");
        sb.append(isWeight);
        sb.append(", ");
        sb.append("isServing:");
        sb.append(isServing);
        sb.append(", ");
        sb.append("specs:");
        if (specs == null) {
            sb.append("null");
        } else {
            sb.append(specs);
        }
        sb.append(", ");
        sb.append("unit:");
        if (unit == null) {
            sb.append("null");
        } else {
            sb.append(unit);
        }
        sb.append(", ");
        sb.append("count:");
        sb.append(count);
        sb.append(", ");
        sb.append("weight:");
        sb.append(weight);
        sb.append(", ");
        sb.append("price:");
        sb.append(price);
        sb.append(", ");
        sb.append("actualPrice:");
        sb.append(actualPrice);
        sb.append(", ");
        sb.append("totalPrice:");
        sb.append(totalPrice);
        sb.append(", ");
        sb.append("comment:");
        if (comment == null) {
            sb.append("null");
        } else {
            sb.append(comment);
        }
        sb.append(", ");
        sb.append("attrs:");
        if (attrs == null) {
            sb.append("null");
        } else {
            sb.append(attrs);
        }
        sb.append(", ");
        sb.append("reason:");
        if (reason == null) {
            sb.append("null");
        } else {
            sb.append(reason);
        }
        sb.append(", ");
        sb.append("isTemp:");
        sb.append(isTemp);
        sb.append(", ");
        sb.append("parentNo:");
        if (parentNo == null) {
            sb.append("null");
        } else {
            sb.append(parentNo);
        }
        sb.append(", ");
        sb.append("performanceStatus:");
        sb.append(performanceStatus);
        sb.append(", ");
        sb.append("attrPrice:");
        sb.append(attrPrice);
        sb.append(", ");
        sb.append("attrActualPrice:");
        sb.append(attrActualPrice);
        sb.append(", ");
        sb.append("apportionPrice:");
        sb.append(apportionPrice);
        sb.append(", ");
        sb.append("batchNo:");
        if (batchNo == null) {
            sb.append("null");
        } else {
            sb.append(batchNo);
        }
        sb.append(", ");
        sb.append("printerId:");
        if (printerId == null) {
            sb.append("null");
        } else {
            sb.append(printerId);
        }
        sb.append(", ");
        sb.append("creator:");
        sb.append(creator);
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(createdTime);
        sb.append(", ");
        sb.append("modifier:");
        sb.append(modifier);
        sb.append(", ");
        sb.append("modifyTime:");
        sb.append(modifyTime);
        sb.append(", ");
        sb.append("discountCount:");
        sb.append(discountCount);
        sb.append(", ");
        sb.append("groupType:");
        sb.append(groupType);
        sb.append(", ");
        sb.append("cateId:");
        sb.append(cateId);
        sb.append(", ");
        sb.append("isComboContainMethodPrice:");
        sb.append(isComboContainMethodPrice);
        sb.append(", ");
        sb.append("isComboContainSidePrice:");
        sb.append(isComboContainSidePrice);
        sb.append(", ");
        sb.append("orderOperator:");
        sb.append(orderOperator);
        sb.append(", ");
        sb.append("orderOperatorType:");
        sb.append(orderOperatorType);
        sb.append(", ");
        sb.append("source:");
        sb.append(source);
        sb.append(", ");
        sb.append("subOrderId:");
        if (subOrderId == null) {
            sb.append("null");
        } else {
            sb.append(subOrderId);
        }
        sb.append(", ");
        sb.append("mandatoryDish:");
        sb.append(mandatoryDish);
        sb.append(", ");
        sb.append("unionGroup:");
        if (unionGroup == null) {
            sb.append("null");
        } else {
            sb.append(unionGroup);
        }
        sb.append(", ");
        sb.append("memberPrice:");
        sb.append(memberPrice);
        sb.append(", ");
        sb.append("originalTotalPrice:");
        sb.append(originalTotalPrice);
        sb.append(", ");
        sb.append("extra:");
        if (extra == null) {
            sb.append("null");
        } else {
            sb.append(extra);
        }
        sb.append(", ");
        sb.append("priceModified:");
        sb.append(priceModified);
        sb.append(", ");
        sb.append("comboAddPrice:");
        sb.append(comboAddPrice);
        sb.append(", ");
        sb.append("pack:");
        sb.append(pack);
        sb.append(", ");
        sb.append("orderTime:");
        sb.append(orderTime);
        // Optional fields are only printed when set
        if (isSetCommissionStaffs()) {
            sb.append(", ");
            sb.append("commissionStaffs:");
            if (commissionStaffs == null) {
                sb.append("null");
            } else {
                sb.append(commissionStaffs);
            }
        }
        if (isSetUnitId()) {
            sb.append(", ");
            sb.append("unitId:");
            sb.append(unitId);
        }
        return sb.append(")").toString();
    }

    /**
     * Throws on the first missing required field, checking no before parentNo, so when both are
     * null only no is reported. Primitive fields are never checked because they cannot be null.
     */
    public void validate() throws TException {
        if (no == null) {
            // The message embeds the full toString output, so it carries every field value and can
            // be long.
            throw new TProtocolException("Required field 'no' was not present! Struct: " + toString());
        }
        if (parentNo == null) {
            throw new TProtocolException("Required field 'parentNo' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization is routed through Thrift compact encoding, so the stream holds the Thrift
     * form rather than Java's default field layout. Any change here must be mirrored in
     * readObject, or instances serialized earlier will no longer read back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads with the same compact protocol that writeObject uses. A TException from a malformed
     * stream is wrapped as IOException so it fits the readObject signature.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run the constructor, so the isset bits are created here.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Every instance hashes to 0, so equal objects always share a hash code whatever equals
     * compares, and all instances land in one bucket of a hash-based collection.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
