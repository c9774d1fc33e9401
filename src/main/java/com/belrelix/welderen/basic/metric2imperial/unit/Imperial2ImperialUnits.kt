package com.belrelix.welderen.basic.metric2imperial.unit

//convert imperial to another imperial unit
object Imperial2ImperialUnits {
}
