/*
 * Holds the data for a printed dish sales summary: a header with the store name, date range and
 * print time, the filter lists the report was built with, the overall totals, and two breakdowns.
 * One breakdown groups per-dish sales under a first and second level category; the other is a tree
 * of category totals. Lombok generates the accessors, and the receipt library's Output annotations
 * decide how each number or time is rendered when the template is filled.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * The root template object. Both period bounds use the yyyy-MM-dd pattern, so only the day of the
 * start and end times is printed, while the print time uses the time type's default format. Sales
 * volume is a BigDecimal, so fractional quantities keep their precision; the three money totals
 * are Longs. Their pattern "#,##0.00;-#,##0.00" adds grouping, always shows two decimals and puts
 * a minus before negatives, so a formatted value of 1234.5 reads 1,234.50 and -3 reads -3.00.
 */
@Data
@TypeDoc(description = "菜品销售汇总单")
public class ReportItemTemplate implements Template {
    /**
     * 门店名称
     */
    @FieldDoc(description = "门店名称")
    private String poiName;
    /**
     * 开始时间
     */
    @Output(value = Type.time, format = "yyyy-MM-dd")
    @FieldDoc(description = "开始时间")
    private Long startTime;
    /**
     * 结束时间
     */
    @Output(value = Type.time, format = "yyyy-MM-dd")
    @FieldDoc(description = "结束时间")
    private Long endTime;
    /**
     * 打印时间
     */
    @Output(value = Type.time)
    @FieldDoc(description = "打印时间")
    private Long printTime;
    /**
     * 统计维度
     */
    @FieldDoc(description = "统计维度")
    private List<String> statisticalDimension;
    /**
     * 菜品属性
     */
    @FieldDoc(description = "菜品属性")
    private List<String> itemAttr;
    /**
     * 菜品分类
     */
    @FieldDoc(description = "菜品分类")
    private List<String> categories;
    /**
     * 菜品名称
     */
    @FieldDoc(description = "菜品名称")
    private List<String> itemNames;
    /**
     * 用餐方式
     */
    @FieldDoc(description = "用餐方式")
    private List<String> diningTypes;
    /**
     * 菜品下单来源
     */
    @FieldDoc(description = "菜品下单来源")
    private List<String> itemSources;
    /**
     * 收银员
     */
    @FieldDoc(description = "收银员")
    private List<String> cashiers;
    /**
     * 点菜员
     */
    @FieldDoc(description = "点菜员")
    private List<String> orderers;
    /**
     * 桌台区域
     */
    @FieldDoc(description = "桌台区域")
    private List<String> areaNames;
    /**
     * 餐桌
     */
    @FieldDoc(description = "桌台")
    private List<String> tableNames;
    /**
     * 销量
     */
    @Output(value = Type.number)
    @FieldDoc(description = "销量")
    private BigDecimal salesVolume;
    /**
     * 销售额
     */
    @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
    @FieldDoc(description = "销售额")
    private Long salesAmount;
    /**
     * 菜品优惠
     */
    @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
    @FieldDoc(description = "菜品优惠")
    private Long salesDiscount;
    /**
     * 菜品收入
     */
    @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
    @FieldDoc(description = "菜品收入")
    private Long salesIncome;
    /**
     * 菜品
     */
    @FieldDoc(description = "菜品汇总信息")
    private List<ItemOverview> items;
    /**
     * 分类
     */
    @FieldDoc(description = "菜品分类汇总信息")
    private List<ItemCateOverview> itemCates;

    /**
     * One group of dish rows, keyed by a pair of first and second level category names. Each group
     * carries its own list of per-dish sales rows rather than totals.
     */
    @Data
    @TypeDoc(description = "菜品汇总")
    public static class ItemOverview implements Serializable {
        /**
         * 一级分类
         */
        @FieldDoc(description = "菜品一级分类")
        private String firstCateName;
        /**
         * 二级分类
         */
        @FieldDoc(description = "菜品二级分类")
        private String secondCateName;
        /**
         * 菜品
         */
        @FieldDoc(description = "菜品销售信息")
        private List<ItemSales> sales;
    }

    /**
     * One dish row in a category group. The dish name and spec are kept as separate strings, so
     * two specs of the same dish can appear as two rows. The volume and money fields use the same
     * number and money formats as the report totals.
     */
    @Data
    @TypeDoc(description = "菜品销售对象")
    public static class ItemSales implements Serializable {
        /**
         * 菜品名称
         */
        @FieldDoc(description = "菜品名称")
        private String itemName;
        /**
         * 菜品规格
         */
        @FieldDoc(description = "菜品规格")
        private String itemSpecs;
        /**
         * 销量
         */
        @Output(value = Type.number)
        @FieldDoc(description = "销量")
        private BigDecimal salesVolume;
        /**
         * 销售额
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "销售额")
        private Long salesAmount;
        /**
         * 菜品优惠
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "菜品优惠")
        private Long salesDiscount;
        /**
         * 菜品收入
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "菜品收入")
        private Long salesIncome;
    }

    /**
     * One node in the category totals tree, with the same volume and money fields as the report
     * totals. The subs list holds child nodes of this same type, and the type sets no depth limit,
     * so any code that walks or prints this tree has to recurse through subs.
     */
    @Data
    @TypeDoc(description = "菜品分类汇总")
    public static class ItemCateOverview implements Serializable {
        /**
         * 分类名称
         */
        @FieldDoc(description = "分类名称")
        private String cateName;
        /**
         * 销量
         */
        @Output(value = Type.number)
        @FieldDoc(description = "销量")
        private BigDecimal salesVolume;
        /**
         * 销售额
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "销售额")
        private Long salesAmount;
        /**
         * 菜品优惠
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "菜品优惠")
        private Long salesDiscount;
        /**
         * 菜品收入
         */
        @Output(value = Type.money, format = "#,##0.00;-#,##0.00")
        @FieldDoc(description = "菜品收入")
        private Long salesIncome;
        /**
         * 子级
         */
        @FieldDoc(description = "子级分类汇总")
        private List<ItemCateOverview> subs;
    }
}
