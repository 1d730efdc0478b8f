/*
 * A pad quick card that ties a template and a food to an image url, a rank and a GoodsItemVO. Its
 * placement comes from the start and end point strings inherited from PostPosition. Every setter
 * returns this, so calls can be chained. getPostCardType parses both points again on each call and
 * sizes the card by its horizontal span.
 */
package com.sankuai.ng.business.goods.common.bean;

/**
 * @description : Pad快捷卡片
 **/
public class PadPostCardVO extends PostPosition {
    private long templateId;
    private long foodId;
    private String foodImgUrl;
    private int foodRank;
    private GoodsItemVO goodsItemV0;


    public long getTemplateId() {
        return templateId;
    }

    public PadPostCardVO setTemplateId(long templateId) {
        this.templateId = templateId;
        return this;
    }

    public long getFoodId() {
        return foodId;
    }

    public PadPostCardVO setFoodId(long foodId) {
        this.foodId = foodId;
        return this;
    }

    public String getFoodImgUrl() {
        return foodImgUrl;
    }

    public PadPostCardVO setFoodImgUrl(String foodImgUrl) {
        this.foodImgUrl = foodImgUrl;
        return this;
    }

    public int getFoodRank() {
        return foodRank;
    }

    public PadPostCardVO setFoodRank(int foodRank) {
        this.foodRank = foodRank;
        return this;
    }

    public GoodsItemVO getGoodsItemV0() {
        return goodsItemV0;
    }

    public PadPostCardVO setGoodsItemV0(GoodsItemVO goodsItemV0) {
        this.goodsItemV0 = goodsItemV0;
        return this;
    }

    public String getFoodStartPoint() {
        return foodStartPoint;
    }

    /**
     * Writes the protected field declared in PostPosition, so getStartPoint sees the new value on
     * its next call.
     */
    public PadPostCardVO setFoodStartPoint(String foodStartPoint) {
        this.foodStartPoint = foodStartPoint;
        return this;
    }

    public String getFoodEndPoint() {
        return foodEndPoint;
    }

    public PadPostCardVO setFoodEndPoint(String foodEndPoint) {
        this.foodEndPoint = foodEndPoint;
        return this;
    }

    public PostCardType getPostCardType() {
        Point startPoint = getStartPoint();
        Point endPoint = getEndPoint();
        // A point that is missing or unparseable becomes (0,0), so two bad points give a width of
        // 0 and a SMALL card.
        float width = endPoint.x - startPoint.x;
        // Example spans: 0.3 gives SMALL, exactly 0.5 gives MEDIUM, 0.6 gives LARGE.
        if (width < 0.5) {
            return PostCardType.SMALL;
        }
        // An exact float comparison works here because 0.5 is exactly representable; for example,
        // 0.75 - 0.25 lands on 0.5 exactly.
        if (Float.compare(width, 0.5f) == 0) {
            return PostCardType.MEDIUM;
        }
        return PostCardType.LARGE;
    }

    @Override
    public String toString() {
        // foodRank and goodsItemV0 are not included in the output.
        return "PadPostCardVO{" +
                "templateId=" + templateId +
                ", foodId=" + foodId +
                ", foodImgUrl='" + foodImgUrl + '\'' +
                "\n, foodStartPoint='" + foodStartPoint + '\'' +
                "\n, foodEndPoint='" + foodEndPoint + '\'' + '\n' +
                '}' + '\n';
    }
}
