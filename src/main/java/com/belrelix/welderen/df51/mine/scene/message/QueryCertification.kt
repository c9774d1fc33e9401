package com.belrelix.welderen.df51.mine.scene.message

/**
 * userId has no default, so every instance needs one.
 */
class QueryCertification(var userId: String) {
}
