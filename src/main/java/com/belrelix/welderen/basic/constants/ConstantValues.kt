/*
 * Holds shared string constants, including a graph data key, and INVALID_VALUE, a sentinel of -1.
 */
package com.belrelix.welderen.basic.constants

const val DF51_DEVICE_START_NAME = ""

const val ECHO_DEVICE_START_NAME = "ECHO_"

const val OBD_DATA_STREAM_TRANS_DATA_KEY_FOR_GRAPH = "graph_data"

const val INVALID_VALUE = -1
