// Stand-in for BRVAH 3.x (com.chad.library) MultiItemEntity: a row that names its own view type.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
