package l7;

import com.google.gson.internal.sql.SqlTypesSupport;

/**
 * Stand-in for Gson's SqlTypesSupport under its compiled name; hands on to Gson's own.
 */
public final class d_2 {
    public static final boolean a = SqlTypesSupport.SUPPORTS_SQL_TYPES;
}
