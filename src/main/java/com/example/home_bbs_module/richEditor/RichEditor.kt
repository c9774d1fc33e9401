package com.example.home_bbs_module.richEditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * The article editor of the rich-text publish screens: a WebView whose page is one editable block. The HTML is kept
 * here as well: inserts (text, images, videos, YouTube frames, @user and #topic links) add to it and redraw the page;
 * the page reports typing and the styles at the caret through its "RE" bridge; bold, lists, undo and redo run in the
 * page. Links are written as the publish code reads them back: href "https://at$id" with text "@name", href
 * "https://topic$name" with text "#name".
 */
@SuppressLint("SetJavaScriptEnabled")
open class RichEditor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** A style at the caret, as setOnDecorationChangeListener reports them. */
    enum class Type { BOLD, ORDEREDLIST, UNORDEREDLIST }

    fun interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    fun interface OnDecorationStateListener {
        fun onStateChangeListener(text: String, types: MutableList<Type>)
    }

    private var contentHtml = ""
    private var placeholder = ""
    private var fontSize = 16
    private var fontColor = Color.BLACK
    private var editorBackground = Color.WHITE
    private var textChangeListener: OnTextChangeListener? = null
    private var decorationListener: OnDecorationStateListener? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(Bridge(), "RE")
        render()
    }

    var html: String
        get() = contentHtml
        set(value) {
            contentHtml = value
            render()
        }

    private inner class Bridge {
        @JavascriptInterface
        fun onChange(html: String) = post {
            contentHtml = html
            textChangeListener?.onTextChange(html)
        }

        @JavascriptInterface
        fun onState(text: String, names: String) = post {
            decorationListener?.onStateChangeListener(text, Type.values().filter { it.name in names.split(',') }.toMutableList())
        }
    }

    private fun color(c: Int) = String.format("#%06X", 0xFFFFFF and c)

    private fun render() {
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>" +
            "body{margin:0;font-size:${fontSize}px;color:${color(fontColor)};background:${color(editorBackground)}}" +
            "img,video,iframe{max-width:100%}#e:empty:before{content:attr(placeholder);color:#999}</style></head>" +
            "<body><div id=\"e\" contenteditable=\"true\" placeholder=\"${TextUtils.htmlEncode(placeholder)}\">$contentHtml</div>" +
            "<script>var e=document.getElementById('e');" +
            "e.addEventListener('input',function(){RE.onChange(e.innerHTML);});" +
            "document.addEventListener('selectionchange',function(){var t=[];" +
            "if(document.queryCommandState('bold'))t.push('BOLD');" +
            "if(document.queryCommandState('insertOrderedList'))t.push('ORDEREDLIST');" +
            "if(document.queryCommandState('insertUnorderedList'))t.push('UNORDEREDLIST');" +
            "RE.onState(e.innerText,t.join(','));});</script></body></html>"
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null)
    }

    private fun exec(command: String) =
        evaluateJavascript("document.execCommand('$command',false,null);RE.onChange(e.innerHTML);", null)

    private fun append(html: String) {
        contentHtml += html
        render()
        textChangeListener?.onTextChange(contentHtml)
    }

    fun setEditorFontSize(size: Int) {
        fontSize = size
        render()
    }

    fun setEditorFontColor(color: Int) {
        fontColor = color
        render()
    }

    fun setEditorBackgroundColor(color: Int) {
        editorBackground = color
        setBackgroundColor(color)
        render()
    }

    fun setPlaceholder(text: String) {
        placeholder = text
        render()
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener?) {
        textChangeListener = listener
    }

    fun setOnDecorationChangeListener(listener: OnDecorationStateListener?) {
        decorationListener = listener
    }

    fun focusEditor() {
        requestFocus()
        evaluateJavascript("e.focus();", null)
    }

    fun setBold() = exec("bold")

    fun setBullets() = exec("insertUnorderedList")

    fun setNumbers() = exec("insertOrderedList")

    fun undo() = exec("undo")

    fun redo() = exec("redo")

    fun insertHtml(html: String) = append(html)

    fun insertImage(url: String, alt: String) = append("<img src=\"$url\" alt=\"${TextUtils.htmlEncode(alt)}\"><br>")

    fun insertVideo(url: String, poster: String) = append("<video src=\"$url\" poster=\"$poster\" controls></video><br>")

    /** [videoId]: the id YouTubeInsertDialog takes from the link the user pasted. */
    fun insertYoutube(videoId: String) =
        append("<iframe src=\"https://www.youtube.com/embed/$videoId\" width=\"100%\" frameborder=\"0\" allowfullscreen></iframe><br>")

    fun insertLinkAt(href: String, name: String, color: String) =
        append("<a href=\"$href\" style=\"color:$color\">@${TextUtils.htmlEncode(name)}</a>&nbsp;")

    fun insertLinkTopic(href: String, name: String, color: String) =
        append("<a href=\"$href\" style=\"color:$color\">#${TextUtils.htmlEncode(name)}</a>&nbsp;")
}
