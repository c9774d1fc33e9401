package diagnostic.online.enums;

/**
 * Token status codes 0 to 3 map to a named state. UNKNOWN carries code 4 but is also the result
 * for any unmatched code.
 */
public enum CcTokenStatusEnum {
  AVAILABLE    (0, "Available"),
  DELETED      (1, "Deleted"),
  LOGOUT       (2, "Logout"),
  UNAVAILABLE  (3, "Unavailable"),
  UNKNOWN (4, "Unknown");

  private int ccTokenStatus = 0;
  private String name;

  private CcTokenStatusEnum(int ccTokenStatus, String name) {
    this.ccTokenStatus = ccTokenStatus;
    this.name = name;
  }

  /**
   * @param ccTokenStatus status code
   * @return the matching status, or UNKNOWN when the code is out of range
   */
  public static CcTokenStatusEnum toCcTokenStatusEnum(int ccTokenStatus) {
    // Codes outside 0..3 never reach the loop, so even 4 comes back as UNKNOWN through this guard.
    if (ccTokenStatus < 0 || ccTokenStatus >= 4) {
      return UNKNOWN;
    }

    for (CcTokenStatusEnum ctse : CcTokenStatusEnum.values()) {
      if (ctse.getCcTokenStatus() == ccTokenStatus) {
        return ctse;
      }
    }

    return UNKNOWN;
  }

  /**
   * @return the ccTokenStatus
   */
  public int getCcTokenStatus() {
    return ccTokenStatus;
  }

  /**
   * @return the name
   */
  public String getName() {
    return name;
  }
}
