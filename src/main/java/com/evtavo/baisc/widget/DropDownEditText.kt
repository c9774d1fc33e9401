/*
 * A composite input widget inflates a layout holding a text field, a drop-down arrow and a clear
 * icon, and shows the clear icon only while the field holds text. Callers hand over names with
 * setDataList; after that, tapping the arrow builds a fresh popup list anchored under the widget.
 * Picking a name fills the field, loads a name-to-password map on the IO dispatcher and passes the
 * matching value to the selection listener. Each row's delete icon removes that name from the
 * popup's list, updates the field if it showed that name, and writes the removal back to shared
 * preferences.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.R
import com.evtavo.baisc.utils.StringUtils

import java.io.IOException
import java.io.StreamCorruptedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 自定义输入框，带有下拉选择项的下拉框，点击清除按钮清空内容
 */
class DropDownEditText : LinearLayout {

    companion object {
        /**
         * Preference key for the encoded name list, which a row deletion reads, edits and writes
         * back.
         */
        const val USERNAMELIST = "username_list" // 用户名列表
    }

    private var mUserNameSelectListener: OnUserNameSelectListener? = null

    // header view
    var editText: EditText? = null
        /**
         * Assigned once in initializeViews, so callers can read it but cannot replace it.
         */
        private set
    private var dropArrow: ImageView? = null
    private var clearIcon: ImageView? = null

    // listView
    private var mListView: ListView? = null
    /**
     * Stays null until setDataList is called, so the arrow does nothing before then.
     */
    private var mListData: List<String>? = null

    private var popupWindow: PopupWindow? = null

    private var mDropdownUsernameAdapter: DropdownUsernameAdapter? = null

    private var mClearListener: ClearListener? = null


    constructor(context: Context) : super(context) {
        this.initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.initializeViews(context)
    }

    /**
     * All three constructors come here, so every instance inflates the same layout into itself and
     * wires the same listeners.
     */
    private fun initializeViews(context: Context) {
        val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflate.inflate(R.layout.base_drop_edit_view, this)
        editText = this.findViewById(R.id.edit_password)
        dropArrow = this.findViewById(R.id.iv_drop_arrow)
        clearIcon = this.findViewById(R.id.iv_clear)

        // 点击下拉箭头
        dropArrow?.setOnClickListener(this::onDropArrowClick)

        // 点击清除按钮
        clearIcon?.setOnClickListener(this::onClearIconClick)

        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text shows the icon; INVISIBLE rather than GONE keeps the icon's
                // space in the layout, so the field does not shift.
                if (s?.length ?: 0 > 0) {
                    clearIcon?.visibility = View.VISIBLE
                } else {
                    clearIcon?.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The watcher only reacts to later edits, so the icon's starting state has to be set here
        // once from whatever text the field already has.
        if (editText?.text?.length ?: 0 > 0) {
            clearIcon?.visibility = View.VISIBLE
        } else {
            clearIcon?.visibility = View.INVISIBLE
        }
    }

    /**
     * 点击下拉箭头
     */
    private fun onDropArrowClick(view: View) {
        // A null or empty list means no popup is built at all.
        if (mListData.isNullOrEmpty()) return
        showPopupWindow()
    }

    /**
     * 点击清除按钮
     */
    private fun onClearIconClick(view: View) {
        // Clearing the text makes the watcher hide the icon, and the clear listener is told only
        // after the field is already empty.
        editText?.setText("")
        mClearListener?.clearContent()
        editText?.requestFocus()
    }

    /**
     * 弹出下拉菜单
     */
    private fun showPopupWindow() {
        val inflater = LayoutInflater.from(context)
        val parent: View = inflater.inflate(R.layout.base_layout_lonin_dropdown_view, null, false)
        mListView = parent.findViewById<View>(R.id.lv_list) as ListView
        // toMutableList makes a copy, so row deletions change the adapter's list while mListData
        // keeps every name for the next popup.
        mDropdownUsernameAdapter = DropdownUsernameAdapter(mListData?.toMutableList() as ArrayList<String>)
        mListView?.adapter = mDropdownUsernameAdapter
        mListView?.onItemClickListener = AdapterView.OnItemClickListener(this::onPopupItemClick)
        // The popup is as wide as this widget, as tall as its content, and focusable.
        popupWindow = PopupWindow(parent, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.showAsDropDown(this)
    }

    /**
     * 弹出菜单项点击事件
     */
    private fun onPopupItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val name = parent.getItemAtPosition(position) as String
        // The field shows the picked name at once, while the password map is loaded off the main
        // thread inside this coroutine.
        scopeNetLife {
            editText?.setText(name)
            // The map is keyed by user name, and its value for the picked name is what reaches the
            // listener.
            val hashMap = withContext(Dispatchers.IO) {
                val userPassword = RegisterInfoRecord().userPassword
                userPassword
            }
            editText?.setText(name)
            // The cursor goes to the end of the name; for example, picking "amy" puts the
            // selection at 3.
            editText?.setSelection(editText?.text?.length ?: 0)
            // A name missing from the map sends an empty string, so the listener never gets null.
            mUserNameSelectListener?.onUserNameSelect(hashMap[name] ?: "")
            // The popup closes only after the listener has run.
            popupWindow!!.dismiss()
        }
    }

    /**
     * Only the reference is kept; it is read the next time the arrow is tapped.
     */
    fun setDataList(list: ArrayList<String>) {
        mListData = list
    }

    fun setText(text: String?) {
        editText!!.setText(text)
    }

    /**
     * An empty field returns an empty string; editText is set by every constructor.
     */
    fun getText(): String {
        return editText!!.text.toString()
    }

    interface OnUserNameSelectListener {
        fun onUserNameSelect(password: String)
    }

    interface ClearListener {
        fun clearContent()
    }

    fun setClearListener(clearListener: ClearListener) {
        mClearListener = clearListener
    }

    fun setUserNameSelectListener(listener: OnUserNameSelectListener) {
        mUserNameSelectListener = listener
    }

    /**
     * 下拉框数据配置
     */
    inner class DropdownUsernameAdapter(var list: ArrayList<String>) : BaseAdapter() {
        override fun getCount(): Int {
            return list.size
        }

        /**
         * The item is the name string itself, which onPopupItemClick casts back to String.
         */
        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflater = LayoutInflater.from(context)
            val view: View
            val holder: ViewHolder
            // A recycled row reuses the holder stored in its tag instead of inflating and looking
            // up the views again.
            if (convertView == null) {
                holder = ViewHolder()
                view = inflater.inflate(R.layout.item_list_login_dropdown, null)
                holder.text = view.findViewById(R.id.tv_user_name)
                holder.icon = view.findViewById(R.id.delete) //得到图标
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as ViewHolder
            }
            holder.text!!.text = list[position]


            // The listener is replaced on every bind and reads the name from the row's text view
            // at click time, so it always deletes the name the row currently shows.
            holder.icon!!.setOnClickListener {
                // 获取点击item的内容
                val textString: String = holder.text!!.text.toString()
                list.remove(textString)
                mDropdownUsernameAdapter?.refreshData(list)
                // If the field showed the deleted name, it takes the first remaining name or is
                // cleared; for example, with [a, b] and "a" in the field, deleting a leaves "b".
                if ("${editText?.text}" == textString) {
                    if (list.isNotEmpty()) {
                        editText?.setText(list[0])
                    } else {
                        editText?.setText("")
                    }
                }
                // Persisting the deletion runs off the main thread. It decodes the stored name
                // list and password map, drops the name from both, writes them back, and removes
                // the preference keyed by that name. A failed read skips the write; exceptions are
                // only printed.
                GlobalScope.launch(Dispatchers.IO) {
                    val string: String = SPUtils.getInstance().getString(USERNAMELIST)
                    var map: HashMap<String, String> = HashMap()
                    val register = RegisterInfoRecord()
                    var arrayList: MutableList<String>? = null
                    try {
                        // The stored name list is decoded back into a list; a null result turns
                        // the later remove and encode into operations on null.
                        arrayList = StringUtils.base64Decode(string) as MutableList<String>?
                        map = register.userPassword
                    } catch (e: StreamCorruptedException) {
                        e.printStackTrace()
                        return@launch
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                        return@launch
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@launch
                    }
                    // Both the decoded list and the password map drop the name, so the two stay
                    // matched.
                    arrayList?.remove(textString)
                    map.remove(textString)
                    try {
                        register.usernamePassword = register.hashMap2String(map)
                        SPUtils.getInstance().put(USERNAMELIST, StringUtils.base64Encode(arrayList))
                        // The name itself is also a preference key, and that entry is removed too.
                        SPUtils.getInstance().remove(textString)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return view
        }

        /**
         * The delete handler passes the adapter's own list, so this mostly just tells the ListView
         * to redraw with one row fewer.
         */
        private fun refreshData(list: ArrayList<String>) {
            this.list = list
            this.notifyDataSetChanged()
        }

        /**
         * Caches a row's name label and delete icon so getView can skip findViewById on recycled
         * rows.
         */
        internal inner class ViewHolder {
            var text: TextView? = null
            var icon: ImageView? = null
        }
    }
}
