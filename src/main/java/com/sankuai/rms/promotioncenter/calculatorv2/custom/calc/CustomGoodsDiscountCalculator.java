/*
 * Applies a custom percentage discount to one goods item named in a GOODS_CUSTOM detail, and to
 * its side goods when the config allows this for CUSTOM_GOODS_DISCOUNT. The field check requires
 * the goods number and a rate from 1 to 99. calculateOnly drops goods that cannot take a manual
 * discount and runs the rest through the order's rounding operator at that rate. It then writes
 * the outcome back: it marks the goods as discounted, fills the detail's amounts and goods lists,
 * appends the detail to the order and lowers the order's actual total.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.FilterResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.operator.GoodsDiscountOperator;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv3.utils.GoodsDiscountDetailUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义营销-商品折扣计算器
 */
public class CustomGoodsDiscountCalculator extends AbstractCustomCalculator {

    /**
     * 营销类型
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_GOODS_DISCOUNT;

    /**
     * 构造器
     *
     * @param calculatorConfig 配置项
     */
    public CustomGoodsDiscountCalculator(CalculatorConfig calculatorConfig) {
        // The fixed type is passed to the parent and also kept in GLOBAL_DISCOUNT_TYPE for the
        // side-goods and attribute config lookups.
        super(calculatorConfig,GlobalDiscountType.CUSTOM_GOODS_DISCOUNT);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail customDiscountDetail) {
        // The other methods cast to GoodsCustomDetail without checking, so they rely on the detail
        // having this type.
        if (!(customDiscountDetail instanceof GoodsCustomDetail)){
            return false;
        }
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        if (goodsCustomDetail.getCustomType() != CustomType.GOODS_CUSTOM.getValue()){
            return false;
        }
        //商品NO非空
        if (goodsCustomDetail.getGoodsNo() == null){
            return false;
        }
        //折扣率在1-99之间
        Integer discountRate = goodsCustomDetail.getDiscountRate();
        // Bounds are inclusive: 1 and 99 pass, while 0, 100 and null fail.
        if (discountRate == null || discountRate < 1 || discountRate > 99){
            return false;
        }

        return true;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        // Returns the goods and all of its side goods as found by the parent helper, with no
        // manual-discount filtering.
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        String goodsNo = goodsCustomDetail.getGoodsNo();
        //可享受折扣的商品列表不受限制，允许商品与其小料一起折扣
        return getDiscountGoodsAndSideList(orderInfo.getGoodsInfoList(), Lists.newArrayList(goodsNo)) ;
    }

    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        String goodsNo = goodsCustomDetail.getGoodsNo();
        // Unboxing here assumes the rate is present, which the field check ensures.
        int discountRate = goodsCustomDetail.getDiscountRate();
        // The order's round strategy picks the operator, so the same rate can round differently
        // from one order to another.
        GoodsDiscountOperator goodsDiscountOperator = GoodsDiscountOperator.strategy(orderInfo.getCalculateStrategy().getGoodsDiscountRoundStrategy());

        //保留原始的goodsInfoList对象
        List<GoodsInfo> goodsInfoList = orderInfo.getGoodsInfoList();

        //1、取进行商品折扣的goods,包含非折扣商品
        List<GoodsInfo> calGoodsInfoList = Lists.newArrayList();
        // Holds whatever the lookup returns for the goods number, before side goods are added.
        calGoodsInfoList.add(GoodsUtil.getGoodsByGoodsNo(goodsInfoList,goodsNo));
        //寻找商品关联的小料
        List<GoodsInfo> sideGoodsInfoList = GoodsUtil.getNeedCalcSideGoodsInfoList(goodsInfoList, Sets.newHashSet(goodsNo));
        //判断小料是否参与优惠
        if (calculatorConfig.isSideGoodsSupportDiscountForType(GLOBAL_DISCOUNT_TYPE) && CollectionUtils.isNotEmpty(sideGoodsInfoList)){
            // Side goods join the calculation only when the config allows them for this type. Only
            // then is the side-goods list later recorded on the detail.
            calGoodsInfoList.addAll(sideGoodsInfoList);
        }

        //1.1、排除不可以手工优惠的商品
        FilterResult<GoodsInfo> goodsInfoFilterResult = GoodsUtil.filterManualDiscountableGoods(calGoodsInfoList);
        // Goods dropped here are left out of the calculation and later recorded as the detail's
        // not-discounted goods.
        List<String> filterAfterGoodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(goodsInfoFilterResult.getFilterLeftList());


        //2、需要进行商品折扣计算
        CalculateGoodsDiscountParam param = CalculateGoodsDiscountParam.builder()
                .orderInfo(orderInfo)
                .discountGoodsNoList(filterAfterGoodsNoList)
                .goodsNoDiscountRateMap(new HashMap<>())//goodsNo -> discount Rate
                .discountRate(discountRate)
                .attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE))
                .modifyActualPrice(true)
                .build();
        // An empty per-goods rate map means the single rate applies to every listed goods item.
        // The discount amount is the total minus the rounded discounted total: for example, 2000
        // with a discounted total of 1599.6 gives 2000 − 1600 = 400. That amount is set on the
        // detail and subtracted from the order's actual total.
        CalculateDiscountResult calculateDiscountResult = goodsDiscountOperator.calcGoodsDiscount(param);

        //商品优惠明细
        List<GoodsDiscountDetail> goodsDiscountDetailList = calculateDiscountResult.getGoodsDiscountDetailList();

        //3、标记出真正参与计算的商品,包括主商品和相关小料
        List<GoodsDetailBean> allGoodsList = calculateDiscountResult.getMainGoodsList();

        // 设置参与过优惠的商品
        GoodsUtil.markDiscountGoods(goodsInfoList, GoodsUtil.getGoodsNo(allGoodsList));

        //折扣总价格
        long discountTotalAmount = calculateDiscountResult.getTotalAmount() - Math.round(calculateDiscountResult.getTotalAmountAfterDiscount().doubleValue());

        //4、将本次享受的优惠记录在优惠详情
        //修改详情
        goodsCustomDetail.setDiscountAmount(discountTotalAmount);
        //归因好参与计算的小料
        goodsCustomDetail.setSideGoodsNoList(calculatorConfig.isSideGoodsSupportDiscountForType(GLOBAL_DISCOUNT_TYPE)
                ? GoodsUtil.getGoodsNoListFromGoodsInfoList(sideGoodsInfoList) : Lists.<String>newArrayList());
        // 归因好该营销享受了优惠的商品
        goodsCustomDetail.setGoodsDiscountAmount(GoodsDiscountDetailUtils.filterOffInvalidDetail(goodsDiscountDetailList));
        // 归因好该营销无权享受优惠的商品
        goodsCustomDetail.setNotDiscountGoodsList(GoodsUtil.transferToGoodsDetailBeanList(goodsInfoFilterResult.getFilterOffList()));

        // 5、将营销详情追加到orderInfo的优惠详情列表中
        orderInfo.addDiscountDetail(goodsCustomDetail);
        // 6、记录总金额
        orderInfo.setActualTotalPrice(orderInfo.getActualTotalPrice() - discountTotalAmount);
    }
}
