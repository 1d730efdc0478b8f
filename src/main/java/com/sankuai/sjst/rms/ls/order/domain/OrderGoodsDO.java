/*
 * Maps one goods row of the ORDER_GOODS table through ORMLite annotations, with one field per
 * column named through the Properties constants. The class holds no pricing logic. Counts, weight
 * and the several price columns are stored exactly as set, and nothing here recomputes one from
 * another. The only behaviour beyond Lombok's accessors, equals and hashCode is clone, which
 * copies every field value into a new object, including the database id and the in-order number.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 订单菜品: 每个菜品 (含套餐子菜, parentNo 指向套餐) 一行, no 为菜品在单内的编号.
 * 字段与 OrderGoods (OrderBOTransHelper.goodsBo2Do/goodsDo2Bo) 对应, attrs 存 json.
 * clone 为浅拷贝 (拆菜时复制一行再改数量).
 */
@Data
@DatabaseTable(tableName = "ORDER_GOODS")
public class OrderGoodsDO extends CommonEntity implements Cloneable {

    public interface Properties {
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String No = "NO";
        String ParentNo = "PARENT_NO";
        String BatchNo = "BATCH_NO";
        String SkuId = "SKU_ID";
        String SpuId = "SPU_ID";
        String Name = "NAME";
        String SpuName = "SPU_NAME";
        String Specs = "SPECS";
        String Unit = "UNIT";
        String UnitId = "UNIT_ID";
        String CateId = "CATE_ID";
        String Type = "TYPE";
        String IsCombo = "IS_COMBO";
        String Serving = "SERVING";
        String Count = "COUNT";
        String SpuCount = "SPU_COUNT";
        String Weight = "WEIGHT";
        String IsWeight = "IS_WEIGHT";
        String Price = "PRICE";
        String ActualPrice = "ACTUAL_PRICE";
        String TotalPrice = "TOTAL_PRICE";
        String OriginalTotalPrice = "ORIGINAL_TOTAL_PRICE";
        String MemberPrice = "MEMBER_PRICE";
        String AttrPrice = "ATTR_PRICE";
        String AttrActualPrice = "ATTR_ACTUAL_PRICE";
        String ComboAddPrice = "COMBO_ADD_PRICE";
        String PriceModified = "PRICE_MODIFIED";
        String Comment = "COMMENT";
        String Attrs = "ATTRS";
        String GroupId = "GROUP_ID";
        String GroupType = "GROUP_TYPE";
        String Status = "STATUS";
        String Temp = "TEMP";
        String PrinterId = "PRINTER_ID";
        String PerformanceStatus = "PERFORMANCE_STATUS";
        String IsComboContainMethodPrice = "IS_COMBO_CONTAIN_METHOD_PRICE";
        String IsComboContainSidePrice = "IS_COMBO_CONTAIN_SIDE_PRICE";
        String Reason = "REASON";
        String OrderOperatorType = "ORDER_OPERATOR_TYPE";
        String OrderOperator = "ORDER_OPERATOR";
        String Source = "SOURCE";
        String SubOrderId = "SUB_ORDER_ID";
        String UnionGroup = "UNION_GROUP";
        String MandatoryDish = "MANDATORY_DISH";
        String Pack = "PACK";
        String OrderTime = "ORDER_TIME";
        String Extra = "EXTRA";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    /**
     * The database generates this on insert. A clone keeps the same value, so a copy meant as a
     * new row needs its id cleared or set before saving.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * The index is not unique, because one order holds many goods rows.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    /**
     * The number is stored as text, so sorting by this column orders values as strings: "10" comes
     * before "9". A clone keeps the same no as its source.
     */
    @DatabaseField(columnName = Properties.No)
    private String no;

    @DatabaseField(columnName = Properties.ParentNo)
    private String parentNo;

    /**
     * This holds the batch number string of the OrderBatchDO row the goods were ordered in;
     * OrderBatchDO.getInstance generates that value as a random UUID.
     */
    @DatabaseField(columnName = Properties.BatchNo)
    private String batchNo;

    @DatabaseField(columnName = Properties.SkuId)
    private Long skuId;

    @DatabaseField(columnName = Properties.SpuId)
    private Long spuId;

    @DatabaseField(columnName = Properties.Name)
    private String name;

    @DatabaseField(columnName = Properties.SpuName)
    private String spuName;

    @DatabaseField(columnName = Properties.Specs)
    private String specs;

    @DatabaseField(columnName = Properties.Unit)
    private String unit;

    @DatabaseField(columnName = Properties.UnitId)
    private Long unitId;

    @DatabaseField(columnName = Properties.CateId)
    private Long cateId;

    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    /**
     * The Boolean flags are wrapper types and may be null, both when read from a NULL column and
     * on a fresh object. Unboxing them in an if or with ! then throws a NullPointerException.
     */
    @DatabaseField(columnName = Properties.IsCombo)
    private Boolean isCombo;

    @DatabaseField(columnName = Properties.Serving)
    private Boolean serving;

    /**
     * count and spuCount are independent Integer columns. Changing count on a clone leaves
     * totalPrice and originalTotalPrice as they were, because nothing here recomputes them.
     */
    @DatabaseField(columnName = Properties.Count)
    private Integer count;

    @DatabaseField(columnName = Properties.SpuCount)
    private Integer spuCount;

    /**
     * weight is a Double, unlike the Long price columns, so weighed quantities are binary
     * floating-point values and not exact decimals.
     */
    @DatabaseField(columnName = Properties.Weight)
    private Double weight;

    @DatabaseField(columnName = Properties.IsWeight)
    private Boolean isWeight;

    /**
     * The price columns are whole-number Longs. The setters accept any values, and no relation
     * between price, actualPrice, totalPrice and the attr and combo prices is enforced here.
     */
    @DatabaseField(columnName = Properties.Price)
    private Long price;

    @DatabaseField(columnName = Properties.ActualPrice)
    private Long actualPrice;

    @DatabaseField(columnName = Properties.TotalPrice)
    private Long totalPrice;

    @DatabaseField(columnName = Properties.OriginalTotalPrice)
    private Long originalTotalPrice;

    @DatabaseField(columnName = Properties.MemberPrice)
    private Long memberPrice;

    @DatabaseField(columnName = Properties.AttrPrice)
    private Long attrPrice;

    @DatabaseField(columnName = Properties.AttrActualPrice)
    private Long attrActualPrice;

    @DatabaseField(columnName = Properties.ComboAddPrice)
    private Long comboAddPrice;

    @DatabaseField(columnName = Properties.PriceModified)
    private Integer priceModified;

    @DatabaseField(columnName = Properties.Comment)
    private String comment;

    /**
     * The attrs column is stored and returned as text, and this class neither parses nor validates
     * it.
     */
    @DatabaseField(columnName = Properties.Attrs)
    private String attrs;

    @DatabaseField(columnName = Properties.GroupId)
    private Integer groupId;

    @DatabaseField(columnName = Properties.GroupType)
    private Integer groupType;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.Temp)
    private Boolean temp;

    @DatabaseField(columnName = Properties.PrinterId)
    private String printerId;

    @DatabaseField(columnName = Properties.PerformanceStatus)
    private Integer performanceStatus;

    @DatabaseField(columnName = Properties.IsComboContainMethodPrice)
    private Boolean isComboContainMethodPrice;

    @DatabaseField(columnName = Properties.IsComboContainSidePrice)
    private Boolean isComboContainSidePrice;

    @DatabaseField(columnName = Properties.Reason)
    private String reason;

    @DatabaseField(columnName = Properties.OrderOperatorType)
    private Integer orderOperatorType;

    @DatabaseField(columnName = Properties.OrderOperator)
    private Long orderOperator;

    @DatabaseField(columnName = Properties.Source)
    private Integer source;

    /**
     * subOrderId and unionGroup are plain strings with no index, so queries filtering on them scan
     * the table.
     */
    @DatabaseField(columnName = Properties.SubOrderId)
    private String subOrderId;

    @DatabaseField(columnName = Properties.UnionGroup)
    private String unionGroup;

    @DatabaseField(columnName = Properties.MandatoryDish)
    private Boolean mandatoryDish;

    @DatabaseField(columnName = Properties.Pack)
    private Integer pack;

    @DatabaseField(columnName = Properties.OrderTime)
    private Long orderTime;

    /**
     * extra is opaque text that is stored as given.
     */
    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    @Override
    public OrderGoodsDO clone() {
        try {
            // Object.clone makes a shallow field-by-field copy; the Strings and boxed numbers it
            // shares are immutable, so editing the copy's fields does not touch the source.
            return (OrderGoodsDO) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for a class that lacks Cloneable. This class
            // implements it, so the checked exception is wrapped as unchecked and callers need no
            // handling.
            throw new IllegalStateException(e);
        }
    }
}
