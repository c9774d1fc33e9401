package org.jsoup.select;

import org.jsoup.nodes.Node;

/**
 * The nodes visitor calls this from tail for every mode; every argument is ignored.
 */
public abstract class b {

    /*
    No-op default for a visitor's tail callback.

    depth: 深度/层次
     */
    public static void a(NodeVisitor visitor, Node root, int depth) {
    }

}
