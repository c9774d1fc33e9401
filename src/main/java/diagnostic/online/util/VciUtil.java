/*
 * Validates VCI serial numbers as exactly twelve ASCII letters or digits and extracts their
 * product part.
 */
package diagnostic.online.util;

public class VciUtil
{
    /**
     * VCI的SN（序列号）的正则表达式字符串.
     */
    public static final String VCI_SN_PATTERN = "^[0-9A-Za-z]{12}$";
    
    private VciUtil()
    {
    
    }
    
    public static String getProductSn(final String sn)
    {
        // E.g. "ABCDE1234567" gives "ABCDE"; invalid or null input gives "".
        if (isVciSn(sn))
        {
            return sn.substring(0, 5);
        }
        else
        {
            return "";
        }
    }
    
    public static boolean isVciSn(final String sn)
    {
        return sn != null && sn.matches(VCI_SN_PATTERN);
    }
}
