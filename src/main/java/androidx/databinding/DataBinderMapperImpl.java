package androidx.databinding;

/** DataBindingUtil instantiates this class by name; it hands on to the app's mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.weldatra.advodroid.DataBinderMapperImpl());
  }
}
