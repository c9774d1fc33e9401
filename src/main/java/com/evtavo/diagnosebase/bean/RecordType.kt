/*
 * Names two record kinds: full data stream and simple data stream.
 */
package com.evtavo.diagnosebase.bean

enum class RecordType{
    DATA_STREAM,
    DATA_STREAM_SIMPLE
}
