/*
 * Top-level holder for a translate response that wraps its data, and its toString nests the inner
 * dumps.
 */
package com.evtavo.diagnosebase.utils.translate

class TranslateResult {
    var data: TranslateData? = null

    override fun toString(): String {
        return "TranslateResult{" +
                "data=" + data +
                '}'
    }
}
