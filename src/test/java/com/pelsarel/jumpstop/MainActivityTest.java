/*
 * Runs MainActivity under Robolectric and checks its resources. One test launches the activity
 * through the package's launch intent, then compares the theme declared for the activity, which
 * carries the splash icon, with the theme the activity applies itself. The other walks every
 * generated R field, checks that its id maps back to the same type and entry name, then
 * spot-checks an integer and a raw font.
 */
package com.pelsarel.jumpstop;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.DataInputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void launches() throws Exception {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // setup() drives the lifecycle through onCreate, so the theme set in MainActivity is already
    // applied.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals("jumpstop", activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
    TypedValue value = new TypedValue();
    Resources.Theme splash = activity.getResources().newTheme();
    // A fresh theme built from the activity's declared theme, not the live one that onCreate
    // replaced.
    splash.applyStyle(activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme, true);
    splash.resolveAttribute(android.R.attr.windowSplashScreenAnimatedIcon, value, true);
    assertEquals(R.drawable.splashscreen_logo, value.resourceId);
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    // The live theme must lack the splash icon, showing that setTheme in onCreate took effect.
    activity.getTheme().resolveAttribute(android.R.attr.windowSplashScreenAnimatedIcon, value, true);
    assertEquals(0, value.resourceId);
  }

  @Test
  public void everyIdNamesItsResource() throws Exception {
    Resources resources = context.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
        // Field names use underscores where entry names have dots, since Java identifiers cannot
        // contain dots.
        assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
      }
    }
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
    try (DataInputStream font = new DataInputStream(resources.openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign))) {
      assertEquals(0x00010000, font.readInt());
    }
  }
}
