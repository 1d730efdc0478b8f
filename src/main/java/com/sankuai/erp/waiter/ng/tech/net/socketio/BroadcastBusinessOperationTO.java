/*
 * Carries one business operation broadcast (an integer operation type plus order id, transfer
 * table name and merged order id) and makes it Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel move the four fields in one fixed order,
 * and CREATOR rebuilds instances through that constructor. Two static factories build the online
 * refund and online paying variants with only the type and order id set. Several members open with
 * a PatchProxy guard that hands the call to a registered patch when one applies.
 */
package com.sankuai.erp.waiter.ng.tech.net.socketio;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

@NoProGuard
public class BroadcastBusinessOperationTO implements Parcelable {
    /**
     * Patch hook that each PatchProxy guard below passes in before deciding whether to run its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This class never assigns UNKNOWN itself; an instance from the no-arg constructor starts at
     * type 0 (INVOICE_ORDER) until setType runs.
     */
    public static final int UNKNOWN = -1;
    public static final int INVOICE_ORDER = 0;
    public static final int ANTI_CHECKOUT = 1;
    public static final int CHARGE_BACK = 2;
    public static final int PLACE_ORDER = 3;
    public static final int CHECK_OUT = 4;
    public static final int TABLE = 5;
    public static final int CANCEL_DISH_STATUS = 6;
    public static final int MERGE_ORDER = 7;
    public static final int CANCEL_ORDER = 8;
    public static final int MODIFY_ORDER = 9;
    public static final int SPLIT_DISH = 10;
    public static final int TRANSFER_DISH = 11;
    /*14-线上支付退款，15-线上支付之后取消线上支付，40-已结账，50-转台*/
    public static final int ONLINEPAY_REFUND = 14;
    public static final int ONLINEPAYING = 15;
    public static final int CHECK_OUTED = 40;
    public static final int TRANSFER_TABLE = 50;

    /**
     * Meant to hold one of the constants above, but nothing checks the range, so any int is stored
     * and parcelled as given.
     */
    private int type;
    private String orderId;
    /**
     * Both factories leave this null; it is set only through setTransferTableName.
     */
    private String transferTableName;
    /**
     * Also left null by both factories; set only through setMergedOrderId.
     */
    private String mergedOrderId;

    public String getMergedOrderId() {
        return mergedOrderId;
    }

    public void setMergedOrderId(String mergedOrderId) {
        this.mergedOrderId = mergedOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransferTableName() {
        return transferTableName;
    }

    public void setTransferTableName(String transferTableName) {
        this.transferTableName = transferTableName;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors, since only an int and three
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When a patch claims this call it does the writing instead, and the field writes below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "286755aae95efb7294a4bc04c523b1b9", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "286755aae95efb7294a4bc04c523b1b9", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This order is the wire format: int type, then orderId, transferTableName, mergedOrderId.
        // The Parcel constructor reads in exactly this order, so a field added or moved here must
        // change there too, or later strings land in the wrong fields. Null strings are allowed by
        // writeString.
        dest.writeInt(this.type);
        dest.writeString(this.orderId);
        dest.writeString(this.transferTableName);
        dest.writeString(this.mergedOrderId);
    }

    public BroadcastBusinessOperationTO() {
        // Unlike the other guards this one has no return, so construction goes on after a patch
        // runs; fields keep their defaults (type 0, strings null).
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e896cf6bc59e2015a2d1dbd43aef69bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e896cf6bc59e2015a2d1dbd43aef69bc", new Class[0], Void.TYPE);
        }
    }

    public BroadcastBusinessOperationTO(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "04ec5be8276333edadbe458bbbf5ab6f", 4611686018427387904L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "04ec5be8276333edadbe458bbbf5ab6f", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Reads must mirror writeToParcel; a string written as null comes back as null.
        this.type = in.readInt();
        this.orderId = in.readString();
        this.transferTableName = in.readString();
        this.mergedOrderId = in.readString();
    }

    /**
     * Blank final, so the static block must assign it on both branches; the patched branch leaves
     * it null.
     */
    public static final Parcelable.Creator<BroadcastBusinessOperationTO> CREATOR;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "16831aaf718c0c6d260a39e6b615b98a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "16831aaf718c0c6d260a39e6b615b98a", new Class[0], Void.TYPE);
            CREATOR = null;
        } else {
            CREATOR = new Parcelable.Creator<BroadcastBusinessOperationTO>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BroadcastBusinessOperationTO createFromParcel(Parcel source) {
                    if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "563aa915484692aa91614ddc6300a3eb", 4611686018427387904L, new Class[]{Parcel.class}, BroadcastBusinessOperationTO.class)) {
                        return (BroadcastBusinessOperationTO) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "563aa915484692aa91614ddc6300a3eb", new Class[]{Parcel.class}, BroadcastBusinessOperationTO.class);
                    }
                    // Delegates to the Parcel constructor, which consumes the four values from the
                    // parcel's current position.
                    return new BroadcastBusinessOperationTO(source);
                }

                @Override
                public BroadcastBusinessOperationTO[] newArray(int size) {
                    // Slots start null; the Parcel fills them when reading a typed array.
                    return new BroadcastBusinessOperationTO[size];
                }
            };
        }
    }


    /**
     * Example: createOnlineRefundTO("A1") yields type 14 and orderId A1, with transferTableName
     * and mergedOrderId null.
     */
    public static BroadcastBusinessOperationTO createOnlineRefundTO(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "9c2c9659547bfaf5c4a5275db147afc4", 4611686018427387904L, new Class[]{String.class}, BroadcastBusinessOperationTO.class)) {
            return (BroadcastBusinessOperationTO) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "9c2c9659547bfaf5c4a5275db147afc4", new Class[]{String.class}, BroadcastBusinessOperationTO.class);
        }
        BroadcastBusinessOperationTO operationTO = new BroadcastBusinessOperationTO();
        operationTO.setType(ONLINEPAY_REFUND);
        operationTO.setOrderId(id);
        return operationTO;
    }

    /**
     * Same as the refund factory except the type is ONLINEPAYING (15).
     */
    public static BroadcastBusinessOperationTO createOnlinePayingTO(String id) {
        if (PatchProxy.isSupport(new Object[]{id}, null, changeQuickRedirect, true, "11bd39be54f8c55ea887dac6476274a5", 4611686018427387904L, new Class[]{String.class}, BroadcastBusinessOperationTO.class)) {
            return (BroadcastBusinessOperationTO) PatchProxy.accessDispatch(new Object[]{id}, null, changeQuickRedirect, true, "11bd39be54f8c55ea887dac6476274a5", new Class[]{String.class}, BroadcastBusinessOperationTO.class);
        }
        BroadcastBusinessOperationTO operationTO = new BroadcastBusinessOperationTO();
        operationTO.setType(ONLINEPAYING);
        operationTO.setOrderId(id);
        return operationTO;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ee05c3de45119c7a4e9c054c2d3fc1d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ee05c3de45119c7a4e9c054c2d3fc1d", new Class[0], String.class);
        }
        // Null fields print as 'null' inside the quotes, e.g. type=15, orderId='A1',
        // transferTableName='null', mergedOrderId='null'.
        return "BroadcastBusinessOperationTO{" +
                "type=" + type +
                ", orderId='" + orderId + '\'' +
                ", transferTableName='" + transferTableName + '\'' +
                ", mergedOrderId='" + mergedOrderId + '\'' +
                '}';
    }
}
