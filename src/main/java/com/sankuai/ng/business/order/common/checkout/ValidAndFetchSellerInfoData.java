/*
 * Carries a seller-info check result for invoicing: the apply type, company, a tip error code,
 * invoice settings, goods items and a total fee. isInvoiceError tests the code against the error
 * constants. getDefaultPrintItemList turns InvoiceItem entries into InvoiceGoodsItem print rows.
 * When the settings allow changing the type, it makes one row whose fee is replaced. Otherwise it
 * makes one row per item, each keeping its own fee.
 */
package com.sankuai.ng.business.order.common.checkout;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Keep
public class ValidAndFetchSellerInfoData {

    /**
     * 后台报错code码
     */
    public static final int ERROR_CODE_INVOICE_AMOUNT_ZERO = 350118;
    // 需要进行提示的错误类型code
    public static final int ERROR_CODE_INVOICE_AMOUNT_ZERO_OTHER = 350119;
    /**
     * 需要进行提示的错误类型code
     */
    public static final int ERROR_CODE_RATE_NOT_SAME = 350117;
    /**
     * These codes are also part of the set that isInvoiceError checks.
     */
    public static final int ERROR_CODE_LACK_MESSAGE = 350116;
    public static final int ERROR_CODE_RATE_NEGATIVE = 350123;
    public static final int ERROR_CODE_INVOICE_DELIVERY_AMOUNT_ERROR = 350135;

    /**
     * All fields are set only by the constructor and have no setters; the list is stored as
     * passed.
     */
    private int applyType;
    private String companyName;
    private int tipsErrorCode;
    private InvoiceSettingTO invoiceSettings;
    private List<InvoiceItem> invoiceGoodsItems;
    private long totalFee;
    /**
     * orderInfo is the only field that toString leaves out.
     */
    private String orderInfo;

    public ValidAndFetchSellerInfoData(int applyType, String companyName, int tipsErrorCode, InvoiceSettingTO invoiceSettings,
                                       List<InvoiceItem> invoiceGoodsItems, long totalFee, String orderInfo) {
        this.applyType = applyType;
        this.companyName = companyName;
        this.tipsErrorCode = tipsErrorCode;
        this.invoiceSettings = invoiceSettings;
        this.invoiceGoodsItems = invoiceGoodsItems;
        this.totalFee = totalFee;
        this.orderInfo = orderInfo;
    }

    public int getApplyType() {
        return applyType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getTipsErrorCode() {
        return tipsErrorCode;
    }

    public List<InvoiceItem> getInvoiceGoodsItems() {
        return invoiceGoodsItems;
    }

    public InvoiceSettingTO getInvoiceSettings() {
        return invoiceSettings;
    }

    public boolean isEnableElectron() {
        // Apply type 0 means electronic is enabled; every other value gives false.
        return applyType == 0;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public boolean isInvoiceError() {
        // Six codes in all; any other value, including 0, gives false.
        return tipsErrorCode == ERROR_CODE_LACK_MESSAGE || tipsErrorCode == ERROR_CODE_RATE_NOT_SAME
                || tipsErrorCode == ERROR_CODE_INVOICE_AMOUNT_ZERO || tipsErrorCode == ERROR_CODE_INVOICE_AMOUNT_ZERO_OTHER
                || tipsErrorCode == ERROR_CODE_RATE_NEGATIVE
                || tipsErrorCode == ERROR_CODE_INVOICE_DELIVERY_AMOUNT_ERROR;
    }

    /**
     * 根据默认规则获取打印列表
     *
     * @param totalFee
     * @return
     */
    public List<InvoiceGoodsItem> getDefaultPrintItemList(long totalFee) {
        // A new list on every call, so the result is never null and callers may change it.
        List<InvoiceGoodsItem> printItemList = new ArrayList<>();
        // Returns an empty list when the settings are null or the items are null or empty; the
        // cast selects the Collection overload of isEmpty.
        if (invoiceSettings == null || CollectionUtils2.isEmpty((Collection<?>) invoiceGoodsItems)) {
            return printItemList;
        }
        // When the type can be changed, only the first item is printed, and the parameter totalFee
        // replaces its fee. Example: items with fees 300 and 500 and totalFee 800 give one row
        // with fee 800. The parameter shadows the field, so the field is not used here.
        if (invoiceSettings.canModifyType()) {
            // If the first element is null, transfer returns null and the list stays empty.
            InvoiceGoodsItem invoiceItem = transfer(invoiceGoodsItems.get(0), totalFee);
            if (invoiceItem != null) {
                printItemList.add(invoiceItem);
            }
        } else {
            for (InvoiceItem item : invoiceGoodsItems) {
                // The one-argument overload passes fee 0, so each row keeps its item's own fee.
                InvoiceGoodsItem invoiceItem = transfer(item);
                if (invoiceItem != null) {
                    printItemList.add(invoiceItem);
                }
            }
        }
        return printItemList;
    }

    private InvoiceGoodsItem transfer(InvoiceItem item) {
        return transfer(item, 0);
    }

    /**
     * Copies the item field by field into a new print row; a null item gives null, which the
     * callers skip.
     */
    private InvoiceGoodsItem transfer(InvoiceItem item, long fee) {
        if (item == null) {
            return null;
        }
        InvoiceGoodsItem invoiceGoodsItem = new InvoiceGoodsItem();
        invoiceGoodsItem.setGoodsName(item.getGoodsName());
        invoiceGoodsItem.setItemName(item.getItemName());
        invoiceGoodsItem.setGoodsCode(item.getGoodsCode());
        invoiceGoodsItem.setCount(item.getCount());
        invoiceGoodsItem.setUnit(item.getUnit());
        invoiceGoodsItem.setUnitPrice(item.getUnitPrice());
        invoiceGoodsItem.setSku(item.getSku());
        // A fee of zero or less falls back to the item fee: fee 0 or -5 keeps item.getFee(), while
        // fee 800 sets 800.
        invoiceGoodsItem.setFee(fee <= 0 ? item.getFee() : fee);
        invoiceGoodsItem.setRate(item.getRate());
        invoiceGoodsItem.setTaxFree(item.getTaxFree());
        return invoiceGoodsItem;
    }

    @Override
    public String toString() {
        return "ValidAndFetchSellerInfoData{" +
                "applyType=" + applyType +
                ", companyName='" + companyName + '\'' +
                ", tipsErrorCode=" + tipsErrorCode +
                ", invoiceSettings=" + invoiceSettings +
                ", invoiceGoodsItems=" + invoiceGoodsItems +
                ", totalFee=" + totalFee +
                '}';
    }

    @Keep
    public class InvoiceItem {
        private String goodsName;
        private String itemName;
        private String goodsCode;
        /**
         * count is a double, so quantities can be fractional, while unitPrice and fee are whole
         * longs.
         */
        private double count;
        private String unit;
        private long unitPrice;
        private String sku;
        private long fee;
        private String rate;
        private int taxFree;

        public String getGoodsName() {
            return goodsName;
        }

        public String getItemName() {
            return itemName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public double getCount() {
            return count;
        }

        public String getUnit() {
            return unit;
        }

        public long getUnitPrice() {
            return unitPrice;
        }

        public String getSku() {
            return sku;
        }

        public long getFee() {
            return fee;
        }

        public String getRate() {
            return rate;
        }

        public int getTaxFree() {
            return taxFree;
        }

        /**
         * taxFree is the only field that can change; a value set here is copied by transfer into
         * the print row.
         */
        public void setTaxFree(int taxFree) {
            this.taxFree = taxFree;
        }

        @Override
        public String toString() {
            return "InvoiceItem{" +
                    "goodsName='" + goodsName + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", goodsCode='" + goodsCode + '\'' +
                    ", count=" + count +
                    ", unit='" + unit + '\'' +
                    ", unitPrice=" + unitPrice +
                    ", sku='" + sku + '\'' +
                    ", fee=" + fee +
                    ", rate='" + rate + '\'' +
                    ", taxFree=" + taxFree +
                    '}';
        }
    }
}
