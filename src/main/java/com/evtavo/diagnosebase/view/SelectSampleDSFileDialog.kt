/*
 * Shows a dialog that lists sample data-stream files and reports the tapped entry to a callback
 * set by the caller. The list given to the two-argument constructor is stored first.
 * createContentView then inflates the layout and finds the RecyclerView, and onCreate binds each
 * SampleDSFileInfo to a row. Each row shows the file name, a car description from getCarInfo and
 * the formatted creation time.
 */
package com.evtavo.diagnosebase.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.utils.format
import com.evtavo.tt.diagnosebases.R
import java.util.ArrayList

/**
 * 选择样本数据流文件对话框类
 */
class SelectSampleDSFileDialog : BaseDialog {
    /**
     * 选择后返回接口
     */
    private var itemClickListener: ((data: SampleDSFileInfo) -> Unit)? = null

    /**
     * 根视图
     */
    private lateinit var rootView: View;

    /**
     * 展示列表
     */
    private lateinit var rvSampleDataStreamFile: RecyclerView;

    /**
     * 样本数据流文件列表
     */
    private var sampleDataStreamFileList: List<SampleDSFileInfo> = ArrayList()

    /**
     * 样本数据流文件对话框构造函数
     * @param context 上下文
     */
    constructor(context: Context) : super(context) {}

    /**
     * 样本数据流文件对话框构造函数
     * @param context 上下文
     * @param list 数据列表
     */
    constructor(context: Context, list: List<SampleDSFileInfo> ) : this(context) {
        LogUtils.dTag("SelectSampleDSFileDialog", "构造")
        // Kept as the rows' models and handed to the adapter once in onCreate, so the one-argument
        // constructor leaves the list empty.
        sampleDataStreamFileList = list
    }

    /**
     * Silences the lint warning about inflating with a null parent, which happens below.
     */
    @SuppressLint("InflateParams")
    override fun createContentView(): View {
        setTitle(R.string.diag_title_choice_sample_ds)

        // Empties the message text, shows flContent and hides the message view, so only the
        // inflated layout appears in the body.
        setMessage("")
        vb?.flContent?.visibility = View.VISIBLE
        vb?.message?.visibility = View.GONE

        rootView = LayoutInflater.from(context).inflate(R.layout.diag_dialog_select_sample_data_stream_file, null)
        // rvSampleDataStreamFile is lateinit and assigned only here, so this must run before
        // onCreate builds the list; otherwise that access throws
        // UninitializedPropertyAccessException.
        rvSampleDataStreamFile = rootView.findViewById<RecyclerView>(R.id.rv_sample_data_stream_file)
        //添加按钮
        setBetaOnClickListener(
            context.getString(R.string.diag_app_cancel),
            true
        ) { }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建列表
        rvSampleDataStreamFile.linear().setup {
            addType<SampleDSFileInfo>(R.layout.diag_item_sample_data_stream_file)

            // Runs for each row as it is bound. The row's click handler reads itemClickListener at
            // tap time, so the listener may be set after construction, and a null listener makes
            // the tap do nothing.
            onBind {
                // 获取数据
                val data = getModel<SampleDSFileInfo>()
                // 设置文件名称
                findView<TextView>(R.id.tv_file_name).text = data.fileName
                // 设置车型 (Car Type)
                findView<TextView>(R.id.tv_car_info).text = getCarInfo(data)
                // 设置创建时间 (Created Time)
                findView<TextView>(R.id.tv_create_time).text = data.createDate.format("yyyy-MM-dd HH:mm:ss")

                // 点击事件
                itemView.setOnClickListener { itemClickListener?.invoke(data) }
            }
        }.models = sampleDataStreamFileList
    }

    /**
     * 设置选择后返回接口
     * @param body 返回接口
     */
    fun setOnItemClickListener(body: (data: SampleDSFileInfo) -> Unit) {
        itemClickListener = body
    }

    /**
     * 获取车型
     */
    private fun getCarInfo(data: SampleDSFileInfo): String {
        //适配软包名
        val vehicleSoftName = data.vehicleSoftName
        // Uses the package id when vehicleSoftName is empty. For example, an empty name with
        // package id A, model B, year C and system D gives A/B/C/D.
        var carSoftwareName =
            if (vehicleSoftName.isEmpty()) {//软件包名
                data.softPackageId
            } else {//车型名
                vehicleSoftName
            }
        
        return carSoftwareName + "/" + data.model + "/" + data.year + "/" +
                data.sysName
    }
}
