/*
 * ESC command set with no style bytes. Its font size command uses the base class multiplier
 * formula; for example, width 2 and height 2 give size byte 17.
 */
package com.sankuai.erp.core.parser.instruction;

public class FontSizeEscInstructionSet extends CommonEscInstrutionSet {
    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        return new byte[]{};
    }

    @Override
    public byte[] getFontSizeCommand(int width, int height, boolean bold) {
        width = width <= 0 ? 1 : width;
        height = height <= 0 ? 1 : height;
        return new byte[]{0x1D, 0x21, (byte) ((width - 1) * 16 + height - 1), 0x1b, 0x45, (byte) (bold ? 1 : 0)};
    }

}
