package com.daltania.bean;

import java.io.Serializable;

/**
 * 类型-名字-值: 表单项及请求体(type为text/file/byte[], value为String/File/byte[])
 */
public class TypeNameValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;

    private String name;

    private Object value;

    public TypeNameValue() {
        super();
    }

    public TypeNameValue(String type, String name, Object value) {
        super();
        this.type = type;
        this.name = name;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "TypeNameValue [type=" + type + ", name=" + name + ", value=" + value + "]";
    }
}
