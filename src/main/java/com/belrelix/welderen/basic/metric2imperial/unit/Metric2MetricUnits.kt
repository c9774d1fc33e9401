/*
 * Declares an empty singleton object with no members, state or behaviour.
 */
package com.belrelix.welderen.basic.metric2imperial.unit

object Metric2MetricUnits {
}
