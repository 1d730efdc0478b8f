/*
 * Holds one line of the stock warning list: the name, unit, ordered count and remaining quantity
 * as ready-made strings, plus the GoodsStockTypeEnum that classifies the shortage. The type drives
 * both the warning word added after the remaining quantity and blockProcess, which reports whether
 * this item stops the order. The same three types trigger both, so an item blocks exactly when a
 * warning word is shown. Colours arrive as ints and are turned into HTML font tags.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;

import java.util.Objects;

public class ShopStockWarningItemVO {

    /**
     * Package-private and final, so code in this package reads the fields directly, but no code
     * can reassign them after construction.
     */
    final String displayName;

    final String unitName;

    final String displayOrderedCount;

    final String displayRemainQuantity;

    final GoodsStockTypeEnum type;

    public ShopStockWarningItemVO(String displayName,
            String unitName,
            String displayOrderedCount,
            String displayRemainQuantity,
            GoodsStockTypeEnum type) {
        this.displayName = displayName;
        this.unitName = unitName;
        this.displayOrderedCount = displayOrderedCount;
        this.displayRemainQuantity = displayRemainQuantity;
        this.type = type;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDisplayOrderedCount() {
        return displayOrderedCount;
    }

    public String getDisplayRemainQuantity() {
        return displayRemainQuantity;
    }

    public GoodsStockTypeEnum getType() {
        return type;
    }

    /**
     * Builds one HTML string: the remaining quantity in the first colour and, when a warning word
     * exists, that word in the second colour inside full-width brackets in the first colour. For
     * SELL_OUT the visible text reads as the quantity followed by （售罄）. Other types get the bare
     * quantity.
     */
    public String getDisplayRemainQuantityWithWarning(int remainQuantityColor, int warningColor) {
        String remainQuantityColorStr = cutColorStr(Integer.toHexString(remainQuantityColor));
        String warningColorStr = cutColorStr(Integer.toHexString(warningColor));
        StringBuilder str = new StringBuilder();
        str.append("<html>");
        str.append(
                getFont(displayRemainQuantity, remainQuantityColorStr));
        String displayWarning = getDisplayWarning();
        if (!StringUtils2.isEmpty(displayWarning)) {
            str.append(getFont("（", remainQuantityColorStr))
                    .append(getFont(displayWarning, warningColorStr))
                    .append(getFont("）", remainQuantityColorStr));
        }
        str.append("</html>");
        return str.toString();
    }

    /**
     * Returns an empty string for any type other than the three listed, including null, which
     * makes the caller skip the brackets.
     */
    private String getDisplayWarning() {
        String displayWarning = "";
        if(type == GoodsStockTypeEnum.SELL_OUT) {
            displayWarning = "售罄";
        } else if(type == GoodsStockTypeEnum.STOP_SALE_TODAY) {
            displayWarning = "今日停售";
        } else if(type == GoodsStockTypeEnum.UNDERSTOCK) {
            displayWarning = "可售数量不足";
        }
        return displayWarning;
    }

    /**
     * Checks the same three types that produce a warning word.
     */
    public boolean blockProcess() {
        return type == GoodsStockTypeEnum.SELL_OUT || type == GoodsStockTypeEnum.UNDERSTOCK || type == GoodsStockTypeEnum.STOP_SALE_TODAY;
    }

    /**
     * Integer.toHexString drops leading zeros, and an ARGB value yields eight digits. For example,
     * 0xFFFF0000 gives ffff0000, and the last six characters ff0000 drop the alpha byte. Strings
     * shorter than six characters are returned unchanged.
     */
    private String cutColorStr(String colorStr) {
        String res;
        if (StringUtils2.isEmpty(colorStr)) {
            res = "";
        } else {
            int colorStrLength = colorStr.length();
            if(colorStrLength >= 6){
                res = colorStr.substring(colorStrLength - 6, colorStrLength);
            } else {
                res = colorStr;
            }
        }
        return res;
    }

    /**
     * Inserts the colour after # and the message as given, without further processing.
     */
    private String getFont(String msg, String color) {
        return String.format("<font color=\"#%s\">%s</font>", color, msg);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopStockWarningItemVO that = (ShopStockWarningItemVO) o;
        return Objects.equals(displayName, that.displayName) &&
                Objects.equals(unitName, that.unitName) &&
                Objects.equals(displayOrderedCount, that.displayOrderedCount) &&
                Objects.equals(displayRemainQuantity, that.displayRemainQuantity) &&
                type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, unitName, displayOrderedCount, displayRemainQuantity, type);
    }
}
