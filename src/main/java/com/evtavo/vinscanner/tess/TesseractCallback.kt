/*
 * Receives the text that was read, or a failure that carries no cause.
 */
package com.evtavo.vinscanner.tess

interface TesseractCallback {
    fun succeed(result: String)

    fun fail()
}
