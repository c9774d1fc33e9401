/*
 * Wraps a Consumer and a mode as a NodeVisitor. head passes the consumer, node and depth to
 * Element.c when the mode is 0, and to Node.a otherwise. tail does nothing.
 */
package org.jsoup.nodes;

import org.jsoup.helper.Consumer;
import org.jsoup.select.NodeVisitor;
import org.jsoup.select.b;

public final class a_2 implements NodeVisitor {

    @Override
    public final void head(Node node, int depth) {
        switch (a) {
            case 0:
                Element.c(b_2, node, depth);
                return;
            default:
                Node.a(b_2, node, depth);
                return;
        }
    }

    @Override
    public final void tail(Node node, int depth) {
        // The switch has only a default case, so every mode reaches b.a, which is empty.
        switch (a) {
            default:
                b.a(this, node, depth);
                break;
        }
    }

    public final int a;
    public final Consumer b_2;


    public a_2(Consumer consumer, int mode) {
        this.a = mode;
        this.b_2 = consumer;
    }
}
