package com.belrelix.welderen.df51.mine.bean

/**
 * What the mine messenger answers with for a page of communities (the user's own, the suggested ones).
 */
abstract class CommunityItem
