/*
 * Makes one goods item free, plus its side goods when the config allows this for
 * CUSTOM_GOODS_FREE. It does this by running a GOODS_PRESENT detail through the order's discount
 * operator at rate 0. The field check needs only the type and a goods number, since the rate is
 * fixed. Unlike the goods discount calculator, calculateOnly skips the manual-discount filter and
 * records no not-discounted goods. It then marks goods, fills the detail, appends it to the order
 * and lowers the order's actual total in the same way.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.calc;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateDiscountResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateGoodsDiscountParam;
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
 * 自定义营销-商品免单计算器
 */
public class CustomGoodsFreeCalculator extends AbstractCustomCalculator {

    /**
     * 营销类型
     */
    private final GlobalDiscountType GLOBAL_DISCOUNT_TYPE = GlobalDiscountType.CUSTOM_GOODS_FREE;

    /**
     * 构造器
     *
     * @param calculatorConfig 配置项
     */
    public CustomGoodsFreeCalculator(CalculatorConfig calculatorConfig) {
        // The type is fixed here and also kept in GLOBAL_DISCOUNT_TYPE for the config lookups in
        // calculateOnly.
        super(calculatorConfig,GlobalDiscountType.CUSTOM_GOODS_FREE);
    }

    @Override
    protected boolean isCustomDetailFieldsValid(AbstractDiscountDetail customDiscountDetail) {
        if (!(customDiscountDetail instanceof GoodsCustomDetail)){
            return false;
        }
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        // Only GOODS_PRESENT details are accepted, so a GOODS_CUSTOM detail fails here even when
        // its goods number is set.
        if (goodsCustomDetail.getCustomType() != CustomType.GOODS_PRESENT.getValue()){
            return false;
        }
        //商品NO非空
        if (goodsCustomDetail.getGoodsNo() == null){
            return false;
        }

        return true;
    }

    @Override
    protected List<GoodsInfo> listAllDiscountableGoods(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        // Same list as the goods discount calculator: the goods plus all of its side goods,
        // unfiltered.
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        String goodsNo = goodsCustomDetail.getGoodsNo();
        //可享受折扣的商品列表不受限制，允许商品与其小料一起折扣
        return getDiscountGoodsAndSideList(orderInfo.getGoodsInfoList(), Lists.newArrayList(goodsNo)) ;
    }

    @Override
    public void calculateOnly(OrderInfo baseOrderInfo, OrderInfo orderInfo, AbstractDiscountDetail customDiscountDetail) {
        // Casts without checking, relying on the detail being a GoodsCustomDetail.
        GoodsCustomDetail goodsCustomDetail =(GoodsCustomDetail) customDiscountDetail;
        String goodsNo = goodsCustomDetail.getGoodsNo();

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
            // Side goods are freed only when the config allows them for this type; only then are
            // they recorded on the detail.
            calGoodsInfoList.addAll(sideGoodsInfoList);
        }

        // Every collected goods number is passed on, including goods that cannot take a manual
        // discount.
        List<String> goodsNoList = GoodsUtil.getGoodsNoListFromGoodsInfoList(calGoodsInfoList);

        // The order's round strategy picks the operator.
        GoodsDiscountOperator goodsDiscountOperator = GoodsDiscountOperator.strategy(orderInfo.getCalculateStrategy().getGoodsDiscountRoundStrategy());

        //2、需要进行商品折扣计算
        CalculateGoodsDiscountParam param = CalculateGoodsDiscountParam.builder()
                .orderInfo(orderInfo)
                .discountGoodsNoList(goodsNoList)
                .goodsNoDiscountRateMap(new HashMap<>())//goodsNo -> discount Rate
                //免单的折扣率为0
                .discountRate(0)
                .attrDiscounted(calculatorConfig.isAttrSupportDiscountForType(GLOBAL_DISCOUNT_TYPE))
                .modifyActualPrice(true)
                .build();
        // Rate 0 makes the discount the whole price. For example, if the operator reports a total
        // of 3000 and a discounted total of 0.0, the discount is 3000 − 0 = 3000. That amount is
        // stored on the detail and subtracted from the order's actual total after the detail is
        // appended.
        CalculateDiscountResult calculateDiscountResult = goodsDiscountOperator.calcGoodsDiscount(param);

        //商品优惠明细
        List<GoodsDiscountDetail> goodsDiscountDetailList = calculateDiscountResult.getGoodsDiscountDetailList();

        //3、标记出真正参与计算的商品,包括主商品和相关小料
        List<GoodsDetailBean> allGoodsList = calculateDiscountResult.getMainGoodsList();

        // 设置参与过优惠的商品
        GoodsUtil.markDiscountGoods(orderInfo.getGoodsInfoList(), GoodsUtil.getGoodsNo(allGoodsList));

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

        // 5、将营销详情追加到orderInfo的优惠详情列表中
        orderInfo.addDiscountDetail(goodsCustomDetail);
        // 6、记录总金额
        orderInfo.setActualTotalPrice(orderInfo.getActualTotalPrice() - discountTotalAmount);
    }
}
