/*
 * Single-field message; userId has no default, so callers must supply it.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetSocialAuth(var userId:String) {
}
