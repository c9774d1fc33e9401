/*
 * Builds command frames for a battery tester, sends them over a TCInterfaceAPI link and decodes
 * the hex replies. Each command goes through esc_write_bytes(bytes, cmd), which clears the reply
 * buffer and hands mHandler to the link. The handler gathers reply chunks until the declared frame
 * length is reached, then passes the whole frame to the listener. getBatteryTestData slices such a
 * reply into status, voltage, current and resistance and adds SOC and SOH. The static IsO4 flag is
 * shared by all instances and changes how voltages are scaled.
 */
package com.evtavo.baselib.battery.cmd;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.evtavo.baselib.battery.api.TCInterfaceAPI;
import com.evtavo.baselib.bean.BatteryResult;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.baselib.utils.MLog;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BaseCmd extends TCCommand {
    public static final int RESET_TYPE = 0x64;
    public static final int BLE_STATE = 1000;
    public static final int CHECK_CONNSTATE = 0x65;
    public static final int QUERY_CONNSTATE = 0x66;
    public static final int BATTERY_TYPE = 0x67;
    public static final int GET_VOLTAGE = 0x68;
    public static final int BATTERY_CAPACITY = 0x69;
    public static final int BATTERY_TEST = 0x6A;
    public static final String mDataStartCmd = "";

    private OnBleDataChangeListener mOnStateChangeListener;
    /**
     * Set by getVoltage() and cleared by setBatteryTest(); while set, getVoltage(String...)
     * divides readings above 16 by 1.73.
     */
    public static boolean IsO4=false;

    private String mReceiveBleCmd;
    private long mStartTime = 0;

    public BaseCmd(TCInterfaceAPI API) {
        super(API);
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this BaseCmd, and that thread must have one.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == BLE_STATE) {
                mOnStateChangeListener.onResult(msg.what, String.valueOf(msg.obj));
                return;
            }
            // Replies can arrive in pieces; each chunk is appended to the buffer that
            // esc_write_bytes cleared before the send.
            mReceiveBleCmd += msg.obj;
            if (mOnStateChangeListener != null && !TextUtils.isEmpty(mReceiveBleCmd) && mReceiveBleCmd.startsWith(mDataStartCmd)) {
                // Hex characters 6-8 hold the body length byte. The frame is complete when the
                // text holds that many bytes (two hex characters each) plus four characters. For
                // example, length "0A" = 10 completes at 24 characters; until then nothing is
                // reported.
                String lengthData = mReceiveBleCmd.substring(6, 8);
                int dataLength = Integer.parseInt(lengthData, 16);
                if (mReceiveBleCmd.length() == dataLength * 2 + 4) {//数据体加包头 4
                    MLog.d("BaseCmd:","handleMessage:收到完整指令："+mReceiveBleCmd);
                    mOnStateChangeListener.onResult(msg.what, mReceiveBleCmd);
                }
            }
        }
    };

    public interface OnBleDataChangeListener {
        void onResult(int code, String infoResponse);
    }

    public void setOnBleDataChangeListener(OnBleDataChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    /**
     * 获取电池测试数据
     */
    public BatteryResult getBatteryTestData(String socValue,String testData) {
        // Slices testData at fixed hex positions: status is one character at 17, then four pairs
        // each for voltage (18-26), current (26-34) and resistance (34-42). Resistance goes
        // through getVoltage, so the same scaling applies. Shorter input throws
        // StringIndexOutOfBoundsException.
        MLog.d("BaseCmd:",""+socValue);
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#0.00", dfs);
        String status = testData.substring(17, 18);
        MLog.d("BaseCmd:","getBatteryTestData:state:"+status);
        String voltageData = testData.substring(18, 20);
        String voltageData1 = testData.substring(20, 22);
        String voltageData2 = testData.substring(22, 24);
        String voltageData3 = testData.substring(24, 26);
        String voltage = decimalFormat.format(getVoltage(voltageData, voltageData1, voltageData2, voltageData3)).replace(",", ".");
        MLog.d("BaseCmd:","getBatteryTestData:电压:"+voltage);
        String electricData = testData.substring(26, 28);
        String electricData1 = testData.substring(28, 30);
        String electricData2 = testData.substring(30, 32);
        String electricData3 = testData.substring(32, 34);
        String electric = decimalFormat.format(getElectric(electricData, electricData1, electricData2, electricData3)).replace(",", ".");
        MLog.d("BaseCmd:","getBatteryTestData:电流:"+electric);

        String voltageData8 = testData.substring(34, 36);
        String voltageData9 = testData.substring(36, 38);
        String voltageData10 = testData.substring(38, 40);
        String voltageData11 = testData.substring(40, 42);
        String resistance = decimalFormat.format(getVoltage(voltageData8, voltageData9, voltageData10, voltageData11)).replace(",", ".");
        MLog.d("BaseCmd:","getBatteryTestData:电阻:"+resistance);
        // When the link name passes this prefix test, SOC and SOH are read as hex bytes at 42-46
        // ("4B" gives 75). Otherwise they are derived from voltage and socValue. socValue goes
        // into the result unchanged either way.
        if(!TextUtils.isEmpty(mAPI.getBTName()) && mAPI.getBTName().startsWith("")){
            String socData = testData.substring(42, 44);
            String sohData = testData.substring(44, 46);
            String soc = String.valueOf(Integer.parseInt(socData,16));
            String soh = String.valueOf(Integer.parseInt(sohData,16));

            return new BatteryResult(status,voltage,socValue,electric,resistance,soc,soh);
        }else{
            String soc = getSoc(voltage);
            String soh = getSOH(socValue, electric);
            return new BatteryResult(status,voltage,socValue,electric,resistance,soc,soh);
        }
    }

    /**
     * 获取电压
     */
    public double getVoltage(String data, String data1, String data2, String data3) {
        // Each pair adds one decimal place: "01","02","05","03" gives 10 + 2 + 0.5 + 0.03 = 12.53.
        double voltage = Integer.parseInt(data, 16) * 10 + Integer.parseInt(data1, 16)+Integer.parseInt(data2, 16)/10.0+Integer.parseInt(data3, 16)/100.0;
        // Under IsO4, a reading above 16 is divided by 1.73 unless the link name passes the prefix
        // test, e.g. 20.76 becomes 12.0.
        if((TextUtils.isEmpty(mAPI.getBTName()) || !mAPI.getBTName().startsWith("")) && IsO4 && voltage >16){
            voltage = voltage/1.73;
        }
        return voltage;
    }

    /**
     * 获取电流
     */
    public double getElectric(String current, String data1, String data2, String data3) {
        // Weights the four pairs by 1000, 100, 10 and 1: "00","01","02","03" gives 123.
        return Integer.parseInt(current, 16) * 1000 + Integer.parseInt(data1, 16) * 100 + Integer.parseInt(data2, 16) * 10 + Integer.parseInt(data3, 16);

    }

    /**
     * soc计算
     * 1-（（12.6-电压）/0.6）
     */
    public String getSoc(String voltage) {
        // A null voltage counts as 0 and is then clamped up to 12; non-numeric text throws
        // NumberFormatException.
        float temp = Float.parseFloat(voltage == null ? "0" : voltage);
        if (temp < 12) {
            temp = 12;
        }
        if (temp > 12.6) {
            temp = 12.6f;
        }
        // Linear over 12.0-12.6: 12.3 gives 1 - 0.3/0.6 = 0.5, returned as "50".
        temp = (float) (1 - (12.6 - temp) / 0.6);
        if (temp >= 1) {
            temp = 1;
        }
        if (temp < 0) {
            temp = 0;
        }
        temp = temp * 100;
        MLog.d("BaseCmd:",""+Math.round(temp));
        return String.valueOf(Math.round(temp));
    }

    /**
     * soh计算
     */
    public String getSOH(String socValue, String electric) {
        // A null socValue counts as 0. The ratio electric / socValue is squared and clamped to
        // 0..1: 300 over 600 gives 0.25, returned as "25". A zero socValue with nonzero current
        // gives Infinity, which clamps to "100".
        String soc = (socValue == null ? "0" : socValue);
        float soh = Float.parseFloat(electric) / Float.parseFloat(soc);
        soh = soh * soh;
        if (soh >= 1) {
            soh = 1;
        }
        if (soh < 0) {
            soh = 0;
        }
        soh = soh * 100;
        MLog.d("BaseCmd:",""+Math.round(soh));
        return String.valueOf(Math.round(soh));
    }

    /**
     * 计算电阻纹波值
     */
    public String getRipple(double ripple) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("0.00", dfs);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        // Multiplies by 1000 and then by 0.12, rounding half-up to two decimals: 0.05 gives
        // "6.00".
        double rippleValue = (ripple * 1000) * 0.12;
        return decimalFormat.format(rippleValue);
    }

    /**
     * 获取电压
     */
    public boolean getVoltage() {
        // Set before the send so the reply that follows is parsed with the O4 scaling.
        IsO4=true;
        return esc_write_bytes(new byte[]{},GET_VOLTAGE);
    }

    /**
     * 蓝牙连接检测
     */
    public boolean checkConnState() {
        return esc_write_bytes(new byte[]{},CHECK_CONNSTATE);
    }


    /**
     * 查询蓝牙连接
     */
    public boolean queryConnState() {
        return esc_write_bytes(new byte[]{},QUERY_CONNSTATE);
    }


    /**
     * 电池容量
     */
    public boolean setBatteryCapacity(int XorData,int batteryType) {
        // The frame is the start text and the XorData byte, then four getFixNum values of
        // batteryType for positions 4 down to 1, each preceded by a "00" byte. The XOR of hex
        // characters 4-24 is appended as the checksum before the text is converted to bytes.
        StringBuilder sb = new StringBuilder(mDataStartCmd);
        sb.append(ByteHexHelper.intToTwoHexString(XorData));//Data
        sb.append("00");//Data
        sb.append(ByteHexHelper.intToTwoHexString(ByteHexHelper.getFixNum(batteryType, 4)));
        sb.append("00");//Data
        sb.append(ByteHexHelper.intToTwoHexString(ByteHexHelper.getFixNum(batteryType, 3)));
        sb.append("00");//Data
        sb.append(ByteHexHelper.intToTwoHexString(ByteHexHelper.getFixNum(batteryType, 2)));
        sb.append("00");//Data
        sb.append(ByteHexHelper.intToTwoHexString(ByteHexHelper.getFixNum(batteryType, 1)));
        sb.append(ByteHexHelper.XOR(sb.toString().substring(4, 24)));//Check Sum
        byte[] bytes = ByteHexHelper.hexStringToBytes(sb.toString());
        MLog.d("BaseCmd:", "setBatteryCapacity:substring:" + sb.toString());
        return esc_write_bytes(bytes, BATTERY_CAPACITY);
    }

    /**
     * 电池类型
     */
    public boolean setBatteryType(int XorData) {
        StringBuilder sb = new StringBuilder("");
        // Only XorData 1 to 4 adds a data byte; any other value adds none.
        if (XorData == 1) {
            sb.append("01");//Data
        } else if (XorData == 2) {
            sb.append("02");//Data
        } else if (XorData == 3) {
            sb.append("03");//Data
        } else if (XorData == 4) {
            sb.append("04");//Data
        }
        //校验位
        String substring = sb.toString().substring(4, 16);
        String xor = ByteHexHelper.XOR(substring);
        MLog.d("BaseCmd:", "setBatteryType:substring:" + substring + ",xor:" + xor);
        sb.append(xor);//Check Sum
        byte[] bytes = ByteHexHelper.hexStringToBytes(sb.toString());
        return esc_write_bytes(bytes, BATTERY_TYPE);
    }

    /**
     * 电池测试
     */
    public boolean setBatteryTest() {
        IsO4=false;
        return esc_write_bytes(new byte[]{},BATTERY_TEST);
    }

    /**
     * 恢复默认设置
     */
    public boolean reset() {
        return esc_write_bytes(new byte[]{},RESET_TYPE);
    }


    public boolean esc_write_bytes(byte[] bytes) {
        // A plain write with no reply handler; && skips the write entirely when the link reports
        // it is not connected.
        return mAPI.isConnected() && mAPI.writeBuffer(bytes, 0, bytes.length);
    }


    public boolean checkBatteryTestState(String data) {
        String substring = data.substring(14, 16);
        MLog.d("BaseCmd:","checkCmdData:substring:"+substring);
        return "00".equals(substring);
    }
    public boolean checkCmdData(String data) {
        // Drops the first two and last four characters and succeeds only when exactly "00"
        // remains, e.g. "AA00BBCC" leaves "00".
        String substring = data.substring(2, data.length() - 4);
        MLog.d("BaseCmd:","checkCmdData:substring:"+substring);
        return "00".equals(substring);
    }
    public boolean esc_write_bytes(byte[] bytes,int cmd) {
        // Cleared before the write so the handler assembles only this command's reply. The link
        // gets the handler, the command code and a fresh start time.
        mReceiveBleCmd = "";
        mStartTime = System.currentTimeMillis();
        return mAPI.isConnected() && mAPI.writeBuffer(bytes, 0, bytes.length,
                cmd,mHandler,System.currentTimeMillis());
    }
}
