/*
 * Serializable data holder wrapping one mutable string field named s.
 */
package bean

import kotlinx.serialization.Serializable

@Serializable
data class HideLoading(
    var s: String
)
