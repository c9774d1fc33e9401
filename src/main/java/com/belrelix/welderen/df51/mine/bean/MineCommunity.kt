package com.belrelix.welderen.df51.mine.bean

/** The "create a community" row heading the joined-communities list (MineCommunityScene); it carries no data. */
class MineCommunity
