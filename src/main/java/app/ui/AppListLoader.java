/*
 * Reads the whole HTTP response body as a string, parses it into an ArrayList of the type that
 * AppListType gives, appends those entries to the activity's apps list and refreshes its adapter.
 * The progress dialog is dismissed last, and only once the adapter has been found and notified.
 * Read and parse failures are not caught here: they surface as JsonIOException,
 * JsonSyntaxException or AssertionError.
 */
package app.ui;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.MalformedJsonException;
import com.s9h.royalstore.MainActivity;

import f7.i_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Response;

/**
 * Loads app list to activity
 */
public final class AppListLoader implements Runnable {
    public final Response response;
    public final MainActivity activity;
    public final ProgressDialog progressDialog;
    public AppListLoader(Response response, MainActivity activity, ProgressDialog progressDialog) {
        this.response = response;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /**
     * Maps response to apps list and adds apps to activity
     */
    @Override
    public final void run() {
        String json;
        Response httpResponse = response;
        MainActivity mainActivity = activity;
        ProgressDialog progressDialog = this.progressDialog;
        Intrinsics.checkNotNullParameter(httpResponse, "$response");
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (httpResponse.body() == null) {
            json = null;
        } else {
            try {
                json = httpResponse.body().string();
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }

        // Gson instance with default settings
        Excluder exclusions = Excluder.DEFAULT;
        LongSerializationPolicy serializationPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap map = new HashMap<>();
        ArrayList<TypeAdapterFactory> factories = new ArrayList<>();
        ArrayList<TypeAdapterFactory> extraFactories = new ArrayList<>();
        ToNumberPolicy objectNumberPolicy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        // Both factory lists start empty, so capacity is 0 + 0 + 3 = 3 and allFactories ends up
        // empty; the reverse calls only matter once factories are added.
        int size = factories.size();
        int capacity = extraFactories.size() + size + 3;
        ArrayList<TypeAdapterFactory> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList<TypeAdapterFactory> reversedExtraFactories = new ArrayList<>(extraFactories);
        Collections.reverse(reversedExtraFactories);
        allFactories.addAll(reversedExtraFactories);
        i_2 gson = new i_2(exclusions, namingPolicy, map, false, false, false, true, false, false, false,
                serializationPolicy, null, DateFormat.DEFAULT, DateFormat.DEFAULT, factories, extraFactories,
                allFactories, objectNumberPolicy,
                numberPolicy);

        Type type = new com.s9h.royalstore.AppListType().getType();

        n7.a_2 jsonReader;
        Object result;
        if (json == null) {
            result = null;
        } else {
            jsonReader = new n7.a_2(new StringReader(json));
            // The value of gson.g is kept in oldLenient so that the finally block can put
            // jsonReader.o back to it once parsing ends, whether parsing succeeds or throws.
            boolean oldLenient = gson.g;
            jsonReader.o = oldLenient;
            jsonReader.o = true;
            // isEmpty stays true only if the first a0() call throws before returning; this is how
            // an empty input is told apart from one that is cut off mid-document.
            boolean isEmpty = true;

            try {
                jsonReader.a0();
                isEmpty = false;
                result = gson.b(new m7.a_2<>(type)).a(jsonReader);
            } catch (EOFException e) {
                // An EOF on the first a0() call gives a null result, while an EOF after it means a
                // truncated document and becomes a JsonSyntaxException.
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }

                result = null;
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                String message = e.getMessage();
                // The new error keeps the original message behind the fixed prefix and chains the
                // original error as its cause.
                throw new AssertionError("AssertionError (GSON 2.8.9): " + message, e);
            } finally {
                jsonReader.o = oldLenient;
            }

            // After a successful parse, one more a0() call must return 10, otherwise a
            // JsonIOException reports that the document was not fully consumed; a malformed tail
            // becomes a JsonSyntaxException instead.
            if (result != null) {
                try {
                    if (jsonReader.a0() != 10) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }

        ArrayList loadedApps = (ArrayList) result;
        // A null or empty body leaves result null, so this check throws and no apps are added.
        Intrinsics.checkNotNullExpressionValue(loadedApps, "gson.fromJson(body, userListType)");
        // New entries are appended and earlier items in apps stay, so running this twice on the
        // same body lists every app twice.
        mainActivity.apps.addAll(loadedApps);
        RecyclerView.Adapter appsAdapter = mainActivity.appsAdapter;
        if (appsAdapter == null) {
            // If appsAdapter was never set, this throws and the progress dialog stays on screen.
            Intrinsics.throwUninitializedPropertyAccessException("appsAdapter");
            throw null;
        } else {
            appsAdapter.notifyDataSetChanged();
            progressDialog.dismiss();
        }
    }
}
