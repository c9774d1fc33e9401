/*
 * Runtime exception that carries an integer error id alongside its message, and callers can read
 * or replace that id after construction. The constructors that take only a message or only a cause
 * set the id to INTERNAL_SERVER_ERROR's return code, while the other two store the id they are
 * given.
 */
package diagnostic.online.exception;

import diagnostic.online.util.HttpReturnCodeUtil;

public class DiagnosticOnlineRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 19700101000000L;

  /**
   * 默认错误ID编号=HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCode()
   */
  private int errorId;

  /**
   * @param message
   */
  public DiagnosticOnlineRuntimeException(String message) {
    super(message);
    this.errorId = HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCode();
  }

  /**
   * @return the errorId
   */
  public int getErrorId() {
    return errorId;
  }

  /**
   * @param errorId
   */
  public void setErrorId(int errorId) {
    this.errorId = errorId;
  }

  @Override
  public String toString() {
    // The superclass text (class name and message) comes first, then the id and the message again
    // in brackets.
    return super.toString() +
        " DiagnosticOnlineBaseException [errorId=" + this.errorId +
        ", message=" + this.getMessage() + "]";
  }

  /**
   * @param cause
   */
  public DiagnosticOnlineRuntimeException (Throwable cause) {
    // Built from a cause, Throwable takes the cause's toString as this exception's message.
    super(cause);
    this.errorId = HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCode();
  }

  /**
   * @param errorId
   * @param message
   */
  public DiagnosticOnlineRuntimeException(int errorId, String message) {
    super(message);
    HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCode();
    this.errorId = errorId;
  }

  /**
   * @param errorId
   * @param message
   * @param cause
   */
  public DiagnosticOnlineRuntimeException (int errorId, String message, Throwable cause) {
    super(message, cause);
    HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCode();
    this.errorId = errorId;
  }
}
