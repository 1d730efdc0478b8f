/*
 * UID bytes plus text for a tag; equality and hash use only the UID contents, so data never
 * affects identity.
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;
import com.sankuai.erp.hid.util.HexUtils;

import java.util.Arrays;

/**
 * 标签信息
 */
@KeepThis
public class TagInfo {

	// 标签UID
	private byte[] uid;

	// 标签文本信息
	private String data;

	public TagInfo(byte[] uid, String data) {
		this.uid = uid;
		this.data = data;
	}

	public byte[] getUid() {
		return uid;
	}

	public void setUid(byte[] uid) {
		this.uid = uid;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TagInfo tagInfo = (TagInfo) o;
		// Arrays.equals compares content: two TagInfo objects with the same UID bytes in different
		// arrays are equal, and two null UIDs are equal too.
		return Arrays.equals(uid, tagInfo.uid);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(uid);
	}

	@Override
	public String toString() {
		return "TagInfo{" +
				"uid=" + HexUtils.bytesToHex(uid) +
				", data='" + data + '\'' +
				'}';
	}
}
