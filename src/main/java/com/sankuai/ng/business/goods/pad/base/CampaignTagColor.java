/*
 * Holds the three colour ints for one campaign tag; GoodsTagTextBuilder looks them up by tag text
 * and passes them to a TagSpan.
 */
package com.sankuai.ng.business.goods.pad.base;

import java.io.Serializable;

public class CampaignTagColor implements Serializable {
    private static final long serialVersionUID = 1537503456876278707L;
    public int strikeColor;
    public int textColor;
    public int bgColor;

    public CampaignTagColor(int strikeColor, int textColor, int bgColor) {
        this.strikeColor = strikeColor;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }
}
