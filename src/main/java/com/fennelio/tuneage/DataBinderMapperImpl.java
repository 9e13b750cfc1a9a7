/*
 * Maps this module's 14 data-binding layouts to their binding classes and translates between
 * layout ids, root-view tags and binding variable names. getDataBinder turns an R.layout id into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and constructs the
 * matching binding. getLayoutId runs the other way, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its name through InnerBrLookup.
 * The two layout tables and the tag strings in the switch must list the same layouts, or a layout
 * resolves in one direction but not the other.
 */
package com.fennelio.tuneage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.databinding.ActivityMainBindingImpl;
import com.fennelio.tuneage.databinding.ActivitySplashBindingImpl;
import com.fennelio.tuneage.databinding.ActivityTestBindingImpl;
import com.fennelio.tuneage.databinding.LayoutFwBindingImpl;
import com.fennelio.tuneage.databinding.LayoutOpensourceBindingImpl;
import com.fennelio.tuneage.databinding.LayoutSettingBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabHighFreqencyBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabIonMoistureBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabWhiteningBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabsFacialHeadBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabsSlimingHeadBindingImpl;
import com.fennelio.tuneage.databinding.LayoutTabsSpotHeadBindingImpl;
import com.fennelio.tuneage.databinding.LayoutUpdateBindingImpl;
import com.fennelio.tuneage.databinding.LayoutViewIcToggleButtonBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 14; 0 stays free because SparseIntArray.get returns 0 for a missing
   * key, which getDataBinder treats as a layout it does not know.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_ACTIVITYTEST = 3;

  private static final int LAYOUT_LAYOUTFW = 4;

  private static final int LAYOUT_LAYOUTOPENSOURCE = 5;

  private static final int LAYOUT_LAYOUTSETTING = 6;

  private static final int LAYOUT_LAYOUTTABHIGHFREQENCY = 7;

  private static final int LAYOUT_LAYOUTTABIONMOISTURE = 8;

  private static final int LAYOUT_LAYOUTTABWHITENING = 9;

  private static final int LAYOUT_LAYOUTTABSFACIALHEAD = 10;

  private static final int LAYOUT_LAYOUTTABSSLIMINGHEAD = 11;

  private static final int LAYOUT_LAYOUTTABSSPOTHEAD = 12;

  private static final int LAYOUT_LAYOUTUPDATE = 13;

  private static final int LAYOUT_LAYOUTVIEWICTOGGLEBUTTON = 14;

  /**
   * Filled once by the static block below when the class is initialized, with one entry per layout
   * constant above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fw, LAYOUT_LAYOUTFW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_opensource, LAYOUT_LAYOUTOPENSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_high_freqency, LAYOUT_LAYOUTTABHIGHFREQENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_ion_moisture, LAYOUT_LAYOUTTABIONMOISTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_whitening, LAYOUT_LAYOUTTABWHITENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tabs_facial_head, LAYOUT_LAYOUTTABSFACIALHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tabs_sliming_head, LAYOUT_LAYOUTTABSSLIMINGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tabs_spot_head, LAYOUT_LAYOUTTABSSPOTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_update, LAYOUT_LAYOUTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_view_ic_toggle_button, LAYOUT_LAYOUTVIEWICTOGGLEBUTTON);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_fw looks up to 4, and a root tag of "layout/layout_fw_0" builds
    // LayoutFwBindingImpl; a layout id not in the table looks up to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag is an error rather than a miss: it throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Each case accepts only the tag ending in _0; a known layout whose root carries any
          // other tag throws IllegalArgumentException naming the tag it received.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFW: {
          if ("layout/layout_fw_0".equals(tag)) {
            return new LayoutFwBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPENSOURCE: {
          if ("layout/layout_opensource_0".equals(tag)) {
            return new LayoutOpensourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_opensource is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTING: {
          if ("layout/layout_setting_0".equals(tag)) {
            return new LayoutSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABHIGHFREQENCY: {
          if ("layout/layout_tab_high_freqency_0".equals(tag)) {
            return new LayoutTabHighFreqencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_high_freqency is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABIONMOISTURE: {
          if ("layout/layout_tab_ion_moisture_0".equals(tag)) {
            return new LayoutTabIonMoistureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_ion_moisture is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABWHITENING: {
          if ("layout/layout_tab_whitening_0".equals(tag)) {
            return new LayoutTabWhiteningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_whitening is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABSFACIALHEAD: {
          if ("layout/layout_tabs_facial_head_0".equals(tag)) {
            return new LayoutTabsFacialHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tabs_facial_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABSSLIMINGHEAD: {
          if ("layout/layout_tabs_sliming_head_0".equals(tag)) {
            return new LayoutTabsSlimingHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tabs_sliming_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABSSPOTHEAD: {
          if ("layout/layout_tabs_spot_head_0".equals(tag)) {
            return new LayoutTabsSpotHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tabs_spot_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPDATE: {
          if ("layout/layout_update_0".equals(tag)) {
            return new LayoutUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIEWICTOGGLEBUTTON: {
          if ("layout/layout_view_ic_toggle_button_0".equals(tag)) {
            return new LayoutViewIcToggleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_view_ic_toggle_button is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so only a non-empty array reaches the
    // tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view this method still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder: "layout/layout_update_0" gives R.layout.layout_update, while a
    // null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers of the base adapters library and the SDK's GUI module, listed next to this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.st.blueSTSDK.gui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built by Java class initialization on the first
   * convertBrIdToString call; ids 0 to 4 must match the BR constants _all through toggleButton.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickEvent");
      sKeys.put(2, "view");
      sKeys.put(3, "viewmodel");
      sKeys.put(4, "toggleButton");
    }
  }

  /**
   * Holder class whose table is built on the first getLayoutId call with a non-null tag; its keys
   * must equal the tags getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/layout_fw_0", R.layout.layout_fw);
      sKeys.put("layout/layout_opensource_0", R.layout.layout_opensource);
      sKeys.put("layout/layout_setting_0", R.layout.layout_setting);
      sKeys.put("layout/layout_tab_high_freqency_0", R.layout.layout_tab_high_freqency);
      sKeys.put("layout/layout_tab_ion_moisture_0", R.layout.layout_tab_ion_moisture);
      sKeys.put("layout/layout_tab_whitening_0", R.layout.layout_tab_whitening);
      sKeys.put("layout/layout_tabs_facial_head_0", R.layout.layout_tabs_facial_head);
      sKeys.put("layout/layout_tabs_sliming_head_0", R.layout.layout_tabs_sliming_head);
      sKeys.put("layout/layout_tabs_spot_head_0", R.layout.layout_tabs_spot_head);
      sKeys.put("layout/layout_update_0", R.layout.layout_update);
      sKeys.put("layout/layout_view_ic_toggle_button_0", R.layout.layout_view_ic_toggle_button);
    }
  }
}
