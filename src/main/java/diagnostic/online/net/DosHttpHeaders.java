/*
 * Names for HTTP headers, all lowercase strings without separators, kept as public static
 * constants; the class holds no state and no methods, so code reads these fields directly instead
 * of repeating the literals.
 */
package diagnostic.online.net;

public class DosHttpHeaders {
  public static final String DEVICE_ID           = "deviceid";
  public static final String X_DOS_DEVICE_ID     = "xdosdeviceid";
  public static final String X_DOS_ACCESS_ID     = "xdosaccessid";
  public static final String X_DOS_RETURN_CODE   = "xdoscode";
  public static final String X_DOS_APP_LOCALE    = "xdosapplocale";
  public static final String X_DOS_SYSTEM_LOCALE = "xdossystemlocale";
  public static final String X_DOS_SIGN_KEY_TYPE = "xdossignkeytype";
  public static final String X_DOS_SIGN_KEY      = "xdossignkey";
  public static final String X_DOS_REQUEST_ID    = "xdosrequestid";
  public static final String X_DOS_LOCATION_INFO = "xdoslocationinfo";
  public static final String X_DOS_HOST_ZERO = "xdoshostzero";
}
