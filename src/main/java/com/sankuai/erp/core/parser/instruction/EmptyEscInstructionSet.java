/*
 * ESC command set identical to the common one, except that its style and line feed commands
 * produce no bytes.
 */
package com.sankuai.erp.core.parser.instruction;

public class EmptyEscInstructionSet extends CommonEscInstrutionSet {
    @Override
    public byte[] getStyleCommand(boolean bold, boolean underlined, boolean doubleHeight) {
        return new byte[]{};
    }

    @Override
    public byte[] getLineFeedCommand() {
        return new byte[]{};
    }

}
