/*
 * Finds the campaigns that apply to an order and indexes them by SKU and combo ID.
 * findMatchedCampaigns merges the provider's general and member campaigns and tests each with the
 * inherited isCampaignMatched. It then passes each through prepareCampaign and filters by table
 * area and by the window from order creation to checkTime. Results from getOrderCampaigns and VIP
 * discount rules are merged in, with only ORDER_TIME campaigns rechecked, and the list is sorted
 * by ID. buildCampaignsForSku consumes that list, and matchCampaigns hands campaigns to
 * DiscountCalculator.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignParseFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignProvider;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCampaignParam;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 根据订单查找符合条件的活动方案
 *
 */
public class OrderCampaignFinder extends BaseCampaignMatcher {


	/**
	 * 根据订单寻找符合订单条件的活动方案

	 * @param order 当前订单，非空
	 * @param checkTime 校验时间
	 * @return 符合条件的活动方案，按活动id升序
	 */
	@Override
	public List<AbstractCampaign> findMatchedCampaigns(Order order, Date checkTime) {
		// Order creation time is the start of the validity window and checkTime is its end; the
		// same pair is used for the general campaigns and for the recheck of merged ones.
		Date createTime = new Date(order.getBase().getCreatedTime());

		// 可选的活动范围
		List<AbstractCampaign> campaignRange = CampaignListUtils.merge(CampaignProvider.getInstance().getAllCampaign(false),
				CampaignProvider.getInstance().getMemberCampaign());

		// 根据范围内的活动做方案匹配
		List<AbstractCampaign> matchedCampaigns = Stream.ofNullable(campaignRange)
				.filter(CampaignMatchFilter.create(this, order))
				.map(CampaignMatchMapper.create(this, order))
				.toList();

		// 按照订单创建时间过滤活动方案
		matchedCampaigns = DiscountUtils.filterRegionAndTimeMatchCampaigns(matchedCampaigns, order.getTableAreas(), createTime, checkTime);

		// 合并订单相关的活动，按下单时间执行的活动需校验区域和时间
		matchedCampaigns = CampaignListUtils.merge(matchedCampaigns,
				Stream.ofNullable(CampaignListUtils.merge(getOrderCampaigns(order, checkTime), getDiscountCampaigns(order)))
				.filter(CampaignTimeFilter.create(order.getTableAreas(), createTime, checkTime)).toList());

		// 根据活动id升序
		Collections.sort(matchedCampaigns, new Comparator<AbstractCampaign>() {
			@Override
			public int compare(AbstractCampaign campaign1, AbstractCampaign campaign2) {
				return Long.compare(campaign1.getCampaignId(), campaign2.getCampaignId());
			}
		});
		return matchedCampaigns;
	}

	/**
	 * Rebuilds campaign rules from VIP discounts already on the order. It keeps discounts whose
	 * detail is an AbstractCampaignDetail, casts that detail, and maps it with CampaignRuleMapper;
	 * the filter must run before the cast.
	 */
	List<AbstractCampaign> getDiscountCampaigns(Order order) {
		List<AbstractCampaign> campaigns = Stream.ofNullable(order.getDiscounts())
				// 保留带活动详情的会员优惠
				.filter(VipDiscountFilter.getInstance())
				// 转换成活动详情
				.map(VipDiscountDetailMapper.getInstance())
				// 转换成活动
				.map(CampaignRuleMapper.getInstance())
				.toList();
		return campaigns;
	}

	/**
	 * Returns the rule campaign carried inside a detail; a null detail throws
	 * NullPointerException.
	 */
	static AbstractCampaign toCampaignRule(AbstractCampaignDetail detail) {
		return detail.getCampaignRule();
	}

	@Override
	protected MatchCampaignResult matchCampaigns(OrderTO orderTO, List<AbstractCampaign> campaigns, Date checkTime) {
		MatchCampaignParam matchCampaignParam = new MatchCampaignParam();
		matchCampaignParam.setCampaignList(campaigns);
		matchCampaignParam.setOrder(orderTO.getOrder());
		matchCampaignParam.setCheckTime(checkTime);
		matchCampaignParam.setDiscountLimitUsedList(CampaignProvider.getInstance().getMemberLimitUsed(orderTO.getOrder().getBase().getVipCardId()));
		return DiscountCalculator.getInstance().matchCampaignWithSharedRelation(matchCampaignParam);
	}

	@Override
	protected CampaignTimeState getTimeState() {
		// 时间状态固定为normal
		return CampaignTimeState.NORMAL;
	}

	@Override
	public CampaignsForSkuCollection buildCampaignsForSku(Order order, Date checkTime) {
		List<AbstractCampaign> campaigns = findMatchedCampaigns(order, checkTime);
		if (CollectionUtils2.isEmpty(campaigns)) {
			return null;
		}

		CampaignsForSkuCollection campaignsForSkuCollection = new CampaignsForSkuCollection();
		for (AbstractCampaign campaign : campaigns) {
			indexCampaignsByIds(campaign, CampaignParseFactory.getSkuIdList(campaign), campaignsForSkuCollection.getSkuIdToCampaignMap());
			indexCampaignsByIds(campaign, CampaignParseFactory.getComboSkuIdList(campaign), campaignsForSkuCollection.getComboIdToCampaignMap());
		}
		return campaignsForSkuCollection;
	}

	/**
	 * 按ID索引绑定的活动
	 */
	private void indexCampaignsByIds(AbstractCampaign campaign, List<Long> ids
			, Map<Long, List<AbstractCampaign>> lists) {
		if (campaign == null || CollectionUtils2.isEmpty(ids) || lists == null) {
			return;
		}
		for (Long id : ids) {
			addCampaignToMap(campaign, id, lists);
		}
	}

	private void addCampaignToMap(AbstractCampaign campaign, Long id, Map<Long, List<AbstractCampaign>> lists) {
		// Creates the per-ID list on first use; a duplicate ID in ids adds the same campaign twice
		// to that list.
		List<AbstractCampaign> campaigns = lists.get(id);
		if (campaigns == null) {
			campaigns = new ArrayList<AbstractCampaign>();
			lists.put(id, campaigns);
		}
		if (campaigns != null) {
			campaigns.add(campaign);
		}
	}

}
