/*
 * A base fragment that inflates the subclass layout and resolves its ViewModel from the generic
 * type argument by reflection. It then calls the subclass hooks in a fixed order: initView,
 * setObserve, initListener, initData. It also offers one reusable, non-cancelable loading dialog.
 */
package com.evtavo.thinkim.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtavo.thinkim.ui.dialog.BaseDialog
import com.evtavo.thinkim.ui.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class ThinkIMBaseFragment<VM : ViewModel> : Fragment() {

    lateinit var hostActivity: Activity
    private var fragmentViewModelProvider: ViewModelProvider? = null
    private var loadingDialog: BaseDialog? = null
    private var mEmptyView: View? = null
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    abstract fun setObserve()

    abstract fun initListener()

    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        hostActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means the root's XML layout params are not applied.
        return inflater.inflate(getLayoutId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is created first, so every later hook can use viewModel.
        createViewModel()
        initView(view, savedInstanceState)
        setObserve()
        initListener()
        initData()
    }

    private fun createViewModel() {
        // This works only when the direct superclass is parameterized: ContactFragment gives
        // ContactViewModel. A deeper subclass leaves viewModel uninitialized, and reading it
        // throws.
        val type: Type? = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val vmType = type.actualTypeArguments[0]
            val vmClass = vmType as Class<VM>
            viewModel = viewModelProvider.get(vmClass)
        }
    }

    private val viewModelProvider: ViewModelProvider
        get() {
            // The provider is scoped to this fragment, so its store returns the same VM instance
            // across calls.
            return fragmentViewModelProvider ?: ViewModelProvider(this)
        }

    fun showLoading() {
        showLoading("加载中...")
    }

    fun showLoading(message: String) {
        // The message is applied only when the dialog is first built; later calls with another
        // message reuse the first one.
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog.Builder(requireContext()).setMessage(message).setCancelable(false)?.create()
        }
        // Skips show() when the dialog is already visible.
        if (loadingDialog?.isShowing == false) {
            loadingDialog?.show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
