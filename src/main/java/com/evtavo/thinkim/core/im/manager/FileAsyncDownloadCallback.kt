/*
 * Runs once a message's file has an address. It writes a type-specific content string into the
 * message, copies that string into the map body and the file body, then resends the message
 * through the manager.
 */
package com.evtavo.thinkim.core.im.manager

import com.google.gson.internal.LinkedTreeMap
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.chat.VIDEO
import com.evtavo.thinkim.core.im.chat.VOICE
import java.util.HashMap

/**
 * 文件异步下载完成回调
 */
internal class FileAsyncDownloadCallback(
    private val message: ThinkRawMessage,
    private val manager: ThinkChatManager
) : (String, String) -> Unit {


    override fun invoke(url: String, name: String) {
        when (message.messageType) {
            IMG -> {
                message.content = "img[$url]"
            }

            // Example: a 2048-byte file named a.pdf at url u gives file(u)[a.pdf][size:2048]; a
            // missing file or fileBody gives size 0.
            FILE -> {
                val fileBody = message.fileBody
                val file = fileBody?.file
                message.content =
                    "file($url)[" + name + "][size:" + (file?.length()
                        ?: 0L) + "]"
            }

            VOICE -> {
                val fileBody = message.fileBody
                // Without a fileBody the duration prints as the text null.
                message.content = "voice($url)[length:" + fileBody?.duration + "]"
            }

            VIDEO -> {
                val fileBody = message.fileBody
                val file = fileBody?.file
                message.content =
                    "mp4(" + url + ")[" + name + "][size:" + (file?.length()
                        ?: 0L) + "]"
            }

            else -> {}
        }
        // LinkedTreeMap, which Gson uses for parsed objects, is not a HashMap, so each needs its
        // own check; any other body type gets no content key.
        if (message.body is LinkedTreeMap<*, *>) {
            (message.body as LinkedTreeMap<String, Any?>)["content"] = message.content
        } else if (message.body is HashMap<*, *>) {
            (message.body as HashMap<String, Any?>)["content"] = message.content
        }
        message.fileBody?.content = message.content
        message.fileBody?.downloadToLocal()

        // The resend comes last, so the message carries the final content and the updated file
        // body.
        manager.sendRawMessage(message)
    }


}
