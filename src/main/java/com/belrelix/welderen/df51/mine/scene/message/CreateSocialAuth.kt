/*
 * Bundles userId, a SocialData list and a state string, with resubmit false unless set.
 */
package com.belrelix.welderen.df51.mine.scene.message

class CreateSocialAuth(
    var userId: String,
    var socialDatas: List<SocialData>,
    var state: String,
    var resubmit: Boolean = false
)
