// Stand-in for the BLE battery clamp (BST360, MaxBattery, THINKEASY BT ...): no clamp is attached on
// this machine. It holds a battery state and builds the notification the clamp sends back for a
// BaseCmd command: one frame whose byte 3 is the data length, the status nibble at hex 17, then
// voltage, current (CCA) and resistance as four digit bytes each, then SOC and SOH. Under
// Robolectric it is answered through a ShadowBluetoothGatt (see the battery tests).
package com.evtavo.baselib.standin;

public class BatteryClampStandIn {
    public int status;
    public double voltage;
    public int cca;
    public double resistance;
    public int soc;
    public int soh;

    public BatteryClampStandIn(int status, double voltage, int cca, double resistance, int soc, int soh) {
        this.status = status;
        this.voltage = voltage;
        this.cca = cca;
        this.resistance = resistance;
        this.soc = soc;
        this.soh = soh;
    }

    /**
     * The answer to a link check, a state query, a battery type or capacity setting or a reset: 55, the
     * result (00 accepted), 00 and the data length 2.
     */
    public byte[] answerAccepted() {
        return new byte[]{0x55, 0x00, 0x00, 0x02};
    }

    /** The answer to a voltage reading: 11 bytes, the rest voltage as four digit bytes from byte 7. */
    public byte[] answerVoltage() {
        byte[] f = new byte[11];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[3] = (byte) (f.length - 2);
        digits(f, 7, voltage);
        return f;
    }

    /** The answer to a battery test: 23 bytes. */
    public byte[] answerBatteryTest() {
        byte[] f = new byte[23];
        f[0] = 0x55;
        f[1] = (byte) 0xAA;
        f[3] = (byte) (f.length - 2);
        f[8] = (byte) (status & 0x0F);
        digits(f, 9, voltage);
        int c = cca;
        f[13] = (byte) (c / 1000);
        f[14] = (byte) (c / 100 % 10);
        f[15] = (byte) (c / 10 % 10);
        f[16] = (byte) (c % 10);
        digits(f, 17, resistance);
        f[21] = (byte) soc;
        f[22] = (byte) soh;
        return f;
    }

    /** tens, units, tenths, hundredths of a value such as 12.63 V. */
    private static void digits(byte[] f, int at, double value) {
        int v = (int) Math.round(value * 100);
        f[at] = (byte) (v / 1000);
        f[at + 1] = (byte) (v / 100 % 10);
        f[at + 2] = (byte) (v / 10 % 10);
        f[at + 3] = (byte) (v % 10);
    }
}
