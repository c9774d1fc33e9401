package com.evtavo.connect.physics.utils;

/** What the app tells the connection layer about the adapter in use. */
public interface ConnectIService {
    boolean isBluetooth2505();
}
