package f7;

import com.google.gson.FieldNamingPolicy;

/**
 * Stand-in for Gson's FieldNamingPolicy under its compiled name; hands on to Gson's own.
 */
public enum b_2 {
    IDENTITY;

    final FieldNamingPolicy policy = FieldNamingPolicy.valueOf(name());
}
