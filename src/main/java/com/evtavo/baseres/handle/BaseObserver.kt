/*
 * Base RxJava Observer that turns any stream error into a ResponseThrowable, or null, and passes
 * it to the subclass through onError2. Subscription and completion do nothing, so subclasses
 * supply onNext and onError2 and may override onFail. For an HTTP error, the error body is parsed
 * as a JSON object and the text found there becomes the throwable's message.
 */
package com.evtavo.baseres.handle

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

abstract class BaseObserver<T : Any> : io.reactivex.rxjava3.core.Observer<T> {

    var message: String = ""
    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {
        e.message?.let {
            Log.e("Exception", it)
        }
        // Errors already mapped by handleException pass through unchanged. Only this branch also
        // calls onFail, with their message.
        if (e is ExceptionHandle.Instance.ResponseThrowable) {
            onError2(e)
            onFail(e.message)
        } else if (e is HttpException) {
            // A missing body, or one that is not a JSON object, ends in onError2(null). The
            // message-only constructor leaves code at 0, so the HTTP status is not carried over.
            val errorStr = e.response()?.errorBody()?.string()
            errorStr?.let {
                val errorMsg: String? = try {
                    parseErrorMessage(errorStr)
                } catch (ex: Exception) {
                    null
                }
                onError2(
                    errorMsg?.let { it1 ->
                        ExceptionHandle.Instance.ResponseThrowable(
                            e,
                            it1
                        )
                    }
                )
            } ?: kotlin.run {
                onError2(null)
            }
        } else {
            // Any other error is wrapped with code UNKNOWN and an empty message.
            onError2(ExceptionHandle.Instance.ResponseThrowable(e, ExceptionHandle.Instance.ERROR.UNKNOWN))
        }
    }

    override fun onComplete() {

    }


    open fun onFail(reason: String) {

    }

    abstract fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?)

    /**
     * The result is written to the message field, which persists on this observer. A body with no
     * "message" key therefore returns whatever text an earlier parse left there.
     */
    private fun parseErrorMessage(response: String?): String {
        val msg: Map<String, Any> =
            Gson().fromJson(response, object : TypeToken<Map<String, *>>() {}.type)
        // Stops at the first array or list value, taking its first element when it is a string
        for (entry in msg.entries) {
            when (entry.value) {
                is String -> {
                    if (entry.key == "message") {
                        message = entry.value as String
                    }
                }
                is Map<*, *> -> {
                    if (entry.key == "errors") {
                        val value = Gson().toJson(entry.value)
                        message = parseErrorMessage(value)
                    }
                }
                is Array<*> -> {
                    try {
                        message = ((entry.value as Array<*>)[0] as String)
                    } catch (e: Exception) {
                    }
                    break
                }
                is List<*> -> {
                    try {
                        message = ((entry.value as List<*>)[0] as String)
                    } catch (e: Exception) {
                    }
                    break
                }
            }
        }
        return message
    }
}
