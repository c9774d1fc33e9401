// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: a failed request of OkGo's own.
package com.lzy.okgo.exception;

public class OkGoException extends Exception {
    public OkGoException(String message) {
        super(message);
    }
}
