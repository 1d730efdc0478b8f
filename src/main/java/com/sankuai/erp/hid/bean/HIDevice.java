/*
 * Immutable description of a device, keyed mainly by puid and grouped by HIDeviceType. The
 * constructor replaces every null argument with a default, so getters never return null, and
 * equals and hashCode cover the same seven fields. Builder collects values in any order and hands
 * them to that constructor, leaving unset ones to be defaulted there.
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.util.ObjectUtils2;

/**
 * 设备描述
 */
@KeepThis
public class HIDevice {

    private final static String TAG = "HIDevice";

	/**
	 * Substituted when puid is null, so devices built without a puid all share this identifier and
	 * match each other in puid lookups.
	 */
	private static final String DEFAULT_PUID = "/0/0";
	/**
	 * 唯一设备ID
	 */
	private final String puid;
	/**
	 * 设备名称
	 */
	private final String name;
	/**
	 * 设备厂商
	 */
	private final String manufacturerName;
	/**
	 * 产品名
	 */
	private final String productName;
	/**
	 * 设备品牌
	 */
	private final String brand;
	/**
	 * 设备型号
	 */
	private final String model;
	/**
	 * 设备类型
	 */
	private final HIDeviceType type;

	public HIDevice(String puid, String name, String manufacturerName, String productName, String brand,
					 String model, HIDeviceType type) {
		// Null puid becomes DEFAULT_PUID, null strings become empty and a null type becomes
		// HIDeviceType.DEFAULT; code comparing these fields relies on them being non-null.
		this.puid = puid == null ? DEFAULT_PUID : puid;
		this.name = name == null ? "" : name;
		this.manufacturerName = manufacturerName == null ? "" : manufacturerName;
		this.productName = productName == null ? "" : productName;
		this.brand = brand == null ? "" : brand;
		this.model = model == null ? "" : model;
		this.type = type == null ? HIDeviceType.DEFAULT : type;
	}

	public String getPuid() {
		return puid;
	}

	public String getName() {
		return name;
	}

	public HIDeviceType getType() {
		return type;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getManufacturerName() {
		return manufacturerName;
	}

	public String getProductName() {
		return productName;
	}

	@Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HIDevice)) {
            return false;
        }
        HIDevice that = (HIDevice) obj;
        // Every field is non-null after construction, so mixing String.equals and
        // ObjectUtils2.equal gives the same result; devices differing only in name or model are
        // unequal.
        return this.getPuid().equals(that.getPuid())
                && ObjectUtils2.equal(this.getName(), that.getName())
                && this.getManufacturerName().equals(that.getManufacturerName())
                && this.getProductName().equals(that.getProductName())
                && ObjectUtils2.equal(this.getBrand(), that.getBrand())
                && ObjectUtils2.equal(this.getModel(), that.getModel())
                && this.getType() == that.getType();
    }

	@Override
	public int hashCode() {
        // Hashes exactly the fields equals compares, so equal devices always hash alike.
        return ObjectUtils2.hash(getPuid(), getName(), getManufacturerName(), getProductName(),
                getBrand(), getModel(), getType());
	}

	@Override
	public String toString() {
		return "HIDevice{" +
				"puid='" + puid + '\'' +
				", name='" + name + '\'' +
				", manufacturerName='" + manufacturerName + '\'' +
				", productName='" + productName + '\'' +
				", brand='" + brand + '\'' +
				", model='" + model + '\'' +
				", type=" + type +
				'}';
	}

	/**
	 * HIDevice构造器
	 */
	public static final class Builder {
		/**
		 * Fields stay null unless a with method sets them; null is allowed because the constructor
		 * replaces it with a default.
		 */
		private String puid;
		private String name;
		private String manufacturerName;
		private String productName;
		private String brand;
		private String model;
		private HIDeviceType type;

		public Builder withPuid(String val) {
			puid = val;
			return this;
		}

		public Builder withName(String val) {
			name = val;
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

		public Builder withBrand(String val) {
			brand = val;
			return this;
		}

		public Builder withModel(String val) {
			model = val;
			return this;
		}

		public Builder withType(HIDeviceType val) {
			type = val;
			return this;
		}

		/**
		 * Each call creates a new device from the current values, so one builder can produce
		 * several devices.
		 */
		public HIDevice build() {
			return new HIDevice(puid, name, manufacturerName, productName, brand, model, type);
		}
	}
}
