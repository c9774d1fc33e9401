// Stand-in for BRVAH 3.x (com.chad.library) BaseNodeAdapter: lists a tree of BaseNode rows flat, each node followed
// by its children and then its footer node, each row bound by the BaseNodeProvider of its type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter(List<BaseNode> nodeList) {
        super(null);
        if (nodeList != null && !nodeList.isEmpty()) getData().addAll(flatten(nodeList));
    }

    public BaseNodeAdapter() {
        this(null);
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    public void addFooterNodeProvider(BaseNodeProvider provider) {
        // Here a footer provider is registered like any other, so its rows take one grid span;
        // BRVAH also marks footer node types to span the whole row in a GridLayoutManager.
        addItemProvider(provider);
    }

    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> out = new ArrayList<>();
        for (BaseNode node : nodes) {
            out.add(node);
            // This stub always lists a node's children, whereas BRVAH lists the children of a
            // BaseExpandNode only while that node is expanded, so collapsed groups show their
            // child rows here.
            List<BaseNode> children = node.getChildNode();
            if (children != null && !children.isEmpty()) out.addAll(flatten(children));
            if (node instanceof NodeFooterImp) {
                BaseNode footer = ((NodeFooterImp) node).getFooterNode();
                if (footer != null) out.add(footer);
            }
        }
        return out;
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(flatten(list == null ? new ArrayList<>() : list));
    }

    @Override
    public void setNewInstance(List<BaseNode> list) {
        super.setNewInstance(flatten(list == null ? new ArrayList<>() : list));
    }

    @Override
    public void addData(int position, BaseNode item) {
        List<BaseNode> one = new ArrayList<>();
        one.add(item);
        addData(position, one);
    }

    @Override
    public void addData(BaseNode item) {
        addData(getData().size(), item);
    }

    @Override
    public void addData(Collection<? extends BaseNode> items) {
        addData(getData().size(), items);
    }

    @Override
    public void addData(int position, Collection<? extends BaseNode> items) {
        super.addData(position, flatten(items));
    }

    /** Removes the row and the rows of its children and footer. */
    @Override
    public void removeAt(int position) {
        if (position >= getData().size()) return;
        int count = 1 + flatSizeBelow(getData().get(position));
        for (int i = 0; i < count && position < getData().size(); i++) getData().remove(position);
        notifyDataSetChanged();
    }

    private static int flatSizeBelow(BaseNode node) {
        int size = 0;
        List<BaseNode> children = node.getChildNode();
        if (children != null) for (BaseNode child : children) size += 1 + flatSizeBelow(child);
        if (node instanceof NodeFooterImp && ((NodeFooterImp) node).getFooterNode() != null) size++;
        return size;
    }

    /** Adds data as the last child of parentNode, and its row after the parent's last child row. */
    public void nodeAddData(BaseNode parentNode, BaseNode data) {
        List<BaseNode> children = parentNode.getChildNode();
        if (children == null) return;
        nodeAddData(parentNode, children.size(), data);
    }

    /** Adds data as child number childIndex of parentNode, and its row there in the list. */
    public void nodeAddData(BaseNode parentNode, int childIndex, BaseNode data) {
        List<BaseNode> children = parentNode.getChildNode();
        if (children == null) return;
        int parentIndex = getData().indexOf(parentNode);
        int rowIndex = parentIndex + 1;
        for (int i = 0; i < childIndex && i < children.size(); i++) rowIndex += 1 + flatSizeBelow(children.get(i));
        children.add(childIndex, data);
        if (parentIndex == -1) return;
        List<BaseNode> one = new ArrayList<>();
        one.add(data);
        super.addData(rowIndex, flatten(one));
    }

    public int findParentNode(BaseNode node) {
        int position = getData().indexOf(node);
        for (int i = position - 1; i >= 0; i--) {
            List<BaseNode> children = getData().get(i).getChildNode();
            if (children != null && children.contains(node)) return i;
        }
        return -1;
    }

    public int findParentNode(int position) {
        if (position < 0 || position >= getData().size()) return -1;
        return findParentNode(getData().get(position));
    }
}
