/*
 * Orders member coupons by status group and then by end time. Coupons with status 1 come first,
 * then status 0, then all other statuses mixed together.
 */
package com.sankuai.ng.member.bean.result;

import java.util.Comparator;

public class MemberCouponComparator implements Comparator<MemberCouponDetail> {
    /**
     * 排序：状态 1 在前，其次状态 0，其余（以及状态相同的）按结束时间升序
     */
    @Override
    public int compare(MemberCouponDetail o1, MemberCouponDetail o2) {
        int status1 = o1.getStatus();
        int status2 = o2.getStatus();

        if (status1 == 1 && status2 != 1) {
            return -1;
        }
        if (status1 != 1 && status2 == 1) {
            return 1;
        }
        if (status1 == 0 && status2 != 0) {
            return -1;
        }
        if (status1 != 0 && status2 == 0) {
            return 1;
        }
        // Ties, including any two statuses other than 0 and 1, sort by end time ascending. For
        // example, (2, end 5), (0, end 9) and (1, end 20) sort as 1, 0, 2, while (3, end 8) sorts
        // before (2, end 9).
        if (o1.getEndTime() > o2.getEndTime()) {
            return 1;
        } else if (o1.getEndTime() < o2.getEndTime()) {
            return -1;
        } else {
            return 0;
        }
    }
}
