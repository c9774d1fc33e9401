package com.evtavo.connect.physics.utils;

/**
 * Reporting hooks for diagnosis clicks, commands and errors. One implementation can be registered
 * through StatisticsHelper.initInstance.
 */
public interface StatisticsIService {



    /**
     * 诊断点击-带有按键ID的
     *
     * @param clickName
     * @param clickId
     */
    void diagnosisClickId(String clickName, String clickId);

    /**
     * 诊断点击
     *
     * @param clickName
     */
    void diagnosisClick(String clickName);

    /**
     * 执行诊断指令的埋点
     *
     * @param commandName
     */
    void diagnosisCommand(String commandName);


    /**
     * 通用的错误埋点
     *
     * @param actionName
     * @param name
     */
    void diagnosisError(String actionName, String name);





    /**
     * 上传诊断指令
     */
    void upLoadDiagnosisCommand();

}
