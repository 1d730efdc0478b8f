/*
 * 活动列表的合并：先保留第一个列表，再补上第二个列表里活动 id 尚未出现的活动；空列表按空处理。
 */
package com.sankuai.ng.deal.common.sdk.campaign;

import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class CampaignListUtils {

	private CampaignListUtils() {
	}

	/**
	 * Null lists and null entries are skipped. Duplicates within first are also dropped, keeping
	 * the earliest one. Example: first [1, 2] and second [2, 3] give [1, 2, 3], with 2 taken from
	 * first.
	 */
	static List<AbstractCampaign> merge(List<AbstractCampaign> first, List<AbstractCampaign> second) {
		List<AbstractCampaign> result = new ArrayList<>();
		Set<Long> ids = new HashSet<>();
		for (List<AbstractCampaign> list : new List[]{first, second}) {
			if (list == null) {
				continue;
			}
			for (AbstractCampaign campaign : list) {
				if (campaign != null && ids.add(campaign.getCampaignId())) {
					result.add(campaign);
				}
			}
		}
		return result;
	}
}
