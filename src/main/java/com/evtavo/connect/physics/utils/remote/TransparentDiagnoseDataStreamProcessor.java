/*
 * Copies the filled part of a byte stream's buffer and hands it to an optional callback, and
 * forwards trigger events and transparent-mode queries to that same callback. With no callback,
 * data and triggers are dropped and transparent mode reads as false.
 */
package com.evtavo.connect.physics.utils.remote;

public class TransparentDiagnoseDataStreamProcessor {

    private ReadByteDataStream readByteDataStream;

    private TransparentCallback transparentCallback;

    public TransparentDiagnoseDataStreamProcessor(ReadByteDataStream readByteDataStream, TransparentCallback transparentCallback) {
        this.readByteDataStream = readByteDataStream;
        this.transparentCallback = transparentCallback;
    }

    public void dataItemProcess() {
        // Only the first readByteDataStream.bytes entries are copied, so a 1024-byte buffer
        // holding 5 valid bytes yields a 5-byte array; the copy is made even when no callback is
        // set.
        byte[] bytes = new byte[readByteDataStream.bytes];
        System.arraycopy(readByteDataStream.buffer,0,bytes,0,readByteDataStream.bytes);
        if(transparentCallback!=null){
            transparentCallback.onTransparentData(bytes);
        }
    }

    public void dataTrigger() {
        if(transparentCallback!=null){
            transparentCallback.onDataTrigger();
        }
    }

    public boolean isTransparentMode() {
        // A missing callback means transparent mode is off.
        if(transparentCallback==null){
            return false;
        }else{
            return transparentCallback.isTransparentMode();
        }
    }

    public interface TransparentCallback{
        /**
         * 透传数据
         */
        void onTransparentData(byte[] data);

        /**
         * 数据特征指令
         */
        void onDataTrigger();

        /**
         * 是否是透传模式
         */
        boolean isTransparentMode();
    }

}
