/*
 * Message.what codes for the Messenger exchange between the UI and SpecialFunctionService.
 * ClientMsg codes travel from the UI to the service, and ServiceMsg codes travel back. The two
 * ranges, 0 to 2 and 1001 to 1004, do not overlap, so a code identifies its direction.
 */
package com.belrelix.welderen.specialfunction.service;

public class MessageInfo {
    public static class ClientMsg {
        //客户端UI发送到服务的初始化消息
        public static final int CLIENT_INIT_MESSAGE = 0;
        //客户端UI发送到服务的UI按钮对象
        public static final int CLIENT_TO_DIAGNOSE_DATA_BACK_BEAN = 1;
        //客户端UI发送到服务的字符串数据
        public static final int CLIENT_TO_DIAGNOSE_DATA_STRING = 2;
    }

    public static class ServiceMsg {
        //服务发送到客户端的数据
        public static final int SERVICE_TO_UI_DIAGNOSE_DATA = 1001;
        //服务初始化参数出错
        public static final int SERVICE_TO_UI_DIAGNOSE_PARAM_NULL = 1002;
        //服务退出当前功能
        public static final int SERVICE_TO_UI_DIAGNOSE_EXIT_FUNCTION = 1003;
        //服务加载so失败
        public static final int SERVICE_TO_UI_LOAD_SO_FAILED = 1004;
    }
}
