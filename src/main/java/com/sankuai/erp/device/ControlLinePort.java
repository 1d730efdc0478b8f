/*
 * Keeps two line-state bits in one int, and on every call sends the whole mask as the value of a
 * control transfer, so each request restates both bits.
 */
package com.sankuai.erp.device;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

public class ControlLinePort extends com.felhr.usbserial.h {

	/**
	 * Method b drives bit 0 and a drives bit 1; a bit is only added when clear and removed when
	 * set, so the value stays within 0..3.
	 */
	private int controlState = 0;

	private int timeout = 100;

	public ControlLinePort(UsbDevice device, UsbDeviceConnection connection) {
		super(device, connection);
	}

	public ControlLinePort(UsbDevice device, UsbDeviceConnection connection, int iface) {
		super(device, connection, iface);
	}

	@Override
	public void b(boolean state) {
		if (state && (controlState & 0x01) != 0x01) {
			controlState++;
		}

		if (!state && (controlState & 0x01) == 0x01) {
			controlState--;
		}
		// The transfer is sent even when the requested state was already set.
		p.controlTransfer(0x21, 34, controlState, 0, (byte[]) null, 0, timeout);
	}

	@Override
	public void a(boolean state) {
		if (state && (controlState & 0x02) != 0x02) {
			controlState += 2;
		}
		if (!state && (this.controlState & 0x02) == 0x02) {
			controlState -= 2;
		}
		p.controlTransfer(0x21, 34, controlState, 0, (byte[]) null, 0, timeout);
	}
}
