/*
 * Mutable result of reading a tag: identity info, a list of data blocks and text. Equality depends
 * only on info and the block list, so two reads with the same UID and blocks are equal whatever
 * their data; IncrementCallbackStrategy's contains check relies on this.
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;

import java.util.List;
import java.util.Objects;

/**
 * 标签实体
 */
@KeepThis
public class Tag {

	// 标签基本信息
	private TagInfo info;

	// 标签数据
	private List<TagBlock> list;

	// 标签内文本
	private String data;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Tag tag = (Tag) o;
		// data is excluded and TagInfo equality is UID only, so a change in text alone never makes
		// a tag count as new.
		return Objects.equals(info, tag.info) &&
				Objects.equals(list, tag.list);
	}

	@Override
	public int hashCode() {
		return Objects.hash(info, list);
	}

	public Tag() {
	}

	public Tag(TagInfo info, List<TagBlock> list) {
		this.info = info;
		this.list = list;
	}

	public Tag(TagInfo info, List<TagBlock> list, String data) {
		this.info = info;
		this.list = list;
		this.data = data;
	}

	public TagInfo getInfo() {
		return info;
	}

	public void setInfo(TagInfo info) {
		this.info = info;
	}

	public List<TagBlock> getList() {
		return list;
	}

	public void setList(List<TagBlock> list) {
		this.list = list;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "Tag{" +
				"info=" + info +
				", list=" + list +
				", data='" + data + '\'' +
				'}';
	}

}
