/*
 * A static helper that ignores its filter, node and depth and gives the same result for every
 * input.
 */
package org.jsoup.select;

import org.jsoup.nodes.Node;

public abstract class a_2 {

    /*
    FilterResult.CONTINUE:缺省返回continue
    */
    public static NodeFilter.FilterResult a(NodeFilter filter, Node node, int depth) {
        return NodeFilter.FilterResult.CONTINUE;
    }
}
