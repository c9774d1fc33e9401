package com.daltania.exception;

/**
 * daltania工具包的运行时异常, 可带错误id(HttpReturnCodeUtil的返回码)
 */
public class DaltaniaRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String errorId;

    public DaltaniaRuntimeException(String message) {
        super(message);
    }

    public DaltaniaRuntimeException(Throwable cause) {
        super(cause);
    }

    public DaltaniaRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DaltaniaRuntimeException(String errorId, String message, Throwable cause) {
        super(message, cause);
        this.errorId = errorId;
    }

    public String getErrorId() {
        return errorId;
    }
}
