/*
 * Base fragment that inflates a layout, binds it and gets an activity-scoped ViewModel. The
 * ViewModel's loading and dialog callbacks are sent to the host BaseActivity. onCreateView sets
 * mBinding and vm, then onViewCreated calls initView and starts watching the shared network state,
 * so subclasses can use both fields from initView onward. The loading helpers do nothing when the
 * host is not a BaseActivity.
 */
package com.evtavo.baseres.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.evtavo.baseres.BaseApplicationForTpms
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<T:ViewBinding, VM:BaseViewModel>:Fragment() {
    /**
     * Set in onCreateView by an unchecked cast, so T must match the binding class generated for
     * getLayoutId.
     */
    lateinit var mBinding:T
    /**
     * Left unset, and throws when read, if the direct superclass is not parameterized, for example
     * in a second-level subclass.
     */
    lateinit var vm:VM
    abstract fun getLayoutId(): Int
    abstract fun initView()

    fun dismissLoading(){
        if(requireActivity() is BaseActivity<*,*>){
            (requireActivity()as BaseActivity<*,*>).dismissLoading()
        }
    }
    open fun setLoadingMsg(msg:String?){
        if(requireActivity() is BaseActivity<*,*>){
            (requireActivity()as BaseActivity<*,*>).showLoadingWithMsg(msg!!)
        }
    }
    open fun showLoading(){
        if(requireActivity() is BaseActivity<*,*>){
            (requireActivity()as BaseActivity<*,*>).showLoading()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getLayoutId(),container,false)
        mBinding = DataBindingUtil.bind<ViewDataBinding>(view) as T
        if(this::class.java.genericSuperclass is ParameterizedType) {
            // the second type argument of the subclass is the ViewModel class
            val vmClass =
                (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            // Scoped to the activity, so fragments of the same activity that ask for the same
            // class share one instance.
            vm = ViewModelProvider(requireActivity()).get(vmClass)
            vm.apply {
                if(requireActivity()is BaseActivity<*,*>){
                    val baseActivity = requireActivity() as BaseActivity<*,*>
                    setLoading { msg -> baseActivity.showLoadingWithMsg(msg) }
                    hideLoading { baseActivity.dismissLoading() }
                    setDialog { title, content, showTwo, buttonListener ->
                        baseActivity.showDialog(title, content, showTwo, buttonListener)
                    }
                }
            }
        }
        return view
    }
    private fun observeNetworkState() {
        // Observed with the fragment view's lifecycle. Only a true (available) value triggers the
        // callback.
        BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).networkState.observe(viewLifecycleOwner) { available ->
            if (available) {
                onNetworkStateChanged()
            }
        }
    }
    open fun onNetworkStateChanged(){

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mBinding and vm are ready here, and viewLifecycleOwner,
        // which the observer below needs, exists from this point.
        initView()
        observeNetworkState()
    }
}
