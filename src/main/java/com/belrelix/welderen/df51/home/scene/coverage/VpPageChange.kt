package com.belrelix.welderen.df51.home.scene.coverage

/** Posted on EventBus when VehicleCoverageScene's pager selects a page. */
class VpPageChange(val isChange: Boolean, val position: Int)
