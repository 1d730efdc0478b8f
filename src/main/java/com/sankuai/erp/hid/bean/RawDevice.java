/*
 * Immutable snapshot of a raw HID or USB device: name, vendor and product IDs, manufacturer and
 * product names, a handle and a numeric type. Instances come only from Builder because the
 * constructor is private; null strings are stored as empty strings, and equality covers every
 * field.
 */
package com.sankuai.erp.hid.bean;

import java.util.Objects;

/**
 * 原始HID/USB设备信息
 */
public class RawDevice {

	/**
	 * 设备名
	 */
	private final String name;
	/**
	 * 厂商ID
	 */
	private final int vid;
	/**
	 * 产品ID
	 */
	private final int pid;
	/**
	 * 厂商
	 */
	private final String manufacturerName;
	/**
	 * 产品名
	 */
	private final String productName;
	/**
	 * 设备句柄
	 */
	private final long handle;
	/**
	 * 类型
	 */
	private final int type;

	/**
	 * Numeric fields are taken as given, so a builder that never set them passes 0 for vid, pid,
	 * handle and type.
	 */
	private RawDevice(String name, int vid, int pid, String manufacturerName, String productName, long handle,
                      int type) {
		this.name = name == null ? "" : name;
		this.vid = vid;
		this.pid = pid;
		this.manufacturerName = manufacturerName == null ? "" : manufacturerName;
		this.productName = productName == null ? "" : productName;
		this.handle = handle;
		this.type = type;
	}

	public long getHandle() {
		return handle;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String getProductName() {
		return productName;
	}

	public int getVid() {
		return vid;
	}

	public int getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// RawDevice.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		RawDevice device = (RawDevice) o;
		// handle takes part in equality, so two snapshots with identical IDs and names but
		// different handles are unequal; strings compare directly since the constructor made them
		// non-null.
		return vid == device.vid &&
				pid == device.pid &&
				handle == device.handle &&
				type == device.type &&
				name.equals(device.name) &&
				manufacturerName.equals(device.manufacturerName) &&
				productName.equals(device.productName);
	}

	@Override
	public int hashCode() {
		// Hashes the same seven fields equals compares, boxing the primitives.
		return Objects.hash(name, vid, pid, manufacturerName, productName, handle, type);
	}

	@Override
	public String toString() {
		return "RawDevice{" +
				"name='" + name + '\'' +
				", vid=" + vid +
				", pid=" + pid +
				", manufacturerName='" + manufacturerName + '\'' +
				", productName='" + productName + '\'' +
				", handle=" + handle +
				", type=" + type +
				'}';
	}

	/**
	 * RawDevice构造器
	 */
	public static class Builder {
		/**
		 * Fields not set before build stay null or 0 and are handled by the constructor.
		 */
		private String name;
		private int vid;
		private int pid;
		private String manufacturerName;
		private String productName;
		private long handle;
		private int type;

		public Builder withName(String val) {
			name = val;
			return this;
		}

		public Builder withVid(int val) {
			vid = val;
			return this;
		}

		public Builder withPid(int val) {
			pid = val;
			return this;
		}

		public Builder withManufacturerName(String val) {
			manufacturerName = val;
			return this;
		}

		public Builder withProductName(String val) {
			productName = val;
			return this;
		}

		public Builder withHandle(long val) {
			handle = val;
			return this;
		}

		public Builder withType(int val) {
			type = val;
			return this;
		}

		public RawDevice build() {
			return new RawDevice(name, vid, pid, manufacturerName, productName, handle, type);
		}
	}
}
