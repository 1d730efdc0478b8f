/*
 * Reads store configuration through IConfigService to feed the member recharge screens.
 * getStaffList loads the commission staff, sorts them by staff number and wraps each one as a
 * MemberStaffVO, labelled with its name and zero-padded number. The other helpers each answer one
 * question from the same service: the recharge limit text, whether the business mode is FAST, and
 * whether the feature switch is on. Each lookup falls back to an empty list, empty text or false
 * when the service or any config level along the way is missing.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import com.sankuai.ng.business.mobile.member.pay.api.bean.resp.CompleteRechargeRuleTO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.commission.CommissionConfig;
import com.sankuai.ng.config.sdk.commission.CommissionStaff;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MemberConfigUtils {

    private static final String TAG = "MemberConfigUtils";

    /**
     * 不限制
     */
    public static final int LIMIT_TYPE_NONE = 0;
    /**
     * 有限制
     */
    public static final int LIMIT_TYPE_VALUE = 1;

    private MemberConfigUtils() {
    }

    /**
     * 获取可选员工列表
     */
    public static List<MemberStaffVO> getStaffList() {
        // Never null; it is empty when no commission staff are configured.
        List<MemberStaffVO> staffVOList = new ArrayList<MemberStaffVO>();
        List<CommissionStaff> commissionStaffs = loadCommissionList();

        if (!CollectionUtils2.isEmpty(commissionStaffs)) {
            for (int i = 0; i < commissionStaffs.size(); i++) {
                CommissionStaff staff = commissionStaffs.get(i);
                // The result keeps the staffNo order produced by loadCommissionList.
                MemberStaffVO staffVO = new MemberStaffVO(staff.getStaffId(), staff.getId(), staff.getName(), buildStaffLabel(staff));
                staffVO.setAccountId(staff.accountId);
                staffVOList.add(staffVO);
            }
        }
        return staffVOList;
    }

    private static String buildStaffLabel(CommissionStaff staff) {
        StringBuilder label = new StringBuilder();
        if (staff == null) {
            return label.toString();
        }
        // Uses full-width parentheses. For example, a staff named X with staffNo 42 is labelled
        // X（00042）.
        label.append(staff.getName()).append("（");
        label.append(formatCommissionCode(Integer.parseInt(staff.getStaffNo()))).append("）");
        return label.toString();
    }

    public static String formatCommissionCode(int staffNum) {
        // Pads to at least five digits: 42 becomes 00042. Longer values are not cut, so 123456
        // stays 123456.
        return String.format("%05d", staffNum);
    }


    private static List<CommissionStaff> loadCommissionList() {
        // Returned unchanged when the service, the commission config or its staff collection is
        // missing.
        List<CommissionStaff> commissionStaffs = new ArrayList<>();
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            CommissionConfig commission = configService.getCommission();
            if (commission != null) {
                Collection<? extends CommissionStaff> staffs = commission.getStaffs();
                if (staffs != null) {
                    commissionStaffs = new ArrayList<CommissionStaff>(staffs);
                    // Sorts a copy, so the order of the config's own collection is left as it was.
                    // The copy is in ascending staffNo order.
                    Collections.sort(commissionStaffs, new Comparator<CommissionStaff>() {
                        @Override
                        public int compare(CommissionStaff staff1, CommissionStaff staff2) {
                            return Integer.valueOf(staff1.getStaffNo()).compareTo(Integer.valueOf(staff2.getStaffNo()));
                        }
                    });
                }
            }
        }
        return commissionStaffs;
    }

    /**
     * 显示充值限制文本
     * 不限制时，文本为空
     */
    public static String formatRechargeLimit(CompleteRechargeRuleTO ruleTO) {
        // LIMIT_TYPE_NONE, an unknown type and a null rule all give empty text. Only
        // LIMIT_TYPE_VALUE appends limitValue, so a limitValue of 500 gives 500.
        StringBuilder limitText = new StringBuilder();
        if (ruleTO != null) {
            if (ruleTO.limitType == LIMIT_TYPE_NONE) {
                return limitText.toString();
            }
            if (ruleTO.limitType == LIMIT_TYPE_VALUE) {
                // 有限制时显示限制值
                limitText.append(ruleTO.limitValue);
            }
        }
        return limitText.toString();
    }

    /**
     * 是否为快速模式
     */
    public static boolean isFastMode() {
        IConfigService iConfigService = ServiceLocator.getService(IConfigService.class);
        if (iConfigService != null) {
            BusinessConfig2 businessConfig2 = iConfigService.getBusiness();
            if (businessConfig2 != null && businessConfig2.getBusinessSetting() != null) {
                // Only an explicit FAST mode returns true.
                return businessConfig2.getBusinessSetting().getModeType() == BusinessModeType.FAST;
            }
        }
        return false;
    }

    /**
     * 功能开关是否开启
     */
    public static boolean isBusinessFlagEnabled() {
        IConfigService iConfigService = ServiceLocator.getService(IConfigService.class);
        if (iConfigService != null) {
            BusinessConfig2 businessConfig2 = iConfigService.getBusiness();
            if (businessConfig2 != null && businessConfig2.getBusinessSetting() != null
                    && businessConfig2.getBusinessSetting().getFeatureSwitch() != null) {
                // A missing config, business setting or feature switch reads as off.
                return businessConfig2.getBusinessSetting().getFeatureSwitch().isEnabled();
            }
        }
        return false;
    }

}
