/*
 * Binds a "return" element that carries a code, a message and a nested software list, which
 * X431PadSoftList turns into X431PadSoft entries. Unrecognised children are ignored, and missing
 * ones stay null.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "return",strict = false)
@Default
@Order(elements = {"code","message","x431PadSoftList"})
public class SoftReturn {

    @Element(required = false,name = "code")
    String code;
    @Element(required = false,name = "message")
    String message;
    @Element(required = false,name = "x431PadSoftList")
    X431PadSoftList x431PadSoftList;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public X431PadSoftList getX431PadSoftList() {
        return x431PadSoftList;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setX431PadSoftList(X431PadSoftList x431PadSoftList) {
        this.x431PadSoftList = x431PadSoftList;
    }

    @Override
    public String toString() {
        return "SoftReturn{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", x431PadSoftList=" + x431PadSoftList +
                '}';
    }
}
