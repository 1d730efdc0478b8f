/*
 * Display model for one order line, optionally with combo children, an attribute map and a remark.
 * The two constructors choose the mode. The priced one marks the item quantifiable and formats the
 * price into priceText. The other stores the quantity as priceText and marks the item not
 * quantifiable. getDisplayText then builds the list title from the name, priceText, unit and
 * remark, adding a quantity suffix only in the quantifiable mode.
 */
package com.sankuai.ng.business.onlineorder.vo;

import com.sankuai.ng.commonutils.MoneyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 单个订单品项
 */
public class OrderItemVO2 {
    /**
     * selected : 是否被选中
     * name : 菜品名称
     * quantity : 菜品数量
     * categoryName : 分类名称
     * attributes : 口味属性
     * children : 套餐子项
     * imageUrl : 商品图片URL
     * unit : 数量单位
     * priceText : 售价字符串
     * combo : 是否是套餐
     * remark : 备注
     * quantifiable : 是否有数量概念
     * printed : 是否已打印
     */

    private boolean selected;
    private String name;
    private int quantity;
    private long timestamp;
    private String categoryName;
    private LinkedHashMap<String, String> attributes;
    private List<OrderItemVO2> children;
    private String imageUrl;
    private String unit;
    private String priceText;
    private String timeText;
    private boolean combo;
    /**
     * Starts as empty text, so without a remark getDisplayText ends with two spaces rather than
     * "null".
     */
    private String remark = "";
    /**
     * Set only by the constructors, like priceText; neither has a setter, so the mode chosen at
     * construction is fixed.
     */
    private boolean quantifiable;
    private boolean printed;
    private double price;

    public OrderItemVO2(String name, int quantity, double price, long timestamp) {
        this.name = name;
        this.price = price;
        this.timestamp = timestamp;
        // timeText is formatted once here; setTimestamp does not refresh it, so call setTimeText
        // as well when the time changes.
        timeText = MoneyUtils.formatTime(timestamp);

        // 对于有数量概念
        this.quantity = quantity;
        // Rounds half-up to three decimals, then drops trailing zeros without exponent notation:
        // 12.3456 becomes "12.346", 12.5 stays "12.5", and 10.0 becomes "10" because toPlainString
        // expands the stripped 1E+1.
        priceText = BigDecimal.valueOf(price).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        quantifiable = true;
    }

    public OrderItemVO2(String name, int quantity, long timestamp) {
        this.name = name;
        this.quantity = quantity;
        this.timestamp = timestamp;
        timeText = MoneyUtils.formatTime(timestamp);

        // 对于无数量概念
        priceText = String.valueOf(quantity);
        // In this mode priceText carries the quantity, so name "Tea", quantity 3 and unit "cup"
        // display as "Teax3cup" followed by two spaces.
        quantifiable = false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public LinkedHashMap<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(LinkedHashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public List<OrderItemVO2> getChildren() {
        return children;
    }

    public void setChildren(List<OrderItemVO2> children) {
        this.children = children;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    /**
     * Null and empty child lists both count as having no children.
     */
    public boolean hasChildren() {
        return children != null && children.size() > 0;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPriceText() {
        return priceText;
    }

    public boolean isCombo() {
        return combo;
    }

    public void setCombo(boolean combo) {
        this.combo = combo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    /**
     * 列表项用于显示的标题
     */
    public String getDisplayText() {
        StringBuilder builder = new StringBuilder();
        builder.append(getName())
                .append("x")
                .append(getPriceText())
                .append(getUnit());

        // The quantity suffix appears only for quantifiable items above one: price 12.5, unit
        // "cup" and setQuantity(2) give "Teax12.5cupx2" followed by two spaces.
        if (quantifiable && getQuantity() > 1) {
            builder.append("x")
                    .append(getQuantity());
        }
        builder.append("  ")
                .append(getRemark());

        return builder.toString();
    }
}
