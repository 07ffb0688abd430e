package f7;

import com.google.gson.ToNumberPolicy;

/**
 * Stand-in for Gson's ToNumberPolicy under its compiled name; hands on to Gson's own.
 */
public enum w_2 {
    DOUBLE,
    LAZILY_PARSED_NUMBER;

    final ToNumberPolicy policy = ToNumberPolicy.valueOf(name());
}
