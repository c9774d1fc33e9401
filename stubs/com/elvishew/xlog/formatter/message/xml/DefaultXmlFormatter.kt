// Stand-in for XLog's DefaultXmlFormatter (com.elvishew:xlog, not served): indents an XML text.
package com.elvishew.xlog.formatter.message.xml

import com.elvishew.xlog.formatter.Formatter
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

class DefaultXmlFormatter : Formatter<String> {
    override fun format(data: String): String = try {
        val out = StringWriter()
        TransformerFactory.newInstance().newTransformer().apply { setOutputProperty(OutputKeys.INDENT, "yes") }
            .transform(StreamSource(StringReader(data)), StreamResult(out))
        out.toString()
    } catch (e: Exception) {
        data
    }
}
