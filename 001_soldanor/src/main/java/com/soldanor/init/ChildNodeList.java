package com.soldanor.init;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * 
 * Internal class. A NodeList of the element children of an element, in
 * document order.
 *
 */
public class ChildNodeList extends ListNodeList {
    
    public ChildNodeList(Element parent) {
        super(new ArrayList<Node>());
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                nodes.add(n);
            }
        }
    }
}
