/*
 * Data-binding lookup for this module's two layouts, the confirm dialog fragment and the paying
 * dialog. getDataBinder maps a layout resource id to a local id, checks the root view's generated
 * tag and builds the matching binding class. getLayoutId and convertBrIdToString serve the reverse
 * lookups. collectDependencies adds the mappers of the base adapters and the checkout service
 * module for the framework to consult as well.
 */
package com.sankuai.ng.checkout.mobile;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.databinding.CkDialogFragmentConfirmBindingImpl;
import com.sankuai.ng.checkout.mobile.databinding.CkPayingDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int CONFIRM_DIALOG_LAYOUT_ID = 1;

  private static final int PAYING_DIALOG_LAYOUT_ID = 2;

  /**
   * Maps layout resource id to local id. SparseIntArray returns 0 for unknown keys, which the > 0
   * checks treat as a layout not handled here.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(2);

  static {
    LAYOUT_ID_MAP.put(R.layout.ck_dialog_fragment_confirm, CONFIRM_DIALOG_LAYOUT_ID);
    LAYOUT_ID_MAP.put(R.layout.ck_paying_dialog, PAYING_DIALOG_LAYOUT_ID);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A view inflated by data binding carries its layout tag. A missing or mismatched tag means
      // the view did not come from the expected layout, so this fails fast instead of binding the
      // wrong views.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  CONFIRM_DIALOG_LAYOUT_ID: {
          if("layout/ck_dialog_fragment_confirm_0".equals(tag)) {
            return new CkDialogFragmentConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_dialog_fragment_confirm is invalid. Received: " + tag);
        }
        case  PAYING_DIALOG_LAYOUT_ID: {
          if("layout/ck_paying_dialog_0".equals(tag)) {
            return new CkPayingDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ck_paying_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Neither layout has several root views, so after the tag check this variant always returns
    // null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = LayoutIdHolder.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not in the table.
    String tmpVal = BrIdHolder.BR_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder classes build their maps only when these lookups are first used.
   */
  private static class LayoutIdHolder {
    final static HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(2);
    static {
      LAYOUT_IDS.put("layout/ck_dialog_fragment_confirm_0", R.layout.ck_dialog_fragment_confirm);
      LAYOUT_IDS.put("layout/ck_paying_dialog_0", R.layout.ck_paying_dialog);
    }
  }

  private static class BrIdHolder {
    final static SparseArray<String> BR_NAMES = new SparseArray<String>(3);
    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "handler");
    }
  }
}
