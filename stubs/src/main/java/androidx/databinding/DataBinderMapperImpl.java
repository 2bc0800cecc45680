// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// generates into the app (the generator is off; the runtime is not on Maven Central). It merges the
// app's own mapper, which lists the app's data-binding layouts and pulls in the cloud module's and
// the adapters library's mappers. The app's mapper is looked up by name, so this root still builds
// while that mapper is outside the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    static final String APP_MAPPER = "com.example.pdf.viewer.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's data-binding mapper " + APP_MAPPER + " is missing", e);
        }
    }
}
