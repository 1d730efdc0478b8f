/*
 * Holds one required-order group: the group and owning ids, title, scheme type, how many portions
 * are picked and the minimum needed, plus the goods in it. isSelectEnough compares the picked
 * count against the minimum. getDisplaySelectCount turns both counts into an HTML string. It
 * converts each color int to hex, trims it with cutColorStr and wraps every text piece with
 * getFont. equals and hashCode cover every field, including the mutable counts and list, so
 * changing any of them after storing the object in a hash-based collection changes its hash.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishSchemeType;

import java.util.List;
import java.util.Objects;

/**
 * @Description : 必点分组与菜品等数据
 **/
public class MandatoryGroupVO {
    /**
     * 分组ID
     */
    private long id;
    /**
     * 所属商品ID
     */
    private long tableId;
    /**
     * 分组名称
     */
    private String title;
    /**
     * 菜品必点模式
     */
    private MandatoryDishSchemeType type;
    /**
     * 已选数目
     */
    private int pickingCount;
    /**
     * 需要选择菜品的份数
     */
    private int minCount;
    // 分组内商品
    private List<GoodsVO> goodsList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MandatoryDishSchemeType getType() {
        return type;
    }

    public void setType(MandatoryDishSchemeType type) {
        this.type = type;
    }

    public int getPickingCount() {
        return pickingCount;
    }

    public void setPickingCount(int pickingCount) {
        this.pickingCount = pickingCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public List<GoodsVO> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsVO> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * 是否已经达到所选份数
     * @return false未达到所选份数
     */
    public boolean isSelectEnough() {
        // Equal counts already count as enough: with minCount 2, a pickingCount of 2 returns true
        // and 1 returns false.
        return pickingCount >= minCount;
    }

    /**
     * 获取已选数目的显示文案
     * @param defalutColor 默认颜色
     * @param highLight 高亮颜色
     * @return html格式的文案
     */
    public String getDisplaySelectCount(int defalutColor, int highLight) {
        // Integer.toHexString of an ARGB int such as 0xFF333333 gives "ff333333", which is trimmed
        // to "333333". Leading zeros are dropped, so small values come back shorter than six
        // characters and are kept as they are.
        String defalutColorss = cutColorStr(Integer.toHexString(defalutColor));
        String pColor = cutColorStr(Integer.toHexString(highLight));
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append(getFont("已选择 ", defalutColorss));
        sb.append(getFont(String.valueOf(pickingCount), pColor));
        sb.append(getFont(" 份", defalutColorss));
        // The shortfall part is added only while below the minimum: picking 1 of 3 appends "，还差 2
        // 份".
        if (!isSelectEnough()) {
            sb.append(getFont("，还差 ", defalutColorss));
            sb.append(getFont(String.valueOf(minCount - pickingCount), pColor));
            sb.append(getFont(" 份", defalutColorss));
        }
        sb.append("</html>");
        return sb.toString();
    }

    // 只保留颜色值的后6位（去掉透明度）
    private String cutColorStr(String normalColor) {
        if (StringUtils2.isEmpty(normalColor)) {
            normalColor = "";
        } else {
            int rLength = normalColor.length();
            // Keeps only the last six hex digits, so for "ff333333" (length 8) substring(2, 8)
            // drops the alpha byte.
            if (rLength >= 6) {
                normalColor = normalColor.substring(rLength - 6, rLength);
            }
        }
        return normalColor;
    }

    private String getFont(String content, String color) {
        // The color must be passed without '#', because the format string already adds it.
        return String.format("<font color=\"#%s\">%s</font>", color, content);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MandatoryGroupVO that = (MandatoryGroupVO) o;
        return id == that.id &&
                tableId == that.tableId &&
                pickingCount == that.pickingCount &&
                minCount == that.minCount &&
                Objects.equals(title, that.title) &&
                type == that.type &&
                Objects.equals(goodsList, that.goodsList);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects always get equal hashes.
        return Objects.hash(id, tableId, title, type, pickingCount, minCount, goodsList);
    }
}
