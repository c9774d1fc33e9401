/*
 * Hosts one ChatFragment for a conversation. start launches it with the conversation id, and
 * onCreate passes that id and the isNotify flag to the fragment as arguments. When the activity is
 * recreated, it reuses the fragment the system restored instead of adding another. Bar styling is
 * applied after the fragment is set up, and then a page view is reported.
 */
package com.evtavo.thinkim.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.fragment.ChatFragment

/**
 * Description :聊天对话界面
 */
class ChatActivity : AppCompatActivity() {

    var chatFragment: ChatFragment? = null

    companion object {
        fun start(context: Context, toId: String) {
            val starter = Intent(context, ChatActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity Context.
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            starter.putExtra("conversation_id", toId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        val fragmentPar = Bundle()
        fragmentPar.putString(
            "conversation_id",
            intent?.getStringExtra("conversation_id")
        )
        fragmentPar.putBoolean("isNotify", intent?.getBooleanExtra("isNotify", false)!!)
        // Only a fresh launch adds a fragment. After recreation, fl_container already holds the
        // restored one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            chatFragment = ChatFragment.newInstance(fragmentPar)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, chatFragment!!)
                .commit()
        } else {
            chatFragment = supportFragmentManager.findFragmentById(R.id.fl_container) as? ChatFragment
        }

        initKeyboardStatusBar()

        StatisticsUtils.getInstance().screenPage("ChatActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //3、键盘弹出，状态栏通透###软键盘在属性中，设置做完之后无需在布局中添加任何属性，默认顶部沉侵式
    private fun initKeyboardStatusBar() {
        // The first init hides the status bar and enables keyboard handling. showStatusBar and the
        // later FLAG_SHOW_BAR init then bring the bars back with dark text, so the final state
        // depends on this order.
        ImmersionBar.with(this)
            .transparentStatusBar()     //字体默认有背景颜色，添加后背景颜色透明
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR) //隐藏状态栏
            .fullScreen(false) //默认false，false时状态栏存在，true时隐藏，init()之前调用，否则导航栏背景颜色，消失
            .navigationBarDarkIcon(true) //设置导航栏颜色
            .navigationBarColor(R.color.white)
            .keyboardEnable(true)  //软键盘改变布局方式，不压缩页面布局
            .init()
        ImmersionBar.showStatusBar(window)

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR) //显示隐藏导航栏
            .statusBarDarkFont(true) //true为黑色字体，false为白色字体
            .init()
    }
}
