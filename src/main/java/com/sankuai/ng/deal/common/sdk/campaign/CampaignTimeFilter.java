/*
 * Predicate that rechecks campaigns against table areas and a start and end time, but only those
 * whose execution type is ORDER_TIME; every other campaign passes unchecked.
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.annimon.stream.function.Predicate;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;

final class CampaignTimeFilter implements Predicate<AbstractCampaign> {
	private final List tableAreas;
	private final Date startTime;
	private final Date endTime;

	private CampaignTimeFilter(List tableAreas, Date startTime, Date endTime) {
		this.tableAreas = tableAreas;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public static Predicate create(List tableAreas, Date startTime, Date endTime) {
		return new CampaignTimeFilter(tableAreas, startTime, endTime);
	}


	@Override
	public boolean test(AbstractCampaign abstractCampaign) {
		// Reuses the DiscountUtils list filter on a one-element list, so the campaign passes only
		// if it survives that filter. A null execution type throws on intValue.
		if (abstractCampaign.getExecutionType().intValue() == ExecutionType.ORDER_TIME.getValue()) {
			return !CollectionUtils2.isEmpty(DiscountUtils.filterRegionAndTimeMatchCampaigns(Collections.singletonList(abstractCampaign), tableAreas, startTime, endTime));
		}
		return true;
	}
}
