/*
 * Fixed catalog of service code and business code pairs, each tagged with a service version
 * string. The constructor sets the three strings once and the getters only read them.
 */
package diagnostic.online.bean;

public enum DosServiceBizEnum {

    COMMON_CONFIG_SERVICE_BASE_CONFIG("CommonConfigService", "BaseConfig", "V1007"),
    COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND("CommonFeedbackService", "FeedbackSend", "V1007");

    private String serviceCode;
    private String bizCode;
    private String serviceVersion;

    /**
     * Arguments are stored in this order: service code, business code, version. Both constants
     * carry the same version string.
     */
    DosServiceBizEnum(String serviceCode, String bizCode, String serviceVersion) {
        this.serviceCode = serviceCode;
        this.bizCode = bizCode;
        this.serviceVersion = serviceVersion;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }
}
