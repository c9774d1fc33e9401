package com.evtavo.diagnosebase.utils.translate

/**
 * Receives the outcome of one translation request.
 */
interface TranslateCallback {
    /**
     * Get Translate Result.
     */
    fun onTranslateSuccess(result: String?)

    /**
     * Called when the translation fails.
     */
    fun onTranslateFail()

    /**
     * When get data completes, done
     */
    fun onTranslateComplete()
}
