/*
 * Groups, for one ReceiptEnum, its option list and two parallel lists of POS names and
 * PrinterBindTO entries. The constructor keeps the options reference as given and starts both
 * lists empty. addPos appends to both together, so index i of posNameList stays paired with index
 * i of bindList as long as callers use addPos rather than changing the public lists directly.
 */
package com.sankuai.erp.waiter.ng.navigate.printer.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.sjst.rms.ls.print.api.to.OptionTO;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterBindTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketConfigBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ReceiptEnum receipt;
    /**
     * Holds the caller's list itself, not a copy; a null argument leaves it null.
     */
    public List<OptionTO> poses;
    public List<String> posNameList;
    public List<PrinterBindTO> bindList;

    public TicketConfigBean(ReceiptEnum receiptEnum, List<OptionTO> options) {
        // If a patch replaces the constructor, the body below is skipped, so the lists are set
        // only if the patch sets them.
        if (PatchProxy.isSupport(new Object[]{receiptEnum, options}, this, changeQuickRedirect, false, "3ae816a9810c825a8fb3cfb317df35d9", 4611686018427387904L, new Class[]{ReceiptEnum.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{receiptEnum, options}, this, changeQuickRedirect, false, "3ae816a9810c825a8fb3cfb317df35d9", new Class[]{ReceiptEnum.class, List.class}, Void.TYPE);
            return;
        }
        posNameList = new ArrayList<>();
        bindList = new ArrayList<>();
        receipt = receiptEnum;
        poses = options;
    }

    /**
     * Duplicates and nulls are kept. Example: after addPos("A", b1) and addPos("B", b2),
     * posNameList is [A, B] and bindList is [b1, b2].
     */
    public void addPos(String posName, PrinterBindTO bindTo) {
        if (PatchProxy.isSupport(new Object[]{posName, bindTo}, this, changeQuickRedirect, false, "221df7d7fa676e531fc497c0f0529006", 4611686018427387904L, new Class[]{String.class, PrinterBindTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{posName, bindTo}, this, changeQuickRedirect, false, "221df7d7fa676e531fc497c0f0529006", new Class[]{String.class, PrinterBindTO.class}, Void.TYPE);
            return;
        }
        posNameList.add(posName);
        bindList.add(bindTo);
    }
}
