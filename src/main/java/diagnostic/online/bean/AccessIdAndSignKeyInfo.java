/*
 * Holds the credentials used to sign and authorize a request: an access id, a sign key with the
 * key type it belongs to, the value for the token header, and a prefix for the Authorization
 * header value. Instances are filled through one of the constructors or the setters, and nothing
 * is validated, so any field may stay null.
 */
package diagnostic.online.bean;

import com.daltania.util.StrUtil;

/**
 * accessId、signKey 及对应 token 信息的小结构体类<br>
 */
public class AccessIdAndSignKeyInfo {
    private String accessId;        //当前服务的 accessId
    private String signKey;         //此 signKeyType 对应的 signKey
    private String signKeyType;     //创建 sign 使用的 signKeyType
    private String token;           //请求头部 token 字段的值
    private String authorizationValuePrefix;    //添加在请求头 key = Authorization 对应的 value 值前部的字符或字符串

    /**
     * Leaves every field null; callers fill it in through the setters.
     */
    public AccessIdAndSignKeyInfo() {
        super();
    }

    public String getAccessId() {
        return accessId;
    }

    public String getAuthorizationValuePrefix() {
        return authorizationValuePrefix;
    }

    public String getSignKey() {
        return signKey;
    }

    public String getSignKeyType() {
        return signKeyType;
    }

    public String getToken() {
        return token;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAuthorizationValuePrefix(String authorizationValuePrefix) {
        this.authorizationValuePrefix = authorizationValuePrefix;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public void setSignKeyType(String signKeyType) {
        this.signKeyType = signKeyType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AccessIdAndSignKeyInfo [");
        builder.append("accessId=").append(accessId);
        builder.append(", signKeyType=").append(signKeyType);
        // signKey and token go through StrUtil.mask with 3, "***" and 3 rather than being appended
        // verbatim like accessId, signKeyType and the prefix, since toString output ends up in
        // logs.
        builder.append(", signKey=").append(StrUtil.mask(signKey, 3, "***", 3));
        builder.append(", token=").append(StrUtil.mask(token, 3, "***", 3));
        builder.append(", authorizationValuePrefix=").append(authorizationValuePrefix);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Sets only accessId and signKey; signKeyType, token and authorizationValuePrefix stay null.
     */
    public AccessIdAndSignKeyInfo(String accessId, String signKey) {
        super();
        this.accessId = accessId;
        this.signKey = signKey;
    }

    /**
     * Note the parameter order: signKeyType comes before signKey, unlike the two-argument
     * constructor.
     */
    public AccessIdAndSignKeyInfo(
            String accessId, String signKeyType, String signKey, String token, String authorizationValuePrefix) {
        super();
        this.accessId = accessId;
        this.signKeyType = signKeyType;
        this.signKey = signKey;
        this.token = token;
        this.authorizationValuePrefix = authorizationValuePrefix;
    }

}
