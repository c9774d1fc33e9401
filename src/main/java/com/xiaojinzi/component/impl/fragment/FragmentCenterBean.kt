/*
 * A value type that wraps a set of fragment names; equality compares the contents of the set.
 */
package com.xiaojinzi.component.impl.fragment

data class FragmentCenterBean(val fragmentNameSet: Set<String>)
