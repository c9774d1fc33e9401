/*
 * Shows a list of string-to-list pairs in three row layouts, choosing each row's layout from the
 * `type` of the first bean in the pair's list. Type 0 becomes HEAD_TYPE and shows ItemVH, type 1
 * becomes ITEM_TYPE and shows HeaderVH, and any other type becomes LIST_TYPE and shows ListVH. The
 * first two layouts show only the pair's string. LIST_TYPE rows show the first bean's file name
 * and switch a download icon and progress bar by its progress.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.zenmeno.tpms.databinding.GridItemVehicleBinding
import com.zenmeno.tpms.databinding.ItemOperationSkillsBinding
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBinding
import com.zenmeno.tpms.entity.AcademyDataBean

/**
 * Every pair's list must be non-empty. The view-type lookup calls `first()` on it and throws
 * NoSuchElementException for an empty list.
 */
class AcademyAdapter(data: List<Pair<String, List<AcademyDataBean>>> = mutableListOf()) :
    BaseMultiItemAdapter<Pair<String, List<AcademyDataBean>>>(data) {

    class HeaderVH(val viewBinding: GridItemVehicleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ListVH(val viewBinding: ItemOperationSkillsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: ItemUnitChooseGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    companion object {
        private const val HEAD_TYPE = 1
        private const val LIST_TYPE = 2
        private const val ITEM_TYPE = 0
    }

    init {
        // ITEM_TYPE, the constant 0, is bound to HeaderVH with GridItemVehicleBinding.
        addItemType(
            ITEM_TYPE, object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, HeaderVH> {
                override fun onBind(
                    holder: HeaderVH,
                    position: Int,
                    item: Pair<String, List<AcademyDataBean>>?
                ) {
                    // A null item sets the text to null, which clears the name shown by a recycled
                    // holder.
                    holder.viewBinding.tvName.text = item?.first
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): HeaderVH = HeaderVH(
                    GridItemVehicleBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            })
            .addItemType(
                HEAD_TYPE,
                object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, ItemVH> {
                    override fun onBind(
                        holder: ItemVH,
                        position: Int,
                        item: Pair<String, List<AcademyDataBean>>?
                    ) {
                        holder.viewBinding.tvName.text = item?.first
                    }
                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ItemVH = ItemVH(
                        ItemUnitChooseGroupBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                })
            .addItemType(
                LIST_TYPE,
                object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, ListVH> {
                    override fun onBind(
                        holder: ListVH,
                        position: Int,
                        item: Pair<String, List<AcademyDataBean>>?
                    ) {
                        holder.viewBinding.tvName.text = item?.second?.get(0)?.fileName
                        // This sets the default: the icon is hidden once the file is downloaded.
                        // The progress branch below may then override it with GONE.
                        holder.viewBinding.iv.visibility = if (item?.second?.get(0)?.isDownloaded == true) View.INVISIBLE else View.VISIBLE
                        item?.second?.get(0)?.let {
                            val progress = it.progress
                            val progressBar = holder.viewBinding.pb
                            // Progress is compared to 0 and 100 exactly. For example, 45f shows
                            // the bar at 45, and 100f keeps the bar's space but hides it. With 0f
                            // the bar is removed and the icon keeps the visibility set above.
                            if (progress != 0f && progress != 100f) {
                                progressBar.visibility = View.VISIBLE
                                holder.viewBinding.iv.visibility = View.GONE
                                progressBar.setProgress(progress)
                            } else if (progress == 100f) {
                                // 下载完成，隐藏进度条
                                progressBar.visibility = View.INVISIBLE
                                holder.viewBinding.iv.visibility = View.GONE
                            } else {
                                progressBar.visibility = View.GONE
                            }
                        }
                    }

                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): ListVH = ListVH(
                        ItemOperationSkillsBinding.inflate(LayoutInflater.from(context), parent,
                            false)
                    )
                })
            .onItemViewType { position, list ->
                // 返回该位置item的viewType
                when (list[position].second.first().type) {
                    // A bean type of 0 maps to HEAD_TYPE, which renders ItemVH. A bean type of 1
                    // maps to ITEM_TYPE, which renders HeaderVH. Any other value, such as 2 or -1,
                    // maps to LIST_TYPE.
                    0 -> HEAD_TYPE
                    1 -> ITEM_TYPE
                    else -> LIST_TYPE
                }
            }
    }
}
