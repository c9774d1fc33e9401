/*
 * Polls a physical link for TPMS gun replies on its own thread and forwards matching payloads to a
 * Handler. run clears the link's command slot, then reads it as a hex string every 300 ms. A reply
 * is used when its byte 6 equals byte 6 of the sent order and its bytes 7 and 8 are 0x67 0x01; it
 * is then analysed against the order. If the result starts 0x61 0x2C, those two bytes are dropped,
 * the rest is posted and the slot is cleared, so the same reply is not posted twice. The loop ends
 * when stopThread sets the flag or an exception escapes.
 */
package com.evtavo.diagnosebase.ui.tpms;

import android.os.Handler;
import android.text.TextUtils;

import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.connect.physics.downloadbin.util.MyFactory;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.LogUtil;

/**
 * 轮询读取 TPMS 枪返回数据的线程
 */
public class ReadByteTpmsgunData extends Thread {
    private final static String TAG = "ReadByteTpmsgunData";
    private byte[] sendOrder;

    /**
     * Volatile so a stopThread call from another thread is seen by the polling loop; run sets it
     * false on entry, so stopThread only takes effect once run has started.
     */
    private volatile boolean iStopWait;

    private IPhysics mIPhysics;

    private Handler mHandler;

    public ReadByteTpmsgunData(Handler handler, IPhysics iPhysics, byte[] sendOrder) {
        this.mIPhysics = iPhysics;
        this.mHandler = handler;
        this.sendOrder = sendOrder;
    }

    public boolean getStopWait() {
        return iStopWait;
    }

    @Override
    public void run() {
        if (mIPhysics == null) {
            return;
        }
        iStopWait = false;
        mIPhysics.setCommand_wait(true);
        mIPhysics.setCommand("", true);
        try {
            while (!getStopWait()) {
                try {
                    // An interrupt is only logged; the loop keeps going until the flag is set.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String backOrder = mIPhysics.getCommand();
                LogUtil.d(TAG, "ReadByteTpmsgunData backOrder:" + backOrder);
                if (!TextUtils.isEmpty(backOrder)) {
                    byte[] request = ByteHexHelper.hexStringToBytes(backOrder);
                    LogUtil.d(TAG, String.format("writeDPUCommand sendOrder[6]=%x request[6]=%x ", sendOrder[6], request[6]));
                    // Indexes 6 to 8 need a reply of at least 9 bytes; a shorter one throws, and
                    // the outer catch then ends the thread.
                    if (sendOrder[6] == request[6]) {
                        // 应答与发送命令匹配，且为 0x67 0x01 类型
                        if (request[7] == 0x67 && request[8] == 0x01) {
                            byte[] receiverBuffer = MyFactory.creatorForAnalysis().analysis(sendOrder, request).getpReceiveBuffer();
                            LogUtil.d(TAG, "receiverBuffer:" + ByteHexHelper.bytesToHexString(receiverBuffer));
                            // Example: a buffer 61 2C 0A 0B passes and 0A 0B is posted; a buffer
                            // of exactly 61 2C is ignored.
                            if(receiverBuffer!=null && receiverBuffer.length > 2){
                                if(receiverBuffer[0]== (byte) 0x61 && receiverBuffer[1]== (byte) 0x2C ){
                                    // 去掉前两个字节后转发
                                    byte[] sendDiagSoftData = new byte[receiverBuffer.length - 2];
                                    int iCount = 0;
                                    for (int i = 2; i < receiverBuffer.length; i++) {
                                        sendDiagSoftData[iCount] = receiverBuffer[i];
                                        iCount += 1;
                                    }
                                    LogUtil.d(TAG,"给TPMS传的处理后的蓝牙数据 sendDiagSoftData:" + ByteHexHelper.bytesToHexString(sendDiagSoftData));

                                    // Posted with what 0 and the stripped bytes as obj, to be
                                    // handled on the Handler's thread.
                                    mHandler.obtainMessage(0, sendDiagSoftData).sendToTarget();

                                    //将结果置为空，标志没有读到
                                    mIPhysics.setCommand_wait(true);
                                    mIPhysics.setCommand("", true);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Setting the flag makes getStopWait report true after a failure, and the slot is
            // cleared as it is after a normal post.
            iStopWait = true;
            mIPhysics.setCommand_wait(true);
            mIPhysics.setCommand("", true);
        }
        LogUtil.d(TAG, "线程结束 ReadByteTpmsgunData end。。。。");
    }

    public void setSendOrder(byte[] sendOrder) {
        this.sendOrder = sendOrder;
    }

    public void setmIPhysics(IPhysics mIPhysics) {
        this.mIPhysics = mIPhysics;
    }

    public void stopThread() {
        iStopWait = true;
    }
}
