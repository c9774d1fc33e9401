/*
 * Holds a single Data in a private mutable property and declares no other members.
 */
package com.belrelix.welderen.elm327.report

class DataJson(private var data: Data) {
}
