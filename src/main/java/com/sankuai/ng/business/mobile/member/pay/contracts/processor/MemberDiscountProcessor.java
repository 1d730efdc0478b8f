/*
 * Computes the member-discount entry of a MemberBenefitContentVO by running MemberDiscountCommand
 * against an order and turning its MemberResult into show, checked, enable, discount and
 * discount-price fields. calculateDiscount has two paths. The normal path uses the cached order
 * from the MemberBenefitCacheCenter singleton and writes a successful result back into it. The
 * stub-check path works on deepCopyOrder() with caching off, then copies only selected fields into
 * the caller's VO. Card info is always read from the same singleton, and results are delivered on
 * Schedulers.mainThread().
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.command.MemberDiscountCommand;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MemberDiscountProcessor extends BaseProcessor<MemberBenefitContentVO> {

    @Override
    public String getTitle() {
        return "会员折";
    }

    @Override
    public Observable doProcess(MemberBenefitContentVO contentVO) {
        return calculateDiscount(contentVO);
    }

    /**
     * Chooses the path by the VO's stub-check flag. Only the non-stub path may replace the cached
     * order, because it passes cacheOrder true.
     */
    public Observable<MemberBenefitContentVO> calculateDiscount(MemberBenefitContentVO vo) {
        if (vo.isUseStubCheckStatus()) {
            return applyStubDiscount(vo);
        }
        return fetchDiscount(MemberBenefitCacheCenter.ins().getOrder(), vo, true);
    }

    private Observable<MemberBenefitContentVO> applyStubDiscount(MemberBenefitContentVO container) {
        // A discount entry that is not already shown is returned unchanged, without running the
        // command.
        if (container.getMemberDiscount().isShow()) {
            // 会员折显示时, 用订单副本重新计算一下折扣
            MemberBenefitContentVO result = new MemberBenefitContentVO();
            // A fresh VO collects the recalculation so the caller's entry is only touched field by
            // field afterwards. cacheOrder false keeps setOrder from being called.
            return fetchDiscount(MemberBenefitCacheCenter.ins().deepCopyOrder(), result, false).map(new Function<MemberBenefitContentVO, MemberBenefitContentVO>() {
                @Override
                public MemberBenefitContentVO apply(MemberBenefitContentVO result) throws Exception {
                    // Copies price, discount, show, enable and disable reason. The container's
                    // checked flag is deliberately left as it was.
                    MemberBenefitContentVO.MemberDiscount discount = container.getMemberDiscount();
                    discount.setDiscountPrice(result.getMemberDiscount().getDiscountPrice());
                    discount.setDiscount(result.getMemberDiscount().getDiscount());
                    discount.setShow(result.getMemberDiscount().isShow());
                    discount.setEnable(result.getMemberDiscount().isEnable());
                    discount.setDisableReason(result.getMemberDiscount().getDisableReason());
                    return container;
                }
            });
        }
        return Observable.just(container);
    }

    private Observable<MemberBenefitContentVO> fetchDiscount(Order order,
                                                             MemberBenefitContentVO vo,
                                                             boolean cacheOrder) {
        // Whether the discount is already on the order is read before the command runs, and it
        // decides the branch in the map step.
        boolean checked = MemberCheckUtils.hasMemberDiscount(order);
        return new MemberDiscountCommand(MemberBenefitCacheCenter.ins().getCompleteCardInfo(), order, true)
                .execute()
                .onErrorReturn(new Function<Throwable, MemberResult<Order>>() {
                    @Override
                    public MemberResult<Order> apply(Throwable throwable) throws Exception {
                        MemberResult<Order> result = new MemberResult<>();
                        result.setCode(501);
                        result.setMessage("数据异常");
                        return result;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<MemberResult<Order>, MemberBenefitContentVO>() {
                    @Override
                    public MemberBenefitContentVO apply(MemberResult<Order> result) throws Exception {
                        // Already applied: the entry is filled whatever the result says, from the
                        // returned order on success, else from the order the command ran on. The
                        // returned order is cached only when the call succeeded and caching is on.
                        if (checked) {
                            // 是选中的状态
                            if (result.isSuccess() && cacheOrder) {
                                // 缓存
                                MemberBenefitCacheCenter.ins().setOrder(result.getData());
                            }
                            fillDiscount(result.isSuccess() ? result.getData() : order, vo);
                        } else {
                            // Not applied: the entry is visible only for a discount-capable card.
                            // For other cards the remaining fields keep their previous values.
                            boolean support = MemberCheckUtils.isDiscountCardType(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                            vo.getMemberDiscount().setShow(support);
                            if (support) {
                                if (result.isSuccess()) {
                                    if (cacheOrder) {
                                        // 当前卡是支持折扣的
                                        MemberBenefitCacheCenter.ins().setOrder(result.getData());
                                    }
                                    fillDiscount(result.getData(), vo);
                                } else {
                                    // Failure on a capable card, for example message "X": shown
                                    // true, checked false, enable false, reason "X", and the
                                    // card's discount value is still filled in.
                                    vo.getMemberDiscount().setChecked(false);
                                    vo.getMemberDiscount().setEnable(false);
                                    vo.getMemberDiscount().setDisableReason(result.getMessage());
                                    int discountValue = MemberCalculateUtils.getMemberDiscountValue(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                                    vo.getMemberDiscount().setDiscount(discountValue);
                                }
                            }
                        }
                        return vo;
                    }
                })
                .observeOn(Schedulers.mainThread());
    }

    /**
     * Marks the entry shown, checked and enabled. It then reads the discount value from the card
     * and computes the exact reduction from the given order, converted to OrderTO.
     */
    private void fillDiscount(Order order, MemberBenefitContentVO container) {
        container.getMemberDiscount().setShow(true);
        container.getMemberDiscount().setChecked(true);
        container.getMemberDiscount().setEnable(true);
        int discountValue = MemberCalculateUtils.getMemberDiscountValue(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
        container.getMemberDiscount().setDiscount(discountValue);
        long reduce = MemberCalculateUtils.getExactMemberDiscountReduce(OrderConverter.getInstance().to(order).getOrder(), discountValue);
        container.getMemberDiscount().setDiscountPrice(reduce);
    }
}
