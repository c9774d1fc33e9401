/*
 * Carries the serial port settings a link is opened with. A mutable holder wraps an immutable
 * SerialPortParameters value that holds the device name, the baud rate and a hardware flow control
 * flag.
 */
package com.evtavo.connect.physics;

/** Settings a link is opened with. */
public class LinkParameters {
    /**
     * Null until set, and getSerialPortParameters returns null until then.
     */
    private SerialPortParameters mSerialPortParameters;

    public SerialPortParameters getSerialPortParameters() {
        return mSerialPortParameters;
    }

    public void setSerialPortParameters(SerialPortParameters serialPortParameters) {
        mSerialPortParameters = serialPortParameters;
    }

    public static class SerialPortParameters {
        private final String mDeviceName;
        private final int mBaudRate;
        private final boolean mIsNeedHardwareFlowControl;

        /**
         * The two-argument form turns hardware flow control off.
         */
        public SerialPortParameters(String deviceName, int baudRate) {
            this(deviceName, baudRate, false);
        }

        public SerialPortParameters(String deviceName, int baudRate, boolean isNeedHardwareFlowControl) {
            mDeviceName = deviceName;
            mBaudRate = baudRate;
            mIsNeedHardwareFlowControl = isNeedHardwareFlowControl;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public int getBaudRate() {
            return mBaudRate;
        }

        public boolean getIsNeedHardwareFlowControl() {
            return mIsNeedHardwareFlowControl;
        }

        @Override
        public String toString() {
            // For logs. For example, ttyS1 at 115200 without flow control prints
            // SerialPortParameters{deviceName=ttyS1, baudRate=115200, flowControl=false}.
            return "SerialPortParameters{deviceName=" + mDeviceName + ", baudRate=" + mBaudRate
                    + ", flowControl=" + mIsNeedHardwareFlowControl + "}";
        }
    }
}
