package com.evtavo.connect.physics.impl;

/**
 * The outcome of connecting a link (e.g. the TPMS module over the serial port) before diagnosis starts.
 */
public interface IPhysicsConnectedCallback {
    void connectedSuccessfully();

    void connectedFailed();
}
