package com.evtavo.connect.physics.simulator;

/** Answers the commands written to the simulator link. */
public interface ISimulatorDataProcessor {
    byte[] process(byte[] request);
}
