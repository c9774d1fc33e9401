package com.daltania.bean;

import java.io.Serializable;

/**
 * 键值对
 */
public class KeyValue<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private K key;

    private V value;

    public KeyValue() {
        super();
    }

    public KeyValue(K key, V value) {
        super();
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "KeyValue [key=" + key + ", value=" + value + "]";
    }
}
