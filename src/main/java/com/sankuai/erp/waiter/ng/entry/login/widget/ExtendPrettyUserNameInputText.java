/*
 * Adds a drop-down of stored user names to a clearable text input. init, run by each constructor,
 * ties a PopupListWindowManager to the hosting FragmentActivity and shows the right-hand icon only
 * when d.o(getContext()) returns a non-empty list. It also builds the popup layout and installs a
 * RightDrawableClickListener. A tap on that icon comes back into onRightDrawableClicked, which
 * reloads the list into the popup and then shows it. Choosing an entry writes its normalized text
 * into the field, and the icon flips between the unfold and pack-up drawables as the popup opens
 * and closes.
 */
package com.sankuai.erp.waiter.ng.entry.login.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListPopupWindow;

import com.meituan.epassport.base.ui.InputClearText;
import com.meituan.epassport.core.view.ViewUtils;
import com.meituan.epassport.utils.d;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.ReflectUtils;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.entry.login.logic.PoiUserPersistHelper;

import java.util.ArrayList;
import java.util.List;

@NoProGuard
public class ExtendPrettyUserNameInputText extends InputClearText {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in init; when ViewUtils.a returns null it stays null, and none of the popup setup or
     * the click listener is installed.
     */
    protected PopupListWindowManager popupListWindowManager;

    /**
     * Every constructor calls init after the superclass constructor, so the view's context is
     * already available for the activity lookup.
     */
    public ExtendPrettyUserNameInputText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "29eae9fcd3d43581fa6a5879ca853b2d", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "29eae9fcd3d43581fa6a5879ca853b2d", new Class[]{Context.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public ExtendPrettyUserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cb808354659a7abb9bf72c55e04f9a7c", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "cb808354659a7abb9bf72c55e04f9a7c", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            init();
        }
    }

    public ExtendPrettyUserNameInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2c3c02af66440983dcebbd821beb5c49", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "2c3c02af66440983dcebbd821beb5c49", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            init();
        }
    }

    /**
     * The early return on a missing activity skips the popup, icon visibility and click-listener
     * setup, leaving only the parent's behaviour.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8d718184ac0d62d4196d79f0e140c67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8d718184ac0d62d4196d79f0e140c67", new Class[0], Void.TYPE);
            return;
        }
        FragmentActivity activity = ViewUtils.a((View) this);
        if (activity == null) {
            return;
        }
        // The manager is built from the activity; initPopWindowLayout later passes this field to
        // initSelf.
        this.popupListWindowManager = new PopupListWindowManager<>(activity);
        this.popupListWindowManager.setPopWindowListener(new PopupListWindowManager.PopWindowListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Shows the pack-up icon while the list is open; onDismiss puts back the unfold icon,
            // so the icon tracks the popup state.
            @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
            public void onShowing() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fa30b7329e701bfd7acdf8852bf0f78", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fa30b7329e701bfd7acdf8852bf0f78", new Class[0], Void.TYPE);
                } else {
                    ExtendPrettyUserNameInputText.this.setToggleDrawable(ExtendPrettyUserNameInputText.this.getResources().getDrawable(R.drawable.nw_ic_login_pack_up));
                }
            }

            // A null item is ignored. Otherwise the item text goes through
            // PoiUserPersistHelper.normalizeKey before replacing the field text, so the field
            // holds the normalized form rather than the label as listed.
            @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
            public void onItemClick(PopupListAdapter.ItemModel data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ba330cd0fac87cea684b2fea68fd4293", 4611686018427387904L, new Class[]{PopupListAdapter.ItemModel.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ba330cd0fac87cea684b2fea68fd4293", new Class[]{PopupListAdapter.ItemModel.class}, Void.TYPE);
                } else if (data != null) {
                    ExtendPrettyUserNameInputText.this.setText(PoiUserPersistHelper.normalizeKey(data.getText()));
                }
            }

            @Override // com.meituan.epassport.widgets.popupListWindow.PopupListWindowManager.PopWindowListener
            public void onDismiss() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8aa92c0a5c57810823d198a91db352a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8aa92c0a5c57810823d198a91db352a", new Class[0], Void.TYPE);
                } else {
                    ExtendPrettyUserNameInputText.this.setToggleDrawable(ExtendPrettyUserNameInputText.this.getResources().getDrawable(R.drawable.nw_ic_login_unfold));
                }
            }
        });
        // A null result is treated as an empty list, which hides the right icon; two stored names,
        // for example, make showRight true and the icon visible.
        List<String> loginedUserList = d.o(getContext());
        if (loginedUserList == null) {
            loginedUserList = new ArrayList<>();
        }
        boolean showRight = !loginedUserList.isEmpty();
        setRightCompoundDrawableVisibility(showRight);
        // The popup layout is built before the click listener is installed, so the first tap finds
        // the manager initialised.
        initPopWindowLayout();
        initRightDrawableListener();
    }

    /**
     * Replaces the popup's items with the given strings. A null or empty list is skipped, so the
     * popup keeps whatever it held before. Needs the manager created by init.
     */
    public void attachDataSource(List<String> stringList) {
        if (PatchProxy.isSupport(new Object[]{stringList}, this, changeQuickRedirect, false, "91919eb86fac8118cfde8e7841da03f2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{stringList}, this, changeQuickRedirect, false, "91919eb86fac8118cfde8e7841da03f2", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (stringList != null && !stringList.isEmpty()) {
            this.popupListWindowManager.updatePopListData(PopupListAdapter.transform(stringList, false));
        }
    }

    /**
     * Installs the listener object that forwards right-icon taps to onRightDrawableClicked.
     */
    public void initRightDrawableListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd04dc763bb9c54f8480685767d7b676", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd04dc763bb9c54f8480685767d7b676", new Class[0], Void.TYPE);
        } else {
            setOnRightCompoundDrawableListen(new RightDrawableClickListener(this));
        }
    }

    /**
     * Reloads first and shows second, so a non-empty stored list is in the popup before it
     * appears.
     */
    public final void onRightDrawableClicked(View rightView) {
        if (PatchProxy.isSupport(new Object[]{rightView}, this, changeQuickRedirect, false, "4ea8a17886995d6c085417163aef35b7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightView}, this, changeQuickRedirect, false, "4ea8a17886995d6c085417163aef35b7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        preShowDropDown();
        showDropDownInternal();
    }

    /**
     * Reads d.o(getContext()) again on each tap instead of reusing the list read in init, so names
     * stored since construction are included.
     */
    public void preShowDropDown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af88beef040f423835325380d0931de4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af88beef040f423835325380d0931de4", new Class[0], Void.TYPE);
        } else {
            attachDataSource(d.o(getContext()));
        }
    }

    /**
     * Starts the popup with an empty list and the epassport_poplist_item row layout; the real
     * items arrive later through attachDataSource.
     */
    public void initPopWindowLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bbf40f95bd33b40965ae77a70d63d73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bbf40f95bd33b40965ae77a70d63d73", new Class[0], Void.TYPE);
            return;
        }
        this.popupListWindowManager.initSelf(this, new ArrayList(), R.layout.epassport_poplist_item);
        // Turn off the popup animation by reaching the manager's private ListPopupWindow through reflection
        try {
            ListPopupWindow listPopupWindow = (ListPopupWindow) ReflectUtils.on(this.popupListWindowManager).get("mListPopupWindow");
            listPopupWindow.setAnimationStyle(0);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }

    /**
     * Delegates to showDropDownExternal; both are public, so callers can open the popup without
     * the reload done in preShowDropDown.
     */
    public void showDropDownInternal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2f9e7d9411259576b3dd9a63888e053", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2f9e7d9411259576b3dd9a63888e053", new Class[0], Void.TYPE);
        } else {
            showDropDownExternal();
        }
    }

    /**
     * Opens the popup only when the inherited a() returns true; otherwise the call has no effect.
     */
    public void showDropDownExternal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee057ab677f479e04cba971a44a9dd54", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee057ab677f479e04cba971a44a9dd54", new Class[0], Void.TYPE);
        } else if (a()) {
            this.popupListWindowManager.showListPopupWindow(true);
        }
    }
}
