/*
 * Maps data-binding layout resources to their generated binding classes for two layouts,
 * select_sticker_activity and sticker_item. The static layoutIds table turns a resource id into a
 * small local index. getDataBinder switches on that index and checks the view's tag before
 * building StickersProgressBinding or StickerBinding. The nested lookup tables answer the reverse
 * questions: tag string to layout id, and BR id to property name. collectDependencies hands back
 * the base adapters mapper so the data-binding runtime can ask it about ids this class does not
 * know.
 */
package com.weldatra.advodroid.mediaPicker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stickers.StickerBinding;
import stickers.StickersProgressBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of these layouts".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds
        .put(R.layout.select_sticker_activity, 1
        );
    layoutIds
        .put(R.layout.sticker_item, 2
        );
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown layout id reads back as 0 here, skips the tag checks and falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must be exactly "layout/<layout name>_0". For example, the sticker_item id gives
      // index 2, the tag "layout/sticker_item_0" yields a StickerBinding, and any other non-null
      // tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/select_sticker_activity_0".equals(tag)) {
            return new StickersProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_sticker_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/sticker_item_0".equals(tag)) {
            return new StickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] is only read when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder. A null or unknown tag gives 0, the
    // same "not found" value that layoutIds uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a BR id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(databinding.BR._all, "_all");
      sKeys.put(databinding.BR.item, "item");
      sKeys.put(databinding.BR.position, "position");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/select_sticker_activity_0", R.layout.select_sticker_activity);
      sKeys.put("layout/sticker_item_0", R.layout.sticker_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
