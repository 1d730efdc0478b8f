/*
 * Holds an order's extension data and fills six of its fields from the JSON text in extraInfo.
 * Callers set extraInfo, then call parseExtraInfo. It overwrites only the fields whose key is
 * present, so absent keys keep earlier values and a second parse layers on top of the first. Bad
 * values for the last three keys are logged and skipped. Bad values for source or posPayed, or
 * non-object text, throw to the caller.
 */
package com.sankuai.erp.waiter.ng.odc.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.local.server.utils.StringUtils;

public class OdcOrderDetailExtra {

    /**
     * Static redirect read by the constructor, setPosPayed, setAfterDiscountAmount and
     * parseExtraInfo.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 业务订单号
     */
    public String businessOrderNo;
    /**
     * 来源
     */
    public String source;
    /**
     * POS已支付金额
     */
    public long posPayed;
    /**
     * 分餐
     */
    public String dinnerSplit;
    /**
     * 扩展信息JSON
     */
    public String extraInfo;
    /**
     * 优惠后金额
     */
    public long afterDiscountAmount;
    /**
     * 支付来源
     */
    public int paySource;
    /**
     * 扫码点单设备ID
     */
    public int qrCodeDeviceId;

    /**
     * 支付来源：小票
     */
    public static final int PAY_SOURCE_TICKET = 1;

    /**
     * 优惠后金额key
     */
    public static final String EXTRA_KEY_AFTER_DISCOUNT_AMOUNT = "afterDiscountAmount";

    /**
     * 支付来源key
     */
    public static final String EXTRA_KEY_PAY_SOURCE = "paySource";

    /**
     * 扫码设备ID key
     */
    public static final String EXTRA_KEY_QRCODE_SOURCE = "qrCodeDeviceId";

    public OdcOrderDetailExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3421206784d7970dd55a3034690264c9",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3421206784d7970dd55a3034690264c9", new Class[0], void.class);
        }
    }

    public String getBusinessOrderNo() {
        return businessOrderNo;
    }

    public void setBusinessOrderNo(String businessOrderNo) {
        this.businessOrderNo = businessOrderNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getPosPayed() {
        return posPayed;
    }

    /**
     * Only the two long setters are guarded; the String and int setters assign directly.
     */
    public void setPosPayed(long posPayed) {
        if (PatchProxy.isSupport(new Object[]{new Long(posPayed)}, this, changeQuickRedirect, false,
                "1234de41f60e5f8014335039621d5975", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(posPayed)}, this, changeQuickRedirect, false,
                    "1234de41f60e5f8014335039621d5975", new Class[]{long.class}, void.class);
            return;
        }
        this.posPayed = posPayed;
    }

    public String getDinnerSplit() {
        return dinnerSplit;
    }

    public void setDinnerSplit(String dinnerSplit) {
        this.dinnerSplit = dinnerSplit;
    }

    public long getAfterDiscountAmount() {
        return afterDiscountAmount;
    }

    public void setAfterDiscountAmount(long afterDiscountAmount) {
        if (PatchProxy.isSupport(new Object[]{new Long(afterDiscountAmount)}, this, changeQuickRedirect, false,
                "0a2c04af878cc25e6f65c0223e763409", 4611686018427387904L, new Class[]{long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(afterDiscountAmount)}, this, changeQuickRedirect, false,
                    "0a2c04af878cc25e6f65c0223e763409", new Class[]{long.class}, void.class);
            return;
        }
        this.afterDiscountAmount = afterDiscountAmount;
    }

    public int getPaySource() {
        return paySource;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }

    public int getQrCodeDeviceId() {
        return qrCodeDeviceId;
    }

    public void setQrCodeDeviceId(int qrCodeDeviceId) {
        this.qrCodeDeviceId = qrCodeDeviceId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Storing new text does not parse it; the parsed fields keep their values until parseExtraInfo
     * runs.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Writes fields directly rather than through setPosPayed or setAfterDiscountAmount, so
     * redirects on those setters do not apply here.
     */
    public void parseExtraInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5aa54c84859ec2d35f9e0979f533af45",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "5aa54c84859ec2d35f9e0979f533af45", new Class[0], void.class);
            return;
        }
        // When StringUtils.isBlank accepts extraInfo, the method returns before parsing, and every
        // field keeps its value.
        if (StringUtils.isBlank(extraInfo)) {
            return;
        }
        // Not inside a try: malformed JSON, or JSON whose top level is not an object, throws here
        // before any field is set.
        JsonObject jsonObject = new JsonParser().parse(extraInfo).getAsJsonObject();
        JsonElement sourceJson = jsonObject.get("source");
        // get returns null only for an absent key. A key present with JSON null gives JsonNull,
        // which passes this check and then makes getAsString throw.
        if (sourceJson != null) {
            source = sourceJson.getAsString();
        }
        // Reads run in order and earlier assignments are not undone, so if posPayed throws, source
        // has already been overwritten and the later fields have not.
        JsonElement sourcePosPayed = jsonObject.get("posPayed");
        // A numeric string also works: "posPayed":"250" sets 250. A non-numeric value throws,
        // because this read is not inside a try.
        if (sourcePosPayed != null) {
            posPayed = sourcePosPayed.getAsLong();
        }
        JsonElement sourceDinnerSplit = jsonObject.get("dinnerSplit");
        if (sourceDinnerSplit != null) {
            // toString keeps the JSON form, not the bare value: {"dinnerSplit":{"n":2}} stores
            // {"n":2}, and "dinnerSplit":"a" stores "a" with its quotes.
            dinnerSplit = sourceDinnerSplit.toString();
        }

        JsonElement sourceAfterDiscountAmount = jsonObject.get(EXTRA_KEY_AFTER_DISCOUNT_AMOUNT);
        if (sourceAfterDiscountAmount != null) {
            // A failed conversion is caught and logged along with the whole extraInfo. The field
            // keeps its previous value; for example, "abc" leaves 0 on a new object.
            try {
                afterDiscountAmount = sourceAfterDiscountAmount.getAsLong();
            } catch (Exception e) {
                LoganLogger.log("invalid afterDiscountAmount type, extraInfo:" + extraInfo);
            }
        }

        JsonElement sourcePayType = jsonObject.get(EXTRA_KEY_PAY_SOURCE);
        if (sourcePayType != null) {
            try {
                // For example, {"paySource":1} sets 1, the value of PAY_SOURCE_TICKET.
                paySource = sourcePayType.getAsInt();
            } catch (Exception e) {
                LoganLogger.log("invalid paySource type, extraInfo:" + extraInfo);
            }
        }

        JsonElement sourceQrCode = jsonObject.get(EXTRA_KEY_QRCODE_SOURCE);
        if (sourceQrCode != null) {
            // As with the two reads above, a failure here is logged, and only this field stays
            // unchanged.
            try {
                qrCodeDeviceId = sourceQrCode.getAsInt();
            } catch (Exception e) {
                LoganLogger.log("invalid qrCodeDeviceId type, extraInfo:" + extraInfo);
            }
        }
    }
}
