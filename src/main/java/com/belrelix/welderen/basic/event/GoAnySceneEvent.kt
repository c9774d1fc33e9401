/*
 * An Event that names a target Scene by name or class, with an optional Bundle; each defaults to
 * null, and clazz can be reassigned.
 */
package com.belrelix.welderen.basic.event

import android.os.Bundle
import com.bytedance.scene.Scene

class GoAnySceneEvent(val name : String? = null,var clazz: Class<out Scene>? = null,val bundle: Bundle? = null):Event()
