/*
 * Message carrying userId, state, image files and a resubmit flag defaulting to false.
 */
package com.belrelix.welderen.df51.mine.scene.message

import java.io.File

class SaveTechnicianAuthInfo(var userId: String, var state: String,var image: List<File>, var resubmit: Boolean = false) {
}
