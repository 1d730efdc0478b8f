/*
 * Wraps a DepositBaseTO with a selection flag for list display and builds display strings from it.
 * The mobile, deposit-number and paper-number getters tolerate a missing TO or an empty field; the
 * other getters do not.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.utils.DepositUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 可以选择的DepositBaseTO
 */
public class DepositBaseOptionalVO {

    private boolean isSelected = false;

    /**
     * Set only by the constructor; the one-argument constructor leaves it false.
     */
    private boolean selectable = false;

    private DepositBaseTO mDepositBaseTO;

    public DepositBaseOptionalVO(DepositBaseTO depositBaseTO, boolean selectable) {
        mDepositBaseTO = depositBaseTO;
        this.selectable = selectable;
    }

    public DepositBaseOptionalVO(DepositBaseTO depositBaseTO) {
        this(depositBaseTO, false);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public DepositBaseTO getDepositBaseTO() {
        return mDepositBaseTO;
    }

    /**
     * Returns an empty string when there is no TO or the masked mobile is empty; otherwise it
     * returns the masked mobile.
     */
    public String getCustomerMobileItem() {
        String str = "";
        if (mDepositBaseTO != null && !StringUtils2.isEmpty(mDepositBaseTO.getEncodeCustomerMobile())) {
            str += mDepositBaseTO.getEncodeCustomerMobile();
        }
        return str;
    }

    /**
     * The masked deposit number, passed through replaceDepositName for the given purpose along
     * with the TO's display name. When it is missing, an empty string and an empty name are passed
     * instead, so the result can still contain a purpose label.
     */
    public String getDepositNoItem(DepositPurpose type) {
        String str = "";
        if (mDepositBaseTO != null && !StringUtils2.isEmpty(mDepositBaseTO.getEncodeDepositNo())) {
            str += mDepositBaseTO.getEncodeDepositNo();
            str = DepositUtils.replaceDepositName(type, str, mDepositBaseTO.getDisplayName());
        } else {
            str = DepositUtils.replaceDepositName(type, str, "");
        }
        return str;
    }

    public String getPaperNoItem() {
        String str = "";
        if (mDepositBaseTO != null && !StringUtils2.isEmpty(mDepositBaseTO.getPaperNo())) {
            str += mDepositBaseTO.getPaperNo();
        }
        return str;
    }

    /**
     * This getter and the two below read mDepositBaseTO directly, so they require a non-null TO.
     */
    public String getCreateTimeItem() {
        return "" + mDepositBaseTO.getCreateTimeStr();
    }

    public String getCustomerName() {
        return mDepositBaseTO.getCustomerName();
    }

    public long getRestAmount() {
        return mDepositBaseTO.getRestAmount();
    }
}
