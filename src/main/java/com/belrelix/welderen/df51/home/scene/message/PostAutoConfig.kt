/*
 * Wraps one mutable AutomaticConfigBean reference, held in its only property, bean.
 */
package com.belrelix.welderen.df51.home.scene.message

import com.evtavo.baisc.entity.AutomaticConfigBean

class PostAutoConfig(var bean: AutomaticConfigBean)
