/*
 * Declares a class with no properties, so instances carry only their type.
 */
package com.belrelix.welderen.df51.home.scene.message

class GetAutoConfig()
