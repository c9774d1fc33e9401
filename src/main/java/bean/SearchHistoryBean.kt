/*
 * Holds a mutable list of search history strings, empty by default.
 */
package bean

data class SearchHistoryBean(var list:MutableList<String> =ArrayList())
