/*
 * Maps the first two bytes of a card-type response to a CardType constant. Every known pair has
 * 0x00 as its second byte, and any other pair falls through to UNKNOWN.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.constants.CardType;

public class CardTypeResolver {

    /**
     * Reads indexes 0 and 1 without a length check, so the array must hold at least two bytes. A
     * shorter array or null throws before any comparison.
     */
    public static CardType detectCardType(byte[] cardTypeRsp){
        //通过参数 TagType 判断卡片的类型

        if(cardTypeRsp[0] == 0x04 && cardTypeRsp[1] == 0x00){
            return CardType.MF_S50;
        }
        else if(cardTypeRsp[0] == 0x02 && cardTypeRsp[1] == 0x00){
            return CardType.MF_S70;
        }
        else if(cardTypeRsp[0] == 0x44 && cardTypeRsp[1] == 0x00){
            return CardType.MF_ULTRALIGHT;
        }
        else if(cardTypeRsp[0] == 0x10 && cardTypeRsp[1] == 0x00){
            return CardType.MF_LIGHT;
        }
        else if(cardTypeRsp[0] == 0x05 && cardTypeRsp[1] == 0x00){
            return CardType.FMR11RF005;
        }
        else if(cardTypeRsp[0] == 0x08 && cardTypeRsp[1] == 0x00){
            return CardType.CPU;
        }
        return CardType.UNKNOWN;
    }
}
