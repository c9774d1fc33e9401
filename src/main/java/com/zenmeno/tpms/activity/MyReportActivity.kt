/*
 * Shows saved reports grouped by month in an expandable list, with search, select-all, delete,
 * share and feedback upload. initInOnCreate wires the adapter and listeners, then initData
 * observes the view model's report list and asks for it. Each emitted list is sorted newest first
 * and bucketed by the "yyyy-MM" prefix of strTime by getListMap. The result fills
 * localGroupDiagReportList with one header report per group and newCategoryList with the children
 * per group; the adapter holds both lists by reference. Deleting removes the selected reports
 * through the view model and from disk, clears both lists and reloads after one second.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import com.github.promeg.pinyinhelper.Pinyin
import com.zenmeno.tpms.adapter.MyReportAdapter
import com.zenmeno.tpms.databinding.FragmentMyreportBinding
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.MyReportViewModel
import com.zenmeno.tpms.viewmodel.SendCommandViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.FileUtils
import com.evtavo.baseres.util.ShareUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.tt.baseres.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyReportActivity : BaseActivity<FragmentMyreportBinding,MyReportViewModel>() {
    override fun getLayoutId(): Int =
        com.zenmeno.tpms.R.layout.fragment_myreport

    /**
     * Name filter from the launching intent; it holds the text "null" when the extra is absent,
     * which getListMap treats as no filter.
     */
    private lateinit var keyword: String
    /**
     * Outer index is the group (one month), inner list is that month's reports; the adapter shares
     * this instance, so changes show after notifyDataSetChanged.
     */
    private val newCategoryList: ArrayList<List<ReportInfo>> = ArrayList()
    /**
     * Parallel to newCategoryList: entry i is the first report of group i.
     */
    private val localGroupDiagReportList = ArrayList<ReportInfo>()
    private var myReportAdapter: MyReportAdapter? = null
    private var localGroupPosition = 0
    private var localChildPosition = 0
    private var deleteDialog: CustomDialog? = null
    private var onlyOneDialog: CustomDialog? = null
    private var leastOneDialog: CustomDialog? = null
    private var localListView: ExpandableListView? = null
    private lateinit var sendCommandViewModel: SendCommandViewModel

    override fun initInOnCreate() {
        setDarkStatusBar()
        // Calling toString on a null extra yields "null" rather than throwing, so keyword is
        // always initialised.
        keyword = (intent.getStringExtra("keyword") as String?).toString()
        sendCommandViewModel = SendCommandViewModel()
        // The adapter receives both lists themselves, not copies made here, so later clear and add
        // calls on them change what it shows.
        myReportAdapter =
            MyReportAdapter(this@MyReportActivity, localGroupDiagReportList, newCategoryList)
        myReportAdapter?.onItemClick = object : MyReportAdapter.OnItemClick {
            override fun onItemClicked(reportInfo: ReportInfo, localGroupPosition: Int) {
                showFeedbackDialog(reportInfo = reportInfo)
            }
        }
        localListView = mBinding.listviewLocalReport
        localListView?.setGroupIndicator(null)
        localListView?.setAdapter(myReportAdapter)
        // Expansion is toggled by hand and true is returned so the list's default group handling
        // does not run a second time; setIndicator receives the new expanded state.
        localListView?.setOnGroupClickListener(object : ExpandableListView.OnGroupClickListener {
            override fun onGroupClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                id: Long
            ): Boolean {
                localGroupPosition = groupPosition
                val isExpanded: Boolean = localListView!!.isGroupExpanded(groupPosition)
                if (isExpanded) {
                    localListView!!.collapseGroup(groupPosition)
                } else {
                    localListView!!.expandGroup(groupPosition, true)
                }
                myReportAdapter!!.setIndicator(groupPosition, !isExpanded)
                return true
            }
        })
        // A child tap opens the PDF viewer, passing that report's pdfFileName under the "name"
        // extra.
        localListView?.setOnChildClickListener(object : ExpandableListView.OnChildClickListener {
            override fun onChildClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {
                localGroupPosition = groupPosition
                localChildPosition = childPosition
                val intent = Intent(this@MyReportActivity, PdfViewActivity::class.java)
                intent.putExtra("name", (myReportAdapter!!.getChild(localGroupPosition, localChildPosition) as ReportInfo).pdfFileName)
                startActivity(intent)
                return true
            }
        })
        mBinding.run {
            titleBar.setFollowTheme()
            setTitle(getString(R.string.myreport))

            // A tap on the row flips the check state itself and then selects or deselects every
            // item to match.
            llMyreportCheck.setOnClickListener {
                if (tvMyreportCheck.isChecked) {
                    tvMyreportCheck.isChecked = false
                    myReportAdapter!!.antiSelectItem()
                } else {
                    tvMyreportCheck.isChecked = true
                    myReportAdapter!!.selectAllItem()
                }
            }

            // This listener leaves isChecked unchanged and applies select-all or deselect-all
            // according to the state it reads at click time.
            tvMyreportCheck.setOnClickListener {
                if (tvMyreportCheck.isChecked) {
                    myReportAdapter!!.selectAllItem()
                } else {
                    myReportAdapter!!.antiSelectItem()
                }
            }

            // Deleting needs at least one selected report.
            btnDelete.setOnClickListener {
                if (myReportAdapter!!.selectedItem.size == 0) {
                    showMustSelectedOneDialog()
                } else {
                    showDeleteDialog()
                }
            }

            // Sharing works on exactly one selection, and its pdfFileName is used directly as the
            // file path.
            btnShare.setOnClickListener {
                if (myReportAdapter!!.selectedItem.size == 1) {
                    val name = myReportAdapter!!.selectedItem[0].pdfFileName
                    val pdfPath = File(name)
                    ShareUtils.sharePdf(this@MyReportActivity, pdfPath)
                } else if (myReportAdapter!!.selectedItem.size == 0) {
                    showMustSelectedOneDialog()
                } else {
                    showOnlySelectedOneDialog()
                }
            }

            etSearch.addTextChangedListener(object : CommonTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    ivClear.visibility =
                        if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    // An empty query shows the full list again. Otherwise every group is kept,
                    // even when no report in it matches, so group indices stay aligned with
                    // localGroupDiagReportList.
                    val filteredList: MutableList<List<ReportInfo>>
                    if (etSearch.text.toString() == "") {
                        filteredList = newCategoryList
                    } else {
                        filteredList = ArrayList()
                        for (i in newCategoryList.indices) {
                            val arr = ArrayList<ReportInfo>()
                            for (j in newCategoryList[i].indices) {
                                // Names are converted to pinyin with no separator and both sides
                                // are lowercased, so a name whose pinyin is "TAIYA" matches the
                                // query "tai".
                                val reportNamePinyin: String = Pinyin.toPinyin(newCategoryList[i][j].reportName,"")
                                if (reportNamePinyin.lowercase(Locale.ROOT)
                                        .contains(etSearch.text.toString()
                                            .lowercase(Locale.ROOT))
                                ) {
                                    arr.add(newCategoryList[i][j])
                                }
                            }
                            filteredList.add(arr)
                        }
                    }
                    myReportAdapter!!.updateList(localGroupDiagReportList, filteredList)
                    myReportAdapter!!.notifyDataSetChanged()
                }
            })
            ivClear.setOnClickListener {
                mBinding.etSearch.text.clear()
            }
            // The upload result is a failure when non-null and a success when null; either way the
            // loading shown by showFeedbackDialog is dismissed here.
            sendCommandViewModel.uploadFailProgrammeResult.observe(this@MyReportActivity) {
                dismissLoading()
                if (it !=null){
                    ToastUtil.show(getString(R.string.feedback_fail))
                }else{
                    ToastUtil.show(getString(R.string.feedback_success))
                }
            }
        }
        initData()
    }

    override fun showTitleBar(): Boolean {
        return true
    }

    fun initData() {
        // Both lists are emptied before the observer is attached, so the first emission fills them
        // from scratch.
        localGroupDiagReportList.clear()
        newCategoryList.clear()
        vm.reportList.observe(this){
            val newListMap: Map<String, MutableList<ReportInfo>> =
                getListMap(it,newCategoryList)
            for (str in newListMap.keys) {
                val localDiagReportList = newListMap[str]
                // Because the input is sorted newest first, element 0 is the newest report of its
                // month.
                localGroupDiagReportList.add(localDiagReportList!![0])
                newCategoryList.add(localDiagReportList)
            }
            myReportAdapter!!.notifyDataSetChanged()
            // The empty state is shown only when no group survived the length check and keyword
            // filtering.
            if (myReportAdapter!!.groupCount <= 0) {
                setEmpty(true)
            }
        }
        lifecycleScope.launch {
            vm.getReport()
        }

    }

    /**
     * Sorts the given list in place, newest first, then buckets it by the first seven characters
     * of strTime. A LinkedHashMap keeps insertion order, so the months come out newest first as
     * well.
     */
    private fun getListMap(localDiagReportList:List<ReportInfo>,localReportList: MutableList<List<ReportInfo>>): Map<String, MutableList<ReportInfo>> {
        Collections.sort(localDiagReportList,
            Comparator<ReportInfo> { o1, o2 ->
                val dt1: Date? = strToDateLong(o1.strTime)
                val dt2: Date? = strToDateLong(o2.strTime)
                when {
                    dt1 == null && dt2 == null -> 0
                    // A time that fails to parse counts as smaller, so those reports sort ahead of
                    // every dated one.
                    dt1 == null -> -1
                    dt2 == null -> 1
                    else -> dt2.compareTo(dt1)
                }
            })
        val hashMap = LinkedHashMap<String, MutableList<ReportInfo>>()
        for (localDiagReportInfo in localDiagReportList) {
            // Reports whose strTime has seven characters or fewer are dropped, because the month
            // key could not be cut from them.
            if (localDiagReportInfo.strTime.length > 7) {
                // The keyword match is case-sensitive and uses the raw report name, unlike the
                // pinyin search.
                if (keyword.isNotEmpty() && keyword != "null") {
                    if (!localDiagReportInfo.reportName.contains(
                            keyword
                        )
                    ) {
                        continue
                    }
                }
                // reports are grouped by the "yyyy-MM" prefix of their time
                val substring: String = localDiagReportInfo.strTime.substring(0, 7)
                // The existing month list is mutated in place, so the reassignment only stores the
                // same list again.
                if (hashMap.containsKey(substring)) {
                    val localDiagReportList: MutableList<ReportInfo> =
                        hashMap[substring]!!
                    localDiagReportList.add(localDiagReportInfo)
                    hashMap[substring] = localDiagReportList
                } else {
                    val arr = ArrayList<ReportInfo>()
                    arr.add(localDiagReportInfo)
                    hashMap[substring] = arr
                }
            }
        }
        // Clears the caller's group list so that it can be rebuilt from the returned map.
        localReportList.clear()
        return hashMap
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not fit
     * "yyyy-MM-dd HH:mm:ss". The formatter uses the default locale.
     */
    fun strToDateLong(strDate: String?): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        return formatter.parse(strDate, pos)
    }

    private fun showDeleteDialog() {
        showDialog(getString(R.string.tip), getString(R.string.delete_confirm),false,object :
            ThemeColorDialog.ButtonListener() {
            override fun onClickYes() {
                super.onClickYes()
                showLoading()
                // The current selection is captured once and used for both the view model deletion
                // and the file deletions.
                val delList = myReportAdapter!!.selectedItem
                vm.deleteReport(delList)

                for (info in delList){
                    FileUtils.deleteFile(info.pdfFileName)
                }
                // Both lists are cleared at once, so the list shows no reports until getReport
                // emits again.
                localGroupDiagReportList.clear()
                newCategoryList.clear()
                lifecycleScope.launch {
                    // The loading indicator stays up for one second before it is dismissed and the
                    // reload starts.
                    delay(1*1000)
                    dismissLoading()
                    vm.getReport()
                }
            }
        })
    }

    /**
     * Asks for confirmation before uploading feedback for one report; the outcome arrives through
     * the uploadFailProgrammeResult observer.
     */
    fun showFeedbackDialog(msg:String = getString(R.string.feedback_tips),reportInfo: ReportInfo){
        dismissLoading()
        val dialog = CommonDialog(this@MyReportActivity,getString(R.string.tip),msg)
        dialog.setOnConfirmClickedListener {
            showLoadingWithMsg(getString(R.string.uploading_feedback_info))
            // The report is converted by translationUploadInfo before upload, and the dialog is
            // closed right after the request starts.
            sendCommandViewModel.uploadFailProgramme(sendCommandViewModel.translationUploadInfo(reportInfo))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shown when delete or share is pressed with nothing selected.
     */
    private fun showMustSelectedOneDialog() {
        showDialog(getString(R.string.tip), getString(R.string.must_selected_tips),true)
    }

    /**
     * Shown when share is pressed with more than one report selected.
     */
    private fun showOnlySelectedOneDialog() {
        showDialog(getString(R.string.tip), getString(R.string.only_selected_tips),true)
    }

}
