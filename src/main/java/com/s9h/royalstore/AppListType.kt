package com.s9h.royalstore

import com.google.gson.reflect.TypeToken
import com.s9h.royalstore.Model.Apps

/**
 * The type of the panel's app list, for Gson.
 */
class AppListType : TypeToken<ArrayList<Apps>>()
