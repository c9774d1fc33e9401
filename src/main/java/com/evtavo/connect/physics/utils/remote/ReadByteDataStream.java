/*
 * Runs a blocking read loop over an input stream. Each chunk is logged and passed to the
 * statistics and licence hooks, then handed to one of four processors chosen per chunk by the
 * current mode. The loop ends on cancel, on end of stream or on any exception. Only an exit not
 * caused by cancel triggers the exit callback, and afterwards the physics layer's command state is
 * cleared. cancel closes both streams to unblock the read and cancels the processors.
 */
package com.evtavo.connect.physics.utils.remote;

import com.evtavo.connect.physics.impl.IPhysics;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.connect.physics.utils.DiagnoseCommandHelper;
import com.evtavo.connect.physics.utils.DiagnoseCommandIService;
import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.StatisticsHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ReadByteDataStream implements Runnable {

	/**
	 * Notified when reading stops for a reason other than cancel().
	 */
	public interface ReadExitCallback{
		void onReadExit();
	}

	private static final String TAG = "ReadByteDataStream";

	private ReadExitCallback readExitCallback = null;

	private InputStream mInStream;
	private IPhysics mIPhysics;
	private OutputStream mOutStream;

	protected int bytes;
	protected byte[] buffer;
	protected byte[] totalBuffer;
	/**
	 * Each read fills at most 5120 bytes of buffer; totalBuffer is twice that size.
	 */
	protected final int bufferSize = 5 * 1024;
	protected int maxbufferSize = 10*1024;

	/**
	 * Cleared by cancel() before the streams are closed, so the loop can tell a requested stop
	 * from a failure.
	 */
	boolean mIsNotExit = true;


	private RemoteClientDiagnoseDataStreamProcessor mRemoteClientDiagnoseDataStreamProcessor;
	private CommonDiagnoseDataStreamProcessor mCommonDiagnoseDataStreamProcessor;
	private OBDCheckDiagnoseDataStreamProcessor mOBDCheckDiagnoseDataStreamProcessor;
	private TransparentDiagnoseDataStreamProcessor mTransparentDiagnoseDataStreamProcessor;


	public ReadByteDataStream(IPhysics mIPhysics, InputStream mInStream, OutputStream mOutStream) {
		this.mInStream = mInStream;
		this.mOutStream = mOutStream;
		this.mIPhysics = mIPhysics;

		buffer = new byte[bufferSize];
		maxbufferSize = 2*bufferSize;
		totalBuffer = new byte[maxbufferSize];
		mIsNotExit = true;
		mRemoteClientDiagnoseDataStreamProcessor = new RemoteClientDiagnoseDataStreamProcessor(this, this.mIPhysics, this.mInStream, this.mOutStream);
		mCommonDiagnoseDataStreamProcessor = new CommonDiagnoseDataStreamProcessor(this, this.mIPhysics, this.mInStream, this.mOutStream);
		mOBDCheckDiagnoseDataStreamProcessor = new OBDCheckDiagnoseDataStreamProcessor(this, this.mIPhysics, this.mInStream, this.mOutStream);
	}


	public  ReadByteDataStream(IPhysics mIPhysics, InputStream mInStream, OutputStream mOutStream,
							   ReadExitCallback cb, TransparentDiagnoseDataStreamProcessor.TransparentCallback transparentCallback){
		this(mIPhysics, mInStream, mOutStream);
		readExitCallback = cb;
		// The transparent processor and the exit callback exist only when this constructor is
		// used; everywhere else they are checked for null.
		mTransparentDiagnoseDataStreamProcessor = new TransparentDiagnoseDataStreamProcessor(this, transparentCallback);
	}

	public void cancel() {
		// Set first so that the exception raised by closing the stream under a blocked read counts
		// as a requested exit.
		mIsNotExit = false;
		try {
			if (MLog.isDebug) {
				MLog.d(TAG, "cancel()");
			}
			mInStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mOutStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if( this.mCommonDiagnoseDataStreamProcessor != null){
			this.mCommonDiagnoseDataStreamProcessor.cancel();
		}

		if( this.mOBDCheckDiagnoseDataStreamProcessor != null){
			this.mOBDCheckDiagnoseDataStreamProcessor.cancel();
		}

		if( this.mRemoteClientDiagnoseDataStreamProcessor != null){
			this.mRemoteClientDiagnoseDataStreamProcessor.cancel();
		}
	}

	public void clearTotalBuffer() {
		if( this.mCommonDiagnoseDataStreamProcessor != null) {
			this.mCommonDiagnoseDataStreamProcessor.clearTotalBuffer();
		}

		if( this.mOBDCheckDiagnoseDataStreamProcessor != null){
			this.mOBDCheckDiagnoseDataStreamProcessor.clearTotalBuffer();
		}

		if( this.mRemoteClientDiagnoseDataStreamProcessor != null){
			this.mRemoteClientDiagnoseDataStreamProcessor.clearTotalBuffer();
		}
	}


	public void dataStreamProcess( ) {
		bytes = 0;
		while (true && mIsNotExit) {
			try {
				bytes = mInStream.read(buffer);
				// The chunk is converted before its length is checked, so a zero-byte read still
				// reaches the statistics and licence hooks.
				String inPutStr = ByteHexHelper.bytesToHexStringWithSearchTable(buffer, 0, bytes);
				StatisticsHelper.getInstance().obj.diagnosisCommand(inPutStr);
				if (DiagnoseCommandHelper.getInstance().obj != null){
					DiagnoseCommandIService diagnoseCommandIService = DiagnoseCommandHelper.getInstance().obj;
					if (diagnoseCommandIService.isDLicenseCheck()) {
						// Reports a licence failure when the chunk contains 6701 but not 6701ff00;
						// the check flag is cleared after the first chunk either way.
						if (!inPutStr.contains("6701ff00") && inPutStr.contains("6701")) {
							diagnoseCommandIService.dLicenseFail();
						}
					}
					if (diagnoseCommandIService.getTc001Count() > 1) {
						diagnoseCommandIService.setTc001Count(-1);
					}
					diagnoseCommandIService.setDLicenseCheck(false);
				}
				if(MLog.isDebug)MLog.d(TAG, "ReadByteDataStream.run(). buffer="+inPutStr);

				// A zero-byte read dispatches nothing, and the loop reads again.
				if( bytes > 0) {
					if (mTransparentDiagnoseDataStreamProcessor != null) {
						mTransparentDiagnoseDataStreamProcessor.dataTrigger();
					}

					// The priority order is transparent mode, then remote-client mode, then
					// one-request-many-answers mode, then the common processor; dataTrigger runs
					// for every non-empty chunk even when transparent mode is off.
					if (mTransparentDiagnoseDataStreamProcessor != null && mTransparentDiagnoseDataStreamProcessor.isTransparentMode()) {
						mTransparentDiagnoseDataStreamProcessor.dataItemProcess();
					} else if (mIPhysics.getIsRemoteClientDiagnoseMode() ) {
						mRemoteClientDiagnoseDataStreamProcessor.dataItemProcess();
					} else if(mIPhysics.getIsSupportOneRequestMoreAnswerDiagnoseMode()){
						mOBDCheckDiagnoseDataStreamProcessor.dataItemProcess();
					} else{
						mCommonDiagnoseDataStreamProcessor.dataItemProcess();
					}
				} else if (bytes < 0) {
					// end of stream
					break;
				}

			} catch (IOException e) {
				e.printStackTrace();
				if (MLog.isDebug) {
					MLog.d(TAG, "read data error" + e.getMessage());
				}
				break;
			}catch (Exception e) {
				e.printStackTrace();
				break;
			}
		} // while

		// Skipped after cancel(), since mIsNotExit is then false.
		if (readExitCallback != null && mIsNotExit) {
			readExitCallback.onReadExit();
		}

		try {
			// Runs on every exit path, including cancel.
			mIPhysics.setCommand_wait(false);
			mIPhysics.setCommand("");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void run() {
		// Without a physics layer nothing is read, no callback fires and the command state is left
		// alone.
		if(this.mIPhysics == null){
			return;
		}
		dataStreamProcess();
	}

}
