package com.sankuai.erp.platform.ui.treeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Node in a display tree. Children keep insertion order. Each child gets an index unique among its
 * siblings, and that index, not the object reference, is what removeChild, isFirstChild,
 * isLastChild and the path string compare.
 */
public class TreeNode {

    public static final String PATH_SEPARATOR = ":";

    private final List<TreeNode> children = new ArrayList<>();

    private TreeNode parent;
    private int index;
    private Object value;
    private boolean selected;
    private boolean expanded;
    /**
     * Counts every child ever added and is never decremented, so indexes start at 1 and are not
     * reused after a removal.
     */
    private int idCounter;
    private boolean enabled = true;

    private OnNodeClickListener clickListener;
    private OnNodeLongClickListener longClickListener;

    private NodeViewHolder holder;

    /**
     * Creates a node and sets the attached value.
     *
     * @param value The attached value.
     */
    public TreeNode(Object value) {
        this.value = value;
    }

    /**
     * 创建一个未启用、无值的节点
     */
    public static TreeNode create() {
        TreeNode node = new TreeNode(null);
        // Disabled, so isOpen() stays false even if the node is later marked expanded.
        node.setEnabled(false);
        return node;
    }

    private int nextIndex() {
        return ++idCounter;
    }

    /**
     * Adds a child node. The child node index (used in path) is automatically set.
     *
     * @param node The added child node.
     */
    public TreeNode addChild(TreeNode node) {
        // The node is not taken out of any earlier parent's list. Only its parent and index are
        // overwritten, so adding it again gives it a new index.
        node.parent = this;
        node.index = nextIndex();
        children.add(node);
        return this;
    }

    /**
     * Adds multiple children at a time.
     *
     * @param nodes The added child nodes.
     */
    public TreeNode addChildren(TreeNode... nodes) {
        for (TreeNode node : nodes) {
            addChild(node);
        }
        return this;
    }

    public TreeNode addAllChildren(Collection<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            addChild(node);
        }
        return this;
    }

    /**
     * Removes a child from this node.
     *
     * @param childNode The removed child node.
     * @return The index of the removed node, or <tt>-1</tt> if the node was not found.
     */
    public int removeChild(TreeNode childNode) {
        for (int i = 0; i < children.size(); i++) {
            // Matching is by index alone. The value returned is the list position, which can
            // differ from the index once siblings have been removed.
            if (childNode.index == children.get(i).index) {
                children.remove(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a list of child nodes.
     *
     * @return The list of all child nodes.
     */
    public List<TreeNode> getChildren() {
        // Read-only view over the live list. Structural changes must go through addChild and
        // removeChild so indexes stay assigned.
        return Collections.unmodifiableList(children);
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * Returns the parent node.
     *
     * @return The parent node of this node.
     */
    public TreeNode getParent() {
        return parent;
    }

    /**
     * Returns the node index.
     *
     * @return The node index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Checks if node has no children.
     *
     * @return True if node is leaf (has no children).
     */
    public boolean isLeaf() {
        return getChildCount() == 0;
    }

    /**
     * Returns the node attached value.
     *
     * @return The attached value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Checks if node is selected.
     *
     * @return True if node is selected.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Marks node as selected.
     *
     * @param selected True if marked as selected.
     */
    public TreeNode setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    /**
     * Makes node expanded (its children are visible).
     *
     * @param expanded True to mark node as expanded.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Checks if node is enabled and expanded.
     *
     * @return True if node is enabled and expanded.
     */
    public boolean isOpen() {
        return enabled && expanded;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Gets path from root to this node.
     *
     * @return The path string.
     */
    public String getPathString() {
        StringBuilder builder = new StringBuilder();
        TreeNode node = this;
        // Walks upward, so the leaf index comes first and the root is left out. A grandchild with
        // index 1 under a child with index 2 gives "1:2". The root itself gives "".
        while (node.parent != null) {
            builder.append(node.getIndex());
            node = node.parent;
            if (node.parent != null) builder.append(PATH_SEPARATOR);
        }
        return builder.toString();
    }

    public int getDepth() {
        TreeNode node = this;
        int depth = 0;
        // Root is depth 0 and its direct children are depth 1.
        while (node.parent != null) {
            node = node.parent;
            ++depth;
        }
        return depth;
    }

    public boolean isLastChild() {
        if (isRoot()) {
            return false;
        }
        int size = parent.children.size();
        // Compares by index, so only a sibling with the same index can match.
        return size > 0 && parent.children.get(size - 1).index == this.index;
    }

    /**
     * @param holder The NodeViewHolder used to display the node.
     * @see NodeViewHolder#createNodeView()
     */
    public TreeNode setHolder(NodeViewHolder holder) {
        this.holder = holder;
        if (holder != null) {
            // Back-link so createNodeView can read this node's value.
            holder.node = this;
        }
        return this;
    }

    public TreeNode setOnClickListener(OnNodeClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public OnNodeClickListener getOnClickListener() {
        return clickListener;
    }

    public TreeNode setOnLongClickListener(OnNodeLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public OnNodeLongClickListener getOnLongClickListener() {
        return longClickListener;
    }

    public NodeViewHolder getHolder() {
        return holder;
    }

    public boolean isFirstChild() {
        if (!isRoot()) {
            List<TreeNode> parentChildren = parent.children;
            // Identity is the index, as in isLastChild.
            return !parentChildren.isEmpty() && parentChildren.get(0).index == this.index;
        } else {
            return false;
        }
    }

    public boolean isRoot() {
        return parent == null;
    }

    public TreeNode getRoot() {
        TreeNode node = this;
        while (node.parent != null) {
            node = node.parent;
        }
        return node;
    }

    /**
     * A convenience class to create and bind view to a node.
     *
     * @see #createNodeView()
     */
    public static abstract class NodeViewHolder<E> {

        protected TreeNode node;
        protected Context context;
        protected TreeViewAdapter treeView;

        private View wrapperView;
        protected int level;

        public NodeViewHolder(Context context) {
            this.context = context;
        }

        /**
         * @return The wrapper view with node indent. {@link #createNodeView()} is wrapped into
         * this view.
         */
        public View getWrapperView() {
            // Built once and cached. The level is read only on this first build, so a setLevel
            // call after that does not change the indent.
            if (wrapperView != null) return wrapperView;
            View nodeView = createNodeView();
            TreeNodeWrapperView wrapper = new TreeNodeWrapperView(nodeView.getContext(), getLevel());
            wrapper.addNodeView(nodeView);
            wrapperView = wrapper;
            return wrapperView;
        }

        /**
         * Called when node selection is toggled.
         *
         * @param selected The new selection value.
         */
        public void onSelectionChanged(boolean selected) {
        }

        /**
         * Called when node expansion is toggled.
         *
         * @param expanded The new expanded value.
         */
        public void onExpandChanged(boolean expanded) {
        }

        public void setTreeView(TreeViewAdapter treeView) {
            this.treeView = treeView;
        }

        public TreeViewAdapter getTreeView() {
            return treeView;
        }

        public void setLevel(int i) {
            level = i;
        }

        /**
         * Creates the node view by calling {@link #bindNodeView} with the node and its value.
         *
         * @return The node view.
         */
        public View createNodeView() {
            // Unchecked cast. A value that is not of type E fails only where bindNodeView uses it.
            return bindNodeView(node, (E) node.getValue());
        }

        /**
         * Creates node view so that it does not have any parent view.
         *
         * @param node  The node.
         * @param value node.getValue()
         * @return The node view.
         */
        public abstract View bindNodeView(TreeNode node, E value);

        /**
         * Returns the container for child item views inside the wrapper view.
         */
        public ViewGroup getItemsContainer() {
            // Builds the wrapper if needed. The wrapper's layout must contain R.id.node_items.
            return (ViewGroup) getWrapperView().findViewById(R.id.node_items);
        }

        public boolean isViewCreated() {
            return wrapperView != null;
        }

        public int getLevel() {
            return level;
        }
    }

    public interface OnNodeClickListener {
        void onNodeClick(TreeNode node, Object item);
    }

    public interface OnNodeLongClickListener {
        boolean onNodeLongClick(TreeNode node, Object item);
    }


}
