/*
 * Presents a list of nodes as a DOM NodeList; subclasses like ChildNodeList fill the protected
 * list after construction.
 */
package com.soldanor.init;

import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Internal class. A NodeList over the given nodes.
 *
 */
public class ListNodeList implements NodeList {
    
    protected final List<Node> nodes;
    
    public ListNodeList(List<Node> nodes) {
        this.nodes = nodes;
    }
    
    public Node item(int index) {
        // Out-of-range indexes return null rather than throwing.
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }
    
    public int getLength() { return nodes.size(); }
}
