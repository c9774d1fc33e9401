/*
 * Lists the kinds of request, each with a text label, and maps an incoming label back to its
 * constant.
 */
package diagnostic.online.enums;

public enum DosRequestTypeEnum {
  URL_WEB_VIEW("UrlWebView"),
  URL_ONLY("UrlOnly"),
  URL_JAVA("UrlJava"),
  FORM_POST("FormPost"),
  BODY_POST("BodyPost"),
  START_ACTIVITY("StartActivity"),
  OPEN_UI("OpenUi");

  private String requestType;

  private DosRequestTypeEnum(String requestType) {
    this.requestType = requestType;
  }

  /**
   * Labels match ignoring case, so "formpost" gives FORM_POST; an unknown label, or null, makes
   * the loop finish and the method returns null, which callers must check.
   */
  public static DosRequestTypeEnum toDosRequestTypeEnum(String requestType) {
    for (DosRequestTypeEnum drte : DosRequestTypeEnum.values()) {
      if (drte.getRequestType().equalsIgnoreCase(requestType)) {
        return drte;
      }
    }

    return null;
  }

  /**
   * @return the requestType
   */
  public String getRequestType() {
    return requestType;
  }
}
