/*
 * Gives DataBindingUtil the app module's mapper, registered once in the constructor and consulted
 * through MergedDataBinderMapper's lookup.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil asks: the app's own mapper, which adds its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennelio.tuneage.DataBinderMapperImpl());
  }
}
