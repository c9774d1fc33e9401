package com.evtavo.connect.physics.utils;

/** The lock a DownloadBinWriteByte holds while its command waits for the DPU's answer. */
public class Bridge {
}
