package cn.gardario.wakeup.basic;

import android.content.Context;

import cn.gardario.asrfix.AsrFixConfig;
import cn.gardario.utils.UscLogger;

/**
 * Takes the model from the configuration that the base constructor builds, and loads it as soon as
 * the object is constructed.
 */
public class WakeUpRecognizer extends cn.gardario.wakeup.WakeUpRecognizer {
	/**
	 * Creates a WakeUpRecognizer and loads its model.
	 * 
	 * @param context application context
	 * @param filePath file path passed to the base recognizer
	 */
	public WakeUpRecognizer(Context context, String filePath) {
		super(context, filePath);

		// Cleared before loadModel() runs in this constructor.
		wakeupConfig.setChangedFlag(false);
		loadModel();
	}

	/**
	 * Loads the model for WakeUpRecognizer.
	 * 
	 * @return true if setting model success. Otherwise it will return false. 
	 */
	@Override
	public boolean loadModel() {
		// initModel() runs only when AsrFixConfig is not yet initialized; its failure reports
		// -63503 and skips the file load.
		if (!AsrFixConfig.instance.isInitialized && !initModel()) {
			UscLogger.error("loadModel::isInit=false");
			notifyError(errorFactory.createPremiumError(-63503));
			return false;
		}

		boolean isSuccess = loadModelFile(wakeupConfig.getWakeupModelFile(), false);

		if (isSuccess) {
			return true;
		}

		// A failed model file load reports -63504 and returns false.
		notifyError(errorFactory.createPremiumError(-63504));
		return isSuccess;
	}

	/**
	 * Gets engine type which is used in WakeUpRecognizer.
	 * 
	 * @return always 0
	 */
	@Override
	public int getEngineType() {
		return 0;
	}
	
}
