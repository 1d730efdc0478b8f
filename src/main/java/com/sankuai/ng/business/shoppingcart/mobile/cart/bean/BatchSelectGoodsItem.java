/*
 * Wraps one goods entry for a batch-select list, holding whether the row is selected, whether it
 * can be chosen, and a discount flag. Instances can be passed through an Android Parcel:
 * writeToParcel turns the goods into an OrderGoods and stores it as a Serializable followed by
 * three flag bytes, and the Parcel constructor reads them back in the same order. Both directions
 * call OrderConverter.init() before converting.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

public class BatchSelectGoodsItem implements Parcelable {
    public static final Parcelable.Creator<BatchSelectGoodsItem> CREATOR =
            new Parcelable.Creator<BatchSelectGoodsItem>() {
                public BatchSelectGoodsItem createFromParcel(Parcel source) {
                    return new BatchSelectGoodsItem(source);
                }

                public BatchSelectGoodsItem[] newArray(int size) {
                    return new BatchSelectGoodsItem[size];
                }
            };
    /**
     * A row built with the no-argument constructor starts enabled, not discounted, unselected and
     * with no goods.
     */
    private boolean mEnable = true;
    private boolean isDiscount = false;
    private IGoods mGoods;
    private boolean mSelected;

    public BatchSelectGoodsItem() {
    }


    /**
     * 反序列化构造器
     *
     * @param in
     */
    protected BatchSelectGoodsItem(Parcel in) {
        OrderGoods apiOrderGoods = (OrderGoods) in.readSerializable();
        OrderConverter.init();
        mGoods = GoodsConverter.toGoods(apiOrderGoods);
        mSelected = in.readByte() != 0;
        mEnable = in.readByte() != 0;
        isDiscount = in.readByte() != 0;
    }


    /**
     * goods must not be null. The discount flag is copied once here, so later changes to the goods
     * do not update isDiscount().
     */
    public BatchSelectGoodsItem(IGoods goods) {
        mGoods = goods;
        isDiscount = mGoods.isDiscount();
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public IGoods getGoods() {
        return mGoods;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        OrderConverter.init();
        dest.writeSerializable(GoodsConverter.toOrderGoods(mGoods));
        dest.writeByte(mSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(mEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(isDiscount ? (byte) 1 : (byte) 0);
    }
}
