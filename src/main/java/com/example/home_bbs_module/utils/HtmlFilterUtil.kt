/*
 * Uses Jsoup to pull mention and topic links out of rich-text HTML, and to put HTML into a named
 * div of an asset page. Both filters scan every <a> element in document order. They keep an anchor
 * only when its href starts with a fixed at$ or topic$ prefix and its text starts with the
 * matching symbol. insertRichTextIntoDiv reads an asset file whole, replaces the inner HTML of the
 * first div with the given id, and returns the whole document serialized again.
 */
package com.example.home_bbs_module.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

object HtmlFilterUtil {

    // 过滤at符号格式  -> Pair(at$后面的内容,@符号后面的文字)
    fun filterAtTags(html: String): List<Pair<String, String>> {
        val doc: Document = Jsoup.parse(html)
        val result: MutableList<Pair<String, String>> = mutableListOf()

        val anchors: Elements = doc.select("a")
        for (anchor in anchors) {
            val href: String = anchor.attr("href")
            val text: String = anchor.text()

            if (href.startsWith("https://at$") && text.startsWith("@")) {
                result.add(Pair(href.removePrefix("https://at$"), text.removePrefix("@")))
            }
        }

        return result
    }

    // 过滤#号格式  -> Pair(topic$后面的内容,#号后面的文字)
    fun filterTopicTags(html: String): List<Pair<String, String>> {
        val doc: Document = Jsoup.parse(html)
        val result: MutableList<Pair<String, String>> = mutableListOf()

        val anchors: Elements = doc.select("a")
        for (anchor in anchors) {
            val href: String = anchor.attr("href")
            val text: String = anchor.text()

            if (href.startsWith("https://topic$") && text.startsWith("#")) {
                result.add(Pair(href.removePrefix("https://topic$"), text.removePrefix("#")))
            }
        }

        return result
    }

    // 插入富文本
    fun insertRichTextIntoDiv(context: Context, assetFileName: String, divId: String, richTextContent: String): String {
        // AssetManager.open throws an IOException when the file does not exist, so callers see the
        // same exception type as for a missing div.
        val inputStream: InputStream = context.assets.open(assetFileName)
        val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        val stringBuilder = StringBuilder()

        // 读取HTML文件内容
        stringBuilder.append(reader.readText())

        reader.close()

        val htmlContent: String = stringBuilder.toString()
        val doc: Document = Jsoup.parse(htmlContent)

        // 查找具有指定ID的div元素
        val targetDiv: org.jsoup.select.Elements = doc.select("div#$divId")

        // Only the first matching div is filled. When none exists an IOException is thrown instead
        // of returning the page unchanged.
        if (targetDiv.isNotEmpty()) {
            val div: org.jsoup.nodes.Element = targetDiv[0]

            // 将富文本内容添加到div元素中
            div.html(richTextContent)

            // 返回修改后的HTML内容
            return doc.html()
        } else {
            throw IOException("未找到ID为 $divId 的div")
        }
    }
}
