/*
 * Turns an order's discounts into a map of GoodsDiscountInfo keyed by goods number. build walks
 * each discount and skips those that isInvalidDiscount rejects. For each remaining discount it
 * takes the goods rows from getDetailList and merges each row into the map: it appends the
 * discount, ORs in the member-price flag and lets fillDescription set the label text. Subclasses
 * choose which goods list and which color apply, and may override the validity check and the
 * labelling. Parsers are looked up once per discount mode and sub mode and reused for the
 * builder's lifetime.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountParserFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.IDiscountDetailParser;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.order.DiscountDescConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品所用优惠信息封装
 * 模板模式  子类实现 getDiscountColor getDetailList，可覆盖 isInvalidDiscount fillDescription
 */
public abstract class AbstractGoodsDiscountInfoBuilder implements GoodsDiscountInfoBuilder {
    /**
     * Read only by build, which fetches its discounts without a null check, so it must be
     * non-null.
     */
    private Order order;
    /**
     * Goods keyed by goods number; when a goods number has no entry, fillDescription builds the
     * label from the detail and the goods number alone.
     */
    protected Map<String, IGoods> goodsMap;
    /**
     * 用作缓存
     */
    private Map<Integer, IDiscountDetailParser> parserCache;
    /**
     * The map that build fills and returns; with the three-argument constructor it is the caller's
     * own map, updated in place, and it must be non-null once any goods row is processed.
     */
    private Map<String, GoodsDiscountInfo> discountInfoMap;

    public AbstractGoodsDiscountInfoBuilder(Order order, Map<String, IGoods> goodsMap) {
        this.order = order;
        this.goodsMap = goodsMap;
        this.parserCache = new HashMap<>();
        this.discountInfoMap = new HashMap<>();
    }

    /**
     * Passing in the map another builder returned means existing GoodsDiscountInfo entries are
     * extended rather than replaced.
     */
    public AbstractGoodsDiscountInfoBuilder(Order order, Map<String, IGoods> goodsMap, Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        this.order = order;
        this.goodsMap = goodsMap;
        this.parserCache = new HashMap<>();
        this.discountInfoMap = oldDiscountInfoMap;
    }

    @Override
    public Map<String, GoodsDiscountInfo> build() {
        // dst aliases the field, so calling build twice appends every discount number to the same
        // lists a second time.
        Map<String, GoodsDiscountInfo> dst = discountInfoMap;
        if (!CollectionUtils2.isEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                if (isInvalidDiscount(discount)) {
                    continue;
                }
                // Fetched before the goods loop, so all rows of one discount share the cached
                // parser.
                IDiscountDetailParser parser = getDiscountParser(discount);
                //是否使用了会员价
                boolean hasUseMemberPriceDiscount = discount.getDiscountMode() == DiscountMode.VIP
                        && discount.getSubModeValue() == MemberDiscountType.MEMBER_PRICE.getValue();
                AbstractDiscountDetail detail = discount.getCampaignDetail();
                // Computed once per discount, but applied only to goods whose description is
                // non-empty after fillDescription.
                int discountColor = getDiscountColor(detail);
                List<GoodsDetailBean> detailList = getDetailList(discount);
                if (!CollectionUtils2.isEmpty(detailList)) {
                    for (GoodsDetailBean bean : detailList) {
                        String goodsNo = bean.getGoodsNo();
                        // An existing entry is reused, so discounts merge per goods: two discounts
                        // on goods "A" leave two numbers in its discountNos, in order.
                        GoodsDiscountInfo info = dst.get(goodsNo);
                        if (info == null) {
                            info = new GoodsDiscountInfo();
                        }
                        info.setGoodsNo(goodsNo);
                        // The OR keeps the flag true once any earlier discount used the member
                        // price; a later discount never clears it.
                        info.setUseMemberPrice(hasUseMemberPriceDiscount || info.isUseMemberPrice());
                        //商品享受的所有优惠
                        if (info.getDiscountNos() == null) {
                            // Both lists are created and appended together, so the same index
                            // pairs a discount number with its OrderDiscount.
                            info.setDiscountNos(new ArrayList<>());
                            info.setDiscounts(new ArrayList<>());
                        }
                        info.getDiscountNos().add(discount.getDisCountNo());
                        info.getDiscounts().add(discount);
                        fillDescription(info, bean, parser, detail);
                        // The color is set whenever the text is non-empty, so a later discount
                        // overwrites the color even if an earlier discount wrote the text.
                        if (!StringUtils2.isEmpty(info.getDes())) {
                            info.setDiscountColor(discountColor);
                        }
                        // The put is needed for a newly created info; for an entry already in the
                        // map it replaces the entry with the same object.
                        dst.put(goodsNo, info);
                    }
                }
            }
        }
        return dst;
    }

    /**
     * The base rule: a discount is invalid if it is null, has status PLACE_INVALID or has no
     * detail.
     */
    protected boolean isInvalidDiscount(OrderDiscount discount) {
        return (discount == null) || (discount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID) || (discount.getCampaignDetail() == null);
    }

    /**
     * 获取活动详情中商品列表，抽象方法由各子类实现
     *
     * @param discount 活动信息
     * @return 商品列表
     */
    protected abstract List<GoodsDetailBean> getDetailList(OrderDiscount discount);

    /**
     * 获取活动标签颜色，抽象方法由各子类实现
     *
     * @param detail 活动详情
     * @return 颜色值
     */
    protected abstract int getDiscountColor(AbstractDiscountDetail detail);



    /**
     * 填充订单商品信息标签，子类可覆盖，为{@link GoodsDetailBean} 中每个商品信息填充标签
     *
     * @param info   订单商品详情 例如：时间特价 已优惠0.5元
     * @param bean   活动优惠详情中商品信息
     * @param parser 活动信息解析类
     * @param detail 活动详情
     */
    protected void fillDescription(GoodsDiscountInfo info, GoodsDetailBean bean, IDiscountDetailParser parser, AbstractDiscountDetail detail) {
        // 仅在尚无描述且该优惠需要标签时填充
        if (StringUtils2.isEmpty(info.getDes()) && parser.isDiscountGoodsNeedLabel(detail)) {
            IGoods goods = goodsMap.get(bean.getGoodsNo());
            if (goods != null) {
                info.setDes(DiscountDescConverter.buildDescription(detail, goods));
            } else {
                // Without goods data, the description is built from the detail, 0L and the goods
                // number.
                info.setDes(DiscountDescConverter.buildDescription(detail, 0l, bean.getGoodsNo()));
            }
            // infoType 1 is set only when a description is written here; ConditionGoodsInfoBuilder
            // uses 2 for its tags.
            info.setInfoType(1);
        }
    }

    protected IDiscountDetailParser getDiscountParser(OrderDiscount discount) {
        if (discount == null) {
            return null;
        }
        //根据优惠信息的DiscountMode 指定出具体的一级优惠类型 ，再加上具体的优惠方式SubModeValue（二级类型）决定一种共有的优惠方式（映射到某个优惠活动）
        // 将优惠类型 优惠方式 进位拼接，并根据计算结果从Cache中获取parser
        // 第一种优惠类型value << 16 加上 优惠方式的value
        int key = (discount.getDiscountMode().getValue() << 16) + discount.getSubModeValue();
        //存储已经使用的优惠活动类型，避免重复创建IDiscountDetailParser
        IDiscountDetailParser parser;
        // containsKey is used instead of checking get for null, so a null parser from the factory
        // is cached and not requested again. Example: mode value 2 with sub mode 3 gives (2 << 16)
        // + 3 = 131075. Keys stay distinct only while sub mode values are between 0 and 65535.
        if (parserCache.containsKey(key)) {
            parser = parserCache.get(key);
        } else {
            parser = DiscountParserFactory.getDiscountDetailParser(discount.getDiscountMode(), discount.getSubModeValue());
            parserCache.put(key, parser);
        }
        return parser;
    }
}
