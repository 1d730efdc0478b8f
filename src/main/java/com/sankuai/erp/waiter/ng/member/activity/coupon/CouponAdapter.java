/*
 * Shows a customer's usable coupons as a list and keeps a set of selected coupons that survives
 * data refreshes. Row clicks arrive through CouponItemClickForwarder and reach onItemClick, which
 * toggles membership only while select mode is on and then notifies the OnSelectChangedListener.
 * Callers can also change the set directly with addCoupons, setCouponSelected and clearSelection,
 * and read it back with getSelectedCoupons. bindItem draws each row's checked state from the set,
 * but only while select mode is on. Each guarded method first offers the call to PatchProxy
 * through the shared redirect field and skips its own body when the call is taken.
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.view.CouponView;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 用户可用券列表
 */

public class CouponAdapter extends ItemListAdapter<CertifyCouponVO> {
    public static ChangeQuickRedirect redirect;
    /**
     * Membership uses CertifyCouponVO's equals and hashCode. The set may hold coupons that are not
     * in the list, and it is kept when select mode is turned off.
     */
    private Set<CertifyCouponVO> selectedCoupons;
    /**
     * While false, clicks change nothing and every row is drawn unselected.
     */
    private boolean selectMode;
    private OnSelectChangedListener listener;

    public CouponAdapter(List<CertifyCouponVO> coupons) {
        super(coupons);
	// If PatchProxy takes the constructor call, the selection set and the click forwarder below
	// are left unset.
	if (PatchProxy.isSupport(new Object[]{coupons}, this, redirect, false, "da1272944c75f0aa985f1f1041e80d3b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
		PatchProxy.accessDispatch(new Object[]{coupons}, this, redirect, false, "da1272944c75f0aa985f1f1041e80d3b", new Class[]{List.class}, Void.TYPE);
		return;
	}

        selectedCoupons = new HashSet<>();
        selectMode = false;
        setOnItemClickListener(new CouponItemClickForwarder(this));
    }

    /**
     * Toggles the clicked coupon only in select mode. For example, an unselected coupon with
     * canuse true is added and the listener gets (coupon, true); a second click removes it and
     * sends (coupon, false). An unselected coupon with canuse false is ignored, with no refresh
     * and no callback.
     */
    public final void onItemClick(View view, int position, CertifyCouponVO coupon) {
	if (PatchProxy.isSupport(new Object[]{view, Integer.valueOf(position), coupon}, this, redirect, false, "8a016441b32f5c4095a4dfd3d64367c4", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, CertifyCouponVO.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{view, Integer.valueOf(position), coupon}, this, redirect, false, "8a016441b32f5c4095a4dfd3d64367c4", new Class[]{View.class, Integer.TYPE, CertifyCouponVO.class}, void.class);
		return;
	}
        if (selectMode) {
            // This branch ignores canuse, so a coupon that is unusable but was preselected can
            // still be deselected.
            if (selectedCoupons.contains(coupon)){
                selectedCoupons.remove(coupon);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectChanged(coupon, false);
                }
            } else if (coupon.canuse) {
                if (selectedCoupons.contains(coupon)) {
                    selectedCoupons.remove(coupon);
                } else {
                    selectedCoupons.add(coupon);
                }

                notifyDataSetChanged();

                // The set is already updated at this point, so a listener that calls
                // getSelectedCoupons sees the new state.
                if (listener != null) {
                    if (selectedCoupons.contains(coupon)) {
                        listener.onSelectChanged(coupon, true);
                    } else {
                        listener.onSelectChanged(coupon, false);
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener. Null is allowed because each callback site checks for it.
     */
    public void setOnSelectChangedListener(OnSelectChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Hands the coupon to the row's CouponView and sets its checked state from the selection set.
     * When select mode is off, rows show as unchecked even if coupons are stored as selected.
     */
    @Override
    public void bindItem(ItemViewHolder holder, CertifyCouponVO c, int position) {
	if (PatchProxy.isSupport(new Object[]{holder, c, Integer.valueOf(position)}, this, redirect, false, "f2636e6ddedb225401438f75d5ece0b7", 4611686018427387904L, new Class[]{ItemViewHolder.class, CertifyCouponVO.class, Integer.TYPE}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{holder, c, Integer.valueOf(position)}, this, redirect, false, "f2636e6ddedb225401438f75d5ece0b7", new Class[]{ItemViewHolder.class, CertifyCouponVO.class, Integer.TYPE}, void.class);
		return;
	}
        //优惠券
        CouponView couponView = holder.findView(R.id.coupon_view, CouponView.class);
        couponView.setUserCoupon(c);

        if (selectMode) {
            couponView.setSelect(selectedCoupons.contains(c));
        } else {
            couponView.setSelect(false);
        }
    }

    /**
     * Every position uses the same row layout.
     */
    @Override
    public int getLayoutRes(int i) {
        return R.layout.nw_member_coupon_item;
    }

    /**
     * Returns a new list, so changing it leaves the selection unchanged. Its order follows HashSet
     * iteration, not the list order.
     */
    public ArrayList<CertifyCouponVO> getSelectedCoupons() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "e4fa764c3b9ae88d81e7ae6885a3bde4", 4611686018427387904L, new Class[0], ArrayList.class)) {
		return (ArrayList)PatchProxy.accessDispatch(new Object[0], this, redirect, false, "e4fa764c3b9ae88d81e7ae6885a3bde4", new Class[0], ArrayList.class);
	}
        return new ArrayList<>(selectedCoupons);
    }

    /**
     * 添加已选优惠券
     *
     * @param coupons list of coupon
     */
    public void addCoupons(List<CertifyCouponVO> coupons) {
	if (PatchProxy.isSupport(new Object[]{coupons}, this, redirect, false, "6d6d33bba93d026f400472cb1c5677c3", 4611686018427387904L, new Class[]{List.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{coupons}, this, redirect, false, "6d6d33bba93d026f400472cb1c5677c3", new Class[]{List.class}, void.class);
		return;
	}
        // Null or empty input is ignored. Coupons are added without checking canuse or list
        // membership, and the listener is not called.
        if (CollectionUtils2.isEmpty(coupons)) {
            return;
        }

        // With no list loaded, the coupons are dropped and not kept for later.
        if (items == null){
            return;
        }

        // Coupons already in the set collapse, so adding one twice selects it once.
        selectedCoupons.addAll(coupons);

        notifyDataSetChanged();
    }

    /**
     * 选择优惠券
     *
     * @param coupon   优惠券
     * @param selected 是否选择
     */
    public void setCouponSelected(CertifyCouponVO coupon, boolean selected) {
	if (PatchProxy.isSupport(new Object[]{coupon, Byte.valueOf(selected ? (byte)1 : (byte)0)}, this, redirect, false, "7e77dafe97c4cf07954aa73c93ff99a0", 4611686018427387904L, new Class[]{CertifyCouponVO.class, boolean.class}, void.class)) {
		PatchProxy.accessDispatch(new Object[]{coupon, Byte.valueOf(selected ? (byte)1 : (byte)0)}, this, redirect, false, "7e77dafe97c4cf07954aa73c93ff99a0", new Class[]{CertifyCouponVO.class, boolean.class}, void.class);
		return;
	}
        // Works in either mode and skips the canuse check and the listener, unlike a click.
        if (coupon == null){
            return;
        }

        if (items == null){
            return;
        }

        // Removing a coupon that is not selected does nothing to the set.
        if (selected) {
            selectedCoupons.add(coupon);
        } else {
            selectedCoupons.remove(coupon);
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the set and redraws the rows without calling the listener.
     */
    public void clearSelection() {
	if (PatchProxy.isSupport(new Object[0], this, redirect, false, "2f0aeee232ba1e8a744be3a564bde4f3", 4611686018427387904L, new Class[0], void.class)) {
		PatchProxy.accessDispatch(new Object[0], this, redirect, false, "2f0aeee232ba1e8a744be3a564bde4f3", new Class[0], void.class);
		return;
	}
        selectedCoupons.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so rows already on screen keep their old checked state until they are bound
     * again.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Receives the clicked coupon and whether it is selected after the click.
     */
    public interface OnSelectChangedListener {
        void onSelectChanged(CertifyCouponVO coupon, boolean selected);
    }

}
