/*
 * Fills three text views per row, and the global ParamConst.isShowResetData flag chooses make,
 * model and model year instead of system, function and subfunction.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelPageBean
import com.evtavo.diagnosebase.utils.ParamConst

class FunctionSupportAdapter: BaseQuickAdapter<ModelPageBean.ResultBean.DatasBean, BaseViewHolder>(R.layout.adapter_function_support) {

    /**
     * The flag is read on each bind, so a change shows only in rows bound after it unless the
     * adapter is refreshed.
     */
    override fun convert(holder: BaseViewHolder, item: ModelPageBean.ResultBean.DatasBean) {
        holder.setText(
            R.id.tv_system,
            if (ParamConst.isShowResetData) item.make else item.system
        )
        holder.setText(
            R.id.tv_function,
            if (ParamConst.isShowResetData) item.model else item.function
        )
        holder.setText(
            R.id.tv_subfunction,
            if (ParamConst.isShowResetData) item.modelYear else item.subFunction
        )
    }
}
