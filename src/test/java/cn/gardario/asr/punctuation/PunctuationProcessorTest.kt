/*
 * Checks that normalize drops the spaces around Chinese characters but keeps those after I, need
 * and 2, and that punctuate prefixes a space to "thanks" but not to "OK".
 */
package cn.gardario.asr.punctuation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PunctuationProcessorTest {

    @Test
    fun spaceAfterAnUppercaseWordOrDigitStays() {
        val processor = MandarinPunctuator()
        assertEquals("我想I need 2 cars", processor.normalize("我 想 I need 2 cars"))
        assertEquals("OK", processor.punctuate("OK"))
        assertEquals(" thanks", processor.punctuate("thanks"))
    }
}
