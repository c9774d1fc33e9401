/*
 * Field-less message class; an instance carries nothing beyond its class.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetLinkUrl {
    // 无参数
}
