package androidx.databinding;

// AGP's data-binding compiler normally generates this class; there is no AGP in this build.

/**
 * The mapper DataBindingUtil loads by name; it delegates to the app's generated mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dranotor.bookflight.DataBinderMapperImpl());
    }
}
