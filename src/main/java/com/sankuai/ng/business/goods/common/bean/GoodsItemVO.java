/*
 * Represents one row of a goods list, whose kind is fixed by which reference is non-null: main
 * category, sub-category, goods, mandatory group or post template. The is* predicates test those
 * references, and most getters delegate to the set object, answering null, 0 or false when it is
 * absent. Stock and sale checks combine the goods' stock info and picking count with TimeManager's
 * current time. Images come through the IGoodsMenuService resolved at class load, falling back to
 * the pad's default image. Nothing stops several references being set together, and getters then
 * differ: some prefer the sub-category, others the main category.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsSpuAttr;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.common.sdk.goods.SpuTimeStatus;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.List;
import java.util.Objects;

/**
 * 商品展现单位，对应列表的一项，可以是主分组，副分组，或者商品
 */

public class GoodsItemVO {

    private static final String TAG = "GoodsItemVO";
    /**
     * Resolved once during static initialization; if it is null then, every image lookup falls
     * back to the pad default for the life of the class.
     */
    private static final IGoodsMenuService GOODS_MENU_SERVICE = ServiceLocator.getService(IGoodsMenuService.class);
    private MainCategoryVO mainCategory;
    private SubCategoryVO subCategory;
    private GoodsVO goodsVO;
    private MandatoryGroupVO mandatoryGroup;

    private PadPostTemplateVO postTemplate;

    /**
     * Shallow copy: this item ends up sharing the same category, goods, group and template objects
     * as itemVO, and a null argument changes nothing.
     */
    public void from(GoodsItemVO itemVO) {
        if (null != itemVO) {
            this.mainCategory = itemVO.getMainCategory();
            this.subCategory = itemVO.getSubCategory();
            this.goodsVO = itemVO.getGoodsVO();
            this.mandatoryGroup = itemVO.getMandatoryGroup();
            this.postTemplate = itemVO.getPostTemplate();
        }
    }

    public MandatoryGroupVO getMandatoryGroup() {
        return mandatoryGroup;
    }

    public void setMandatoryGroup(MandatoryGroupVO mandatoryGroup) {
        this.mandatoryGroup = mandatoryGroup;
    }

    public MainCategoryVO getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(MainCategoryVO mainCategory) {
        this.mainCategory = mainCategory;
    }

    public SubCategoryVO getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(SubCategoryVO subCategory) {
        this.subCategory = subCategory;
    }

    public GoodsVO getGoodsVO() {
        return goodsVO;
    }

    public void setGoodsVO(GoodsVO goodsVO) {
        this.goodsVO = goodsVO;
    }

    public PadPostTemplateVO getPostTemplate() {
        return postTemplate;
    }

    public void setPostTemplate(PadPostTemplateVO postTemplateVO) {
        this.postTemplate = postTemplateVO;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GoodsItemVO that = (GoodsItemVO) obj;
        // postTemplate is part of equals and hashCode, so items differing only in template
        // compare unequal.
        return Objects.equals(this.mainCategory, that.mainCategory) &&
                Objects.equals(this.subCategory, that.subCategory) &&
                Objects.equals(this.goodsVO, that.goodsVO) &&
                Objects.equals(this.mandatoryGroup, that.mandatoryGroup) &&
                Objects.equals(this.postTemplate, that.postTemplate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mainCategory, subCategory, goodsVO, mandatoryGroup, postTemplate);
    }

    public boolean isMainCategory() {
        return mainCategory != null;
    }

    public boolean isSubCategory() {
        return subCategory != null;
    }

    public boolean isGoodsVO() {
        return goodsVO != null;
    }

    public boolean isPostTemplate() {
        return postTemplate != null;
    }

    public boolean isCategory() {
        // Goods rows and post templates are not categories, but a mandatory group counts as one.
        return isMainCategory() || isSubCategory() || isMandatoryGroup();
    }

    public boolean isMandatoryGroup() {
        return mandatoryGroup != null;
    }

    public boolean hasSubCategory() {
        // True only for a main category holding at least one sub-category.
        return isMainCategory() && !CollectionUtils3.isEmpty(getMainCategory().getSubCategories());
    }

    public boolean isTemp() {
        return isMainCategory() && getMainCategory().isTemp();
    }

    public boolean isSpecialPrice() {
        return isMainCategory() && getMainCategory().isSpecialPrice();
    }

    public boolean isCustomCategory() {
        return isMainCategory() && getMainCategory().isCustomCategory();
    }

    public boolean isBossRecommend() {
        return isMainCategory() && getMainCategory().isBossRecommend();
    }

    public boolean isSameMainCategory(GoodsItemVO other) {
        // Compares category ids, not object identity; false when other is null or either item is
        // not a main category.
        return other != null && other.isMainCategory() && isMainCategory() &&
                other.getMainCategory().getCategoryId() == getMainCategory().getCategoryId();
    }

    public boolean isSameSubCategory(GoodsItemVO other) {
        return other != null && other.isSubCategory() && isSubCategory() &&
                other.getSubCategory().getCategoryId() == getSubCategory().getCategoryId();
    }

    public String getMainCategoryName() {
        return isMainCategory() ? getMainCategory().getName() : null;
    }


    public String getSubCategoryName() {
        return isSubCategory() ? getSubCategory().getName() : null;
    }

    public String getCategoryName() {
        String name = getSubCategoryName();
        // Falls back to the main category name when CollectionUtils3.isEmpty rejects the
        // sub-category name; the result may still be null.
        if (CollectionUtils3.isEmpty(name)) {
            name = getMainCategoryName();
        }
        return name;
    }

    /**
     * 点餐分类的计数
     * 主分组返回整个主分组的计数
     * 副分组返回整个副分组的计数
     */
    public int getPickingCount() {
        // Checks the sub-category first, then the main category, then the goods, so an item
        // holding both a sub and a main category reports the sub-category count; 0 when none is
        // set.
        return isSubCategory() ? getSubCategory().getPickingCount()
                : isMainCategory() ? getMainCategory().getPickingCount()
                        : isGoodsVO() ? getGoodsVO().getPickingCount() : 0;
    }


    /**
     * 判断是否是相同的商品
     */
    public boolean equalsGoodsVO(GoodsItemVO item) {
        // Uses reference identity, not equals: two items wrapping distinct GoodsVO objects with
        // equal contents give false.
        return getGoodsVO() != null && item != null && item.getGoodsVO() != null
                && getGoodsVO() == item.getGoodsVO();
    }

    /**
     * 是否是称重商品
     */
    public boolean isWeight() {
        return getGoodsVO() != null && getGoodsVO().isWeight();

    }

    /**
     * 是否支持变更价格
     */
    public boolean isSupportChangePrice() {
        return getGoodsVO() != null && getGoodsVO().isSupportChangePrice();
    }

    /**
     * 是否是套餐
     */
    public boolean isCombo() {
        return getGoodsVO() != null && getGoodsVO().isCombo();
    }

    public boolean isMultiSpec() {
        // Multi-spec means more than one SKU; exactly one SKU or none gives false.
        return isGoodsVO() && !CollectionUtils3.isEmpty(getGoodsVO().getSkus()) && getGoodsVO().getSkus().size() > 1;
    }

    /**
     * 功能描述：获取商品图片
     */
    public String getGoodsVOImageUrl() {
        String imgUrl = null;
        // Without the menu service, no per-goods image is tried.
        if (GOODS_MENU_SERVICE == null) {
            Logger2.log(TAG, "{method = getGoodsVOImageUrl, spu为空，返回空字符串}");
            imgUrl = getPadDefaultImageUrl();
        } else {
            if (isGoodsVO()) {
                // Combos read their image from the combo SPU and other goods from the goods SPU,
                // both at the service's current image type.
                GoodsImageType imageType = GOODS_MENU_SERVICE.getGoodsImageType();
                if (isCombo()) {
                    imgUrl = GOODS_MENU_SERVICE.getComboImgUrl(getGoodsVO().getComboSpu(), imageType);
                } else {
                    imgUrl = GOODS_MENU_SERVICE.getGoodsImgUrl(getGoodsVO().getGoodsSpu(), imageType);
                }
            }

            // Also covers category rows, where imgUrl stays null, so they get the pad default too;
            // that default may itself be null.
            if (StringUtils2.isEmpty((CharSequence) imgUrl)) {
                imgUrl = getPadDefaultImageUrl();
            }
        }

        return imgUrl;
    }

    /**
     * 获取平板默认图片
     */
    public String getPadDefaultImageUrl() {
        PadModel padModel = DataServiceFacade.getInstance().getPadModel();
        return padModel != null ? padModel.getDefaultImageUrl() : null;
    }

    /**
     * 功能描述：获取公共属性
     */
    public List<GoodsSpuAttr> getSpuAttrList() {
        List<GoodsSpuAttr> spuAttrList = null;
        if (isGoodsVO()) {
            GoodsVO goodsVO = getGoodsVO();
            // Combo attributes come from the combo SPU and others from the goods SPU; null when
            // there is no goods or no SPU.
            if (goodsVO.isCombo()) {
                ComboSkuConfig comboSpu = goodsVO.getComboSpu();
                if (comboSpu != null) {
                    spuAttrList = comboSpu.getSpuAttrs();
                }
            } else {
                GoodsConfig spu = goodsVO.getGoodsSpu();
                if (spu != null) {
                    spuAttrList = spu.getSpuAttrs();
                }
            }
        }
        return spuAttrList;
    }

    /**
     * 功能描述：获取辛辣度
     */
    public int getSpicyDegree() {
        int spicyDegree = 0;
        if (isGoodsVO()) {
            // Reads only the goods SPU, even for combos; 0 when the goods or its SPU is missing.
            GoodsConfig spu = getGoodsVO().getGoodsSpu();
            if (spu != null) {
                spicyDegree = spu.getSpicyDegree();
            }
        }
        return spicyDegree;
    }

    public double getMinCount() {
        GoodsVO goodsVO = getGoodsVO();
        // getGoodsVO is read before the check but dereferenced only when goods is set, otherwise
        // 0.
        return isGoodsVO() ? goodsVO.getMinCount() : 0;
    }

    public boolean isMandatory() {
        return isGoodsVO() && getGoodsVO().isMandatory();
    }

    public String getUnitName() {
        if (isGoodsVO()) {
            GoodsConfig spu = getGoodsVO().getGoodsSpu();
            if (spu != null) {
                return spu.getUnitName();
            }
        }

        return null;
    }

    public GoodsStockVO getGoodsStockVO() {
        return isGoodsVO() ? getGoodsVO().getStockInfo() : null;
    }

    public GoodsStockTypeEnum getStockType() {
        GoodsStockVO stockVO = getGoodsStockVO();
        return stockVO != null ? stockVO.getType() : null;
    }

    public String getStockMessage() {
        GoodsStockVO stockVO = getGoodsStockVO();
        return stockVO != null ? stockVO.getDisplayMessage() : null;
    }

    public long getCategoryId() {
        MainCategoryVO mainCategoryVO = getMainCategory();
        // The main category id wins over the sub-category id, the reverse of getCategoryName; 0
        // when neither is set.
        if (mainCategoryVO != null) {
            return mainCategoryVO.getCategoryId();
        }
        SubCategoryVO subCategoryVO = getSubCategory();
        return subCategoryVO != null ? subCategoryVO.getCategoryId() : 0;
    }

    public Double getStockRemainQuantity() {
        GoodsStockVO stockVO = getGoodsStockVO();
        return stockVO != null ? stockVO.getRemainQuantity() : null;
    }

    /**
     * 返佣支持
     */
    public boolean isSupportCommission() {
        return isGoodsVO() && getGoodsVO().isSupportDeduction();
    }

    /**
     * 功能描述：获取商品描述
     */
    public String getDescribe() {
        // Reads the field directly and returns an empty string, not null, when there is no goods.
        return isGoodsVO() ? goodsVO.getDescribe() : "";
    }

    /**
     * 库存是否充足（iP和pos展示库存售罄的商品和当日停售的商品为已售罄）
     */
    public boolean isOverStock() {
        GoodsStockTypeEnum type = getStockType();
        // Stock counts as sufficient unless it is under stock for mobile, sold out, or stopped for
        // today; a null stock type counts as sufficient.
        return !(isUnderStockForMobile() || GoodsStockTypeEnum.SELL_OUT == type || GoodsStockTypeEnum.STOP_SALE_TODAY == type);
    }

    protected boolean isUnderStockForMobile() {
        boolean isUnderStock = false;
        GoodsStockTypeEnum type = getStockType();
        // With nothing picked yet, UNDERSTOCK alone marks the goods short. Once picked, the goods
        // are short only if the remaining quantity is below their delta amount: remaining 1.0
        // against delta 2.0 is short, remaining 3.0 is not, and a null remainder is never short.
        // The picking count comes from getPickingCount, which prefers a category count if one is
        // set.
        if (GoodsStockTypeEnum.UNDERSTOCK == type) {
            int pickingCount = getPickingCount();
            if (pickingCount > 0) {
                Double rest = getStockRemainQuantity();
                isUnderStock = rest != null && rest.compareTo(getGoodsVO().getDeltaAmount()) < 0 ? true : false;
            } else {
                isUnderStock = true;
            }
        }
        return isUnderStock;
    }
    /**
     * 是否可售：在售卖时间内且库存充足
     */
    public boolean canSale() {
        boolean canSale = false;
        // Guards isInSaleTime, which dereferences goodsVO without a null check.
        if (goodsVO != null) {
            boolean isInSaleTime = isInSaleTime();
            canSale = isGoodsVO() && isInSaleTime && isOverStock();
        }

        return canSale;
    }

    public boolean isInSaleTime() {
        // Uses TimeManager's time as it is, without CurrentClock's reservation time or five-second
        // offset.
        long currentTime = TimeManager.getInstance().currentTimeMillis();
        return (goodsVO.isCombo() ? GoodsPriceUtils2.getTimeStatus(goodsVO.getComboSpu(), currentTime)
                : GoodsPriceUtils2.getTimeStatus(goodsVO.getGoodsSpu(), currentTime)) == SpuTimeStatus.IN_SALE;
    }

    /**
     * 在文本框中展示商品会员价
     */
    public boolean showMemberPrice() {
        // The member price is shown only when a display member price exists and the price cannot
        // be changed.
        return isGoodsVO() && !CollectionUtils3.isEmpty(getGoodsVO().getDisplayMemberPrice())
                && !getGoodsVO().isSupportChangePrice();
    }
}
