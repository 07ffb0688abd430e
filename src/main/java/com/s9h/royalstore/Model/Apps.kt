/*
 * Holds one app record that Gson fills from JSON, mapping snake_case keys to these properties;
 * every field is a nullable String, so missing keys stay null.
 */
package com.s9h.royalstore.Model

import com.google.gson.annotations.SerializedName

/**
 * The year and coming-soon values are kept as Strings, so callers must parse them themselves.
 */
data class Apps(
    @SerializedName("id") var id : String? = null,
    @SerializedName("app_name") var appName : String? = null,
    @SerializedName("app_url") var appUrl : String? = null,
    @SerializedName("app_year") var appYear : String? = null,
    @SerializedName("coming_soon") var comingSoon : String? = null,
    @SerializedName("app_updated") var appUpdated : String? = null,
    @SerializedName("img") var img : String? = null
)
