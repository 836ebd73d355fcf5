package android.databinding;

/**
 * What the data binding compiler generates for the app module: the mapper DataBindingUtil starts
 * from, merging in the app's own mapper (and, through it, its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pribeno.solution.com.superspeed.DataBinderMapperImpl());
    }
}
