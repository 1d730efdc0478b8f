/*
 * Maps card types to the reader that knows their block layout; MF_S50 and MF_S70 both get a
 * MifareS50Card, and getProtocol returns null for any other type.
 */
package com.sankuai.erp.hid.iccard;

import com.sankuai.erp.hid.ICCardReader;
import com.sankuai.erp.hid.constants.CardType;

import java.util.HashMap;
import java.util.Map;

public class CardProtocolRegistry {
    private static final Map<CardType, ICCardReader> CARD_PROTOCOLS = new HashMap<>();

    static {
        CARD_PROTOCOLS.put(CardType.MF_S50, new MifareS50Card());
        CARD_PROTOCOLS.put(CardType.MF_S70, new MifareS50Card());
    }

    public static ICCardReader getProtocol(CardType type) {
        return CARD_PROTOCOLS.get(type);
    }
}
