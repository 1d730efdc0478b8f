/*
 * Builds a chain of three share-group config handlers and links them in a fixed order. getInstance
 * creates the handlers, and getChain sets each handler's next handler and returns the head.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.chain.sharegroup;

import lombok.Data;

@Data
public class ShareGroupConfigHandlerChain {
    private V52510ShareGroupConfigHandler v52510ShareGroupConfigHandler;
    private V52610ShareGroupConfigHandler v52610ShareGroupConfigHandler;
    private V53110ShareGroupConfigHandler v53110ShareGroupConfigHandler;

    /**
     * Links the handlers from the newest version to the oldest and returns the head of the chain.
     */
    public AbstractShareGroupConfigHandler getChain() {
        // The links are reset on every call, so calling getChain twice relinks the same instances
        // the same way, and the oldest handler gets null to end the chain.
        v53110ShareGroupConfigHandler.setNextHandler(v52610ShareGroupConfigHandler);
        v52610ShareGroupConfigHandler.setNextHandler(v52510ShareGroupConfigHandler);
        v52510ShareGroupConfigHandler.setNextHandler(null);
        return v53110ShareGroupConfigHandler;
    }

    /**
     * getChain needs all three fields set; an instance from the plain constructor has null
     * handlers, and getChain would throw NullPointerException on it.
     */
    public static ShareGroupConfigHandlerChain getInstance() {
        ShareGroupConfigHandlerChain shareGroupConfigHandlerChain = new ShareGroupConfigHandlerChain();
        shareGroupConfigHandlerChain.setV52510ShareGroupConfigHandler(new V52510ShareGroupConfigHandler());
        shareGroupConfigHandlerChain.setV52610ShareGroupConfigHandler(new V52610ShareGroupConfigHandler());
        shareGroupConfigHandlerChain.setV53110ShareGroupConfigHandler(new V53110ShareGroupConfigHandler());
        return shareGroupConfigHandlerChain;
    }
}
