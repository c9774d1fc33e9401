/*
 * Checks that XmlDataUtils.extractValuesFromXml, given a map from result key to element path,
 * returns the text found at that path under the same key.
 */
package com.evtavo.diagnosebase.module.FCAModel

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XmlDataUtilsTest {

    /** The FCA Europe sign-in's SOAP fault: its reason is read by the path FCAEuropeUtils.parseLoginXml gives. */
    @Test
    fun aValueIsReadByItsPath() {
        val xml = """<s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope"><s:Body><s:Fault><s:Reason>""" +
            """<s:Text>The security token could not be authenticated or authorized</s:Text></s:Reason></s:Fault></s:Body></s:Envelope>"""
        // The path omits the s: prefix the envelope uses, and the test expects it to still reach
        // the prefixed Text element.
        val values = XmlDataUtils.extractValuesFromXml(xml, mapOf("Text" to "/Envelope/Body/Fault/Reason/Text"))
        assertEquals("The security token could not be authenticated or authorized", values["Text"])
    }
}
