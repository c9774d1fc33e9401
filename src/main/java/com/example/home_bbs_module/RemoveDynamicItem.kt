/*
 * Removes the item at index from the scene's dynamic adapter.
 */
package com.example.home_bbs_module

private fun DynamicScene.removeDynamicItem(index: Int) {
    dynamicAdapter.removeAt(index)
}
