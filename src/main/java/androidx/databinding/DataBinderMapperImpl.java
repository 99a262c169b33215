/*
 * Adds the app's generated mapper to the merged mapper, so layout lookups reach the app's own
 * bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil builds: the app's layouts, then (through its dependencies) the
 * libraries' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tiktok.video.app.DataBinderMapperImpl());
    }
}
