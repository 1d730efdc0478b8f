package com.sankuai.xm.login.net.mempool.heap;

/**
 * 替身（stand-in for the IM SDK's heap byte pool）：池的字节数。
 */
public final class TiHeapBytePool {

    private int poolSize;

    public int getPoolSize() {
        return poolSize;
    }
}
