package com.s9h.royalstore

import com.google.gson.reflect.TypeToken
import com.s9h.royalstore.Model.Apps
import java.lang.reflect.Type

/**
 * The type of the panel's app list, for Gson.
 */
class AppListType : TypeToken<ArrayList<Apps>>() {
    @JvmField val b: Type = type
}
