/*
 * Holds a view binding and passes its root view to RecyclerView's holder.
 */
package com.zenmeno.tpms.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder<T : ViewBinding>(val viewBinding: T) :
    RecyclerView.ViewHolder(viewBinding.root)
