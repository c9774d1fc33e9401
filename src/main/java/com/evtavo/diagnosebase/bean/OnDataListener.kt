/*
 * Callbacks keyed by requestCode: background work, plus success and failure results.
 */
package com.evtavo.diagnosebase.bean

interface OnDataListener {

    fun onSuccess(requestCode: Int, result: Any?)
    fun onFailure(requestCode: Int, state: Int, result: Any?)
    fun doInBackground(requestCode: Int): Any?
}
