/*
 * A Gson type token for ArrayList<Menu>, so menu lists are deserialized with their element type.
 */
package com.sylavik.k3.wms.ui.home

import com.google.gson.reflect.TypeToken
import com.sylavik.k3.wms.dbentity.Menu
import java.util.ArrayList

class MenuListType : TypeToken<ArrayList<Menu>>()
