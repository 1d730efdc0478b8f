/*
 * 位图转 ESC 数据的两步：按灰度算法与阈值转黑白（BitmapUtil.applyGrayType），再转成 GS v 0 光栅指令，
 * 每段的行数以一段不超过指令配置的包长（getMaxLength）为限。
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.GrayType;
import com.sankuai.erp.core.bean.IBitmap;
import com.sankuai.erp.core.parser.instruction.EscPosCommands;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static IBitmap convertGray(GrayType grayType, int threshold, IBitmap bitmap) {
        // A thin pass-through to BitmapUtil.applyGrayType with the same argument order.
        return BitmapUtil.applyGrayType(grayType, threshold, bitmap);
    }

    public static byte[] toEscBytes(IBitmap bitmap, EscPosCommands commands, int width) {
        // Rounds the width in dots up to whole bytes at 8 dots per byte: 384 gives 48, 385 gives
        // 49.
        int bytesPerRow = (width + 7) / 8;
        // Rows per chunk are the packet limit divided by bytes per row, e.g. 4096 / 48 = 85; both
        // max calls keep the result at least 1 and avoid division by zero for a width of 0.
        int rows = Math.max(1, commands.getMaxLength() / Math.max(1, bytesPerRow));
        return BitmapUtil.toEscGratingBytes(bitmap, rows);
    }
}
