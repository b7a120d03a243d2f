/*
 * Maps this module's layout IDs and view tags to generated data-binding classes for the add_cash
 * and header layouts. The static block gives each layout a local index, 1 or 2, in layoutIds.
 * getDataBinder switches on that index, then on the view's tag, to pick the class for the matching
 * resource variant. LayoutIdMap turns a tag back into a layout ID, and BrIdNames gives binding
 * property IDs their names. collectDependencies adds the base adapters mapper so its bindings are
 * searched too.
 */
package com.rensalia.header;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensalia.header.databinding.HeaderBindingImpl;
import com.rensalia.header.databinding.WalletLayoutBindingImpl;
import com.rensalia.header.databinding.WalletLayoutBindingImplCopy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource IDs and values are the local switch index; get returns 0 for an
   * unlisted layout, which both getDataBinder overloads treat as not belonging to this mapper.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // 1: add_cash
    // 2: header
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // An unlisted ID gives null, because SparseArray.get returns null for missing keys.
    String tmpVal = BrIdNames.names.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // 1: add_cash
    // 2: header
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Example: a view tagged "layout-land/add_cash_0" for the add_cash layout reaches case 1
        // and gets WalletLayoutBindingImplCopy, while any other tag for that layout throws.
        switch(localizedLayoutId) {
                  case 1: {
            if ("layout/add_cash_0".equals(tag)) {
                              return new WalletLayoutBindingImpl(bindingComponent, view);
            }
            if ("layout-land/add_cash_0".equals(tag)) {
                              return new WalletLayoutBindingImplCopy(bindingComponent, view);
            }
                        throw new IllegalArgumentException("The tag for add_cash is invalid. Received: " + tag);
          }
                  case 2: {
            if ("layout/header_0".equals(tag)) {
                              return new HeaderBindingImpl(bindingComponent, view);
            }
                        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
          }
        }
      }
    }
    return null;
  }

  public static class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    /**
     * Both orientation variants of add_cash map to the same layout ID.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(3);

    static {
      layoutTags.put("layout/add_cash_0", LayoutIds.add_cash);
      layoutTags.put("layout-land/add_cash_0", LayoutIds.add_cash);
      layoutTags.put("layout/header_0", LayoutIds.header);
    }
  }

  static {
    layoutIds.put(LayoutIds.add_cash, 1);
    layoutIds.put(LayoutIds.header, 2);
  }
}
