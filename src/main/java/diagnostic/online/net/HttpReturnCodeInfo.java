package diagnostic.online.net;

import diagnostic.online.util.HttpReturnCodeUtil;

/**
 * A return code with its name and reason phrase. The JSON output itself is produced by
 * HttpReturnCodeUtil.toJsonStr.
 */
public class HttpReturnCodeInfo {
  private int returnCode;
  private String name;
  private String reasonPhrase;

  /**
   * @param returnCode
   * @param name
   * @param reasonPhrase
   */
  public HttpReturnCodeInfo(int returnCode, String name, String reasonPhrase) {
    this.returnCode = returnCode;
    this.name = name;
    this.reasonPhrase = reasonPhrase;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    HttpReturnCodeInfo other = (HttpReturnCodeInfo) obj;
    if (this.returnCode != other.returnCode) {
      return false;
    }
    return true;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }

  /**
   * @return the reasonPhrase
   */
  public String getReasonPhrase() {
    return reasonPhrase;
  }

  /**
   * @return the returnCode
   */
  public int getReturnCode() {
    return returnCode;
  }

  /**
   * @return this.returnCode + ""
   */
  public String getReturnCodeStr() {
    return String.valueOf(this.returnCode);
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // Depends only on returnCode, to stay consistent with equals. For example, code 200 hashes to
    // 31 + 200 = 231.
    result = prime * result + this.returnCode;
    return result;
  }

  /**
   * @return JSON string of this return code
   */
  public String toJsonStr() {
    // Passes a null detail and a status of 0.
    return HttpReturnCodeUtil.toJsonStr(this, null, 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("HttpReturnCodeInfo [returnCode=");
    sb.append(this.returnCode);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", reasonPhrase=");
    sb.append(this.reasonPhrase);
    sb.append("]");
    return sb.toString();
  }

  /**
   * @param httpStatusCode
   * @return JSON string of this return code
   */
  public String toJsonStr(int httpStatusCode) {
    return HttpReturnCodeUtil.toJsonStr(this, null, httpStatusCode);
  }

  /**
   * @param detail
   * @return JSON string of this return code
   */
  public String toJsonStr(String detail) {
    // Passes a status of 0 along with the given detail.
    return toJsonStr(detail, 0);
  }

  /**
   * @param detail
   * @param httpStatusCode
   * @return JSON string of this return code
   */
  public String toJsonStr(String detail, int httpStatusCode) {
    return HttpReturnCodeUtil.toJsonStr(this, detail, httpStatusCode);
  }
}
