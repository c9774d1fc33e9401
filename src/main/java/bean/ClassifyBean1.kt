/*
 * Models a three-level classification tree decoded with kotlinx.serialization: each record holds
 * brands and child categories, and each child holds brands and a further level of leaf categories.
 * Every property has a default, so a missing JSON key decodes to an empty list, empty string, zero
 * or false. Children implements the BRV ItemExpand interface so its grandchildren can be shown as
 * a nested sublist.
 */
package bean

import com.drake.brv.item.ItemExpand
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClassifyBean1(
        val records: List<Record> = emptyList()
){
    /**
     * parentId is a String here but an Int in Children and Children_2, so each level's JSON must
     * supply the matching type.
     */
    @Serializable
    data class Record(
            val brandList: List<Brand> = emptyList(),
            val children: List<Children> = emptyList(),
            val classifyIcon: String = "",
            var classifyName: String = "",
            var id: Int = 0,
            val showFlag: Int = 0,
            val parentId: String = "",
            val softId: String = "",
            var isSelected: Boolean = false
    ) {
        @Serializable
        data class Brand(
                val brandBgUrl: String = "",
                val brandBrief: String = "",
                val brandIconUrl: String = "",
                val brandName: String = "",
                val id: Int = 0
        )

        @Serializable
        data class Children(
                val brandList: List<Brand> = emptyList(),
                val children: List<Children_2> = emptyList(),
                val classifyIcon: String = "",
                val classifyName: String = "",
                val id: Int = 0,
                val parentId: Int = 0,
                val softId: String = "",
                var isSelected: Boolean = false
        ) : ItemExpand {
            // Always expanded; assignments are ignored
            override var itemExpand: Boolean
                get() = true
                set(value) {}
            /**
             * Fixed at zero with writes dropped, so every group reports position 0.
             */
            override var itemGroupPosition: Int
                get() = 0
                set(value) {}
            /**
             * Hands BRV the Children_2 list itself, and assigning a new sublist has no effect.
             */
            override var itemSublist: List<Any?>?
                get() = children
                set(value) {}

            /**
             * The serial name replaces the Kotlin class name Children_2 in this class's serial
             * descriptor.
             */
            @Serializable
            @SerialName("bean.ClassifyBean1.Record.Children.Children")
            data class Children_2(
                    val classifyIcon: String = "",
                    val classifyName: String = "",
                    val id: Int = 0,
                    val parentId: Int = 0,
                    val softId: Int = 0,
            )
        }
    }
}
