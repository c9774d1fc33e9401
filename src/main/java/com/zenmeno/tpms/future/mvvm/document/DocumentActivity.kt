/*
 * Shows a searchable list of academy files passed in the intent's "list" extra, grouped by path
 * into rows. Each row acts on the first bean in its group. Tapping the icon downloads that file.
 * Tapping the row opens a downloaded file in PdfViewActivity, or starts a download and shows the
 * asset pdf.html page for its URL in a web view. Observers of result and searchResult reload or
 * regroup the data and refresh the adapter.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.databinding.ActivityDocumentBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity

class DocumentActivity : BaseActivity<ActivityDocumentBinding, AcademyViewModel>() {
    override fun getLayoutId() = R.layout.activity_document

    @SuppressLint("NotifyDataSetChanged")
    override fun initInOnCreate() {
        setDarkStatusBar()
        val title = getString(com.evtavo.tt.baseres.R.string.academy_title)
        setTitle(title)
        val bundle = intent.extras
        // Every received bean gets type 3 before the list is used anywhere else.
        val list = bundle?.getParcelableArrayList<AcademyDataBean>("list")?.onEach {
            it.type = 3
        }
        list?.let(vm::loadFile)
        // The intent must carry "list", otherwise the assertion throws. Example: paths a, a, b
        // give two rows, (a, [bean1, bean2]) and (b, [bean3]).
        val adapter = AcademyAdapter(list!!.groupBy { it.path }.toList())
        vm.result.observe(this, {
            // A true result reloads the files from the same list; the adapter is refreshed in
            // either case.
            if (it) {
                vm.loadFile(list)
            }
            adapter.notifyDataSetChanged()
        })
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.iv) { _, _, position ->
            val data = adapter.getItem(position)
            data?.let {
                // Only the group's first bean is downloaded, even when several beans share the
                // path.
                vm.download(it.second[0])
            }
        }

        adapter.setOnItemClickListener { _, view, position ->
            val data = adapter.getItem(position)
            if (data != null) {
                if (data.second[0].isDownloaded) {
                    val intent = Intent(adapter.context, PdfViewActivity::class.java)
                    // PdfViewActivity receives the bean's path as "name" and its fileName as
                    // "title".
                    intent.putExtra("name",data.second[0].path)
                    intent.putExtra("title",data.second[0].fileName)
                    startActivity(intent)
                } else {
                    // This overload also passes the row position; the web view is opened right
                    // away, without waiting for the download.
                    vm.download(data.second[0], position)
                    WebViewActivity.startActivityByUrl(adapter.context,"file:///android_asset/pdf.html?${data.second[0].url}",data.second[0].fileName)
                }
            }
        }
        vm.searchResult.observe(this, {
            // Search results are regrouped by path in the same way as the initial list.
            adapter.submitList(it.groupBy { it.path }.toList())
            adapter.notifyDataSetChanged()
        })
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val hasSearchKey = s != null && s.isNotEmpty()
                mBinding.ivClear.visibility = when {
                    hasSearchKey -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.INVISIBLE
                    }
                }
                // Always filters with index 0 and the full original list, passing true as the last
                // argument.
                vm.filterData(s.toString(), 0, list, true)
            }
        })
        mBinding.ivClear.setOnClickListener{
            mBinding.etSearch.text.clear()
        }
    }
}
