/*
 * 完整的会员信息：基本信息（姓名、性别、生日）、画像（标签、最近消费时间）、其他信息（入会时间、地址），
 * 以及会员名下的会员卡（卡 id 到卡名）。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Member profile made of three nested parts plus the member's cards. Each nested class is itself
 * Serializable, as Java serialization of the outer object needs for non-null fields of these
 * types. PortraitInfo is the one part with a setter, for its label list, so labels are the part
 * callers can replace after the object is built.
 */
@Keep
public class CompleteMemberInfoResp implements Serializable {

    private MemberInfo memberInfo;

    private PortraitInfo portraitInfo;

    private OtherInfo otherInfo;

    /**
     * Maps card ID to card name; null when unset.
     */
    private Map<Long, String> cards;

    /**
     * Stored on its own; nothing here ties it to the size of cards.
     */
    private int cardCount;

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public PortraitInfo getPortraitInfo() {
        return portraitInfo;
    }

    public OtherInfo getOtherInfo() {
        return otherInfo;
    }

    public Map<Long, String> getCards() {
        return cards;
    }

    public int getCardCount() {
        return cardCount;
    }

    /**
     * 会员基本信息；sex 1 女 2 男，lunar 2 表示生日按农历
     */
    @Keep
    public static class MemberInfo implements Serializable {

        private long id;

        private String name;

        private int sex;

        private long birthday;

        private int lunar;

        private int age;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public int getLunar() {
            return lunar;
        }

        public int getAge() {
            return age;
        }
    }

    /**
     * 会员画像：会员标签与最近一次消费时间
     */
    @Keep
    public static class PortraitInfo implements Serializable {

        private List<MemberLabelDTO> memberLabels;

        private long lastConsumedTime;

        public List<MemberLabelDTO> getMemberLabels() {
            return memberLabels;
        }

        /**
         * Replaces the list reference without copying it, so later changes to the passed list show
         * through this object.
         */
        public void setMemberLabels(List<MemberLabelDTO> memberLabels) {
            this.memberLabels = memberLabels;
        }

        public long getLastConsumedTime() {
            return lastConsumedTime;
        }
    }

    /**
     * 其他信息：入会时间与地址
     */
    @Keep
    public static class OtherInfo implements Serializable {

        private long admissionTime;

        private String address;

        public long getAdmissionTime() {
            return admissionTime;
        }

        public String getAddress() {
            return address;
        }
    }
}
