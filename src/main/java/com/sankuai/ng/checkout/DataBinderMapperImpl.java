/*
 * Maps the checkout module's eight data-binding layouts to their binding classes. LAYOUT_ID_MAP
 * first turns a layout resource id into a local index from 1 to 8. getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * binding. getLayoutId does the reverse lookup from tag to resource id, convertBrIdToString names
 * binding variable ids, and collectDependencies lists the base-adapter, mobile and service
 * checkout mappers this one depends on.
 */
package com.sankuai.ng.checkout;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.databinding.DialogPayBindingImpl;
import com.sankuai.ng.checkout.databinding.DialogCheckoutSuccessBindingImpl;
import com.sankuai.ng.checkout.databinding.GroupPurchasePayDetailDialogBindingImpl;
import com.sankuai.ng.checkout.databinding.OnlinePayDetailDialogBindingImpl;
import com.sankuai.ng.checkout.databinding.OrderPaySuccessBindingImpl;
import com.sankuai.ng.checkout.databinding.PadCrmStorePayCheckDialogBindingImpl;
import com.sankuai.ng.checkout.databinding.PaySuccessDialogFragmentBindingImpl;
import com.sankuai.ng.checkout.databinding.TradeRecordDetailDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
   * stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_CRM_STORE_PAY = 1;

  private static final int LAYOUT_GROUP_PURCHASE_PAY_DETAIL = 2;

  private static final int LAYOUT_ONLINE_PAY_DETAIL = 3;

  private static final int LAYOUT_TRADE_RECORD_DETAIL = 4;

  private static final int LAYOUT_PAY_SUCCESS = 5;

  private static final int LAYOUT_CHECKOUT_SUC = 6;

  private static final int LAYOUT_PAY = 7;

  private static final int LAYOUT_PAY_SUC = 8;

  /**
   * Resource id to local index, sized for the eight entries the static block below adds.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(8);

  static {
    LAYOUT_ID_MAP.put(R.layout.ck_dialog_fragment_crm_store_pay, LAYOUT_CRM_STORE_PAY);
    LAYOUT_ID_MAP.put(R.layout.ck_dialog_group_purchase_pay_detail, LAYOUT_GROUP_PURCHASE_PAY_DETAIL);
    LAYOUT_ID_MAP.put(R.layout.ck_dialog_online_pay_detail, LAYOUT_ONLINE_PAY_DETAIL);
    LAYOUT_ID_MAP.put(R.layout.ck_dialog_trade_record_detail, LAYOUT_TRADE_RECORD_DETAIL);
    LAYOUT_ID_MAP.put(R.layout.ck_pad_activity_order_pay_success, LAYOUT_PAY_SUCCESS);
    LAYOUT_ID_MAP.put(R.layout.ck_pad_dialog_fragment_checkout_suc, LAYOUT_CHECKOUT_SUC);
    LAYOUT_ID_MAP.put(R.layout.ck_pad_dialog_fragment_pay, LAYOUT_PAY);
    LAYOUT_ID_MAP.put(R.layout.ck_pad_dialog_fragment_pay_suc, LAYOUT_PAY_SUC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0, skips the whole switch and reaches the null return.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated; without it no binding class can be
      // chosen, so the method fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from ck_pad_dialog_fragment_pay carries the tag
      // "layout/ck_pad_dialog_fragment_pay_0". LAYOUT_ID_MAP turns its id into 7, LAYOUT_PAY, and
      // the view gets a DialogPayBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_CRM_STORE_PAY: {
          // Only the _0 variant exists for each layout, so any other tag value throws
          // IllegalArgumentException instead of binding a view of another shape.
          if("layout/ck_dialog_fragment_crm_store_pay_0".equals(tag)) {
            return new PadCrmStorePayCheckDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_dialog_fragment_crm_store_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUP_PURCHASE_PAY_DETAIL: {
          if("layout/ck_dialog_group_purchase_pay_detail_0".equals(tag)) {
            return new GroupPurchasePayDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_dialog_group_purchase_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLINE_PAY_DETAIL: {
          if("layout/ck_dialog_online_pay_detail_0".equals(tag)) {
            return new OnlinePayDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_dialog_online_pay_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADE_RECORD_DETAIL: {
          if("layout/ck_dialog_trade_record_detail_0".equals(tag)) {
            return new TradeRecordDetailDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_dialog_trade_record_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_PAY_SUCCESS: {
          if("layout/ck_pad_activity_order_pay_success_0".equals(tag)) {
            return new OrderPaySuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_pad_activity_order_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKOUT_SUC: {
          if("layout/ck_pad_dialog_fragment_checkout_suc_0".equals(tag)) {
            return new DialogCheckoutSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_pad_dialog_fragment_checkout_suc is invalid. Received: " + tag);
        }
        case  LAYOUT_PAY: {
          if("layout/ck_pad_dialog_fragment_pay_0".equals(tag)) {
            return new DialogPayBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_pad_dialog_fragment_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAY_SUC: {
          if("layout/ck_pad_dialog_fragment_pay_suc_0".equals(tag)) {
            return new PaySuccessDialogFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_pad_dialog_fragment_pay_suc is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from LAYOUT_ID_MAP; every known index either returns a binding
    // or throws.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and requires a tag on the first
   * view. Since the switch has no cases, every id ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in LAYOUT_IDS.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    // A missing key would fail on unboxing, so null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0 and 1, the only keys in BR_NAMES.
    String tmpVal = BrIdMap.BR_NAMES.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependent mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.mobile.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding-variable id to name: 0 is the library's "_all" entry and 1 is "handler". The nested
   * holder class builds this table only on first use.
   */
  private static class BrIdMap {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(3);
    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "handler");
    }
  }

  /**
   * Tag to resource id, the inverse of the tag checks in getDataBinder. Its keys must stay
   * identical to the strings compared there, or getLayoutId and getDataBinder will disagree.
   */
  private static class LayoutIdMap {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(8);

    static {
      LAYOUT_IDS.put("layout/ck_dialog_fragment_crm_store_pay_0", R.layout.ck_dialog_fragment_crm_store_pay);
      LAYOUT_IDS.put("layout/ck_dialog_group_purchase_pay_detail_0", R.layout.ck_dialog_group_purchase_pay_detail);
      LAYOUT_IDS.put("layout/ck_dialog_online_pay_detail_0", R.layout.ck_dialog_online_pay_detail);
      LAYOUT_IDS.put("layout/ck_dialog_trade_record_detail_0", R.layout.ck_dialog_trade_record_detail);
      LAYOUT_IDS.put("layout/ck_pad_activity_order_pay_success_0", R.layout.ck_pad_activity_order_pay_success);
      LAYOUT_IDS.put("layout/ck_pad_dialog_fragment_checkout_suc_0", R.layout.ck_pad_dialog_fragment_checkout_suc);
      LAYOUT_IDS.put("layout/ck_pad_dialog_fragment_pay_0", R.layout.ck_pad_dialog_fragment_pay);
      LAYOUT_IDS.put("layout/ck_pad_dialog_fragment_pay_suc_0", R.layout.ck_pad_dialog_fragment_pay_suc);
    }
  }
}
