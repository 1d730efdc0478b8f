/*
 * Holds the data that print templates share: a per-template Configuration, the store's archive
 * record (ShopArchives) and an Environment value. Lombok @Data generates getters, setters, equals,
 * hashCode and toString for these three fields, and subclasses inherit them. Configuration can
 * only be built through its Lombok builder or from inside this package, because its all-args
 * constructor is package-private. The field docs mark shopArchives and environment as not to be
 * filled in by the caller.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.print.common.Environment;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 *
 * <p> template基类，所有template都应继承 </p>
 */
@TypeDoc(
		description = "<p> template基类，所有template都应继承 </p>",
		authors = {"developer@mail.example"},
		version = "Id:BaseTemplate.java v1.0 2021/2/24 7:26 下午 developer Exp $"
)
@Data
public abstract class BaseTemplate implements Template {

	private static final long serialVersionUID = -4425778385393506219L;
	/**
	 * 模板的配置
	 */
	@FieldDoc(
			description = "小票模板的特殊配置"
	)
	private Configuration configuration;

	/**
	 * 门店档案信息
	 */
	@FieldDoc(
			description = "不用填，门店档案信息"
	)
	private ShopArchives shopArchives;

	/**
	 * 环境名称
	 */
	@FieldDoc(
			description = "不用填，运行环境名称"
	)
	private Environment environment;

	/**
	 * 模板的配置
	 */
	@AllArgsConstructor(access = AccessLevel.PACKAGE)
	@Builder
	@Getter
	@ToString
	@Setter
	@EqualsAndHashCode
	public static class Configuration implements Serializable {
		/**
		 * Fixed so that serialized Configuration objects stay readable after recompiling; changing
		 * it makes previously serialized instances fail to deserialize. The direction field is an
		 * Integer, so it may be null, and its doc lists 1 for normal and 0 for flipped.
		 */
		private static final long serialVersionUID = 2633672818220061902L;

		/**
		 * 标签打印机的翻转配置，1-正常（默认）；0-翻转
		 */
		@FieldDoc(
				description = "标签打印机的翻转配置，1-正常（默认）；0-翻转"
		)
		private Integer direction;
	}

	/**
	 * 门店档案
	 */
	@Getter
	@Setter
	@EqualsAndHashCode
	@ToString
	public static class ShopArchives implements Serializable {
		
		/**
		 * 门店地址
		 */
		@FieldDoc(
				description = "门店地址"
		)
		private String address;

		/**
		 * 省级名称
		 */
		@FieldDoc(
				description = "省级名称"
		)
		private String provinceName;

		/**
		 * 市级名称
		 */
		@FieldDoc(
				description = "市级名称"
		)
		private String cityLocationName;

		/**
		 * 区级名称
		 */
		@FieldDoc(
				description = "区级名称"
		)
		private String locationName;

		/**
		 * 门店地址详细名称
		 */
		@FieldDoc(
				description = "门店地址详细名称"
		)
		private String locationNameDetail;

		/**
		 * 门店电话号码
		 */
		@FieldDoc(
				description = "门店电话号码"
		)
		private String phone;

		/**
		 * No no-arg constructor is declared, so every instance goes through this one. All six
		 * parameters are Strings, which means passing them in the wrong order still compiles. Null
		 * values are stored as given.
		 */
		public ShopArchives(String address, String provinceName, String cityLocationName, String locationName, String locationNameDetail, String phone) {
			this.address = address;
			this.provinceName = provinceName;
			this.cityLocationName = cityLocationName;
			this.locationName = locationName;
			this.locationNameDetail = locationNameDetail;
			this.phone = phone;
		}
	}
	

}
