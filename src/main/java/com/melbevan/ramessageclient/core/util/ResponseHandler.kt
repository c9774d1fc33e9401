/*
 * Decodes a response value from a Message's Bundle: an int type code picks which typed getter
 * reads the value key. The result is cast unchecked to the caller's T, so a type mismatch surfaces
 * only where the caller uses the value.
 */
package com.melbevan.ramessageclient.core.util

import android.os.Message
import android.os.Parcelable

object ResponseHandler
{
    /**
     * Reads the response value from the message bundle according to the stored type code.
     */
    fun <T : Any> makeupMessageForRsp(message: Message?): T?
    {
        if (message?.data == null)
        {
            return null
        }
        // Setting the class loader lets getParcelable unmarshal this app's own Parcelable classes.
        message!!.data.classLoader = javaClass.classLoader
        // A bundle without the type key reads as code 0, so it is decoded as a Parcelable.
        return when (message!!.data.getInt("message_bundle_rsp_type_key"))
        {
            0 ->
            {
                message!!.data.getParcelable<Parcelable>("message_bundle_rsp_key")
            }
            1 ->
            {
                message!!.data.getStringArrayList("message_bundle_rsp_key")
            }
            2 ->
            {
                message!!.data.getCharSequenceArrayList("message_bundle_rsp_key")
            }
            3 ->
            {
                message!!.data.getIntegerArrayList("message_bundle_rsp_key")
            }
            4 ->
            {
                message!!.data.getParcelableArrayList<Parcelable>("message_bundle_rsp_key")
            }
            5 ->
            {
                // If the value key is missing, codes 5, 6 and 8 return defaults (false, char 0,
                // byte 0), not null.
                message!!.data.getBoolean("message_bundle_rsp_key")
            }
            6 ->
            {
                message!!.data.getChar("message_bundle_rsp_key")
            }
            7 ->
            {
                message!!.data.getString("message_bundle_rsp_key")
            }
            8 ->
            {
                message!!.data.getByte("message_bundle_rsp_key")
            }
            else ->
            {
                // Any code outside 0 to 8 gives null.
                null
            }
        } as T?
    }
}
