/*
 * 批量选菜（job 32）的菜品行经 Parcel 传给批量操作页：菜品按 OrderGoods 写入再转回，
 * 选中、可选与参与优惠三个标志随之往返。
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.bean;

import android.os.Parcel;

import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.GoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric supplies a working android.os.Parcel, so the item is written and read through the
 * real Parcel code rather than a mock.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchSelectGoodsItemTest {

    @Test
    public void selectedWeighedDishWithSpecSurvivesTheParcel() {
        // The dish uses the same UUID as its own parent UUID and sets the weighed flag, a weight,
        // a status, a spec attribute and a discount number, so each of these can be checked after
        // the round trip.
        Goods goods = new Goods();
        goods.setUUID("G1");
        goods.setParentUUID("G1");
        goods.setType(GoodsTypeEnum.NORMAL);
        goods.setStatus(GoodsStatusEnum.ORDER);
        goods.setName("鲈鱼");
        goods.setWeight(true);
        // setWeight is overloaded. The boolean form set the weighed flag on the line above, and
        // this double form sets the weight of 1.25, so isWeight() and getWeight() are checked
        // separately below.
        goods.setWeight(1.25d);
        goods.setPrice(6800L);
        // This discount number is the test's only discount input, and back.isDiscount() is
        // expected to be true after reading.
        goods.setDiscountNo("D1");
        GoodsAttrValue steamed = new GoodsAttrValue();
        steamed.setValue("清蒸");
        steamed.setPrice(500L);
        GoodsAttr method = new GoodsAttr();
        method.setName("做法");
        method.setType(GoodsAttrTypeEnum.COOK);
        // Both lists are copied into ArrayList, so the goods holds mutable lists rather than the
        // fixed-size lists from Collections.singletonList.
        method.setValues(new ArrayList<IGoodsAttrValue>(Collections.singletonList(steamed)));
        goods.setAttrs(new ArrayList<IGoodsAttr>(Collections.singletonList(method)));

        BatchSelectGoodsItem item = new BatchSelectGoodsItem(goods);
        item.setSelected(true);
        // Selected is true and enable is false, so the two flags differ; a reader that swapped
        // their order would fail the asserts below.
        item.setEnable(false);

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // The position is rewound to 0 after writing; otherwise createFromParcel would start
        // reading at the end of the written data.
        parcel.setDataPosition(0);
        BatchSelectGoodsItem back = BatchSelectGoodsItem.CREATOR.createFromParcel(parcel);
        // Recycling happens only after back has been fully built from the parcel.
        parcel.recycle();

        assertTrue(back.isSelected());
        assertFalse(back.isEnable());
        assertTrue(back.isDiscount());
        IGoods read = back.getGoods();
        assertEquals("G1", read.getUUID());
        assertEquals("鲈鱼", read.getName());
        assertTrue(read.isWeight());
        // A tolerance of 0.0001 compares the double weight.
        assertEquals(1.25d, read.getWeight(), 0.0001d);
        assertEquals(GoodsStatusEnum.ORDER, read.getStatus());
        // The nested attribute keeps its COOK type, and its value keeps the price of 500, so the
        // attribute and value lists are rebuilt in full.
        assertEquals(GoodsAttrTypeEnum.COOK, read.getAttrs().get(0).getType());
        assertEquals(500L, read.getAttrs().get(0).getValues().get(0).getPrice());
    }
}
