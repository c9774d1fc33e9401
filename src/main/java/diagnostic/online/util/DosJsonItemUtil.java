/*
 * Holds the JSON member names code, data, detail and message as shared string constants; the
 * private constructor keeps the class from being instantiated.
 */
package diagnostic.online.util;

/**
 * DOS JSON数据项工具类
 */
public class DosJsonItemUtil {
    private DosJsonItemUtil() {
    }

    /**
     * JSON数据项名
     */
    public static final String CODE = "code";
    /**
     * JSON数据项名（数据）
     */
    public static final String DATA = "data";
    /**
     * JSON数据项名
     */
    public static final String DETAIL = "detail";
    /**
     * JSON数据项名（消息）
     */
    public static final String MESSAGE = "message";
}
