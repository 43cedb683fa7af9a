/*
 * Registers three layouts with data binding by mapping each layout resource to a small integer ID,
 * and adds the library's base-adapter mapper as its only dependency.
 */
package free.translate.all.language.translator;

import android.databinding.DataBinderMapper;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A capacity of 3 matches the three entries added below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.content_main_transilate, 2);
    layoutIds.put(R.layout.home_fragment, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
