/*
 * Runs a fault-code lookup screen: taps on an on-screen key pad are mapped to characters and
 * appended to the input field, up to five. When the field reports its input complete, the code is
 * posted to the server. The result is then shown as a list of brands, opened directly as a web
 * page, or answered with a "no data" dialog. Both the dialog's OK button and the retype row call
 * retype, which puts the screen back into its input state.
 */
package com.belrelix.welderen.df51.service.scene

import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutDtcLibBinding
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baisc.http.url.AI_WEB
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.xiaojinzi.component.anno.SceneAnno
import java.util.concurrent.TimeUnit

@SceneAnno("m.DTC_LIB")
class DtcLibScene : MvvmScene<LayoutDtcLibBinding>(), View.OnClickListener {

    /**
     * Assigned in initData; retype and the request callback use it, so both depend on initData
     * having run first.
     */
    lateinit var vehicleAdapter: VehicleAdapter

    /**
     * Resets the screen for a new entry: clears the typed code, empties the brand list and shows
     * the key pad again in place of the retype row.
     */
    private fun retype(binding: LayoutDtcLibBinding) {
        binding.pswEt.setText("")
        vehicleAdapter.setList(null)
        binding.tvEmpty.visibility = View.GONE
        binding.llKeybord.visibility = View.VISIBLE
        binding.llRetype.visibility = View.GONE
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_dtc_lib)
    }

    override fun getSceneClassName(): String {
        return "DtcLibScene"
    }

    /**
     * Builds the adapter before binding views, because the RecyclerView setup and the click
     * listeners below refer to it.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(getString(com.evtavo.baseres.R.string.fault_code_library))
        vehicleAdapter = VehicleAdapter(R.layout.item_vehicle_list)
        binding?.apply {

            rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rv.adapter = vehicleAdapter

            // With TYPE_NULL the system soft keyboard does not open, so text only arrives through
            // the on-screen keys handled in onClick and keyDel.
            pswEt.inputType = InputType.TYPE_NULL

            keyP.setOnClickListener(this@DtcLibScene)
            keyC.setOnClickListener(this@DtcLibScene)
            keyD.setOnClickListener(this@DtcLibScene)
            keyB.setOnClickListener(this@DtcLibScene)
            keyU.setOnClickListener(this@DtcLibScene)
            key1.setOnClickListener(this@DtcLibScene)
            key2.setOnClickListener(this@DtcLibScene)
            key3.setOnClickListener(this@DtcLibScene)
            key4.setOnClickListener(this@DtcLibScene)
            key5.setOnClickListener(this@DtcLibScene)
            key6.setOnClickListener(this@DtcLibScene)

            key6.setOnClickListener(this@DtcLibScene)
            key7.setOnClickListener(this@DtcLibScene)
            key8.setOnClickListener(this@DtcLibScene)
            key9.setOnClickListener(this@DtcLibScene)
            key0.setOnClickListener(this@DtcLibScene)
            keyA.setOnClickListener(this@DtcLibScene)
            keySmallB.setOnClickListener(this@DtcLibScene)
            keySmallC.setOnClickListener(this@DtcLibScene)
            keyE.setOnClickListener(this@DtcLibScene)
            keyF.setOnClickListener(this@DtcLibScene)
            // Removes the last character on each press; an empty field is left as it is.
            keyDel.setOnClickListener {
                val content = pswEt.text.toString()
                if (content.isNotEmpty()) {
                    pswEt.setText(content.substring(0, content.length - 1))
                }
            }
            // Opens the web page for the tapped brand, passing its brand and fault code as query
            // values appended to AI_WEB.
            vehicleAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as DtcBean.data1
                startWebForUrl("${AI_WEB}brand=${item.carBrand}&code=${item.faultCode}")
            }
            // Runs only once the field signals completion: it swaps the key pad for the retype row
            // and shows loading before the request starts.
            pswEt.setOnTextChangeListener { text, isComplete ->
                if (isComplete) {
                    llKeybord.visibility = View.GONE
                    llRetype.visibility = View.VISIBLE
                    showLoading()
                    scopeNetLife {
                        val response: DtcBean = Post<DtcBean>("") {
                            setClient {
                                // Gives slow connections up to two minutes to be established
                                // before the request fails.
                                connectTimeout(2, TimeUnit.MINUTES)
                            }
                            // The server method name and the typed code travel as form parameters.
                            param("method", "dndsoft.faultcode.getInfoByFaultCodeAndBrand")
                            param("faultCode", text)
                        }.await()
                        // Branches on the result count. With three matches, three brand rows are
                        // listed for the user to choose from. With none, a dialog offers a retype.
                        // With exactly one, the page opens straight away with no list shown.
                        if (response.list.size > 1) {
                            vehicleAdapter.setList(response.list)
                        } else if (response.list.size == 0){
                            requireActivity().let {
                                CenterCustomDialog(it)
                                    .setMsg(com.evtavo.baseres.R.string.no_data_for_this_faultcode)
                                    .setTitleVisible(false)
                                    .setCancelVisible(false)
                                    .setOk(com.evtavo.baseres.R.string.retype)
                                    .setOnActionListener(
                                        object : OnActionListener() {
                                            // Resets the input first, then closes the dialog, so
                                            // the key pad is visible again once the popup is gone.
                                            override fun onOk(popupView: BasePopupView) {
                                                retype(this@apply)
                                                popupView.dismiss()
                                            }
                                        }
                                    )
                                    .let { showXpopup(it) }
                            }
                        } else {
                            // A single match skips the list and uses its brand and code directly.
                            startWebForUrl("${AI_WEB}brand=${response.list[0].carBrand}&code=${response.list[0].faultCode}")
                        }
                    }.finally {
                        // Runs whether the request succeeds or throws, so the loading indicator
                        // never stays on screen.
                        hideLoading()
                    }
                }
            }
            // Lets the user abandon the current result and type a new code.
            llRetype.setOnClickListener { retype(this@apply) }
        }
    }

    override fun initViewModel() {}

    /**
     * Maps each key's view id to the character it appends. key_small_b and key_b both add "B", and
     * key_small_c and key_c both add "C". Clicks from any other view are ignored.
     */
    override fun onClick(v: View?) {
        val viewId: Int? = v?.id
        when (viewId) {
            R.id.key_0 -> {
                setText("0")
            }

            R.id.key_1 -> {
                setText("1")
            }

            R.id.key_2 -> {
                setText("2")
            }

            R.id.key_3 -> {
                setText("3")
            }

            R.id.key_4 -> {
                setText("4")
            }

            R.id.key_5 -> {
                setText("5")
            }

            R.id.key_6 -> {
                setText("6")
            }

            R.id.key_7 -> {
                setText("7")
            }

            R.id.key_8 -> {
                setText("8")
            }

            R.id.key_9 -> {
                setText("9")
            }

            R.id.key_a -> {
                setText("A")
            }

            R.id.key_small_b -> {
                setText("B")
            }

            R.id.key_small_c -> {
                setText("C")
            }

            R.id.key_d -> {
                setText("D")
            }

            R.id.key_e -> {
                setText("E")
            }

            R.id.key_f -> {
                setText("F")
            }

            R.id.key_p -> {
                setText("P")
            }

            R.id.key_c -> {
                setText("C")
            }

            R.id.key_b -> {
                setText("B")
            }

            R.id.key_u -> {
                setText("U")
            }

            else -> {
            }
        }
    }

    /**
     * Appends only while the field holds fewer than five characters, then moves the cursor to the
     * end. For example, "P012" plus "3" gives "P0123", and any further key presses are dropped
     * until a character is deleted.
     */
    fun setText(str: String) {
        binding?.apply {
            val content = pswEt.text.toString()
            if (content.length < 5) {
                pswEt.setText("$content${str}")
                pswEt.setSelection(pswEt.text.toString().length)
            }
        }
    }

    /**
     * Shows one row per result, with the brand name in tv_title; the fault code is read from the
     * item only when the row is clicked.
     */
    class VehicleAdapter(layoutResId: Int) :
        BaseQuickAdapter<DtcBean.data1, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: DtcBean.data1) {
            holder.setText(R.id.tv_title, item.carBrand)
        }
    }
}
