/*
 * Maps Android layout resource ids and root-view tags to the binding classes for 25 layouts, for
 * the data binding library to call when it binds an inflated view. getDataBinder turns a resource
 * id into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the expected "layout/<name>_0" string, and constructs the matching binding class.
 * getLayoutId runs the reverse path from tag to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString resolves variable ids through InnerBrLookup. All tables are static and
 * filled once in static initializers, so the layout lists in them and the switch must be kept in
 * step by hand.
 */
package pribeno.solution.com.superspeed;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pribeno.solution.com.superspeed.databinding.ActivityBatteryBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCleanApkBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCpuCoolerBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityCpuKillBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityInfoUserBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityJunkBigFileBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityLiveCharingBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMainNewBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMainTestBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityMemoryCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityNotifyListBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityPolicyBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivityRubbishCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.ActivitySettingReportBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentBigFileRemoveDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentExitDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentHomeBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentLoadingDialogBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentMenuBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentMenuDrawerBindingImpl;
import pribeno.solution.com.superspeed.databinding.FragmentSpeedBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMenuDrawerBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMenuDrawerHeaderBindingImpl;
import pribeno.solution.com.superspeed.databinding.ItemMoreCleanBindingImpl;
import pribeno.solution.com.superspeed.databinding.LayoutItemSpeedBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 25 with no gaps, and none may be 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBATTERY = 1;

  private static final int LAYOUT_ACTIVITYCLEANAPK = 2;

  private static final int LAYOUT_ACTIVITYCPUCOOLER = 3;

  private static final int LAYOUT_ACTIVITYCPUKILL = 4;

  private static final int LAYOUT_ACTIVITYINFOUSER = 5;

  private static final int LAYOUT_ACTIVITYJUNKBIGFILE = 6;

  private static final int LAYOUT_ACTIVITYLIVECHARING = 7;

  private static final int LAYOUT_ACTIVITYMAINNEW = 8;

  private static final int LAYOUT_ACTIVITYMAINTEST = 9;

  private static final int LAYOUT_ACTIVITYMEMORYCLEAN = 10;

  private static final int LAYOUT_ACTIVITYNOTIFYLIST = 11;

  private static final int LAYOUT_ACTIVITYPOLICY = 12;

  private static final int LAYOUT_ACTIVITYRUBBISHCLEAN = 13;

  private static final int LAYOUT_ACTIVITYSETTINGREPORT = 14;

  private static final int LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG = 15;

  private static final int LAYOUT_FRAGMENTEXITDIALOG = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTLOADINGDIALOG = 18;

  private static final int LAYOUT_FRAGMENTMENU = 19;

  private static final int LAYOUT_FRAGMENTMENUDRAWER = 20;

  private static final int LAYOUT_FRAGMENTSPEED = 21;

  private static final int LAYOUT_ITEMMENUDRAWER = 22;

  private static final int LAYOUT_ITEMMENUDRAWERHEADER = 23;

  private static final int LAYOUT_ITEMMORECLEAN = 24;

  /**
   * The highest internal id, 25, equals the number of layouts and the initial capacity given to
   * both layout tables, so a new layout would take 26.
   */
  private static final int LAYOUT_LAYOUTITEMSPEED = 25;

  /**
   * Keys are R.layout resource ids and values are the internal ids above, which lets the switch in
   * getDataBinder branch on these fixed constants instead of on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it; each
    // of the 25 layouts is put exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery, LAYOUT_ACTIVITYBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_apk, LAYOUT_ACTIVITYCLEANAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_cooler, LAYOUT_ACTIVITYCPUCOOLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpu_kill, LAYOUT_ACTIVITYCPUKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info_user, LAYOUT_ACTIVITYINFOUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_junk_big_file, LAYOUT_ACTIVITYJUNKBIGFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_charing, LAYOUT_ACTIVITYLIVECHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_test, LAYOUT_ACTIVITYMAINTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memory_clean, LAYOUT_ACTIVITYMEMORYCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notify_list, LAYOUT_ACTIVITYNOTIFYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_policy, LAYOUT_ACTIVITYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rubbish_clean, LAYOUT_ACTIVITYRUBBISHCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_report, LAYOUT_ACTIVITYSETTINGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_big_file_remove_dialog, LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exit_dialog, LAYOUT_FRAGMENTEXITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, LAYOUT_FRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_drawer, LAYOUT_FRAGMENTMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed, LAYOUT_FRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer, LAYOUT_ITEMMENUDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_drawer_header, LAYOUT_ITEMMENUDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_clean, LAYOUT_ITEMMORECLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_speed, LAYOUT_LAYOUTITEMSPEED);
  }

  /**
   * Returns the binding for a single-root layout: for example R.layout.fragment_home maps to 17,
   * lands in case LAYOUT_FRAGMENTHOME, and yields a FragmentHomeBindingImpl only if the view's tag
   * is exactly "layout/fragment_home_0". Resource ids missing from the table fall through to null
   * rather than throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId this mapper never registered yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag checks; an internal id of 0 goes straight to the null
    // return.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from; without a tag the view cannot
      // be matched to a binding class, so this fails hard.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the expected string with equals (so a tag that is
      // not that String also fails), build the binding from the same component and view, or throw
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBATTERY: {
          if ("layout/activity_battery_0".equals(tag)) {
            return new ActivityBatteryBindingImpl(component, view);
          }
          // A tag that does not match means the view is not an activity_battery root, e.g. a view
          // tagged "layout/activity_policy_0" passed with R.layout.activity_battery ends here
          // instead of being bound to the wrong class.
          throw new IllegalArgumentException("The tag for activity_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANAPK: {
          if ("layout/activity_clean_apk_0".equals(tag)) {
            return new ActivityCleanApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPUCOOLER: {
          if ("layout/activity_cpu_cooler_0".equals(tag)) {
            return new ActivityCpuCoolerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_cooler is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCPUKILL: {
          if ("layout/activity_cpu_kill_0".equals(tag)) {
            return new ActivityCpuKillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpu_kill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOUSER: {
          if ("layout/activity_info_user_0".equals(tag)) {
            return new ActivityInfoUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUNKBIGFILE: {
          if ("layout/activity_junk_big_file_0".equals(tag)) {
            return new ActivityJunkBigFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_junk_big_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECHARING: {
          if ("layout/activity_live_charing_0".equals(tag)) {
            return new ActivityLiveCharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_charing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINTEST: {
          if ("layout/activity_main_test_0".equals(tag)) {
            return new ActivityMainTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORYCLEAN: {
          if ("layout/activity_memory_clean_0".equals(tag)) {
            return new ActivityMemoryCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFYLIST: {
          if ("layout/activity_notify_list_0".equals(tag)) {
            return new ActivityNotifyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notify_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOLICY: {
          if ("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUBBISHCLEAN: {
          if ("layout/activity_rubbish_clean_0".equals(tag)) {
            return new ActivityRubbishCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rubbish_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGREPORT: {
          if ("layout/activity_setting_report_0".equals(tag)) {
            return new ActivitySettingReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIGFILEREMOVEDIALOG: {
          if ("layout/fragment_big_file_remove_dialog_0".equals(tag)) {
            return new FragmentBigFileRemoveDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_big_file_remove_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITDIALOG: {
          if ("layout/fragment_exit_dialog_0".equals(tag)) {
            return new FragmentExitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOADINGDIALOG: {
          if ("layout/fragment_loading_dialog_0".equals(tag)) {
            return new FragmentLoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUDRAWER: {
          if ("layout/fragment_menu_drawer_0".equals(tag)) {
            return new FragmentMenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEED: {
          if ("layout/fragment_speed_0".equals(tag)) {
            return new FragmentSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWER: {
          if ("layout/item_menu_drawer_0".equals(tag)) {
            return new ItemMenuDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUDRAWERHEADER: {
          if ("layout/item_menu_drawer_header_0".equals(tag)) {
            return new ItemMenuDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORECLEAN: {
          if ("layout/item_more_clean_0".equals(tag)) {
            return new ItemMoreCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_clean is invalid. Received: " + tag);
        }
        // This is the last internal id, 25; because the lookup only stores the constants 1 to 25,
        // every positive id hits one of these cases, and each case either returns or throws.
        case  LAYOUT_LAYOUTITEMSPEED: {
          if ("layout/layout_item_speed_0".equals(tag)) {
            return new LayoutItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_speed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the internal id is 0, meaning the layout is none of the 25 listed; the
    // null tells the caller this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for layouts whose inflation yields several root views; a null or empty array gives
   * null at once. For a known layout it only requires the first view to carry a tag, and every
   * path ends in null, so none of the 25 layouts gets a binding through this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only view[0] is inspected; the tags of any other roots are not read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its resource id, e.g. "layout/item_more_clean_0" gives
   * R.layout.item_more_clean; a null tag or any tag outside the 25 keys gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key comes back as a null Integer, which is turned into 0 here instead of being
    // unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name: id 0 gives "_all", matching BR._all, and any other
   * id gives null because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the base adapters mapper from the data binding library, so that
   * layouts and variables it knows are resolved alongside these; a new list and a new mapper
   * instance are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class defers filling it until convertBrIdToString first touches
   * sKeys, since Java initialises a class on its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table for getLayoutId, initialised on first use like InnerBrLookup. Its
   * keys must be the same strings the switch in getDataBinder compares against, otherwise a tag
   * accepted there would map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and the value is that layout's
      // resource id; adding a layout means adding an entry here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a constant and a case.
      sKeys.put("layout/activity_battery_0", R.layout.activity_battery);
      sKeys.put("layout/activity_clean_apk_0", R.layout.activity_clean_apk);
      sKeys.put("layout/activity_cpu_cooler_0", R.layout.activity_cpu_cooler);
      sKeys.put("layout/activity_cpu_kill_0", R.layout.activity_cpu_kill);
      sKeys.put("layout/activity_info_user_0", R.layout.activity_info_user);
      sKeys.put("layout/activity_junk_big_file_0", R.layout.activity_junk_big_file);
      sKeys.put("layout/activity_live_charing_0", R.layout.activity_live_charing);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_main_test_0", R.layout.activity_main_test);
      sKeys.put("layout/activity_memory_clean_0", R.layout.activity_memory_clean);
      sKeys.put("layout/activity_notify_list_0", R.layout.activity_notify_list);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_rubbish_clean_0", R.layout.activity_rubbish_clean);
      sKeys.put("layout/activity_setting_report_0", R.layout.activity_setting_report);
      sKeys.put("layout/fragment_big_file_remove_dialog_0", R.layout.fragment_big_file_remove_dialog);
      sKeys.put("layout/fragment_exit_dialog_0", R.layout.fragment_exit_dialog);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_loading_dialog_0", R.layout.fragment_loading_dialog);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_menu_drawer_0", R.layout.fragment_menu_drawer);
      sKeys.put("layout/fragment_speed_0", R.layout.fragment_speed);
      sKeys.put("layout/item_menu_drawer_0", R.layout.item_menu_drawer);
      sKeys.put("layout/item_menu_drawer_header_0", R.layout.item_menu_drawer_header);
      sKeys.put("layout/item_more_clean_0", R.layout.item_more_clean);
      sKeys.put("layout/layout_item_speed_0", R.layout.layout_item_speed);
    }
  }
}
