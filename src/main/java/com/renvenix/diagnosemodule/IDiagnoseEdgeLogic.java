package com.renvenix.diagnosemodule;

/**
 * One step of the checks before a session starts (adapter, licence, package); the steps report through
 * IDiagnoseEdgeLogicCallback.
 */
public interface IDiagnoseEdgeLogic {
}
