/*
 * Joins strings with a separator and can be called from Java as ListJoinKt.join.
 */
@file:JvmName("ListJoinKt")

package com.sylavik.k3.wms.util

fun join(list: List<String>, separator: CharSequence): String {
   return list.joinToString (separator)
}
