/*
 * Holds a group title and the child rows listed beneath it.
 */
package com.belrelix.welderen.basic.view.adapter

class MonitorParentValue(val title: String, val sonValues:MutableList<MonitorSonValue>)
