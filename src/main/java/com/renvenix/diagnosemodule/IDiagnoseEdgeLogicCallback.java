package com.renvenix.diagnosemodule;

/**
 * The outcome of the checks before a session starts: the session starts only on success.
 */
public interface IDiagnoseEdgeLogicCallback {
    void diagnoseStartFailed(IDiagnoseEdgeLogic current, IDiagnoseEdgeLogic next);

    void diagnoseStartSuccessfully(IDiagnoseEdgeLogic current, IDiagnoseEdgeLogic next);
}
