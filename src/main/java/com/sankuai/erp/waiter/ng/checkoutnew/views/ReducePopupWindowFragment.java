/*
 * Shows a single-choice popup of five reduction options and tracks which of them are enabled and
 * which is selected. The options are rounding off the fen, jiao or yuan digit, reducing by any
 * amount, and using no reduction. The list is built lazily in getItems and held in items.
 * applyInput derives the enabled and selected flags from a total split into discountExpect and
 * num, while onItemSelected marks the user's choice and reports it to the ReduceSelectListener.
 * Several methods address options by fixed positions 0 to 4, so the order built in getItems must
 * stay as it is.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.bean.ReduceVO;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ReducePopupWindowFragment extends BaseSingleChoicePopupWindowFragment<ReduceVO> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Built on the first getItems call. setAmount, applyInput, onItemSelected and the setAll
     * methods read it directly, so they rely on getItems having run first.
     */
    private List<ReduceVO> items;

    /**
     * Written only by setItemSelected and cleared only when applyInput receives num 0;
     * onItemSelected and clearSelection leave it unchanged.
     */
    private ReduceVO selectedVo;
    private ReduceSelectListener listener;

    public ReducePopupWindowFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f6b5b901226536d7add7388a58b0b329", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f6b5b901226536d7add7388a58b0b329", new Class[0], Void.TYPE);
            return;
        }
        // Passes false to the base's icon and number visibility setters before any view exists.
        setIconVisible(false);
        setNumVisible(false);
    }

    @Override
    public String getTitle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ccf4344773fad2c3886e58e1439ca5d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ccf4344773fad2c3886e58e1439ca5d", new Class[0], String.class);
        }
        return getString(R.string.nw_select_reduce_type);
    }

    @Override
    public String getCancelText() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2c4ca7644a3ca43dedc2e7d35bfc6260", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2c4ca7644a3ca43dedc2e7d35bfc6260", new Class[0], String.class);
        }
        return getString(R.string.na_dialog_cancel);
    }

    @Override
    public boolean isFlavorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2da8ee14d2e1cdc897ccdbd09ff9ec6", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2da8ee14d2e1cdc897ccdbd09ff9ec6", new Class[0], Boolean.TYPE);
        }
        return FlavorChecker.isDefaultFlavor();
    }

    @Override
    public List<ReduceVO> getItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "48d3bbdefdd1247024f0009e22dade2a", 4611686018427387904L, new Class[0], List.class)) {
            return (List<ReduceVO>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "48d3bbdefdd1247024f0009e22dade2a", new Class[0], List.class);
        }
        // The second constructor argument equals the list position. Index 3 is the any-amount
        // entry that setAmount writes into, and index 4 is the no-reduction entry.
        if (items == null) {
            items = new ArrayList<>();
            items.add(new ReduceVO("抹分", 0));
            items.add(new ReduceVO("抹角", 1));
            items.add(new ReduceVO("抹元", 2));
            items.add(new ReduceVO("抹任意金额", 3));
            items.add(new ReduceVO("不使用减免", 4));
        }
        return items;
    }

    /**
     * Cancel needs no extra work in this popup.
     */
    @Override
    public void onCancelAction() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "8d058489a636caf8eaf884d01d24c0f2", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "8d058489a636caf8eaf884d01d24c0f2", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Called after super so the title is hidden once the base has built the view.
        setTitleVisible(false);
    }

    @Override
    public boolean shouldCloseOnItemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "ca9bd1d72f75f99e415277a700529833", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "ca9bd1d72f75f99e415277a700529833", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        // Position 3, the any-amount option, keeps the popup open for further input; every other
        // position follows the base rule.
        return position != 3 && super.shouldCloseOnItemClick(position);
    }

    @Override
    public void onItemSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "ca0bdac9818b1bcfd1880eb0c8ddc049", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "ca0bdac9818b1bcfd1880eb0c8ddc049", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every flag is cleared before one is set, so only the chosen item stays selected; the
        // listener then receives that item, and selectedVo is not touched.
        for (ReduceVO vo : items) {
            vo.isSelected = false;
        }
        items.get(position).isSelected = true;
        if (listener != null)
            listener.onReduceSelected(items.get(position));
    }

    public void setAmount(long amount) {
        if (PatchProxy.isSupport(new Object[]{amount}, this, patchRedirect, false, "e3728dcef5a22830d5615dd3b285c124", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{amount}, this, patchRedirect, false, "e3728dcef5a22830d5615dd3b285c124", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // Index 3 is the any-amount option, and its num field receives NumberUtils.formatAmount of
        // the amount. items.get throws past the end, so the null check covers only a stored null
        // element.
        ReduceVO vo = items.get(3);
        if (null == vo) {
            return;
        }
        vo.num = NumberUtils.formatAmount(amount);
    }

    public void applyInput(int discountExpect, int num) {
        if (PatchProxy.isSupport(new Object[]{discountExpect, num}, this, patchRedirect, false, "1a4eb3cb6a491d938084c46644bd5020", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{discountExpect, num}, this, patchRedirect, false, "1a4eb3cb6a491d938084c46644bd5020", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Worked example: discountExpect 1200 and num 34 give input 1234, so options 0 to 3 are
        // all enabled. 1234 % 10 is 4, not 34, but 1234 % 100 is 34, so option 1 is selected.
        int input = discountExpect + num;

        // each rounding option is only available when the matching digit of the total is non-zero
        setItemEnabled(4, true);
        // Option 4 is always enabled, and option 3 only when the total isn't 0. For input 1200 the
        // units and tens digits are 0, so options 0 and 1 are disabled and option 2 is enabled.
        setItemEnabled(3, input != 0);
        setItemEnabled(0, input % 10 != 0);
        setItemEnabled(1, input / 10 % 10 != 0);
        setItemEnabled(2, input / 100 % 10 != 0);

        if (num == 0) {
            // A zero num leaves nothing selected, and selectedVo is cleared with it.
            setAllSelected(false);
            selectedVo = null;
        } else {
            // setAllSelected doesn't reset selectedVo; the setItemSelected call in whichever
            // branch runs below overwrites it.
            setAllSelected(false);

            // select the option whose rounded-off part equals num, otherwise the custom amount
            if (input % 10 == num) {

                // Example: discountExpect 1230 and num 5 give 1235, and 1235 % 10 equals 5, so
                // option 0 is chosen.
                setItemSelected(0, true);
            } else if (input % 100 == num) {

                setItemSelected(1, true);
            } else if (input % 1000 == num) {

                setItemSelected(2, true);
            } else {
                // Example: discountExpect 1100 and num 135 give 1235, whose last one, two and
                // three digits are 5, 35 and 235, none equal to 135. The any-amount option is
                // therefore selected and shows 135.
                setItemSelected(3, true);
                setAmount(num);
            }
        }
    }

    /**
     * Sets isEnabled to the same value on every item in the list.
     */
    private void setAllEnabled(boolean isEnabled) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9228f671f51b83c52dec1cfe8d1404f9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "9228f671f51b83c52dec1cfe8d1404f9", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        for (ReduceVO vo : items) {
            vo.isEnabled = isEnabled;
        }
    }

    /**
     * Unlike setItemSelected, this resets only the flags and never touches selectedVo.
     */
    private void setAllSelected(boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "677c802712180369e81904754ff37119", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "677c802712180369e81904754ff37119", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        for (ReduceVO vo : items) {
            vo.isSelected = isSelected;
        }
    }

    /**
     * The index must be 0 to 4 as built by getItems, because items.get throws outside that range.
     */
    public void setItemEnabled(int index, boolean isEnabled) {
        if (PatchProxy.isSupport(new Object[]{index, new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "872169a8c4b4fefdb9220e3a42bf900b", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "872169a8c4b4fefdb9220e3a42bf900b", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ReduceVO vo = items.get(index);
        if (null == vo) {
            return;
        }
        vo.isEnabled = isEnabled;
    }

    public void setItemSelected(int index, boolean isSelected) {
        if (PatchProxy.isSupport(new Object[]{index, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "2d504a40d799aacbb68824bd0990a965", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index, new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "2d504a40d799aacbb68824bd0990a965", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ReduceVO vo = items.get(index);
        if (null == vo) {
            return;
        }
        vo.isSelected = isSelected;
        // selectedVo follows the last setItemSelected call, even when isSelected is false.
        selectedVo = vo;
    }

    public ReduceVO getSelected() {
        return selectedVo;
    }

    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0f9f3316db1a2084e9b2559fa0342d4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0f9f3316db1a2084e9b2559fa0342d4d", new Class[0], Void.TYPE);
            return;
        }
        // Returns early on an empty list. Only isSelected flags are reset here, so selectedVo
        // keeps its value.
        if (CollectionUtils2.isEmpty(items)) {
            return;
        }

        for (ReduceVO vo : items) {
            if (vo.isSelected) {
                vo.isSelected = false;
            }
        }

    }

    public void setOnReduceSelectedListener(ReduceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called by onItemSelected with the chosen option after the flags are updated; when no
     * listener is set, no call is made.
     */
    public interface ReduceSelectListener {

        void onReduceSelected(ReduceVO vo);
    }
}
