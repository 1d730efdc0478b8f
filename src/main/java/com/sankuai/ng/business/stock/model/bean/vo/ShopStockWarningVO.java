/*
 * Holds everything one stock warning dialog shows: the goods rows, title, subtitle, two button
 * texts, a link text, and whether the order process is blocked. The fields have no setters and are
 * fixed at construction. goodsList is stored as passed, so later changes to that list show through
 * getGoodsList. hasLeftButton and hasRightButton report a button only when StringUtils2.isEmpty
 * says its text is not empty. An empty text therefore means that button is not offered.
 */
package com.sankuai.ng.business.stock.model.bean.vo;

import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

public class ShopStockWarningVO {

    private List<ShopStockWarningItemVO> goodsList;

    private String title;

    private String subtitle;

    private String leftButtonText;

    private String rightButtonText;

    private String linkText;

    private boolean blockOrderProcess;

    public ShopStockWarningVO(List<ShopStockWarningItemVO> goodsList,
            String title,
            String subtitle,
            String leftButtonText,
            String rightButtonText,
            String linkText,
            boolean blockOrderProcess) {
        this.goodsList = goodsList;
        this.title = title;
        this.subtitle = subtitle;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
        this.linkText = linkText;
        this.blockOrderProcess = blockOrderProcess;
    }

    public List<ShopStockWarningItemVO> getGoodsList() {
        return goodsList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public String getLinkText() {
        return linkText;
    }

    public boolean hasLeftButton() {
        return !StringUtils2.isEmpty(leftButtonText);
    }

    public boolean hasRightButton() {
        return !StringUtils2.isEmpty(rightButtonText);
    }

    public boolean isBlockOrderProcess() {
        return blockOrderProcess;
    }
}
