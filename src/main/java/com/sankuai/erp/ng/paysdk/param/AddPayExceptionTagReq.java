/*
 * Carries a request that tags payments, given by their trade_no values, with an Integer tag, along
 * with refund entries and the order's local id. The fields are public and also have plain getters
 * and setters, so callers fill the request one field at a time. toString flattens both lists
 * through two private helpers. The helpers skip null lists and null elements, so logging a partly
 * filled request does not fail on them.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.Collection;
import java.util.List;

/**
 * Description : 支付异常打标Req
 *
 */
@Keep
public class AddPayExceptionTagReq {

    /**
     * Static hook read by the PatchProxy checks at the top of the private helpers; when it routes
     * a call, that helper's own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 支付trade_no列表
     */
    public List<Long> tradeNoList;

    /**
     * 具体标记
     */
    public Integer tag;

    /**
     * 退款列表
     */
    public List<TagRefundTO> refundTOS;

    /**
     * 订单本地id
     */
    public String localId;

    public List<Long> getTradeNoList() {
        return tradeNoList;
    }

    public void setTradeNoList(List<Long> tradeNoList) {
        this.tradeNoList = tradeNoList;
    }

    public Integer getTag() {
        return tag;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public List<TagRefundTO> getRefundTOS() {
        return refundTOS;
    }

    public void setRefundTOS(List<TagRefundTO> refundTOS) {
        this.refundTOS = refundTOS;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    @Override
    public String toString() {
        // Both lists go through the helpers rather than List.toString, so a null list prints as an
        // empty value instead of "null".
        return "AddPayExceptionTagReq{" +
                "tradeNoList=" + getTradeNoListStr() +
                ", tag=" + tag +
                ", refundTOS=" + geRefundTOStr() +
                ", localId='" + localId + '\'' +
                '}';
    }

    /**
     * tradeNoList拼接成的字符串，以空格分隔
     */
    private String getTradeNoListStr() {
        // If PatchProxy takes this call, the String it dispatches is returned as-is and the loop
        // below never runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72ab5f0fbc984b0289f1b5f1424838d3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72ab5f0fbc984b0289f1b5f1424838d3");
        }

        StringBuilder stringBuilder = new StringBuilder();
        // A null or empty list leaves the builder empty, so the result is "".
        if (!CollectionUtils2.isEmpty((Collection) tradeNoList)) {
            for (Long tradeNo : tradeNoList) {
                if (null != tradeNo) {
                    // Null ids are dropped and each kept id is followed by one space, so [12,
                    // null, 34] gives "12 34 " with a trailing space.
                    stringBuilder.append(tradeNo).append(" ");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * refundTOS拼接成的字符串
     */
    private String geRefundTOStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c2a966446c98d77f753507567d12353", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c2a966446c98d77f753507567d12353");
        }

        StringBuilder stringBuilder = new StringBuilder();
        if (!CollectionUtils2.isEmpty((Collection) refundTOS)) {
            for (TagRefundTO tagRefundTO : refundTOS) {
                if (null != tagRefundTO) {
                    // Entries are joined with no separator, each rendered by its own toString, and
                    // null entries are skipped; a null or empty list yields "".
                    stringBuilder.append(tagRefundTO.toString());
                }
            }
        }
        return stringBuilder.toString();
    }
}
