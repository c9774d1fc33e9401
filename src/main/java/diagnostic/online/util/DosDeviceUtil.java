/*
 * Creates and checks device IDs. Each ID is a 56-character prefix hashed from the current time and
 * a random UUID, followed by an 8-character sign hashed from that prefix plus DEVICE_ID_SALT, for
 * 64 characters in all.
 */
package diagnostic.online.util;

import com.daltania.util.HashUtil;
import com.daltania.util.StrUtil;

import java.util.Locale;
import java.util.UUID;

public class DosDeviceUtil {
    public static final int DEVICE_ID_PREFIX_LENGTH = 56;
    public static final int DEVICE_ID_SIGN_LENGTH = 8;
    public static final String DEVICE_ID_SALT = "DEVICE_ID_SALT_PLACEHOLDER";

    public static String generateDeviceId() {
        long timestamp = System.currentTimeMillis();
        String uuid = UUID.randomUUID().toString().replace("-", "");
        String rawStr = String.valueOf(timestamp).concat(uuid);
        // Locale.US keeps lowercasing independent of the default locale, which matches the
        // lowercase pattern in isDeviceId.
        String prefixKey = HashUtil.sha256(rawStr).substring(0, DEVICE_ID_PREFIX_LENGTH).toLowerCase(Locale.US);
        String sha256Str = HashUtil.sha256(prefixKey + DEVICE_ID_SALT);
        String signStr = sha256Str.substring(0, DEVICE_ID_SIGN_LENGTH).toLowerCase(Locale.US);
        return prefixKey.concat(signStr);
    }

    /**
     * Checks only the shape, 64 lowercase hex characters; the sign is not recomputed.
     */
    public static boolean isDeviceId(String deviceId) {
        return !StrUtil.isBlank(deviceId) && deviceId.matches("^[0-9a-f]{64}$");
    }
}
