/*
 * Computes the member-price entry of a MemberBenefitContentVO with MemberPriceCommand, in the same
 * way the discount processor does, but with an extra appliedPrice flag passed to the command. The
 * normal path uses the cached order with caching on. In stub-check mode an applied price is just
 * re-read from the cached order. A shown but unapplied price is recalculated on deepCopyOrder()
 * without caching, and four fields are copied back. Unlike the discount processor, no thread
 * switching happens here, and the price reduction is read from the command's resulting order on
 * success, otherwise from the cached order in MemberBenefitCacheCenter.
 */
package com.sankuai.ng.business.mobile.member.pay.contracts.processor;

import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.command.MemberPriceCommand;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class MemberPriceProcessor extends BaseProcessor<MemberBenefitContentVO> {

    @Override
    public String getTitle() {
        return "会员价";
    }

    @Override
    public Observable doProcess(MemberBenefitContentVO contentVO) {
        return calculatePrice(contentVO);
    }

    /**
     * Only the non-stub path may replace the cached order; both paths pass appliedPrice true.
     */
    public Observable<MemberBenefitContentVO> calculatePrice(MemberBenefitContentVO vo) {
        if (vo.isUseStubCheckStatus()) {
            return applyStubPrice(vo);
        }
        return fetchPrice(MemberBenefitCacheCenter.ins().getOrder(), vo, true, true);
    }

    private Observable<MemberBenefitContentVO> applyStubPrice(MemberBenefitContentVO container) {
        // An entry that is not shown is returned unchanged.
        if (container.getMemberPrice().isShow()) {
            // Already applied: no command runs, and only the price is refreshed from the current
            // cached order.
            if (container.getMemberPrice().isApplied()) {
                long price = MemberCalculateUtils.getExactMemberPriceReduce(OrderConverter.getInstance()
                        .to(MemberBenefitCacheCenter.ins().getOrder()).getOrder());
                container.getMemberPrice().setPrice(price);
                return Observable.just(container);
            } else {
                MemberBenefitContentVO result = new MemberBenefitContentVO();
                // The result goes into a fresh VO with caching off. The flatMap only wraps the
                // container in Observable.just, so it behaves like a map.
                return fetchPrice(MemberBenefitCacheCenter.ins().deepCopyOrder(), result, false, true)
                        .flatMap(new Function<MemberBenefitContentVO, Observable<MemberBenefitContentVO>>() {
                            @Override
                            public Observable<MemberBenefitContentVO> apply(MemberBenefitContentVO result) throws Exception {
                                // Copies reason, price, enable and show, leaving checked
                                // unchanged.
                                MemberBenefitContentVO.MemberPrice price = container.getMemberPrice();
                                price.setDisableReason(result.getMemberPrice().getDisableReason());
                                price.setPrice(result.getMemberPrice().getPrice());
                                price.setEnable(result.getMemberPrice().isEnable());
                                price.setShow(result.getMemberPrice().isShow());
                                return Observable.just(container);
                            }
                        });
            }
        }
        return Observable.just(container);
    }

    private Observable<MemberBenefitContentVO> fetchPrice(Order order,
                                                          MemberBenefitContentVO vo,
                                                          boolean cacheOrder,
                                                          boolean appliedPrice) {
        // Read before the command runs. Together with appliedPrice it decides the branch.
        boolean checked = MemberCheckUtils.hasMemberPriceDiscount(order);
        return new MemberPriceCommand(MemberBenefitCacheCenter.ins().getCompleteCardInfo(), order, appliedPrice)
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
                .map(new Function<MemberResult<Order>, MemberBenefitContentVO>() {
                    @Override
                    public MemberBenefitContentVO apply(MemberResult<Order> result) throws Exception {
                        // Treated as selected only when the order already has member price and the
                        // caller asks for it applied. Either flag false goes to the support check.
                        if (checked && appliedPrice) {
                            // 是选中的状态
                            if (result.isSuccess() && cacheOrder) {
                                // 缓存
                                MemberBenefitCacheCenter.ins().setOrder(result.getData());
                            }
                            // Filled as checked regardless of success. Caching needs both success
                            // and cacheOrder.
                            fillPrice(vo, true, result.isSuccess() ? result.getData() : MemberBenefitCacheCenter.ins().getOrder());
                        } else {
                            // The entry is visible only for a member-price card. Other cards leave
                            // the remaining fields as they were.
                            boolean support = MemberCheckUtils.isVipPriceCard(MemberBenefitCacheCenter.ins().getCompleteCardInfo());
                            vo.getMemberPrice().setShow(support);
                            if (support) {
                                if (result.isSuccess()) {
                                    // 是支持的会员卡
                                    if (cacheOrder) {
                                        // 是否缓存
                                        MemberBenefitCacheCenter.ins().setOrder(result.getData());
                                    }
                                    // Checked mirrors appliedPrice, so a price computed without
                                    // applying shows up unchecked.
                                    fillPrice(vo, appliedPrice, result.getData());
                                } else {
                                    // Failure on a supported card: unchecked, disabled, with the
                                    // result's message as reason and the price left unchanged.
                                    vo.getMemberPrice().setChecked(false);
                                    vo.getMemberPrice().setEnable(false);
                                    vo.getMemberPrice().setDisableReason(result.getMessage());
                                }
                            }
                        }
                        return vo;
                    }
                });
    }

    /**
     * The price comes from the given order.
     */
    private void fillPrice(MemberBenefitContentVO vo, boolean checked, Order order) {
        vo.getMemberPrice().setShow(true);
        vo.getMemberPrice().setChecked(checked);
        vo.getMemberPrice().setEnable(true);
        vo.getMemberPrice().setPrice(MemberCalculateUtils.getExactMemberPriceReduce(OrderConverter.getInstance()
                .to(order).getOrder()));
    }
}
