package com.evtavo.thinkim.core.im

/**
 * A user the IM login hands over: the IM's own signed-in user (ThinkIMUser) or the app's account (UserInfoEntity),
 * which the app keeps as its user info once the IM login succeeds (BaseApplication.userInfo).
 */
interface IUserInfo
