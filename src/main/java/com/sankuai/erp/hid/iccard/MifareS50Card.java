/*
 * Describes a Mifare S50 card layout for the reader: which blocks hold data and keys for a sector
 * id, which key covers which block, and how a 16-byte response splits into serial, type and data.
 * The sector key is static, so every instance shares it, and setSectorKey replaces it.
 */
package com.sankuai.erp.hid.iccard;

import com.sankuai.erp.hid.ICCardReader;
import com.sankuai.erp.hid.bean.ICCardInfo;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.util.HexUtils;

import java.util.Arrays;

public class MifareS50Card implements ICCardReader {
    private static final String TAG = "MFS50Card";
    private static final int CARD_CAPACITY = 96;
    private static final int BLOCK_LENGTH = 16; // bytes
    private static final int SECTOR_HEADER_SIZE = 4;
    private static final int SECTOR_LENGTH = BLOCK_LENGTH / 2;
    private static final int KEY_LENGTH = 6; // bytes

    /**
     * S50卡出厂秘钥，可由外部修改
     */
    private static byte[] sectorKey = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    /**
     * Null input or input that is not six bytes long is ignored silently and the old key stays;
     * the caller's array is stored as is, so later writes to that array change the key.
     */
    public static void setSectorKey(byte[] sectorKey) {
        if (sectorKey == null || sectorKey.length != 6) {
            return;
        }
        HIDLog.i(TAG, "修改S50卡出厂秘钥为 -> " + HexUtils.bytesToHexWithSeparator(sectorKey, ", "));
        MifareS50Card.sectorKey = sectorKey;
    }


    /**
     * Each sector id spans two 4-block sectors, counted from block 4: id 1 gives base 1*8-4=4,
     * data blocks 4,5,6,8,9,10 and key blocks 7 and 11. Id 2 starts at 12. Ids start at 1, because
     * 0 would give negative block numbers.
     */
    @Override
    public int[] getBlockIds(int sectorId) {
        // 跳过第0扇区（块0~3），每组两个扇区中跳过各自的密钥块
        int firstBlockId = sectorId * SECTOR_LENGTH - SECTOR_HEADER_SIZE;
        int[] blockIds = new int[6];
        blockIds[0] = firstBlockId;
        blockIds[1] = firstBlockId + 1;
        blockIds[2] = firstBlockId + 2;
        blockIds[3] = firstBlockId + 4;
        blockIds[4] = firstBlockId + 5;
        blockIds[5] = firstBlockId + 6;
        return blockIds;
    }

    @Override
    public int[] getKeyIds(int sectorId) {
        int firstBlockId = sectorId * SECTOR_LENGTH - SECTOR_HEADER_SIZE; // header_size是因为忽略第一扇区
        int[] keyIds = new int[2];
        keyIds[0] = firstBlockId + 3;
        keyIds[1] = firstBlockId + 7;
        return keyIds;
    }

    @Override
    public int getCardCount() {
        return CARD_CAPACITY;
    }

    @Override
    public byte[] readBlock(int blockId) {
        return sectorKey;
    }

    @Override
    public int getBlockLength(int blockId) {
        return BLOCK_LENGTH;
    }

    /**
     * A key covers the four blocks of its own sector: key 7 rounds down to 4, so blocks 4 to 7
     * pass and block 8 fails.
     */
    @Override
    public boolean authenticate(int keyId, int blockId) {
        int beginId = sectorStart(keyId);
        int endId = beginId + 3;
        return blockId >= beginId && blockId <= endId;
    }

    // 扇区的开始标识
    private int sectorStart(int blockId) {
        return (blockId / 4) * 4;
    }

    /**
     * Expects exactly one 16-byte block: bytes 0-3 are the serial, byte 6 is the type and bytes
     * 8-15 are the data, with both byte ranges hex-encoded. Any other length gives null.
     */
    @Override
    public ICCardInfo parseCardInfo(byte[] buffer) {
        if (buffer == null || buffer.length != BLOCK_LENGTH) {
            return null;
        }
        byte[] cardSN = Arrays.copyOf(buffer, 4);
        byte cardType = buffer[6];
        byte[] cardData = Arrays.copyOfRange(buffer, 8, 16);
        return new ICCardInfo(HexUtils.bytesToHex(cardSN), cardType, HexUtils.bytesToHex(cardData));
    }

}
