/*
 * Shows a searchable list of AcademyDataBean records grouped by name, in one of two modes set
 * through getInstance. The common page keeps type 2 records, loaded page by page through
 * loadData2. The document page keeps type 0 and 1 records from loadData. Online, the view model's
 * dataList and dataList2 feed the list; offline, the matching half of fileNames does. On the
 * online document page an A–Z letter guide sits beside a two-column grid: scrolling highlights the
 * letter of the first visible single-letter group, and tapping a letter scrolls that group to the
 * top while a letter bubble shows for one second.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.adapter.LetterGuideAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.entity.LetterGuideEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.constant.DpConstant
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil

@AndroidEntryPoint
class RepairDocumentationFragment :
    BaseFragment<FragmentTirePressureAllOrCommonBinding, AcademyViewModel>() {

    /**
     * Assigned near the end of initView; the observers registered above that assignment use it, so
     * they must not fire before it is set.
     */
    lateinit var adapter:AcademyAdapter

    /**
     * True for the type 2 list loaded through loadData2, false for the type 0/1 document list; it
     * picks the filters, layout manager, decorations and click behaviour.
     */
    private var isCommonPage = false
    /**
     * Created lazily by the first showLetterUI call on the main looper, then reused so later calls
     * can cancel the pending hide.
     */
    private var letterGuideShowTimeoutHandler:Handler? = null
    private var letterGuideShowTimeoutRunnable:Runnable? = null
    /**
     * Scroll listener that keeps the letter guide in step with the list; it is only ever attached
     * on the document page.
     */
    private var rvOnScrollListener:RecyclerView.OnScrollListener?=null
    /**
     * Filled by initData with 26 entries, A to Z; index i of the guide list maps to letterList[i].
     */
    private var letterList = arrayListOf<LetterGuideEntity>()
    /**
     * Raw beans behind the list; grouping and type filtering happen on each submit, not here.
     */
    private var dataList = arrayListOf<AcademyDataBean>()
    /**
     * Name groups of the type 0/1 beans, in the order shown on the document page; adapter position
     * i is read as sortedList[i] by the scroll listener and refreshLetterGuideRV.
     */
    private var sortedList = listOf<Pair<String, List<AcademyDataBean>>>()
    /**
     * Paging state for the common page: nextPage is the page to request, totalPage is derived from
     * the reported total count, and pageSize is both the request size and the divisor.
     */
    private var nextPage = 1
    private var totalPage = 2
    private var pageSize = 100
    /**
     * Last letter the scroll listener synced, so scrolling within one group does not refresh the
     * guide again.
     */
    var lastUpdate = ""

    private var isOnline=true
    companion object {
        /**
         * Fields are set directly on the new instance, so they must be in place before the
         * fragment reaches initView.
         */
        fun getInstance(isOnline: Boolean=true, isCommon: Boolean = false, beans:ArrayList<AcademyDataBean>)
        :RepairDocumentationFragment {
            val repairDocumentationFragment = RepairDocumentationFragment()
            repairDocumentationFragment.isOnline=isOnline
            repairDocumentationFragment.isCommonPage = isCommon
            // The caller's ArrayList object is kept, not copied, so the clear and addAll calls in
            // the observers also change the caller's list.
            repairDocumentationFragment.dataList=beans
            return repairDocumentationFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure_all_or_common
    }
    /**
     * Reloads with the same calls initData makes for each mode, without the paging arguments on
     * the common page.
     */
    override fun onNetworkStateChanged() {
        if(isCommonPage){
            vm.loadData2(2)
            return
        }
        vm.loadData(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // Runs first so letterList holds all 26 letters before LetterGuideAdapter is built from
        // it.
        initData()
        vm.fileNames.observe(this) { set ->
            if (!isOnline) {
                if (isCommonPage) {
                    dataList.clear()
                    dataList.addAll(set.second)
                    adapter.submitList(dataList.groupBy { it.name }.toList())
                } else {
                    dataList.clear()
                    dataList.addAll(set.first)
                    adapter.submitList(dataList.groupBy { it.name }.toList())
                }
            }
        }
        vm.downloadProgress.observe(this) { position ->
            // -1 means the whole list changed
            if (position == -1) {
                adapter.notifyDataSetChanged()
                return@observe
            }
            adapter.notifyItemChanged(position)
        }
        // Document page: replaces dataList with the new load, keeps types 0 and 1, and rebuilds
        // sortedList, which the letter guide relies on.
        vm.dataList.observe(this) {
            dismissLoading()
            if (!isCommonPage) {
                dataList.clear()
                dataList.addAll(it)
                val sort = dataList.filter { d ->
                    d.type == 1 || d.type == 0
                }
                sortedList = sort.groupBy { c ->
                    c.name
                }.toList()
                val nameList = dataList.map { n -> n.name }
                adapter.submitList(sortedList)
            }
            // Runs on both pages, so the common page's rows are redrawn as well.
            adapter.notifyDataSetChanged()
        }
        // Triple of total count, returned page and items. Example: a total of 250 with pageSize
        // 100 gives ceil(2.5) = 3 pages; a returned page 2 makes nextPage 3. Items are appended,
        // and the whole accumulated list is resubmitted. An empty page changes nothing.
        vm.dataList2.observe(this) {
            dismissLoading()
            if (isCommonPage && it.third.isNotEmpty()) {
                totalPage = ceil((it.first.toFloat() / pageSize)).toInt()
                if (it.second <= totalPage) {
                    nextPage = it.second + 1
                }
                dataList.addAll(it.third)
                adapter.submitList(
                    dataList.filter { d -> d.type == 2 }
                        .groupBy { g -> g.name }.toList()
                )

            }
            adapter.notifyDataSetChanged()
        }
        // On the common page, a true result hands the current beans to loadFile.
        vm.result.observe(this) {
            if (it && isCommonPage) {
                vm.loadFile(dataList)
            }
        }
        // Search results replace the shown groups but leave sortedList unchanged.
        vm.searchResult.observe(this) {
            if (!isCommonPage) {
                adapter.submitList(it.groupBy { g ->
                    g.name
                }.toList())
                adapter.notifyDataSetChanged()
            }

        }
        vm.searchResult2.observe(this) {
            if (isCommonPage) {
                val filter = it.filter { d -> d.type == 2 }
                adapter.submitList(filter.groupBy { g ->
                    g.name
                }.toList())
                adapter.notifyDataSetChanged()

            }
        }
        // Each row is a name group; groupBy never produces an empty list, so second[0] always
        // exists and stands for the whole group.
        adapter= if (isCommonPage) {
            val commonItems = dataList.filter { d -> d.type == 2 }
            AcademyAdapter(commonItems.groupBy { g ->
                g.name
            }.toList()).apply {
                setStateViewLayout(requireActivity(), R.layout.empty_view)
                // The icon in a common row starts a download of the group's first bean.
                addOnItemChildClickListener(R.id.iv) { _, _, position ->
                    (getItem(position) as Pair<String, List<AcademyDataBean>>?)?.let {
                        vm.download(it.second[0])
                    }
                }
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.let {
                        val pair = it as Pair<String, List<AcademyDataBean>>
                        // Opens the downloaded file locally; otherwise starts the download with
                        // the row position and meanwhile shows the remote file through the asset
                        // pdf.html page, with the URL appended as the query.
                        if (it.second[0].isDownloaded) {
                            val intent = Intent(this.context, PdfViewActivity::class.java)
                            intent.putExtra("name", pair.second[0].path)
                            intent.putExtra("title", pair.second[0].fileName)
                            startActivity(intent)
                        } else {
                            vm.download(it.second[0], position)
                            WebViewActivity.startActivityByUrl(
                                this.context,
                                "file:///android_asset/pdf.html?" + it.second[0].url,
                                it.second[0].fileName
                            )
                        }
                    }
                }
            }
        } else {
            val documentItems = dataList.filter { d ->
                d.type == 1 || d.type == 0
            }
            AcademyAdapter(documentItems.groupBy { g ->
                g.name
            }.toList()).apply {
                setOnItemClickListener { _, _, position ->
                    (getItem(position) as Pair<String, List<AcademyDataBean>>?)?.let {
                        // Rows whose first bean has no path ignore taps. Online, the whole group
                        // goes to DocumentActivity as a parcelable list; offline, only the first
                        // bean is opened as a PDF.
                        if (it.second[0].path.isNotEmpty()) {
                            if (isOnline) {
                                val intent = Intent(context, DocumentActivity::class.java)
                                intent.putParcelableArrayListExtra("list", ArrayList(it.second))
                                startActivity(intent)
                                return@setOnItemClickListener
                            }
                            val intent = Intent(context, PdfViewActivity::class.java)
                            intent.putExtra("name", it.second[0].path)
                            intent.putExtra("title", it.second[0].fileName)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        this.mBinding.rv.adapter=adapter
        // The common page and the offline document page use a single column; the online document
        // page uses a two-span grid where GridSpanSizeLookup decides the cell widths.
        val layoutManager= if (isCommonPage) {
            LinearLayoutManager(requireActivity())
        }else{
            if (isOnline){
                GridLayoutManager(requireActivity(), 2).apply {
                    spanSizeLookup = GridSpanSizeLookup(mBinding.rv)
                }
            }else{
                LinearLayoutManager(requireActivity())
            }
        }
        mBinding.rv.layoutManager =layoutManager
        if(!isCommonPage && !isOnline){
            mBinding.rv.addItemDecoration(ListItemDecoration())
        }
        if(isCommonPage){
            mBinding.rv.addItemDecoration(CommonItemDecoration())
        }
        mBinding.rvLetterGuide.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvLetterGuide.adapter = LetterGuideAdapter(requireActivity(), letterList)
        mBinding.rvLetterGuide.itemAnimator = null
        // The callback gives a guide index, which is turned back into its letterList entry.
        mBinding.rvLetterGuide.setOnLetterChangedListener { letter ->
            refreshLetterGuideRV(letterList[letter])
        }
        rvOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager is checked first because it is also a LinearLayoutManager;
                // both branches read the same positions.
                val (firstVisibleItemPosition, lastVisibleItemPosition) =
                    when (val layoutManager =
                        mBinding.rv.layoutManager) {
                        is GridLayoutManager -> {
                            layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
                        }
                        is LinearLayoutManager -> {
                            layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
                        }
                        else -> -1 to -1
                    }
                if (firstVisibleItemPosition > -1) {
                    // getOrNull guards against positions past sortedList. Only groups whose name
                    // is a single character drive the guide, matched to a letter ignoring case.
                    val showStr = sortedList.getOrNull(firstVisibleItemPosition)
                    showStr?.let {
                        if (it.first.length == 1) {
                            val string = it.first
                            for (letter in letterList) {
                                if (letter.letter.equals(string, true)) {
                                    if(lastUpdate==string){
                                        break
                                    }
                                    lastUpdate=string
                                    // The last argument is true at the bottom end (cannot scroll
                                    // down but can scroll up); refreshLetterGuideRV then skips the
                                    // selection change, though lastUpdate is still set.
                                    refreshLetterGuideRV(
                                        letter,
                                        false,
                                        !recyclerView.canScrollVertically(1)
                                                && recyclerView.canScrollVertically(-1)
                                    )
                                    break
                                }
                            }
                        }
                    }
                }
            }

        }.also {
            // Set here as well because the outer assignment happens only after also returns, and
            // addRvOnScrollListener reads the field.
            rvOnScrollListener = it
            addRvOnScrollListener()
        }
        // Only shows or hides the clear button; searching itself is not started here.
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val string = s ?: ""
                if (string.isEmpty()) {
                    mBinding.ivClear.visibility = View.INVISIBLE
                } else {
                    mBinding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text.clear()
        }
        if (isOnline && !isCommonPage) {
            return
        }
        mBinding.rvLetterGuide.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshLetterGuideRV(letterEntity: LetterGuideEntity, isActive:Boolean=true,
                             isLast:Boolean=false) {
        // Works only when a group named exactly this letter exists. This check is case-sensitive,
        // unlike the scroll listener's match.
        if (sortedList.map{
                it.first
            }.contains(letterEntity.letter)) {
            var position = 0
            // One pass clears the old highlight and sets the new one, notifying only those two
            // rows. Example: tapping C while A is selected clears row 0 and sets row 2. If the
            // target is already selected, the method returns early and does not scroll. Both
            // callers pass an element of letterList, so the equality check matches the same
            // object.
            for (item in letterList) {
                if (isLast)
                    break
                if (item.isSelected) {
                    if (item == letterEntity) return
                    item.isSelected = false
                    mBinding.rvLetterGuide.adapter?.notifyItemChanged(position)
                } else {
                    if (item == letterEntity) {
                        item.isSelected = true
                        mBinding.rvLetterGuide.adapter?.notifyItemChanged(position)
                    }
                }
                position ++
            }
            // Scroll-driven updates stop here; only taps show the bubble and move the list.
            if (!isActive)
                return
            showLetterUI(letterEntity.letter)
            val index = sortedList.indexOfFirst {
                it.first == letterEntity.letter
            }
            if(index!=-1){
                scrollItemToTop(index)
            }
        }
    }

    /**
     * The listener is detached during the jump so the resulting onScrolled does not feed back into
     * the guide; it is re-attached in a post so that happens after the jump is dispatched. This
     * also covers the grid, since GridLayoutManager is a LinearLayoutManager.
     */
    fun scrollItemToTop(position: Int) {
        val layoutManager = mBinding.rv.layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            removeRvOnScrollListener()
            layoutManager.scrollToPositionWithOffset(position, 0)
            mBinding.rv.run {
                this.post {
                    addRvOnScrollListener()
                }
            }
        }
    }


    fun showLetterUI(msg: String) {
        // On the first call the handler is null, so the elvis branch creates it; later calls
        // cancel the pending hide. Example: calls at 0 ms and 600 ms hide the bubble at 1600 ms.
        this.letterGuideShowTimeoutHandler?.removeCallbacksAndMessages(null)
            ?: run {
                this.letterGuideShowTimeoutHandler = Handler(Looper.getMainLooper())
            }
        if (this.letterGuideShowTimeoutRunnable == null) this.letterGuideShowTimeoutRunnable = Runnable {
            this.mBinding.tvLetterShow.visibility = View.GONE
        }
        this.mBinding.tvLetterShow.visibility = View.VISIBLE
        this.mBinding.tvLetterShow.text = msg
        this.letterGuideShowTimeoutHandler?.postDelayed(this.letterGuideShowTimeoutRunnable!!, 1000)
        return
    }

    private fun addRvOnScrollListener() {
        // Both helpers do nothing on the common page, so the scroll listener is never attached
        // there.
        if (isCommonPage) return
        rvOnScrollListener?.let {
            mBinding.rv.addOnScrollListener(it)
        }

    }

    private fun removeRvOnScrollListener() {
        if (isCommonPage) return
        rvOnScrollListener?.let {
            mBinding.rv.removeOnScrollListener(it)
        }
    }

    private fun initData() {
        for (i in 'A'..'Z') {
            letterList.add(
                LetterGuideEntity().apply {
                    letter = i.toString()
                    // A starts highlighted, matching the top of the list.
                    isSelected = letter == "A"
                }
            )
        }
        // Offline, nothing is requested here; the list comes from the beans passed to getInstance
        // and from fileNames. The first online common load asks for page 1 of 100; once nextPage
        // passes totalPage, loadData(1) is used instead.
        if (isOnline) {
            showLoading()
                if (isCommonPage&&nextPage<=totalPage) {
                    vm.loadData2(2, nextPage, pageSize)
                }else{
                    vm.loadData(1)
                }
        }
    }

    /** The online grid: a brand's documents take one cell each, its title row the whole width. */
    inner class GridSpanSizeLookup(private val rv: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Read on each call, so it follows the span count of 2 set in initView; non-zero view
            // types fill the whole row.
            val spanCount = (rv.layoutManager as GridLayoutManager).spanCount
            // View type 0 is AcademyAdapter's grid cell (bean type 1)
            return if (rv.adapter?.getItemViewType(position) == 0) 1 else spanCount
        }
    }

    /** Offline documents: a row a document, spaced apart. */
    inner class ListItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Same inset for every row: 15dp at the sides and 5dp on top, with no bottom offset,
            // so the gaps come only from the top insets.
            outRect.set(DpConstant.dp15InPx, DpConstant.dp5InPx, DpConstant.dp15InPx, 0)
        }
    }

    /** Operation skills: a row a video or document, spaced apart. */
    inner class CommonItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Same pattern as ListItemDecoration, with a 10dp top inset for the common page.
            outRect.set(DpConstant.dp15InPx, DpConstant.dp10InPx, DpConstant.dp15InPx, 0)
        }
    }
}
