/*
 * Shared base for every DPU link. A subclass opens its transport and passes the streams to
 * onConnected, which stores them, sets the state to 3, starts a daemon ReadByteDataStream thread
 * and broadcasts success. onConnectFail, the read thread's exit and closeDevice each set the state
 * back to 0 and broadcast failure or disconnection. The command slot and wait flag are volatile
 * because the thread that writes a command and the read thread that stores its answer are
 * different threads. Every broadcast carries the serial number as deviceName and the isFix flag.
 */
package com.evtavo.connect.physics.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.LinkParameters;
import com.evtavo.connect.physics.listener.OnIpGeneralListener;
import com.evtavo.connect.physics.utils.remote.ReadByteDataStream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * What every link shares: the command/answer slot, the state (3 = connected), the streams and
 * the read thread that hands DPU frames on.
 */
public abstract class BasePhysics implements IPhysics {
    protected final Context mContext;
    protected boolean mIsFix;
    protected String mSerialNo;
    /**
     * Starts as the empty string, not null, so getCommand gives a non-null value before the first
     * setCommand.
     */
    private volatile String mCommand = "";
    private volatile boolean mCommandWait;
    private boolean mCommandStatus = true;
    /**
     * Only 0 (not connected) and 3 (connected) are set in this class. It is volatile because the
     * read thread's exit changes it while other threads call getState.
     */
    protected volatile int mState = 0;
    protected InputStream mInputStream;
    protected OutputStream mOutputStream;
    private ReadByteDataStream mReadByteDataStream;
    protected LinkParameters mLinkParameters;
    private boolean mIsRemoteClientDiagnoseMode;
    private boolean mIsSupportOneRequestMoreAnswerDiagnoseMode;
    private OnIpGeneralListener<String> mOnGeneralListener;
    private IAssitsPhysicsMatcher mAssitsPhysicsMatcher;

    protected BasePhysics(Context context, boolean isFix, String serialNo) {
        mContext = context;
        mIsFix = isFix;
        mSerialNo = serialNo;
    }

    /** Takes the link's streams, starts reading and tells the app the DPU is connected. */
    protected void onConnected(InputStream in, OutputStream out) {
        mInputStream = in;
        mOutputStream = out;
        mState = 3;
        // The reader gets this link, so it can fill the answer slot. It also gets both streams,
        // onReadExit to run when it stops, and the transparent callback fetched once at connect
        // time.
        mReadByteDataStream = new ReadByteDataStream(this, in, out, this::onReadExit,
                DeviceFactoryManager.getInstance().getTransparentCallback());
        Thread thread = new Thread(mReadByteDataStream, "ReadByteDataStream");
        // A daemon thread, so an open link never keeps the process alive on its own.
        thread.setDaemon(true);
        thread.start();
        // Sent only after the state is 3 and the reader is running, so a receiver that calls
        // getState sees the link as connected.
        broadcast(ACTION_DPU_DEVICE_CONNECT_SUCCESS);
    }

    protected void onConnectFail() {
        mState = 0;
        broadcast(ACTION_DPU_DEVICE_CONNECT_FAIL);
    }

    private void onReadExit() {
        mState = 0;
        broadcast(ACTION_DPU_DEVICE_CONNECT_DISCONNECTED);
    }

    protected void broadcast(String action) {
        // With no context nothing is announced, but the state change made by the caller still
        // holds.
        if (mContext != null) {
            Intent intent = new Intent(action);
            intent.putExtra("deviceName", getDeviceName());
            intent.putExtra("isFix", mIsFix);
            mContext.sendBroadcast(intent);
        }
    }

    @Override
    public String getCommand() { return mCommand; }

    @Override
    public void setCommand(String command) { mCommand = command; }

    @Override
    public boolean getCommand_wait() { return mCommandWait; }

    @Override
    public void setCommand_wait(boolean wait) { mCommandWait = wait; }

    @Override
    public void setCommandStatus(boolean status) { mCommandStatus = status; }

    @Override
    public OutputStream getOutputStream() { return mOutputStream; }

    @Override
    public Context getContext() { return mContext; }

    @Override
    public String getDeviceName() { return mSerialNo; }

    @Override
    public int getState() { return mState; }

    @Override
    public void closeDevice() {
        // Cancels and drops the reader first, so its exit path is not left holding this link's old
        // streams.
        if (mReadByteDataStream != null) {
            mReadByteDataStream.cancel();
            mReadByteDataStream = null;
        }
        mInputStream = null;
        mOutputStream = null;
        // Recorded before the reset, so the disconnect broadcast goes out only for a link that was
        // connected. Closing a failed or already closed link stays silent.
        boolean wasConnected = mState == 3;
        mState = 0;
        if (wasConnected) {
            broadcast(ACTION_DPU_DEVICE_CONNECT_DISCONNECTED);
        }
    }

    @Override
    public void physicalCloseDevice() { closeDevice(); }

    @Override
    public void setLinkParameters(LinkParameters parameters) { mLinkParameters = parameters; }

    @Override
    public void setIsTruckReset(boolean isTruckReset) { }

    @Override
    public boolean getIsRemoteClientDiagnoseMode() { return mIsRemoteClientDiagnoseMode; }

    @Override
    public void setIsRemoteClientDiagnoseMode(boolean b) { mIsRemoteClientDiagnoseMode = b; }

    @Override
    public boolean getIsSupportOneRequestMoreAnswerDiagnoseMode() { return mIsSupportOneRequestMoreAnswerDiagnoseMode; }

    @Override
    public void setIsSupportOneRequestMoreAnswerDiagnoseMode(boolean b) { mIsSupportOneRequestMoreAnswerDiagnoseMode = b; }

    /** For the links that serve as an assist device (IAssitsPhysics): the writes they take. */
    public IAssitsPhysicsMatcher getAssitsPhysicsMatcher() { return mAssitsPhysicsMatcher; }

    public void setAssitsPhysicsMatcher(IAssitsPhysicsMatcher matcher) { mAssitsPhysicsMatcher = matcher; }

    public IPhysics getPhysics() { return this; }

    @Override
    public OnIpGeneralListener<String> getOnGeneralListener() { return mOnGeneralListener; }

    @Override
    public void setOnGeneralListener(OnIpGeneralListener<String> listener) { mOnGeneralListener = listener; }

    /**
     * The repair protocol's steps are not in this program: the run reports failure at once, with no step
     * named, and the caller shows its general firmware tip. The caller starts the run off the main thread
     * and shows the result on its screen, so the result is handed to the main thread.
     */
    @Override
    public void updateDownloadBinPlus() {
        // Read once into a local, so the posted task uses the listener present at call time even
        // if setOnGeneralListener replaces it before the task runs. With no listener nothing is
        // posted.
        OnIpGeneralListener<String> listener = mOnGeneralListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onFailure(new UnsupportedOperationException("updateDownloadBinPlus"), ""));
        }
    }
}
