/*
 * Base for command classes, holding the shared link. writeData and write_read_data each try once;
 * on failure they reopen the connection with a 200 ms delay argument and retry once, returning
 * false if the retry also fails.
 */
package com.evtavo.baselib.battery.cmd;

import com.evtavo.baselib.battery.api.TCInterfaceAPI;

public class TCCommand {
    protected TCInterfaceAPI mAPI = null;  // Protocol/Interface instance.

    public TCCommand(TCInterfaceAPI api) {
        mAPI = api;
    }

    public TCInterfaceAPI getmAPI() {
        return mAPI;
    }

    public boolean writeData(byte[] buffer) {
        boolean res = mAPI.writeBuffer(buffer, 0, buffer.length);
        if (!res) {
            // Reopen connection and retry to send command.
            if (mAPI.reopenConnection(200)) {
                res = mAPI.writeBuffer(buffer, 0, buffer.length);
            }
        }
        return res;
    }

    public boolean write_read_data(byte[] writeBuff, byte[] readBuff) {
        boolean res = false;
        // Discards stale input so the read gets this command's reply; each read waits up to 5000
        // ms to fill all of readBuff.
        mAPI.flushReadBuffer();

        res = mAPI.writeBuffer(writeBuff, 0, writeBuff.length);
        if (res) {
            res = mAPI.readBuffer(readBuff, 0, readBuff.length, 5000);
            if (res) {
                return true;
            }
        }
        // Reopen connection and retry to send command.
        if (mAPI.reopenConnection(200)) {
            res = mAPI.writeBuffer(writeBuff, 0, writeBuff.length);
            if (res) {
                res = mAPI.readBuffer(readBuff, 0, readBuff.length, 5000);
            }
        }
        return res;
    }

}
