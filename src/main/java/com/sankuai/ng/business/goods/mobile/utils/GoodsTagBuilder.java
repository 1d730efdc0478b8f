/*
 * Derives the tag labels for a goods item (weighed, combo, mandatory, price-changeable,
 * commission) and renders them as styled tags around the item name. tagFlags is a bitmask of
 * TagInfo codes that limits which tags may appear. getTagInfos is the single source of the list,
 * and getTagTexts, getTagSpannable and getMarkSpannable all build on it. Commission is decided by
 * looking up deduction staff for the item's SKU or SKUs rather than by a flag on the item.
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.text.SpannableStringBuilder;

import com.sankuai.ng.business.common.service.tag.TagInfo;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.tag.TagBuilderv1;
import com.sankuai.ng.common.utils.tag.TextTag;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;

import java.util.ArrayList;
import java.util.List;

public class GoodsTagBuilder {
	
	private GoodsVO goods;
	
	/**
	 * -1 has every bit set, so the one-argument constructor allows every tag.
	 */
	private int tagFlags = -1;

	public GoodsTagBuilder(GoodsVO goods){
		this.goods = goods;
	}
	
	public GoodsTagBuilder(GoodsVO goods,int tagFlags){
		this.goods = goods;
		this.tagFlags = tagFlags;
	}
	
	/**
	 * Tags are added in a fixed order (weight, combo, must, change price, commission), and that
	 * order is kept in every output built from this list.
	 */
	public List<TagInfo> getTagInfos(){
		List<TagInfo> tagInfoList = new ArrayList<>();
		if(goods!=null){
			if(goods.isWeight()&&(tagFlags & TagInfo.WEIGHT.getCode())!=0){
				tagInfoList.add(TagInfo.WEIGHT);
			}
			if(goods.isCombo()&& (tagFlags & TagInfo.COMBO.getCode())!=0){
				tagInfoList.add(TagInfo.COMBO);
			}
			if(goods.isMandatory()&& (tagFlags & TagInfo.MUST.getCode())!=0){
				tagInfoList.add(TagInfo.MUST);
			}
			if(goods.isSupportChangePrice()&& (tagFlags & TagInfo.CHANGE_PRICE.getCode())!=0){
				tagInfoList.add(TagInfo.CHANGE_PRICE);
			}
			// Unlike the other tags, commission needs no item flag here; addCommissionTag decides
			// it.
			if(((tagFlags & TagInfo.COMMISSION.getCode())!=0)){
				addCommissionTag(tagInfoList);
			}
		}
		return tagInfoList;
	}

    /**
     * An item with a positive SKU id is checked directly. Otherwise each SKU of the SPU is checked
     * until one has deduction staff, and then a combo SPU, if present, replaces that result with
     * its own check. An SPU with an empty SKU list returns at once, even when a combo SPU is
     * present.
     */
    private void addCommissionTag(List<TagInfo> tagInfoList) {
	    if(tagInfoList==null||goods==null){
	        return;
        }
        long skuId = goods.getSkuId();
        final long now = TimeManager.getInstance().currentTimeMillis();
        boolean isCommission = false;
        if(skuId<=0){
            GoodsConfig goodsSpu = goods.getGoodsSpu();
            if(goodsSpu!=null){
                List<SkuInfo> skuInfos = goodsSpu.getSkuList();
                if(CollectionUtils3.isEmpty(skuInfos)){
                    return;
                }
                for (SkuInfo skuInfo : skuInfos) {
                    if (GoodsPriceUtils2.hasDeductionStaffBySkuId(skuInfo.getSkuId())) {
                        isCommission = true;
                        break;
                    }
                }
            }
            ComboSkuConfig comboSpu = goods.getComboSpu();
            if(comboSpu!=null){
                isCommission = GoodsPriceUtils2.hasDeductionStaffBySkuId(comboSpu.getSkuId());
            }
        }else {
            isCommission = GoodsPriceUtils2.hasDeductionStaffBySkuId(skuId);
        }
        if(isCommission){
            tagInfoList.add(TagInfo.COMMISSION);
        }
    }

    /**
     * Returns the label text of each tag, in the order given by getTagInfos.
     */
    public List<String> getTagTexts(){
		List<TagInfo> tagInfoList = getTagInfos();
		List<String> tagStr = new ArrayList<>();
		for (TagInfo tagInfo : tagInfoList) {
			tagStr.add(tagInfo.getTag());
		}
		return tagStr;
	}
	
	public SpannableStringBuilder getTagSpannable(){
		return buildTagSpannable("");
	}
	/**
	 * Places the tag marks in a fixed sequence: the wait, line and package marks go before the
	 * content and the rest go after it. Presumably TagBuilderv1 turns the marks of tags in the
	 * list into styled tags.
	 */
	public SpannableStringBuilder getMarkSpannable(String content){
		String str = TagInfo.WAIT.getMark()+TagInfo.LINE.getMark()+TagInfo.PACKAGE.getMark()+
				content+TagInfo.WEIGHT.getMark()+TagInfo.COMBO.getMark()
					+TagInfo.CHANGE_PRICE.getMark()+TagInfo.MUST.getMark()+(TagInfo.COMMISSION.getMark());
		return buildTagSpannable(str);
	}
	/**
	 * Each tag becomes a TextTag at relative size 0.85. Tags with a background are filled with the
	 * tag color and have no stroke, while the others are outlined, with text in the tag color.
	 */
	public SpannableStringBuilder buildTagSpannable(String content){
		List<TagInfo> tagInfoList = getTagInfos();
		List<TextTag> textTagList = new ArrayList<>();
		for (TagInfo tagInfo : tagInfoList) {
			TextTag textTag = new TextTag();
			textTag.setMark(tagInfo.getMark());
			textTag.setRelativeSize(0.85f);
			textTag.setTextStyle(2);
			textTag.setText(tagInfo.getTag());
			if(tagInfo.isHasBg()){
				textTag.setStrokeWidth(0);
				textTag.setStrokeColor(0);
				textTag.setTextColor(16777215);
				textTag.setBgColor(tagInfo.getColor());
			}else{
				textTag.setStrokeWidth(1);
				textTag.setStrokeColor(tagInfo.getColor());
				textTag.setTextColor(tagInfo.getColor());
			}
			textTagList.add(textTag);
		}
		return TagBuilderv1.create(textTagList,content).build();
	}

}
