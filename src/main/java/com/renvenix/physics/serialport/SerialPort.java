/*
 * Opens a serial device through a native library, wraps the descriptor in Java input and output
 * streams, and tracks an open or closed state. The no-argument openSerialPort takes device name,
 * baud rate and flow-control flag from the supplied parameters or, when none were given, from
 * PhysicsCommonUtils. It then delegates to the four-argument overload, which gets the descriptor
 * natively, optionally enables hardware flow control, flushes it and builds the streams. Static
 * helpers turn a voltage reading into a rounded number or a status code.
 */
package com.renvenix.physics.serialport;

import android.content.Context;
import android.text.TextUtils;

import com.evtavo.connect.physics.LinkParameters;
import com.evtavo.connect.physics.serialport.util.LibraryLoader;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.PhysicsCommonUtils;
import com.evtavo.connect.physics.utils.Tools;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * @Description 串口打开类
 */
public class SerialPort {
    private static final String TAG = "SerialPort";

    /**
     * Set by the native open on each open attempt; it is null after a failed attempt, and both
     * streams wrap this same descriptor.
     */
    public FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    private Context mContext;
    private LinkParameters.SerialPortParameters mSerialPortParameters;


    /**
     * Holds CLOSE or OPEN; openSerialPort() sets it, and setState lets callers change it without
     * touching the descriptor.
     */
    private int state;

    public static final int CLOSE=0;
    public static final int OPEN=3;


    /**
     * Both streams are created only after a successful open, so these getters return null before
     * then.
     */
    public InputStream getInputStream() {
        return mFileInputStream;
    }
    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }



    public int getState() {
        return state;
    }

    /**
     * SecurityException and IOException are caught and recorded as CLOSE rather than thrown, so
     * callers must check getState afterwards; OPEN is set only when the open call returns
     * normally. The flags argument passed here is 0 in both branches.
     */
    public void openSerialPort() {
        MLog.i(TAG, "open Serial Port");
        try {
            if (mSerialPortParameters != null) {
                if (MLog.isDebug){
                    MLog.d(TAG, mSerialPortParameters.toString());
                }

                openSerialPort(mSerialPortParameters.getDeviceName(),
                        mSerialPortParameters.getBaudRate(),
                        0,
                        mSerialPortParameters.getIsNeedHardwareFlowControl());
            } else {

                    openSerialPort(PhysicsCommonUtils.getInstance().serialName, PhysicsCommonUtils.getInstance().baudRate,0,PhysicsCommonUtils.getInstance().flow);

            }
            setState(OPEN);
        } catch (SecurityException e) {
            e.printStackTrace();
            setState(CLOSE);
        } catch (IOException e) {
            e.printStackTrace();
            setState(CLOSE);
        }

    }

    public SerialPort(Context context) {
        this(context, null);
    }

    public SerialPort(Context context, LinkParameters.SerialPortParameters serialPortParameters) {
        this.mContext = context;
        this.mSerialPortParameters  = serialPortParameters;

        this.state = CLOSE;
        setState(state);
    }


    public  void setState(int state) {
        this.state = state;
    }

    /**
     * 打开串口
     *
     * @param deviceName 串口名称
     * @param baudrate   波特率
     * @param flags      标志
     * @throws IOException
     */
    public void openSerialPort(String deviceName, int baudrate, int flags) throws IOException {
        // Convenience overload that never enables hardware flow control.
        openSerialPort(deviceName, baudrate, flags, false);
    }

    /**
     * 打开串口
     *
     * @param deviceName               串口名称
     * @param baudrate                 波特率
     * @param flags                    标志
     * @param isNeedHardwareFlowControl 是否硬件流控
     * @throws IOException
     */
    public void openSerialPort(String deviceName, int baudrate, int flags, boolean isNeedHardwareFlowControl) throws IOException {
        // A null result from the native open is turned into an IOException before flow control,
        // flush or any stream is touched.
        mFd = open(deviceName, baudrate, flags);
        if (mFd == null) {
            MLog.e(TAG, "open Serial Port fail ");
            throw new IOException();
        } else {
            MLog.e(TAG, "open Serial Port success");
        }

        if (isNeedHardwareFlowControl){
            openHardwareFlowControl();
        }
        // Flow control and the flush are applied to the new descriptor before the streams are
        // created on it.
        tcflush();
        mFileInputStream = new FileInputStream(mFd);
        mFileOutputStream = new FileOutputStream(mFd);
    }




    // JNI
    static {
        // Runs when the class is first initialized, so the library is loaded before any native
        // method here can be called.
        LibraryLoader.load("serial_port");
    }
    private static native int serialPortCheck();

    /**
     * Picks a device file by exact, case-sensitive match on the model string (y10, y22, otherwise
     * a default path), reads its text and divides it by 100, rounded to two decimals: a reading of
     * "1234" gives 12.34. An empty read or "0" gives 0.00. Formatting with Locale.ENGLISH keeps
     * the decimal separator a dot so parseDouble can read the rounded text back.
     */
    public static double bskSerialPortCheck(String xxProjectModel) {
        String serialPortCheckPath="";
        if(xxProjectModel.equals("y10")){
            serialPortCheckPath = "/sys/devices/platform/odm/odm:bsk_misc/mcu_pwr_state";
        }else if(xxProjectModel.equals("y22")){
            serialPortCheckPath = "/sys/devices/platform/bsk_misc/bsk_obd_val";
        }else{
            serialPortCheckPath = "/sys/devices/bsk_misc/batt_val";
        }
        String c700_Vol = Tools.xxProjectBSKReadValueByDeviceFile(serialPortCheckPath);

        if(!TextUtils.isEmpty(c700_Vol)){
            if(c700_Vol.equalsIgnoreCase("0")){
                return 0.00;
            }
            double c700_vol_double = Double.parseDouble(c700_Vol)/100;
            return Double.parseDouble(String.format(Locale.ENGLISH,"%.2f",c700_vol_double));
        }else{
            return 0.00;
        }
    }

    /**
     * 通过读取串口供电电压来判断串口状态
     * 返回1：串口电压获取不到
     * 返回2：电压在2V及以下
     * 返回0：其他情况
     * @return
     */
    public static int xxSerialPortCheckByOBDVoltage(){
        // The exact comparison with 0.00 maps a zero reading to 1; otherwise 1.5 gives 2 and 12.3
        // gives 0.
        double voltage = Tools.getXXProjectBSKOBDVoltage();
        if(voltage==0.00){
            return 1;
        }else if(voltage<=2){
            return 2;
        }else{
            return 0;
        }
    }

    native public void openHardwareFlowControl();
    native public int getReadBufferByte();
    native public void tcflush();
    /**
     * Private, so Java callers reach it only through openSerialPort(String,int,int,boolean), which
     * rejects a null result and builds the streams.
     */
    native private FileDescriptor open(String path, int baudrate, int flags);
    /**
     * Does not update state; state changes only through setState and openSerialPort().
     */
    native public void close();


}
