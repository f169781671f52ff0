/*
 * Merges in the generated mapper of cn.phonor.ctsfjdtbzjx, so its layouts resolve to bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.phonor.ctsfjdtbzjx.DataBinderMapperImpl());
  }
}
