// Stand-in for drake BRV (com.drake.brv), which no registry serves: where a divider goes.
package com.drake.brv.annotaion

enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }
