/*
 * Turns a deep-link string into an in-app screen change or a web page. schemeJump checks the
 * prefix. Links under the jump host carry an integer type query parameter, which startForType uses
 * to pick a route. Any other link has its leading scheme rewritten to http and is opened through
 * the main scene's web view. Each route needs BaseApplication.instance.mainScene. It resolves a
 * scene through Router, then pushes that scene's class with a Bundle of arguments. Missing or
 * malformed parameters end the call silently.
 */
package com.evtavo.baisc.utils

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.entity.AppMessagesJumpToRankingBean
import com.xiaojinzi.component.impl.Router

class SchemeJumpUtils {

    /**
     * Shortcut for links with no payload; it passes an empty data string, which only type 4 uses.
     */
    fun schemeJump(scheme: String) {
        schemeJump(scheme, "")
    }

    /**
     * Dispatches on type: 1 opens feed details, 2 a community scene, 3 a ranking message, 4 a
     * message detail. Any other value does nothing.
     */
    fun startForType(type: Int, uri: Uri, data: String) {
        when (type) {
            1 -> {
                val innerId = uri.getQueryParameter("innerId")
                val newsfeedType = uri.getQueryParameter("newsfeedType")
                if (!newsfeedType.isNullOrEmpty() && !innerId.isNullOrEmpty()) {
                    // innerId is read as a Long here but as an Int for type 2. A value such as
                    // "3000000000" therefore works only for type 1.
                    val id = innerId.toLongOrNull() ?: return
                    // newsfeedType 1, 2 and 3 choose the plain, video or rich detail scene. A
                    // non-numeric or other value falls through and nothing opens.
                    when (newsfeedType.toIntOrNull()) {
                        1 -> {
                            val mainScene = BaseApplication.instance.mainScene ?: return

                            // The scene Router returns is used only for its class, which push
                            // receives together with the argument bundle.
                            val s = Router.withScene("dy_details").navigate() ?: return
                            // The push runs in a coroutine scope bound to mainScene and switches
                            // to the main thread first.
                            mainScene.scopeNetLife {
                                withMain {
                                    val bundle = Bundle()
                                    bundle.putLong("id", id)
                                    mainScene.requireNavigationScene().push(s.javaClass, bundle)
                                }
                            }
                        }
                        2 -> {
                            val mainScene =
                                BaseApplication.instance.mainScene ?: return
                            val s = Router.withScene("dy_video_details").navigate() ?: return
                            mainScene.scopeNetLife {
                                withMain {
                                    val bundle = Bundle()
                                    bundle.putLong("id", id)
                                    mainScene.requireNavigationScene().push(s.javaClass, bundle)
                                }
                            }
                        }
                        3 -> {
                            val mainScene =
                                BaseApplication.instance.mainScene ?: return
                            val s = Router.withScene("dy_rich_details").navigate() ?: return
                            mainScene.scopeNetLife {
                                withMain {
                                    val bundle = Bundle()
                                    bundle.putLong("id", id)
                                    mainScene.requireNavigationScene().push(s.javaClass, bundle)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                val innerId = uri.getQueryParameter("innerId")
                if (!innerId.isNullOrEmpty()) {
                    val id = innerId.toIntOrNull() ?: return
                    val mainScene = BaseApplication.instance.mainScene ?: return

                    val s = Router.withScene("community_scene").navigate() ?: return
                    mainScene.scopeNetLife {
                        withMain {
                            val bundle = Bundle()
                            bundle.putInt("id", id)
                            mainScene.requireNavigationScene().push(s.javaClass, bundle)
                        }
                    }
                }
            }
            3 -> {
                val innerId = uri.getQueryParameter("innerId")
                if(!innerId.isNullOrEmpty()){
                    // Instead of navigating, this builds the bean with the numeric id and calls
                    // post on it. A non-numeric innerId is dropped.
                    innerId.toIntOrNull()?.let { AppMessagesJumpToRankingBean(it).post() }
                }
            }
            4 -> {
                val mainScene = BaseApplication.instance.mainScene
                if (mainScene != null) {
                    val s = Router.withScene("message_detail_scene").navigate()
                    if (s != null) {
                        mainScene.scopeNetLife {
                            withMain {
                                val bundle = Bundle()
                                // The caller's raw data string is passed through unparsed under
                                // the "data" key.
                                bundle.putString("data", data)
                                mainScene.requireNavigationScene().push(s.javaClass, bundle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All routing enters here; data is forwarded to startForType untouched.
     */
    fun schemeJump(scheme: String, data: String) {
        if (scheme.startsWith("scheme://jump.example")) {
            val uri = Uri.parse(scheme)
            val type = uri.getQueryParameter("type")
            if (!TextUtils.isEmpty(type)) {
                // An empty or non-numeric type ends the call, so no web fallback is tried for jump
                // links.
                val typeValue = type?.toIntOrNull() ?: return
                startForType(typeValue, uri, data)
            }
        } else {
            // Any other scheme is opened as a web page
            val url = scheme.replaceFirst(Regex("^scheme"), "http")
            // Without a main scene the link is dropped.
            val mainScene = BaseApplication.instance.mainScene
            if (mainScene != null) {
                mainScene.startWebForUrl(url)
            }
        }
    }
}
