/*
 * 会员完整信息的返回：基本信息、会员画像、其他信息，以及会员的卡（卡 id 到卡名）。
 */
package com.sankuai.erp.waiter.ng.member.api.bean.resp;

import com.sankuai.erp.waiter.ng.member.api.bean.to.MemberPortraitDTO;

import java.io.Serializable;
import java.util.Map;

public class CompleteMemberInfoResp implements Serializable {

    public MemberInfo memberInfo;

    public MemberPortraitDTO portraitInfo;

    public OtherInfo otherInfo;

    /**
     * Maps card id to card name; keys are Long, so looking up with an int literal such as get(5)
     * boxes to Integer and finds nothing.
     */
    public Map<Long, String> cards;

    public static class MemberInfo implements Serializable {
        public long id;
        public String name;
        // 1 女，2 男
        public int sex;
        // 未填写时为 null
        public Long birthday;
        // 2 为公历（MemberDetailActivity 把 lunar == 2 作为 isSolarCalendar 传给 MemberFormatUtils.getBirthdayText）
        public int lunar;
        /**
         * Held as a byte, so only values from -128 to 127 fit.
         */
        public byte age;
    }

    /**
     * Address and admission time, kept apart from the core member fields in MemberInfo.
     */
    public static class OtherInfo implements Serializable {
        public String address;
        public long admissionTime;
    }
}
