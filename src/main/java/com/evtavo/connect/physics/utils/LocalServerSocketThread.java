/*
 * Binds a loopback server socket on a system-chosen port with a backlog of one and serves one
 * client at a time. Bytes read from the client go to DeviceFactoryManager.write, and send writes
 * hex text as raw bytes to the current client. When a client ends or fails, its socket is closed
 * and the loop accepts the next client, until stopThread clears the run flag and closes the
 * server.
 */
package com.evtavo.connect.physics.utils;


import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.DeviceFactoryManager;
import com.zenmeno.tpms.util.ByteHexHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The local (loopback) server socket the diagnosis engine talks to: what the engine writes goes to
 * the DPU through DeviceFactoryManager.write, and DPU frames given to send() go back to the engine.
 */
public class LocalServerSocketThread extends Thread {
    private static final String TAG = "LocalServerSocketThread";
    private final DeviceFactoryManager mDeviceFactoryManager;
    private ServerSocket mLocalServerSocket;
    private volatile Socket mActiveSocket;
    private volatile boolean mIsRun = true;

    public LocalServerSocketThread(DeviceFactoryManager deviceFactoryManager) {
        mDeviceFactoryManager = deviceFactoryManager;
        setDaemon(true);
        try {
            // Port 0 lets the system choose the port, which callers read through
            // getLocalServerSocket. If binding fails, the field stays null and run returns at
            // once.
            mLocalServerSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        } catch (Throwable e) {
            MLog.e(TAG, "bind error " + e);
            mLocalServerSocket = null;
        }
    }

    public ServerSocket getLocalServerSocket() {
        return mLocalServerSocket;
    }

    @Override
    public void run() {
        byte[] buffer = new byte[5 * 1024];
        while (mIsRun && mLocalServerSocket != null) {
            try {
                Socket socket = mLocalServerSocket.accept();
                mActiveSocket = socket;
                InputStream in = socket.getInputStream();
                int n;
                // End of stream (-1) ends this client. The buffer is reused, so each write is
                // given only its first n bytes.
                while (mIsRun && (n = in.read(buffer)) > 0) {
                    mDeviceFactoryManager.write(buffer, n);
                }
            } catch (Throwable e) {
                MLog.e(TAG, "accept error " + e);
                // Once stopThread has closed the server, accept throws and the thread ends here.
                // Any other error drops only the current client.
                if (!mIsRun || mLocalServerSocket.isClosed()) {
                    return;
                }
            } finally {
                stopActiveSocketThread();
            }
        }
    }

    public void send(String output) {
        // Copied to a local because the accept thread may clear the field at any moment. With no
        // client, the frame is dropped.
        Socket socket = mActiveSocket;
        if (socket == null) {
            return;
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(ByteHexHelper.hexStringToBytes(output));
            out.flush();
        } catch (Exception e) {
            MLog.e(TAG, "send error " + e);
        }
    }

    public void stopActiveSocketThread() {
        Socket socket = mActiveSocket;
        mActiveSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stopThread() {
        mIsRun = false;
        stopActiveSocketThread();
        try {
            if (mLocalServerSocket != null) {
                mLocalServerSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        interrupt();
    }
}
