/*
 * 会员可参与的一个促销活动（会员权益页与选活动页的一行）：活动本身、标题、使用状态（已用/未用/不可用），
 * 不可用的原因与原因是否展开，可用时的说明文字，以及用了它的优惠金额（分）。
 */
package com.sankuai.ng.member.vo;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;

import java.io.Serializable;

/**
 * Mutable view row for one campaign: every field has a getter and a setter, and no method derives
 * one field from another. The campaign object, the state enum and the texts are set independently,
 * so keeping title, reason and reduce consistent with the campaign is up to whoever fills the row.
 */
@Keep
public class CertifyCampaignVO implements Serializable {

    /**
     * The underlying campaign, stored by reference as given.
     */
    private AbstractCampaign abstractCampaign;

    private String title;

    /**
     * Null until set, in which case toString prints "null" for it.
     */
    private DiscountUseStateEnum useStateEnum;

    /** 不可用的原因，多条以换行分隔 */
    private String reason;

    /** 不可用原因是否展开 */
    private boolean reasonSpread;

    /** 可用时的说明，如“使用XX，优惠X元” */
    private String content;

    /** 优惠金额（分） */
    private long reduce;

    public AbstractCampaign getAbstractCampaign() {
        return abstractCampaign;
    }

    public void setAbstractCampaign(AbstractCampaign abstractCampaign) {
        this.abstractCampaign = abstractCampaign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DiscountUseStateEnum getUseStateEnum() {
        return useStateEnum;
    }

    public void setUseStateEnum(DiscountUseStateEnum useStateEnum) {
        this.useStateEnum = useStateEnum;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isReasonSpread() {
        return reasonSpread;
    }

    public void setReasonSpread(boolean reasonSpread) {
        this.reasonSpread = reasonSpread;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReduce() {
        return reduce;
    }

    public void setReduce(long reduce) {
        this.reduce = reduce;
    }

    @Override
    public String toString() {
        // Prints only title, state and reduce, leaving out campaign, reason, content and
        // reasonSpread; the enum appears through its own toString.
        return "CertifyCampaignVO{title='" + title + "', useStateEnum=" + useStateEnum + ", reduce=" + reduce + "}";
    }
}
