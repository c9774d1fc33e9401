// Stand-in for cn.com.heaton BleLib's BleDevice (the library is not served): the found or connected device,
// with only the members the TPMS code calls. Two devices are equal when their addresses are.
package cn.com.heaton.blelibrary.ble.model;

import java.util.Objects;

public class BleDevice {
    private final String bleAddress;
    private String bleName;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() { return bleAddress; }

    public String getBleName() { return bleName; }

    public void setBleName(String name) { this.bleName = name; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BleDevice && Objects.equals(bleAddress, ((BleDevice) o).bleAddress);
    }

    @Override
    public int hashCode() { return Objects.hashCode(bleAddress); }
}
