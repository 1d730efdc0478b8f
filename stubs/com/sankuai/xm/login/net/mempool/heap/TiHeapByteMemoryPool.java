package com.sankuai.xm.login.net.mempool.heap;

/**
 * 替身（stand-in for the IM SDK's heap byte-buffer pool）：这里没有 IM 连接，不建缓冲池，getInstance 为 null。
 */
public final class TiHeapByteMemoryPool {

    private TiHeapBytePool mPool;
    private int mAllocCount;

    private TiHeapByteMemoryPool() {
    }

    public static TiHeapByteMemoryPool getInstance() {
        return null;
    }
}
