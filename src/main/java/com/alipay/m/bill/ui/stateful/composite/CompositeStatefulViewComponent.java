/*
 * Tree of stateful view nodes that change state together. updateState climbs from any node to the
 * root through getParent, then walks the whole tree depth-first, calling onStateChanged on each
 * node before storing its new state and visiting its children. addChild does not set the child's
 * parent, so setParent also has to be called for updateState on that child to reach the root.
 */
package com.alipay.m.bill.ui.stateful.composite;

import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public abstract class CompositeStatefulViewComponent implements StatefulViewNode {
    private static final String TAG = "CompositStatefulViewComponent";

    private CompositeStatefulViewComponent parent;
    protected List<CompositeStatefulViewComponent> children;
    protected String state;
    /**
     * The list is created on first use; a child added twice is also visited twice.
     */
    public final void addChild(CompositeStatefulViewComponent child) {
        if(children == null) {
            children = new ArrayList<CompositeStatefulViewComponent>();
        }
        children.add(child);
    }

    public final void updateState(String fromState, String toState, Object... args) {
        // Example: called on a grandchild, the loop goes grandchild, child, root, and then the
        // whole tree under the root is updated, not just this node's subtree.
        CompositeStatefulViewComponent parent = this;
        while(parent.getParent() != null) {
            parent = parent.getParent();
        }
        propagateState(parent, fromState, toState, args);
        LogCatLog.d(TAG, "更新视图状态至 " + toState);
    }

    private void propagateState(CompositeStatefulViewComponent node, String fromState, String toState, Object... args) {
        if(node != null) {
            // onStateChanged runs before state is stored, so inside it getState still returns the
            // old value.
            node.onStateChanged(fromState, toState, args);
            LogCatLog.d(TAG, node.getClass().getSimpleName() + " 更新视图状态至 " + toState);
            node.state = toState;
            List<CompositeStatefulViewComponent> children = node.getChildren();
            if(children != null) {
                for(CompositeStatefulViewComponent c : children) {
                    propagateState(c, fromState, toState, args);
                }
            }
        }
    }

    public CompositeStatefulViewComponent getParent() {
        return parent;
    }

    public void setParent(CompositeStatefulViewComponent parent) {
        this.parent = parent;
    }

    public List<CompositeStatefulViewComponent> getChildren() {
        return children;
    }

    public void setChildren(List<CompositeStatefulViewComponent> children) {
        this.children = children;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
