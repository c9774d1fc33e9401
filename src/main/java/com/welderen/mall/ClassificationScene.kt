/*
 * Shows a two-pane category browser. A left list of top-level records drives the right side, which
 * is either an embedded software or FCA child scene in fl_right, or the llRight panel with a
 * horizontal tab bar of second-level entries above a three-column grid of second-level headers and
 * their third-level items. When hasSn reports a device, two synthetic records are inserted at
 * indexes 0 and 1 of classifyListBean.records and removed in onDestroyView, so position and every
 * index count them. The tab bar uses the original ClassifyBean children and stores selection in
 * them, while the grid shows a ClassifyBean1 copy made by a Gson round trip; the two are matched
 * by classifyName on tab clicks and while the grid scrolls. initData runs initRvLeft before the
 * other two setup methods because the records must be inserted first.
 */
package com.welderen.mall

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.ClassifyBean
import bean.ClassifyBean1
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welderen.mall.databinding.LayoutClassificationBinding
import com.welderen.mall.messenger.ClassificationSoftwareScene
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.item.ItemExpand
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.loadImageHadCache
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils

/**
 * position is the index of the left entry selected on open, counted after any synthetic entries
 * are inserted; classifyListBean is changed in place, both by inserting records and by setting
 * selection flags.
 */
class ClassificationScene(val position:Int, var classifyListBean: ClassifyBean,var name:String="") :
    MvvmScene<LayoutClassificationBinding>() {

    /**
     * These are default instances; initData replaces both with createOrReuse results when hasSn is
     * true, and they are added to the layout only in that case.
     */
    private var softWareScene= ClassificationSoftwareScene()
    private var fcaScene= ClassificationFcaScene()

    /**
     * Both are lateinit and assigned by initRvRight and initRvRightTop; the left click handler,
     * the tab click handler and the scroll listener dereference them, so initData's setup calls
     * must have run first.
     */
    private lateinit var mRightAdapter : BindingAdapter
    private lateinit var mRightTopAdapter : BindingAdapter
    /**
     * clickPosition indexes classifyListBean.records for the selected left entry;
     * clickRightTopPosition indexes the selected tab in mRightTopAdapter's models and is reset to
     * 0 whenever the tab list is replaced.
     */
    private var clickPosition=0
    private var clickRightTopPosition=0



    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_classification)
    }

    override fun initViewModel() {

    }

    override fun getSceneClassName(): String {
        return "ClassificationScene"
    }

    override fun initData() {
        super.initData()

        // An exposure event for this page is sent immediately each time initData runs.
        val bean=StatisticsUtils.getInstance().getDataJsonBaseParams()
        bean.put("-","-")
        StatisticsUtils.getInstance().clickAndUploadNow("mall_page2_view", bean, StatisticsState.EXPOSURE_TYPE)


        binding?.run {
            toolbar.setTitle(com.evtavo.baseres.R.string.app_store)
            initRvLeft(this)
            initRvRightTop(this)
            initRvRight(this)
            if (hasSn()) {
                // Tags "0" and "1" are the same tags passed to add below and in the left click
                // handler.
                softWareScene = createOrReuse("0") { ClassificationSoftwareScene() }
                fcaScene = createOrReuse("1") { ClassificationFcaScene() }
                // At startup the scene for the opening entry is attached when that entry is software
                // or FCA. The other scene is added the first time it is clicked.
                if (!isAdded(softWareScene) && position == 0) {
                    add(R.id.fl_right, softWareScene, "0")
                    flRight.visibility = View.VISIBLE
                    llRight.visibility = View.GONE
                    show(softWareScene)
                } else if (!isAdded(fcaScene) && position == 1) {
                    add(R.id.fl_right, fcaScene, "1")
                    flRight.visibility = View.VISIBLE
                    llRight.visibility = View.GONE
                    show(fcaScene)
                }
            }
        }

    }

    /**
     * Returns true when the SN list has two or more entries, or exactly one non-empty entry; an
     * empty list or a single empty string means no device. Example: [""] gives false, while ["",
     * ""] gives true because only the size is checked.
     */
    private fun hasSn():Boolean{
        val size= CarIconUtils.getInstance().getAllSnList()
        if (size.isEmpty()){
            return false
        }else{
            if (size.size==1){
               return  !TextUtils.isEmpty(size[0])
            }else{
                return true
            }
        }

    }

    private fun initRvLeft(binding: LayoutClassificationBinding) {
       // With a bound device, the software and FCA entries lead the left list
       if (hasSn()){
          // Inserting FCA first and then software at index 0 leaves software at 0 and FCA at 1,
          // the order the click handler and onDestroyView rely on.
          classifyListBean.records.add(0,ClassifyBean.Record(classifyName = "FCA", id = -1))
          classifyListBean.records.add(0,ClassifyBean.Record(classifyName = requireSceneContext().resources.getString(com.evtavo.baseres.R.string.software), id = -2))
       }
        // position must be a valid index of the list after insertion, otherwise this throws.
        classifyListBean.records[position].isSelected = true
        clickPosition = position
        binding.rv.layoutManager= LinearLayoutManager(requireActivity())
        val adapter = ClassificationLeftListAdapter(R.layout.itm_classification_left_list)
        binding.rv.adapter = adapter
        adapter.setList(classifyListBean.records)
        // Clicking the entry already selected does nothing; otherwise the selection flag moves,
        // the tab index resets to 0 and the right side is rebuilt for the new entry.
        adapter.setOnItemClickListener { _, _, clickPosition->

            if (this.clickPosition != clickPosition) {
                classifyListBean.records[this.clickPosition].isSelected = false
                classifyListBean.records[clickPosition].isSelected = true
                this.clickPosition = clickPosition
                this.clickRightTopPosition = 0
                adapter.notifyDataSetChanged()
                if (hasSn()) {
                    // With a device, index 0 shows the software scene and index 1 the FCA scene,
                    // each added on first use while the other one is hidden.
                    if (clickPosition == 0) {
                        if (!isAdded(softWareScene)) {
                            add(R.id.fl_right, softWareScene, "0")
                        }
                        binding.flRight.visibility = View.VISIBLE
                        binding.llRight.visibility = View.GONE
                        show(softWareScene)
                        if (isAdded(fcaScene)) {
                            hide(fcaScene)
                        }
                    } else if (clickPosition == 1) {
                       if (!isAdded(fcaScene)) {
                            add(R.id.fl_right, fcaScene, "1")
                        }
                        binding.flRight.visibility = View.VISIBLE
                        binding.llRight.visibility = View.GONE
                        if (isAdded(softWareScene)) {
                            hide(softWareScene)
                        }
                        show(fcaScene)
                    } else {
                        binding.flRight.visibility = View.GONE
                        binding.llRight.visibility = View.VISIBLE
                        if (binding.rvRightTop.adapter==null){
                            initRvRightTop(binding)
                        }
                        // A fresh ClassifyBean1 copy of the whole bean is made on every click, so
                        // the grid never shares objects with the tab bar.
                        val gson= Gson()
                        val data:ClassifyBean1=gson.fromJson(gson.toJson(classifyListBean), ClassifyBean1::class.java)
                        mRightAdapter.models = data.records[clickPosition].children
                        mRightAdapter.notifyDataSetChanged()

                        // Indexing children requires the record to have at least one child,
                        // otherwise this throws; all children are then cleared and the first
                        // marked, so the tab bar opens on its first tab.
                        classifyListBean.records[this.clickPosition].children[clickRightTopPosition].isSelected=false
                        for (children in classifyListBean.records[clickPosition].children){
                            children.isSelected=false
                        }
                        classifyListBean.records[clickPosition].children[0].isSelected=true
                        mRightTopAdapter.models = classifyListBean.records[clickPosition].children
                        mRightTopAdapter.notifyDataSetChanged()
                        val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                        // The event name and key both use the newly selected record's id, and the
                        // value is that whole record as JSON.
                        dataJsonBaseParams.put("mall_${classifyListBean.records[clickPosition].id}_page2_side_bar_click", Gson().toJson(classifyListBean.records[clickPosition]))
                        StatisticsUtils.getInstance().clickAndUploadNow("mall_${classifyListBean.records[clickPosition].id}_page2_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)



                    }
                } else {
                    // Without a device, every entry uses the grid panel, with the same steps as
                    // the grid branch above.
                    binding.flRight.visibility = View.GONE
                    binding.llRight.visibility = View.VISIBLE
                    if (binding.rvRightTop.adapter==null){
                        initRvRightTop(binding)
                    }
                    val gson= Gson()
                    val data:ClassifyBean1=gson.fromJson(gson.toJson(classifyListBean), ClassifyBean1::class.java)
                    mRightAdapter.models = data.records[clickPosition].children
                     mRightAdapter.notifyDataSetChanged()

                    classifyListBean.records[this.clickPosition].children[clickRightTopPosition].isSelected=false
                    for (children in classifyListBean.records[clickPosition].children){
                        children.isSelected=false
                    }
                    classifyListBean.records[clickPosition].children[0].isSelected=true
                    mRightTopAdapter.models = classifyListBean.records[clickPosition].children
                    mRightTopAdapter.notifyDataSetChanged()
                    val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                    dataJsonBaseParams.put("mall_${classifyListBean.records[clickPosition].id}_page2_side_bar_click", Gson().toJson(classifyListBean.records[clickPosition]))
                    StatisticsUtils.getInstance().clickAndUploadNow("mall_${classifyListBean.records[clickPosition].id}_page2_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                }

            }


        }
    }

    /**
     * Renders each left entry's name, dark and fake-bold when isSelected is true, grey and regular
     * otherwise; selection is read from the record, so callers change isSelected and then notify
     * the adapter.
     */
    class ClassificationLeftListAdapter(layoutResId: Int) :
        BaseQuickAdapter<ClassifyBean.Record, BaseViewHolder>(layoutResId) {

        override fun convert(holder: BaseViewHolder, item: ClassifyBean.Record) {
            val textView = holder.getView<TextView>(R.id.tv_name)
            holder.setText(R.id.tv_name, item.classifyName)
            if (item.isSelected) {
                holder.setTextColor(
                    R.id.tv_name,
                    context.resources.getColor(com.evtavo.baseres.R.color.text_color_2E2E33)
                )
                textView.paint.setFakeBoldText(true)
            } else {
                holder.setTextColor(
                    R.id.tv_name,
                    context.resources.getColor(com.evtavo.baseres.R.color.text_color_ff7e868c)
                )
                textView.paint.setFakeBoldText(false)
            }
        }
    }

    private fun initRvRightTop(binding: LayoutClassificationBinding){
        // Tab items are the original ClassifyBean children, so the isSelected flags set here live
        // in classifyListBean itself.
        mRightTopAdapter = binding.rvRightTop.linear(RecyclerView.HORIZONTAL).setup {

            addType<ClassifyBean.Record.Children>(R.layout.itme_rv_classification_right_top)
            onBind {
                val classfiyName = findView<TextView>(R.id.tv_name)
                classfiyName.text=(getModel<ClassifyBean.Record.Children>()?.classifyName)
                // The selected tab gets the rounded background and bold text, and every other tab
                // a white background.
                if (getModel<ClassifyBean.Record.Children>()?.isSelected ==true){
                        findView<LinearLayout>(R.id.ll).setBackgroundResource(com.evtavo.baseres.R.drawable.shape_search_et_bg)
                        classfiyName.paint.setFakeBoldText(true)

                } else {
                        findView<LinearLayout>(R.id.ll).setBackgroundResource(com.evtavo.baisc.R.color.white)
                        classfiyName.paint.setFakeBoldText(false)
                }
            }

            onClick(R.id.ll) {
                // Tapping the tab that is already selected is ignored.
                if (clickRightTopPosition == bindingAdapterPosition) return@onClick
                val checkItem = getModel<ClassifyBean.Record.Children>()

                 // Searches the grid's models for the header whose classifyName matches the tapped
                 // tab and scrolls the grid so that header sits at the top, then moves the
                 // selection flag and index. If no header matches, nothing changes and no event is
                 // sent.
                 loop@ for ((index,item) in mRightAdapter.models!!.withIndex()){
                    if (item is ClassifyBean1.Record.Children ){
                        if(checkItem!!.classifyName==item.classifyName){
                            val layoutManager = binding.rvRight.layoutManager as HoverGridLayoutManager
                            layoutManager.scrollToPositionWithOffset(index,0)
                            getModel<ClassifyBean.Record.Children>(clickRightTopPosition)!!.isSelected=false
                            checkItem.isSelected=true
                            clickRightTopPosition= bindingAdapterPosition
                            mRightTopAdapter.notifyDataSetChanged()
                            val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                            dataJsonBaseParams.put("mall_${checkItem.id}_page2_top_bar_click", checkItem.id.toString())
                            // The event name is built from the record at the constructor's
                            // position, not from the current clickPosition.
                            StatisticsUtils.getInstance().clickAndUploadNow("mall_${classifyListBean.records[this@ClassificationScene.position].id}_page2_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)
                              break@loop
                        }
                    }
                }


            }
        }
        clickRightTopPosition = 0
        // With a device, the tab bar is filled here only when the opening entry is a grid entry
        // (index above 1); for the software and FCA entries its models are not set until a grid
        // entry is clicked. Inside this branch the conditional index always evaluates to position.
        if (hasSn()) {
            if (position > 1) {
                for (children in classifyListBean.records[if (position > 1) position else position + 2].children) {
                    children.isSelected = false
                }
                classifyListBean.records[if (position > 1) position else position + 2].children[0].isSelected =
                    true
                mRightTopAdapter.models =
                    classifyListBean.records[if (position > 1) position else position + 2].children
            }
        } else {
            // Without a device, the tabs are set without resetting isSelected, so they show
            // whatever flags the children already carry.
            mRightTopAdapter.models = classifyListBean.records[position].children

        }
    }

    private fun initRvRight(binding: LayoutClassificationBinding){
        val gson= Gson()
        // The grid works on a ClassifyBean1 copy of the bean made by serialising to JSON and
        // parsing back.
        val data:ClassifyBean1=gson.fromJson(gson.toJson(classifyListBean), ClassifyBean1::class.java)
        val layoutManager= HoverGridLayoutManager(requireSceneContext(), 3)
        // Second-level titles span the whole row, third-level items take one column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // A negative position, such as RecyclerView's NO_POSITION of -1, is treated as a
                // single cell.
                if (position < 0 ) return 1
               // Headers span all three columns, so each section starts on a new row; third-level
               // items fill one column each.
               return  if (
                    binding.rvRight.bindingAdapter.getItemViewType(position)
                       == R.layout.item_second_classify_text
                ){
                  3
                }else{
                    1
                }

            }

        }
        binding.rvRight.layoutManager= layoutManager


        binding.rvRight.dividerSpace(12, DividerOrientation.VERTICAL)
        binding.rvRight.setup {
            mRightAdapter = this
            // Headers (ClassifyBean1.Record.Children) and their third-level items (Children_2) are
            // separate view types, and the items are reached through each header's expandable
            // sublist.
            addType<ClassifyBean1.Record.Children>(R.layout.item_second_classify_text)
            addType<ClassifyBean1.Record.Children.Children_2>(R.layout.item_third_classify_icon_text)
            onBind {
                val binfType= itemViewType

                when(binfType){
                    R.layout.item_second_classify_text ->{
                        getModel<ClassifyBean1.Record.Children>()?.run {
                            val tvTitleName= findView<TextView>(R.id.tv_title_name)
                            tvTitleName.text =classifyName
                        }
                    }
                    R.layout.item_third_classify_icon_text -> {
                        val model = getModel<ClassifyBean1.Record.Children.Children_2>()
                        model.run {
                            val ivLeftIcon= findView<ImageView>(R.id.iv_icon)
                            ivLeftIcon.loadImageHadCache(classifyIcon)
                            val tvName= findView<TextView>(R.id.tv_name)
                            tvName.text =classifyName

                        }
                        // The listener is set again on every bind, so it always refers to the
                        // model bound at that time.
                        itemView.setOnClickListener {
                            val strings= mutableListOf<ClassifyBean.Record.Children.Children_2>()
                            var clickPoint=0

                            // findParentPosition gives the adapter index of the header this item
                            // belongs to, or -1, in which case the click does nothing.
                            val findParentPositionIndex = findParentPosition()
                            if (findParentPositionIndex!=-1){

                                 // Every sibling is converted to the ClassifyBean type by a JSON
                                 // round trip, and clickPoint becomes the index of the tapped
                                 // item, matched by id. Example: siblings with ids 5, 8 and 9 and
                                 // a tap on 8 give clickPoint 1; with no id match it stays 0.
                                 val itemSublist = getModel<ItemExpand>(findParentPositionIndex).itemSublist as List<ClassifyBean1.Record.Children.Children_2>
                                 itemSublist.forEachIndexed{ index,item ->
                                     if (model.id ==item.id){
                                         clickPoint =index
                                     }
                                     val fromJson = gson.fromJson(
                                         gson.toJson(item),
                                         ClassifyBean.Record.Children.Children_2::class.java
                                     )
                                     strings.add(fromJson)
                                 }

                                 // Opens the list scene titled with the parent header's name,
                                 // passing all siblings and the starting index.
                                 pushScene(
                                     SecondaryClassificationListScene(getModel<ClassifyBean1.Record.Children>(
                                         findParentPositionIndex)!!.classifyName,strings,clickPoint))
                                val dataJsonBaseParams = StatisticsUtils.getInstance().getDataJsonBaseParams()
                                // The event records the id of the sibling at clickPoint, which is
                                // the tapped item whenever an id matched.
                                dataJsonBaseParams.put("mall_${itemSublist[clickPoint].id}_page2_class_click" , itemSublist[clickPoint].id.toString())
                                StatisticsUtils.getInstance().clickAndUploadNow("mall_${classifyListBean.records[this@ClassificationScene.position].id}_page2_interaction", dataJsonBaseParams, StatisticsState.CLICK_TYPE)

                              }

                        }


                    }
                }

            }
        }.models =  data.records[position].children
        // Keep the top tab bar in step with the section scrolled to the top
        binding.rvRight.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The listener acts only when the first visible grid item is a header whose name
                // differs from the selected tab's. It then finds the tab with that name, scrolls
                // the tab bar to it, moves the selection and returns after the first match.
                val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                val model =mRightAdapter.models?.get(firstVisibleItemPosition)
                if (model is ClassifyBean1.Record.Children){
                    // The tab bar must hold a model at clickRightTopPosition, because the result
                    // is dereferenced with !!.
                    val rightTopModel =mRightTopAdapter.getModel<ClassifyBean.Record.Children>(clickRightTopPosition)
                    if (rightTopModel!!.classifyName!=model.classifyName){
                        for (indexA in 0 until mRightTopAdapter.models!!.size) {
                            val topModel =mRightTopAdapter.getModel<ClassifyBean.Record.Children>(indexA)
                            if (model.classifyName==topModel!!.classifyName){
                                val linearLayoutManager = binding.rvRightTop.layoutManager as LinearLayoutManager
                                linearLayoutManager.scrollToPositionWithOffset(indexA,0)
                                rightTopModel.isSelected=false
                                topModel.isSelected=true
                                mRightTopAdapter.notifyDataSetChanged()
                                clickRightTopPosition=indexA
                               return
                            }
                        }
                    }
                }
            }
        })

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the software and FCA entries added in initRvLeft
        if (hasSn()){
            // Index 1 is removed before index 0, because removing 0 first would shift FCA down to
            // 0 and the second call would then delete the first real record. This relies on hasSn
            // giving the same answer as when initRvLeft inserted the entries.
            classifyListBean.records.removeAt(1)
            classifyListBean.records.removeAt(0)
        }
    }


}
