/*
 * Lets the data binding library create bindings for two layouts, footer and footer_item.
 * getDataBinder turns a layout id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks that the root view carries the expected layout tag, and builds the matching binding
 * class. getLayoutId does the reverse lookup, from tag to layout id. Binding ids and layouts of
 * other modules are handled by the mappers that collectDependencies returns.
 */
package com.rensalia.footer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.footer.LayoutIds;
import com.rensalia.footer.databinding.FooterBindingImpl;
import com.rensalia.footer.databinding.FooterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * here means the layout is not one of these two.
   */
  private static final int LAYOUT_FOOTER = 1;

  private static final int LAYOUT_FOOTERITEM = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.footer_item, LAYOUT_FOOTERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Every bound root view must carry its layout tag; a missing tag throws instead of giving
        // a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FOOTER: {
          // Only the exact tag "layout/footer_0" is accepted; any other tag on a footer view
          // throws rather than building the wrong binding.
          if ("layout/footer_0".equals(tag)) {
            return new FooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTERITEM: {
          if ("layout/footer_item_0".equals(tag)) {
            return new FooterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for footer_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Neither layout has a case for several root views, so this path returns null after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; SparseArray gives null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper resolves the binding ids that this module does not define.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/footer_0", LayoutIds.footer);
      sKeys.put("layout/footer_item_0", LayoutIds.footer_item);
    }
  }
}
