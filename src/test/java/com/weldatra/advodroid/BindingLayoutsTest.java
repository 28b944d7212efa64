package com.weldatra.advodroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionItemBinding;
import app.share.target.ShareTarget;
import com.weldatra.cgdb.android.googleplay.R;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout the data binding mappers map inflates into its binding class, with each of the binding's views bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

  @Test
  public void everyMappedLayoutBindsAllItsViews() throws Exception {
    Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    activity.setTheme(R.style.AppTheme);
    List<String> faults = new ArrayList<>();
    for (SparseIntArray ids : new SparseIntArray[] {
        com.weldatra.advodroid.DataBinderMapperImpl.layoutIds,
        com.weldatra.advodroid.mediaPicker.DataBinderMapperImpl.layoutIds}) {
      for (int i = 0; i < ids.size(); i++) {
        String name = activity.getResources().getResourceEntryName(ids.keyAt(i));
        try {
          ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), ids.keyAt(i), null, false);
          for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
              boolean view = View.class.isAssignableFrom(field.getType())
                  || ViewDataBinding.class.isAssignableFrom(field.getType());
              field.setAccessible(true);
              if (view && !Modifier.isStatic(field.getModifiers()) && field.get(binding) == null) {
                faults.add(name + ": " + field.getName() + " unbound");
              }
            }
          }
        } catch (RuntimeException e) {
          faults.add(name + ": " + e);
        }
      }
    }
    assertEquals(new ArrayList<String>(), faults);
  }

  @Test
  public void aBoundVariableShowsAfterExecutePendingBindings() throws Exception {
    Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ActionItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.share_row, null, false);
    row.setVariable(48, new ShareTarget(context.getPackageManager().getPackageInfo(context.getPackageName(), 0)));
    row.executePendingBindings();
    assertEquals(context.getString(R.string.app_name), ((TextView) row.iconLabel).getText().toString());
    assertTrue(row.iconImage.getDrawable() != null);
  }
}
