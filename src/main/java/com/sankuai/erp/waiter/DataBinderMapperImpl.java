/*
 * Maps the two layouts in this module to their generated binding classes and lists five other
 * mappers to consult for everything else. getDataBinder turns a layout resource id into a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected string, and builds the matching binding. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns a variable id into its name. Each public
 * method first asks PatchProxy whether changeQuickRedirect takes the call and, if so, returns that
 * result without running its own body.
 */
package com.sankuai.erp.waiter;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper with Robust patch hooks on each entry point.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Read by every method's PatchProxy.isSupport check; nothing in this class assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats anything not above 0 as a layout it does not own.
   */
  public static final int LAYOUT_ACCOUNTLOGINDEVICEPOINTUNBINDDIALOG = 1;

  public static final int LAYOUT_ORDERTAKINGACTIVITYODCORDER = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_login_device_point_unbind_dialog, LAYOUT_ACCOUNTLOGINDEVICEPOINTUNBINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ordertaking_activity_odc_order, LAYOUT_ORDERTAKINGACTIVITYODCORDER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // When isSupport reports a handler, the same arguments, with layoutId boxed into the Object
    // array, are passed to accessDispatch, and its result is cast and returned.
    if (PatchProxy.isSupport(new Object[] { bindingComponent, view, new Integer(layoutId) }, this, changeQuickRedirect, false, "dc91e5489ee18359e21c6ba63a030bdf", 4611686018427387904L)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[] { bindingComponent, view, new Integer(layoutId) }, this, changeQuickRedirect, false, "dc91e5489ee18359e21c6ba63a030bdf");
    }
    // For R.layout.ordertaking_activity_odc_order this yields 2; for a layout from another module
    // it yields 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant can't be checked, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTLOGINDEVICEPOINTUNBINDDIALOG: {
          // Only the tag ending in _0 is accepted; any other tag on this layout throws
          // IllegalArgumentException with the tag it received.
          if ("layout/account_login_device_point_unbind_dialog_0".equals(tag)) {
            return new com.sankuai.erp.waiter.databinding.UnbindDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for account_login_device_point_unbind_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERTAKINGACTIVITYODCORDER: {
          if ("layout/ordertaking_activity_odc_order_0".equals(tag)) {
            return new com.sankuai.erp.waiter.databinding.TableOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ordertaking_activity_odc_order is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, so callers get null rather
    // than an exception.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (PatchProxy.isSupport(new Object[] { bindingComponent, views, new Integer(layoutId) }, this, changeQuickRedirect, false, "918b708cad363f6e6e2b51946b260454", 4611686018427387904L)) {
      return (ViewDataBinding) PatchProxy.accessDispatch(new Object[] { bindingComponent, views, new Integer(layoutId) }, this, changeQuickRedirect, false, "918b708cad363f6e6e2b51946b260454");
    }
    // A null or empty array returns null before any lookup, and the tag is read from the first
    // view only.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id whose first view is tagged ends at
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (PatchProxy.isSupport(new Object[] { tag }, this, changeQuickRedirect, false, "ba2db8f5786911af34d3faf4400e8934", 4611686018427387904L)) {
      return (int) PatchProxy.accessDispatch(new Object[] { tag }, this, changeQuickRedirect, false, "ba2db8f5786911af34d3faf4400e8934");
    }
    // Null and unknown tags both give 0; "layout/ordertaking_activity_odc_order_0" gives
    // R.layout.ordertaking_activity_odc_order.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    if (PatchProxy.isSupport(new Object[] { new Integer(id) }, this, changeQuickRedirect, false, "843be75d8938c5c5c19ed4934014652c", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[] { new Integer(id) }, this, changeQuickRedirect, false, "843be75d8938c5c5c19ed4934014652c");
    }
    // SparseArray.get returns null for missing keys, so ids outside 0..5 give null; id 4 gives
    // "model".
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    if (PatchProxy.isSupport(new Object[] {  }, this, changeQuickRedirect, false, "3c65625d20f11d35a274f2a3308e9a6c", 4611686018427387904L)) {
      return (List<DataBinderMapper>) PatchProxy.accessDispatch(new Object[] {  }, this, changeQuickRedirect, false, "3c65625d20f11d35a274f2a3308e9a6c");
    }
    // Builds new mapper instances on every call; the capacity of 5 matches the five entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sankuai.erp.widget.recyclerviewadapter.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.mobile.DataBinderMapperImpl());
    result.add(new com.sankuai.ng.checkout.service.DataBinderMapperImpl());
    return result;
  }
    /**
     * Nested so its table is filled only when the class is first used, on the first
     * convertBrIdToString call; it holds binding variable ids 0 through 5 and their names.
     */
    private static class InnerBrLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

        public static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "uiHandler");
            sKeys.put(2, "viewHolder");
            sKeys.put(3, "statusModel");
            sKeys.put(4, "model");
            sKeys.put(5, "handler");
        }

        public InnerBrLookup() {
        }
    }

    /**
     * Reverse of the tag strings checked in getDataBinder: each tag maps to its layout resource
     * id, used only by getLayoutId.
     */
    private static class InnerLayoutIdLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/account_login_device_point_unbind_dialog_0", R.layout.account_login_device_point_unbind_dialog);
            sKeys.put("layout/ordertaking_activity_odc_order_0", R.layout.ordertaking_activity_odc_order);
        }

        public InnerLayoutIdLookup() {
        }
    }
}
