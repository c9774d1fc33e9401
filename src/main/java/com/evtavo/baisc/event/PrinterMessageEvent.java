/*
 * Carries one printer status code, chosen from the constants below, as an event object. The
 * constants cover USB, Bluetooth and Wi-Fi connection results, USB data transfer steps and printer
 * states.
 */
package com.evtavo.baisc.event;

public class PrinterMessageEvent {
    public static final int USB_CONNECT_SUCESS = 21;
    public static final int BT_CONNECT_SUCESS = 11;
    public static final int WIFI_CONNECT_SUCESS = 9;
    public static final int USB_CONNECT_FAIL = 22;
    public static final int BT_CONNECT_FAIL = 12;
    public static final int WIFI_CONNECT_FAIL = 10;
    public static final int PRINTER_READ_START = 28;
    public static final int USB_DATA_SENDING = 23;
    public static final int USB_DATA_READING = 25;
    public static final int USB_DATA_SENDFAIL = 24;
    public static final int USB_DATA_SEND_START = 26;
    public static final int USB_DATA_SEND_END = 27;
    /**
     * These four hex constants are 1000 to 1003 in decimal.
     */
    public static final int PRINTER_RUNING = 0x3E8;
    public static final int PRINTER_NO_PAPER = 0x3E9;
    public static final int PRINTER_TEMPERATURE_HIGH = 0x3EA;
    public static final int PRINTER_PRESS_BTN_STOP = 0x3EB;
    public static final int PRINTER_FINISH = 100084;
    public static final int PRINTER_DEVICE_ATTACHED = 400;
    public static final int PRINTER_DEVICE_DETACHED = 401;
    public static final int PRINTER_UPLOAD_MODEL3 = 100083;
    public static final int  NO_PRINTER_DEVICE = 19;
    /**
     * Public and non-final, so a receiver can read or change it directly; any int is accepted, not
     * just the constants.
     */
    public int code;

    private PrinterMessageEvent(int _code) {
        code = _code;
    }

    /**
     * This creates a new event on every call, so two calls with the same code give distinct
     * objects.
     */
    public static PrinterMessageEvent getInstance(int _code) {
        return new PrinterMessageEvent(_code);
    }

}
