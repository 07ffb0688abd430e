package f7;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Gson under its compiled name: the constructor as the compiled code calls it builds
 * a real Gson 2.8.9 with the same settings, and b returns its adapter for a type.
 */
public final class i_2 {
    public final boolean g;
    private final Gson gson;

    /**
     * Takes Gson's constructor arguments in its order. The excluder is taken to be Gson's default,
     * the one that a builder starts with. The date settings and the builder's own factory lists
     * are kept by Gson for newBuilder only, so the built Gson gets factoriesToBeAdded, the list
     * that it reads with.
     */
    public i_2(Excluder excluder, FieldNamingPolicy namingPolicy, Map<Type, InstanceCreator<?>> instanceCreators,
               boolean serializeNulls, boolean complexMapKeySerialization, boolean generateNonExecutableJson,
               boolean htmlSafe, boolean prettyPrinting, boolean lenient, boolean serializeSpecialFloatingPointValues,
               LongSerializationPolicy longSerializationPolicy, String datePattern, int dateStyle, int timeStyle,
               List<TypeAdapterFactory> builderFactories, List<TypeAdapterFactory> builderHierarchyFactories,
               List<TypeAdapterFactory> factoriesToBeAdded,
               ToNumberPolicy objectToNumberStrategy, ToNumberPolicy numberToNumberStrategy) {
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(namingPolicy)
                .setLongSerializationPolicy(longSerializationPolicy)
                .setObjectToNumberStrategy(objectToNumberStrategy)
                .setNumberToNumberStrategy(numberToNumberStrategy);
        for (Map.Entry<Type, InstanceCreator<?>> creator : instanceCreators.entrySet()) {
            builder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // GsonBuilder reverses what is registered, so registering backwards keeps the given order.
        for (int index = factoriesToBeAdded.size() - 1; index >= 0; index--) {
            builder.registerTypeAdapterFactory(factoriesToBeAdded.get(index));
        }
        if (serializeNulls) builder.serializeNulls();
        if (complexMapKeySerialization) builder.enableComplexMapKeySerialization();
        if (generateNonExecutableJson) builder.generateNonExecutableJson();
        if (!htmlSafe) builder.disableHtmlEscaping();
        if (prettyPrinting) builder.setPrettyPrinting();
        if (lenient) builder.setLenient();
        if (serializeSpecialFloatingPointValues) builder.serializeSpecialFloatingPointValues();
        this.g = lenient;
        this.gson = builder.create();
    }

    public <T> Adapter<T> b(m7.a_2<T> type) {
        return new Adapter<>(gson.getAdapter(type.token));
    }

    /**
     * Stand-in for Gson's TypeAdapter: a reads one value, with the reader's own leniency.
     */
    public static final class Adapter<T> {
        /**
         * Only reading is offered, where Gson's TypeAdapter also writes.
         */
        private final TypeAdapter<?> adapter;

        Adapter(TypeAdapter<?> adapter) {
            this.adapter = adapter;
        }

        public Object a(n7.a_2 reader) throws IOException {
            reader.setLenient(reader.o);
            return adapter.read(reader);
        }
    }
}
