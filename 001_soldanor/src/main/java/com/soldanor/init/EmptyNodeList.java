package com.soldanor.init;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * Internal class. A NodeList with no items.
 *
 */
public class EmptyNodeList implements NodeList {
    
    public Node item(int index) { return null; }
    
    public int getLength() { return 0; }
}
