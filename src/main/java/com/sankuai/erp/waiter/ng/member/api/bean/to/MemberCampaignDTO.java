/*
 * Extends the promotion center's store campaign model with a list of store ids the campaign
 * applies to, read and set through a getter and setter.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import java.util.List;

/**
 * 会员DTO
 */
public class MemberCampaignDTO extends StoreCampaignTO {
    // 适用门店列表
    private List<Integer> poiList;

    public MemberCampaignDTO() {
    }

    public List<Integer> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Integer> poiList) {
        this.poiList = poiList;
    }
}
