/*
 * Holds the per-template flag that buildContext computes and the Transformer's pretreat steps read
 * while processing.
 */
package com.sankuai.sjst.print.receipt.transformer;

/**
 * Transformer的上下文
 */
public class TransformerContext {
    /**
     * 是否有图
     */
    private boolean tsplHasImg;


    public boolean isTsplHasImg() {
        return tsplHasImg;
    }

    public void setTsplHasImg(final boolean tsplHasImg) {
        this.tsplHasImg = tsplHasImg;
    }
}
