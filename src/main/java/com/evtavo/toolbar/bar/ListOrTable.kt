package com.evtavo.toolbar.bar

/** Marks an Int that says whether a screen shows its items as a list or as a table. */
@Retention(AnnotationRetention.SOURCE)
annotation class ListOrTable
