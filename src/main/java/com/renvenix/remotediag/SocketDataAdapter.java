package com.renvenix.remotediag;

/**
 * Receives what the remote-assistance socket delivers: the data received and the link's status.
 */
public interface SocketDataAdapter {
    void onReceiveData(String data);

    void onStatusChanged(int status);
}
