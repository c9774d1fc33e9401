/*
 * Runnable holding two untyped values whose meaning depends on kind. For kind 0 they are a
 * DiagnoseNetDataRequest and an Integer progress passed to updateHoriBarProgress. Otherwise they
 * are an ArrayList and a DiagnoseCallback passed to handleDataStreamValueList.
 */
package com.evtavo.diagnosebase.basic.logic;

/** Runnable with two captured values; {@code kind} selects the action. */
public final class ListRunnableDispatch implements Runnable {
    public final int kind;
    public final Object first, second;
    public ListRunnableDispatch(Object first, Object second, int kind) {
        this.kind=kind; this.first=first; this.second=second;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: DiagnoseNetDataRequest$setDiagDataForRequsetWebService$6$1.updateHoriBarProgress((DiagnoseNetDataRequest) first, (Integer) second); break;
            default: TransDiagInfoLogic.handleDataStreamValueList((java.util.ArrayList) first, (com.evtavo.diagnosebase.listenter.DiagnoseCallback) second); }
    }
}
