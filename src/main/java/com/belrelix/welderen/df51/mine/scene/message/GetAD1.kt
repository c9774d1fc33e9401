/*
 * An empty class with no fields; instances compare by identity only.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetAD1
