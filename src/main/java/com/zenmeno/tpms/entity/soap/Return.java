/*
 * Maps a SOAP "return" element with five optional text children to plain fields for the Simple XML
 * serializer. Because the root is not strict, unknown child elements are skipped, and any child
 * that is absent leaves its field null.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "return",strict = false)
public class Return {

    /**
     * The fields are public and also have getters and setters, so both access paths read and write
     * the same value.
     */
    @Element(name = "cc",required = false)
    public String cc;
    @Element(name = "code",required = false)
    public String code;
    @Element(name = "email",required = false)
    public String email;
    @Element(name = "message",required = false)
    public String message;
    @Element(name = "userName",required = false)
    public String userName;

    public String getCc() {
        return cc;
    }

    public String getCode() {
        return code;
    }

    public String getEmail() {
        return email;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
