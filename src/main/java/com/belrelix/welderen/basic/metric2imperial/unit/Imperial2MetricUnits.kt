package com.belrelix.welderen.basic.metric2imperial.unit

//converting imperial to metric units
object Imperial2MetricUnits {
}
