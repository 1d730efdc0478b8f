/*
 * ESC command set that sets style and font size through paired ESC 0x21 and FS 0x21 flag bytes
 * rather than size multipliers.
 */
package com.sankuai.erp.core.parser.instruction;

public class FontEscInstructionSet extends CommonEscInstrutionSet {
    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        byte[] styleBytes = new byte[]{ESC, 0x21, (byte) ((bold ? 0x20 : 0) + (underlined ? 0x10 : 0) + (doubleHeight ? 8 : 0)),
                FS, 0x21, (byte) ((bold ? 0x04 : 0) + (underlined ? 8 : 0))};
        return styleBytes;
    }

    @Override
    public byte[] getFontSizeCommand(int width, int height, boolean bold) {
        // Size is binary: any width or height above 1 sets the same flag, so width 3 prints like
        // width 2.
        return new byte[]{ESC, 0x21, (byte) ((width > 1 ? 0x20 : 0) + (height > 1 ? 0x10 : 0) + (bold ? 8 : 0)),
                FS, 0x21, (byte) ((width > 1 ? 0x04 : 0) + (height > 1 ? 8 : 0))};
    }


}
