/*
 * Serializable model of a three-level classification tree: records carry brands and children, the
 * children carry their own brands and a further child level. Every property has a default, so
 * fields absent from decoded data become empty lists, empty strings, false or zero, with
 * vehicleFlag defaulting to 1.
 */
package bean

import kotlinx.serialization.Serializable

@Serializable
data class ClassifyBean(
    val records: MutableList<Record> = mutableListOf()
) {
    /**
     * Top-level entry; its lists are mutable and classifyName, id, isSelected and vehicleFlag are
     * var, so instances can be changed after decoding.
     */
    @Serializable
    data class Record(
        val brandList: MutableList<Brand> = mutableListOf(),
        val children: MutableList<Children> = mutableListOf(),
        val classifyIcon: String = "",
        var classifyName: String = "",
        var id: Int = 0,
        val showFlag: Int =0,
        val parentId: String = "",
        val softId: String = "",
        var isSelected: Boolean = false,
        var vehicleFlag: Int = 1, //无vehicleFlag默认为1

        ) {
        @Serializable
        data class Brand(
            val brandBgUrl: String = "",
            val brandBrief: String = "",
            val brandIconUrl: String = "",
            val brandName: String = "",
            val id: Int = 0
        )

        /**
         * Unlike Record, parentId here is an Int rather than a String.
         */
        @Serializable
        data class Children(
            val brandList: List<Brand> = listOf(),
            // Refers to the nested Children class below
            val children: List<Children_2> = listOf(),
            val classifyIcon: String = "",
            val classifyName: String = "",
            val id: Int = 0,
            val parentId: Int = 0,
            val softId: String = "",
            var isSelected: Boolean = false,
            ) {
            /**
             * Deepest level, with no brands or children of its own, and softId typed as Int
             * instead of String.
             */
            @Serializable
            data class Children_2(
                val classifyIcon: String = "",
                val classifyName: String = "",
                val id: Int = 0,
                val parentId: Int = 0,
                val softId: Int = 0
            )
        }
    }
}
