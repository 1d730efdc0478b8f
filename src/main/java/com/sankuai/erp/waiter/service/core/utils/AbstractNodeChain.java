package com.sankuai.erp.waiter.service.core.utils;

import com.sankuai.erp.waiter.utils.TagLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于{@link Node2}构成的双链表结构的管理器。
 * <br />
 * <p/>
 * 管理规则为：
 * 节点按key和slot区分，节点移动到新的slot时，如果相邻的同key节点已经在该slot上，则合并count，
 * 否则拆分出新的节点或者直接移动当前节点；
 * 链表变化时通过{@link #onAdd}、{@link #onEvict}、{@link #onSplit}、{@link #onChange}通知子类。
 */
public abstract class AbstractNodeChain<KeyType, DataType> {

    public static class Node2<KeyType, DataType> {

        private AbstractNodeChain<KeyType, DataType> owner;

        /**
         * 指向链表中的上一个结点
         */
        private Node2<KeyType, DataType> prev;
        /**
         * 指向链表中的下一个结点
         */
        private Node2<KeyType, DataType> next;

        /**
         * 标记当前节点是否是被链条引用的。
         */
        protected boolean pending;

        /**
         * 节点携带的数据
         */
        protected DataType value;
        /**
         * 当前节点的key值，通过{@link AbstractNodeChain#keysEqual}和其他节点进行比较
         */
        protected KeyType key;
        /**
         * 用于当前节点对数据进行数量管理
         */
        protected int count;

        protected int slot;

        public Node2(KeyType key, DataType value, int count) {
            this.pending = false;
            this.key = key;
            this.value = value;
            this.count = count;
        }

        /**
         * 设置当前节点为需要进行管理的节点。
         */
        public void markPending() {
            pending = true;
        }

        /**
         * 清除当前需要进行管理的节点。
         * <p>
         * used by {@link AbstractNodeChain}
         */
        public void clearPending() {
            pending = false;
        }

        public void setKey(KeyType key) {
            this.key = key;
        }

        /**
         * 刷新：当前节点仍被链条管理时，通知owner进行evict
         */
        public void flush() {
            // Only notifies onEvict; the node stays linked and keeps its count.
            if (pending) {
                owner.evictNode(this);
            }
        }

        public int getSlot() {
            return slot;
        }

        public KeyType getKey() {
            return key;
        }

        public AbstractNodeChain getOwner() {
            return owner;
        }

        @Override
        public String toString() {
            return "";
        }

        /**
         * 根据当前的节点，生成一个新的slot的节点。
         * <p/>
         * 注意：新节点不会被插入链表
         * <p>
         * 允许在子类被override。
         *
         * @param slot
         * @return
         */
        public Node2<KeyType, DataType> copyWithSlot(int slot) {
            // Goes through newNode, so the copy is already owned and pending but not linked; the
            // caller must link it and set its count.
            return owner.newNode(key, value, count, slot);
        }

        public void setOwner(AbstractNodeChain<KeyType, DataType> owner) {
            this.owner = owner;
            // Every owned node starts at the chain's default slot and becomes pending; newNode
            // then overwrites the slot with the requested one.
            slot = this.owner.capacity;
            markPending();
        }

        /**
         * 将当前节点中matchCount数量的数据移动到currPosition对应的slot，
         * 由owner负责合并或拆分节点。
         * <p/>
         * 做了slot检查，避免脏移动；
         * 做了count检查，避免数据非法移动；
         *
         * @param currPosition
         * @param matchCount
         */
        public void moveTo(int currPosition, int matchCount) {
            // Unlinked nodes are no longer pending, so moves on them are ignored. matchCount is
            // capped at count: count 3 with matchCount 5 moves 3, which moves the whole node.
            if (pending) {
                //can only try to move when slot diff
                if (slot != currPosition && matchCount != 0 && count > 0) {
                    if (matchCount > count) {
                        matchCount = count;
                    }
                    owner.reindex(this, slot, currPosition, matchCount);
                }
            }
        }

        public boolean hasSlot(int slot) {
            return this.slot == slot;
        }

        /**
         * 更新当前数据的count，count不大于0时从链条中移除。
         *
         * @param count
         * @return count是否不大于0
         */
        public final boolean updateCount(int count) {
            // Unlinking first also clears pending, so later moveTo or flush calls on an emptied
            // node do nothing, and a node no longer in the chain is not unlinked again.
            if (count <= 0 && pending) {
                //unlink from the chain first
                owner.unlink(this);
            }

            //update self count
            this.count = count;

            //update if empty
            return this.count <= 0;
        }

        /**
         * 在当前节点之后插入元素（内部方法）
         * <br/>
         * do not maintain count here, and no events are notified here!
         *
         * @param node
         */
        public void insertAfter(Node2<KeyType, DataType> node) {
            // Never touches head; the owner's tail is updated only when this node was the tail.
            if (this.next == null) {
                //...when this node is the tail, the inserted node becomes the tail
                if (owner.tail == this) {
                    owner.tail = node;
                }

                this.next = node;
                node.prev = this;
            } else {
                this.next.prev = node;
                node.next = this.next;
                node.prev = this;
                this.next = node;
            }
        }
    }

    private static final TagLogger logger = new TagLogger(AbstractNodeChain.class);

    /**
     * 新节点默认使用的slot
     */
    private int capacity;

    /**
     * 链表的头
     */
    private Node2<KeyType, DataType> head;
    /**
     * 链表的尾
     */
    private Node2<KeyType, DataType> tail;

    public AbstractNodeChain(int capacity) {
        this.capacity = capacity;
    }

    public final void addNode(Node2<KeyType, DataType> node) {
        onAdd(node);
    }

    public final void evictNode(Node2<KeyType, DataType> node) {
        onEvict(node);
    }

    public void onEvict(Node2<KeyType, DataType> node) {

    }

    public final void notifyChange() {
        onChange();
    }

    /**
     * 触发当管理队列新增一个节点，发生变化的事件
     *
     * @param node
     */
    public void onAdd(Node2<KeyType, DataType> node) {
    }

    /**
     * 触发当管理队列发生变化的事件
     */
    public void onChange() {
    }

    public Node2<KeyType, DataType> findByData(DataType data) {
        for (Node2 node = head; node != null;
             node = node.next) {
            // Matches by reference, not equals; only the first matching node from head is
            // returned.
            if (node.value == data) {
                return node;
            }
        }
        return null;
    }

    /**
     * 按照Data数据进行清除节点
     *
     * @param data
     * @return
     */
    public <T extends Node2<KeyType, DataType>> List<T> removeByData(DataType data,
                                                                  boolean needNotifyChange,
                                                                  Class<T> clz) {
        List<T> result = new ArrayList<>();
        for (Node2 node = head; node != null; ) {

            // Every node holding the same data reference is removed, not just the first.
            if (node.value == data) {

                // Unlink the node, updating head and tail when needed.
                if (this.head == node) {
                    if (this.tail == node) {
                        this.head = null;
                        this.tail = null;
                    } else {
                        this.head = node.next;
                        this.head.prev = null;
                    }
                } else if (node != this.tail) {
                    node.prev.next = node.next;

                    node.next.prev = node.prev;
                } else {
                    node.prev.next = null;
                    this.tail = node.prev;
                }
                result.add((T) node);
            }

            // A removed node keeps its own next pointer, so the walk can continue from it.
            node = node.next;
        }

        // Handle an empty result list.
        if (result.isEmpty()) {
            return result;
        }

        // Clear the pending flags and notify the change if requested.
        for (Node2 node2 : result) {
            node2.clearPending();
        }
        if (needNotifyChange) {
            onChange();
        }

        return result;
    }

    /**
     * Assumes the node is currently linked; it always leaves the node not pending.
     */
    private void unlink(Node2<KeyType, DataType> node) {
        if (head == node) {
            head = node.next;
            if (head == null) {
                tail = head;
            } else {
                head.prev = null;
            }
        } else {
            //remove from list
            Node2<KeyType, DataType> prev = node.prev;
            Node2<KeyType, DataType> next = node.next;
            if (tail == node) {
                //update tail
                prev.next = null;
                tail = prev;
            } else {
                prev.next = node.next;
                next.prev = prev;
            }
        }

        node.clearPending();
    }

    public abstract boolean keysEqual(KeyType lookupKey, KeyType key);

    private Node2<KeyType, DataType> findPrevMatch(Node2<KeyType, DataType> node, int position) {
        //if we are head, no need look for the prevs
        if (head != node) {
            //walk back over the nodes with the same key
            Node2<KeyType, DataType> currentNode = node.prev;
            // Only the run of same-key nodes directly next to this node is searched; the walk
            // stops at the first node with a different key.
            while (currentNode != null && keysEqual(currentNode.key, node.key)) {
                //already at the target slot?
                if (currentNode.slot == position) {
                    return currentNode;
                }
                //else, walk back
                currentNode = currentNode.prev;
            }
        }
        return null;
    }

    private Node2<KeyType, DataType> findNextMatch(Node2<KeyType, DataType> node, int position) {
        //if we are tail, no need look for the nexts
        if (tail != node) {
            //walk front over the nodes with the same key
            Node2<KeyType, DataType> currentNode = node.next;
            while (currentNode != null && keysEqual(currentNode.key, node.key)) {
                //already at the target slot?
                if (currentNode.slot == position) {
                    return currentNode;
                }
                //else, walk front
                currentNode = currentNode.next;
            }
        }
        return null;
    }

    public abstract Node2<KeyType, DataType> createNode(KeyType lookupKey, DataType data, int count);

    public void onSplit(Node2<KeyType, DataType> splittedNode, Node2<KeyType, DataType> newNode) {
    }

    /**
     * Example without a same-key neighbour at the target: count 5 at slot 0, move 2 to slot 1.
     * This gives this node count 3 at slot 0 followed by a new node count 2 at slot 1. Moving all
     * 5 just changes this node's slot.
     */
    public void reindex(Node2<KeyType, DataType> node, int fromPosition, int currentPosition, int matchCount) {
        //look for a neighbouring node with the same key that is already at the target slot
        Node2<KeyType, DataType> nextNode = findNextMatch(node, currentPosition);
        Node2<KeyType, DataType> prevNode = findPrevMatch(node, currentPosition);
        if (nextNode == null && prevNode == null) {
            //no such node: split off the moved count, or move the whole node
            if (matchCount != node.count) {
                //create a copy of this node at the target slot...
                Node2<KeyType, DataType> newNode = node.copyWithSlot(currentPosition);
                //...holding only the moved count
                newNode.count = matchCount;
                //link the copy after this node and take the moved count off this node
                node.insertAfter(newNode);
                // Reached through moveTo, matchCount is below count here, so the remainder stays
                // above zero and the node stays linked.
                node.updateCount(node.count - matchCount);

                //manage node division
                onSplit(node, newNode);

                //notify chain that our count has been updated too
                onChange();
            } else {
                //the whole node moves to the target slot
                node.slot = currentPosition;
                addNode(node);
            }
        } else {
            //a matching node exists: move the count over to it, preferring the previous one
            if (prevNode == null) {
                // The previous neighbour wins when both sides match; the next one is used only as
                // a fallback.
                prevNode = nextNode;
            }
            //update prev count
            prevNode.updateCount(countWith(prevNode, matchCount));

            // True means the node was emptied and already unlinked, so only a chain change is
            // reported.
            if (node.updateCount(node.count - matchCount)) {
                //the node is empty and has been unlinked: notify chain
                onChange();
            } else {
                addNode(prevNode);
                addNode(node);
            }
        }
    }

    /**
     * 获取或者创建的{@link Node2}
     *
     * @param lookupKey
     * @param data
     * @param amount
     * @param slot
     * @return
     */
    public Node2<KeyType, DataType> obtain(KeyType lookupKey, DataType data, int amount, int slot) {
        Node2<KeyType, DataType> node = null;
        if (head != null) {
            node = head;
            do {
                //same slot and same key: add the amount to this node
                if (node.slot == slot && keysEqual(lookupKey, node.key)) {
                    node.count = countWith(node, amount);
                    addNode(node);
                    //stop at the first match
                    break;
                }
                node = node.next;
            } while (node != null);

            //if we didn't interupt the lookup we need to create a new one
            if (node == null) {
                node = newNode(lookupKey, data, amount, slot);
                //new nodes are added at the head
                pushFront(node);
            }
        } else {
            //empty chain: create the first node
            node = newNode(lookupKey, data, amount, slot);
            pushFront(node);
        }
        return node;
    }

    private Node2<KeyType, DataType> newNode(KeyType lookupKey, DataType data, int count,
                                             int slot) {
        Node2<KeyType, DataType> node = createNode(lookupKey, data, count);
        node.setOwner(this);
        node.slot = slot;
        return node;
    }

    public Node2<KeyType, DataType> obtain(KeyType lookupKey, DataType data, int amount) {
        // Without a slot, the chain's default slot from the constructor is used.
        return obtain(lookupKey, data, amount, capacity);
    }

    /**
     * 计算节点加上add之后的count值，允许在子类被override。
     *
     * @param node 需要更新count的节点
     * @param add  增加的数量
     * @return 符合当前数据的count
     */
    public int countWith(Node2<KeyType, DataType> node, int add) {
        return node.count + add;
    }

    /**
     * 将节点添加到head位置
     *
     * @param match 需要添加的{@link Node2 节点}
     */
    public void pushFront(Node2<KeyType, DataType> match) {
        if (match != null) {
            // Assumes match is not already in the chain; a null match is ignored with no
            // notification.
            if (head == null) {
                head = match;
                //第一个节点同时也是tail
                tail = match;
            } else {
                //当前队列上已经存在节点：插入到头部
                head.prev = match;
                match.next = head;
                head = match;
            }
            //add了新节点后，通知Chain状态发生了改变
            onChange();
        }
    }

    public <T extends Node2<KeyType, DataType>> List<T> toList(Class<T> clz) {
        List<T> result = new ArrayList<>();
        Node2<KeyType, DataType> node = head;
        while (node != null) {
            // Unchecked cast; a node that is not a T fails only when the caller uses the element.
            result.add((T) node);
            node = node.next;
        }
        return result;
    }
}
