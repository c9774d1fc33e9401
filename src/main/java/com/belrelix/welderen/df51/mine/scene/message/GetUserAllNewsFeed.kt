/*
 * Message wrapping a mutable java.util.ArrayList of integer ids.
 */
package com.belrelix.welderen.df51.mine.scene.message

import java.util.ArrayList

class GetUserAllNewsFeed(var ids: ArrayList<Int>) {
}
