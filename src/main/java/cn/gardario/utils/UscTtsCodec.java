/*
 * Java front end for a native codec that turns byte arrays into an encoded form with compress and
 * back with extract, using a native handle kept in the handle field. The constructor calls
 * init(DISABLED), which releases any earlier handle and has CodecInit supply a new one. release
 * frees that handle and resets it to 0. Errors come back through an optional one-element int
 * array, pMonitor, holding the negative codes declared here, and getErrorMessage turns a code into
 * text. The Java side rejects null and empty input before any native call and maps exceptions from
 * the native calls to ERR_INTERNAL_CALL.
 */
package cn.gardario.utils;

public class UscTtsCodec {
    /**
     * 功能: 系统编码解码模式标识的enable/disable
     */
    public static final boolean ENABLED = true;
    /**
     * Passed to init as bMode; the constructor uses DISABLED.
     */
    public static final boolean DISABLED = false;

    /**
     * 功能: 接口返回的错误码
     */
    public static final int ERR_SUCCESS = -10000;
    /**
     * The codes count down by one from ERR_SUCCESS, which is -10000, so success is not 0; compare
     * pMonitor[0] with ERR_SUCCESS, not with zero.
     */
    public static final int ERR_INVALID_PARAMS = -9999;
    public static final int ERR_INTERNAL_CALL = -9998;
    public static final int ERR_SOURCE_DATA = -9997;
    public static final int ERR_ENCODE = -9996;
    public static final int ERR_DECODE = -9995;

    public static final int ERR_JNI_NULL_INPUT = -9994;
    public static final int ERR_JNI_HANDLE_ZERO = -9993;
    public static final int ERR_JNI_SOURCE_LENGTH = -9992;
    public static final int ERR_JNI_MODE = -9991;
    /**
     * ERR_JAVA_NULL_INPUT, ERR_JAVA_EMPTY_INPUT and ERR_JAVA_OUTPUT_EMPTY are written by the Java
     * checks in compress and extract. Of the remaining codes, the Java code here writes only
     * ERR_INTERNAL_CALL.
     */
    public static final int ERR_JAVA_NULL_INPUT = -9990;
    public static final int ERR_JAVA_EMPTY_INPUT = -9989;
    public static final int ERR_JAVA_OUTPUT_EMPTY = -9988;
    /**
     * A value of 0 means no native codec is held, and release then skips CodecFini.
     */
    private long handle = 0;

    /**
     * 功能:解码器的初始化动作
     */
    public UscTtsCodec() {
        init(DISABLED);
    }

    /**
     * 功能:解码器的反初始化动作,释放资源
     * @return
     * 错误码:
     * ERR_SUCCESS 表示执行成功
     */
    public int release() {
        int ret = ERR_SUCCESS;
        // The handle is reset to 0 even if CodecFini reports an error, so a second release returns
        // ERR_SUCCESS without calling native code again.
        if (handle != 0) {
            ret = CodecFini(handle);
        }
        handle = 0;
        return ret;
    }

    /**
     * 功能:还原解码数据
     * @param pData  待处理的数据
     * @param pMonitor  返回的错误码
     * @return
     * 错误码:
     * ERR_SUCCESS 表示执行成功
     */
    public byte[] extract(final byte[] pData, int[] pMonitor) {
        // Starts null, so every early break returns null.
        byte[] pRet = null;
        // A loop that runs once lets each failed check break to the single return.
        do {
            if (pData == null) {
                if (pMonitor != null) {
                    pMonitor[0] = ERR_JAVA_NULL_INPUT;
                }
                // When pMonitor is null, the caller learns of the failure only from the null
                // result.
                break;
            }
            if (pData.length == 0) {
                if (pMonitor != null) {
                    pMonitor[0] = ERR_JAVA_EMPTY_INPUT;
                }
                break;
            }

            try {
                // Exceptions from native code leave the result null and, when pMonitor is given,
                // report ERR_INTERNAL_CALL. Unlike compress, an empty array is
                // returned as it is.
                pRet = this.CodecExtract(handle, pData, pMonitor);
            } catch (Exception e) {
                System.out.println("CodecExtract exceptions");
                if (pMonitor != null) {
                    pMonitor[0] = ERR_INTERNAL_CALL;
                }
            }
        } while (false);
        // After a native call that did not throw, pMonitor[0] holds whatever the native side
        // wrote; the Java code never writes ERR_SUCCESS itself.
        return pRet;
    }

    /**
     * 功能:解码器的初始化动作,申请并初始化资源空间
     * @param bMode  系统运行状态可操作配置项
     * @return
     * 错误码:
     * ERR_SUCCESS 表示执行成功, 返回 handle 不为 0
     * ERR_INVALID_PARAMS 表示用户输入invalid, 返回 handle 为 0
     */
    public int init(boolean bMode) {
        // One-element array through which CodecInit hands back the new handle.
        long[] handles = new long[1];
        int ret = ERR_SUCCESS;
        // Frees the codec from any earlier init first, so calling init twice does not keep two
        // native handles.
        release();
        ret = CodecInit(handles, bMode);
        // Stored whatever ret is; per the doc comment it is 0 on ERR_INVALID_PARAMS, and compress
        // and extract then pass 0 to the native side.
        handle = handles[0];
        return ret;
    }

    /**
     * 功能:返回错误码
     * @param errCode 待检查的错误码
     * @return String 可以被用户读取并理解的错误码信息
     */
    public String getErrorMessage(int errCode) {
        // Any value not listed here, including 0, falls to the default text.
        switch (errCode) {
            case ERR_SUCCESS:
                return "success now !go on!";
            case ERR_INVALID_PARAMS:
                return "input params invalid!";
            case ERR_INTERNAL_CALL:
                return "internal call invalid!";
            case ERR_SOURCE_DATA:
                return "source data error!";
            case ERR_ENCODE:
                return "encode error!";
            case ERR_DECODE:
                return "decode error!";
            case ERR_JNI_NULL_INPUT:
                return "jni input null invalid!";
            case ERR_JNI_HANDLE_ZERO:
                return "jni input handle 0!";
            case ERR_JNI_SOURCE_LENGTH:
                return "jni input source length invalid!";
            case ERR_JNI_MODE:
                return "jni input mode invalid!";
            case ERR_JAVA_NULL_INPUT:
                return "java input null invalid!";
            case ERR_JAVA_EMPTY_INPUT:
                return "java input byte length is zero!";
            case ERR_JAVA_OUTPUT_EMPTY:
                return "java output byte length is zero!";
            default:
                return "not error code!";
        }
    }

    /**
     * 功能:系统编码接口:将输入的数据转化成 系统编码格式 的数据输出
     * @param pData 待压缩的数据
     * @param pMonitor 返回的错误码
     * @return
     * 错误码:
     * ERR_SUCCESS 表示执行成功
     */
    public byte[] compress(final byte[] pData, int[] pMonitor) {
        byte[] pRet = null;

        do {
            if (pData == null) {
                if (pMonitor != null) {
                    pMonitor[0] = ERR_JAVA_NULL_INPUT;
                }
                break;
            }
            if (pData.length == 0) {
                if (pMonitor != null) {
                    pMonitor[0] = ERR_JAVA_EMPTY_INPUT;
                }
                break;
            }

            try {
                // The caller's pMonitor, possibly null, is handed straight to native code.
                pRet = this.CodecCompress(handle, pData, pMonitor);
            } catch (Exception e) {
                System.out.println("CodecCompress exceptions");
                if (pMonitor != null) {
                    pMonitor[0] = ERR_INTERNAL_CALL;
                }
            }

            // This runs only when the caller supplied pMonitor and it reads ERR_SUCCESS. For
            // example, a successful call that returns a zero-length array becomes null with
            // ERR_JAVA_OUTPUT_EMPTY. Without pMonitor, an empty array is returned as it is.
            if ((pMonitor != null) && (ERR_SUCCESS == pMonitor[0])) {
                if ((pRet == null) || (pRet.length == 0)) {
                    pMonitor[0] = ERR_JAVA_OUTPUT_EMPTY;
                    pRet = null;
                }
            }
        } while (false);
        return pRet;
    }

    /**
     * Each native call receives the handle from init and may receive a null pMonitor.
     */
    private native byte[] CodecCompress(long handle, final byte[] pData, int[] pMonitor);

    private native byte[] CodecExtract(long handle, final byte[] pData, int[] pMonitor);

    private native int CodecFini(long handle);

    /**
     * init reads the new handle from handle[0] after this call returns.
     */
    private native int CodecInit(long[] handle, boolean bMode);
}
