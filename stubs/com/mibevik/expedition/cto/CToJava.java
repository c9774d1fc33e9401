// Stand-in for the Java face of the diagnosis engine's native library (it cannot load here), with the member the
// DiagnosticOnline config calls: the engine's diagnosis log is the native library's, so a record handed to it is dropped.
package com.mibevik.expedition.cto;

public class CToJava {

    public static void diagnoseLogRecordForDiagnosticOnline(byte[] content, int offset, int length) {
    }
}
