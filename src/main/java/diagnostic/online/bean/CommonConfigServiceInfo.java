package diagnostic.online.bean;

/**
 * 与公有服务 CommonConfigService 相关的常量
 */
public class CommonConfigServiceInfo {

    //服务码
    public static final String SERVICE_CODE = "CommonConfigService";

    //服务版本
    public static final String SERVICE_VERSION = "V1007";

}
