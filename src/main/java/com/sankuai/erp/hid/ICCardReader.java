/*
 * Card-level operations offered to SDK users: sector layout and keys, authentication, reading
 * blocks, and parsing block data into ICCardInfo.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.ICCardInfo;

/**
 *
 * 用来从SDK使用层面的公共方法
 */
public interface ICCardReader {

    int getCardCount();

    int getBlockLength(int secId);

    int[] getBlockIds(int secId);

    int[] getKeyIds(int secId);

    boolean authenticate(int keyId, int secId);

    byte[] readBlock(int blockId);

    ICCardInfo parseCardInfo(byte[] blockList);
}
