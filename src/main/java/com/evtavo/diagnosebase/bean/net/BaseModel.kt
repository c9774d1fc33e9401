/*
 * Serializable open base class for network beans, with a fixed serialVersionUID for its serialized
 * form.
 */
package com.evtavo.diagnosebase.bean.net

import java.io.Serializable

/**
 ****************************************************
 *
 * Description 基类model
 *
 */

open class BaseModel : Serializable {

    companion object {
        private const val serialVersionUID: Long = 2085645529977627985
    }

}
