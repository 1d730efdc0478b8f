/*
 * Block number plus raw bytes of one tag block; the array is stored by reference, not copied, so
 * later changes to it by the caller alter equality and hash.
 */
package com.sankuai.erp.hid.bean;

import com.sankuai.erp.hid.annotation.KeepThis;
import com.sankuai.erp.hid.util.HexUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * 标签块实体
 */
@KeepThis
public class TagBlock {

	// 标签块号
	private int blockNo;

	// 标签块内容
	private byte[] blockData;

	public TagBlock(int blockNo, byte[] blockData) {
		this.blockNo = blockNo;
		this.blockData = blockData;
	}

	public int getBlockNo() {
		return blockNo;
	}

	public void setBlockNo(int blockNo) {
		this.blockNo = blockNo;
	}

	public byte[] getBlockData() {
		return blockData;
	}

	public void setBlockData(byte[] blockData) {
		this.blockData = blockData;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		TagBlock tagBlock = (TagBlock) o;
		// Arrays.equals compares contents, so blocks holding equal bytes in separate arrays are
		// equal.
		return blockNo == tagBlock.blockNo &&
				Arrays.equals(blockData, tagBlock.blockData);
	}

	@Override
	public int hashCode() {
		// Objects.hash(blockNo) is 31 + blockNo, e.g. 36 for block 5, then combined with the
		// content hash of the array.
		int result = Objects.hash(blockNo);
		result = 31 * result + Arrays.hashCode(blockData);
		return result;
	}

	@Override
	public String toString() {
		return "TagBlock{" +
				"blockNo=" + blockNo +
				", blockData=" + HexUtils.bytesToHex(blockData) +
				'}';
	}
}
