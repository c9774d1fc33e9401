// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a one-argument factory (the
// generated modules register scene factories with it).
package com.xiaojinzi.component.support;

public interface Function1<T, R> {
    R apply(T t);
}
