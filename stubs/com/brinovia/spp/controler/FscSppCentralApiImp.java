// Stand-in for the Bluetooth module vendor's SPP SDK (com.brinovia.spp): the SPP central that flashes the adapter's
// Bluetooth module (OTA). It opens an RFCOMM socket (the serial-port UUID) to the device at the address given and sends
// the firmware file as XMODEM (XmodemUtils), on a thread of its own, reporting begin, each block's progress, the finish or
// the failure through the callbacks.
package com.brinovia.spp.controler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import com.brinovia.common.utils.MsgLogger;
import com.brinovia.ota.utils.XmodemUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class FscSppCentralApiImp implements FscSppCentralApi {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** Sends of one block before the flash fails (the first and the repeats after a NAK). */
    private static final int TRIES = 10;
    /** How long the module may take to answer a block. */
    private static final long ANSWER_TIMEOUT_MS = 10000;
    private static FscSppCentralApiImp instance;
    private volatile FscSppCentralCallbacks callbacks;

    public static synchronized FscSppCentralApi getInstance() {
        if (instance == null) {
            instance = new FscSppCentralApiImp();
        }
        return instance;
    }

    @Override
    public void setCallbacks(FscSppCentralCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** The factory flash: {@code reset} asks nothing more of the XMODEM transfer. */
    @Override
    public boolean connectToOTAWithFactory(String address, byte[] dfuFile, boolean reset) {
        if (callbacks == null || dfuFile == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        new Thread(() -> flash(address, dfuFile), "SppOta").start();
        return true;
    }

    private void flash(String address, byte[] file) {
        report(address, 0F, XmodemUtils.OTA_STATUS_BEGIN);
        float percent = 0F;
        BluetoothSocket socket = null;
        try {
            socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            in.skip(in.available());
            int blocks = (file.length + XmodemUtils.BLOCK_SIZE - 1) / XmodemUtils.BLOCK_SIZE;
            for (int number = 1; number <= blocks; number++) {
                send(in, out, XmodemUtils.block(number, file));
                percent = number * 100F / blocks;
                report(address, percent, XmodemUtils.OTA_STATUS_PROCESSING);
            }
            send(in, out, new byte[]{XmodemUtils.EOT});
            report(address, 100F, XmodemUtils.OTA_STATUS_FINISH);
        } catch (IOException | SecurityException e) {
            MsgLogger.e("SPP OTA failed => " + e);
            report(address, percent, XmodemUtils.OTA_STATUS_FAILED);
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Sends a packet until the module ACKs it; a NAK sends it again, a CAN or no answer in time fails the flash. */
    private static void send(InputStream in, OutputStream out, byte[] packet) throws IOException {
        for (int tries = 0; tries < TRIES; tries++) {
            out.write(packet);
            out.flush();
            int answer = answer(in);
            if (answer == XmodemUtils.ACK) {
                return;
            }
            if (answer == XmodemUtils.CAN) {
                throw new IOException("the module cancelled the transfer");
            }
        }
        throw new IOException("the module refused a block " + TRIES + " times");
    }

    /** The module's next ACK, NAK or CAN (other bytes are skipped). */
    private static int answer(InputStream in) throws IOException {
        long end = System.currentTimeMillis() + ANSWER_TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            if (in.available() > 0) {
                int b = in.read();
                if (b == XmodemUtils.ACK || b == XmodemUtils.NAK || b == XmodemUtils.CAN) {
                    return b;
                }
            } else {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
        throw new IOException("the module did not answer");
    }

    private void report(String address, float percent, int status) {
        FscSppCentralCallbacks current = callbacks;
        if (current != null) {
            current.otaProgressUpdate(address, percent, status);
        }
    }
}
