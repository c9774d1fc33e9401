package com.belrelix.welderen.elm327.report

/**
 * Base of the report payloads (data stream, freeze frame, O2, scan, monitor, smog test, vehicle
 * info); DataJson wraps one for the upload, where Gson writes the subclass's own fields.
 */
open class Data
