package com.evtavo.connect.physics.listener;

/** Progress and results of DPU firmware work (DownloadBinUpdate). */
public interface OnDownloadBinListener {
    void OnDownloadBinListener(int event, String result);

    void OnDownloadBinListener(int event, long current, long length);

    void OnDownloadBinCmdListener(String cmdResult);
}
