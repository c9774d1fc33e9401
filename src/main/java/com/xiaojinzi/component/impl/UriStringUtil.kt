/*
 * Turns a URI builder into text by building its URI and calling toString on it.
 */
package com.xiaojinzi.component.impl

fun buildUriText(builder: IURIBuilder): String {
	return builder.buildURI().toString()
}

fun IURIBuilder.toUriString(): String {
	return buildUriText(this)
}
