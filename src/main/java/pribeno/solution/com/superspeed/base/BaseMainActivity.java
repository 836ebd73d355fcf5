/*
 * Base for main screens: it binds the layout, reads the KEY_IN_APP_OPEN extra and, when that is
 * absent or false, asks AdsUtils to call its API before subclasses run initActivity. That flag,
 * together with isBackActive, decides in onBackPressed whether back restarts MainNewMainActivity,
 * returns a result to the opener or is refused with a toast. Alarm helpers turn a minute offset
 * into a whole-minute wall-clock time and schedule MyAlarmReceiver broadcasts through
 * AlarmManager. On destroy, dialog fragments are dismissed recursively, except InfoUserDialog.
 */
package pribeno.solution.com.superspeed.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import jack.com.servicekeep.model.InfoDevice;
import jack.com.servicekeep.task.IOTask;
import jack.com.servicekeep.task.RxJava2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.ads.AdsUtils;
import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;
import pribeno.solution.com.superspeed.alarm2.Model.NotifyResponse;
import pribeno.solution.com.superspeed.alarm2.MyAlarmDataBase;
import pribeno.solution.com.superspeed.alarm2.MyAlarmReceiver;
import pribeno.solution.com.superspeed.api.BaseObserver;
import pribeno.solution.com.superspeed.api.VMApi;
import pribeno.solution.com.superspeed.bean.AdsShowModel;
import pribeno.solution.com.superspeed.ui.info.InfoUserDialog;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ToastUtils;

/**
 * Base activity for the main screens: binds the layout, handles back navigation and schedules alarms.
 */
public abstract class BaseMainActivity<VB extends ViewDataBinding> extends CoreActivity {

  /**
   * 24 hours in milliseconds, added when a computed trigger time is not after the current time.
   */
  private static final int ONE_DAY_TIME = 86400000;
  /**
   * Left false here, which makes onBackPressed show a toast instead of leaving; subclasses set it
   * true to allow going back.
   */
  protected boolean isBackActive;
  /**
   * True when the launching intent carried KEY_IN_APP_OPEN=true, meaning another in-app screen
   * opened this one.
   */
  protected boolean isOpenFromMainActivity = false;
  protected VB mViewBinding;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflate and bind your layout here
    mViewBinding = DataBindingUtil.setContentView(this, getLayoutId());
    // The flag is read before initActivity so subclasses can rely on it; a missing extra counts as
    // false and triggers the ads API call.
    if (getIntent() != null) {
      isOpenFromMainActivity = getIntent().getBooleanExtra("KEY_IN_APP_OPEN", false);
      if (!isOpenFromMainActivity) {
        System.out.println("isFinishTimeConfig + callAPI");
        AdsUtils.getInstance().callApi();
      }

      System.out.println("LoadingDialogFragment"+isOpenFromMainActivity);
    }

    // Runs last, once mViewBinding is set, so subclass setup can use the bound views.
    initActivity();
  }

  /**
   * Registers the given token with the backend together with the Android ID, manufacturer and
   * model, OS release and the country of the first stored InfoDevice; nothing is sent when no
   * InfoDevice exists.
   */
  public void callApi(String token){
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(new Realm.Transaction() {
      @Override
      public void execute(Realm r) {
        try {
          InfoDevice model = r.where(InfoDevice.class).findFirst();
          if (model != null) {
            // copyFromRealm yields an unmanaged copy, so model.country stays readable after the
            // transaction ends and the realm is closed.
            model = r.copyFromRealm(model);
          }

          String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
          String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
          String androidVersion = String.valueOf(Build.VERSION.RELEASE);
          if (model != null) {
            VMApi.registerToken(token, androidId,
                androidVersion, deviceName, model.country,
                new BaseObserver<ResponseBody>() {
                  @Override
                  protected void onResponse(ResponseBody responseBody) {
                    // On success the token is saved under KEY_TOKEN with the characters 17
                    // appended, so token abc is stored as abc17.
                    SPUtils.saveString(getApplicationContext(), "KEY_TOKEN", token +String.valueOf(17));
                  }

                  @Override
                  protected void onFailure() {

                  }

                  @Override
                  protected void addDisposableManager(Disposable disposable) {

                  }

                });
          }
        } catch (RealmPrimaryKeyConstraintException ignored) {
        }

      }
    });
    realm.close();

  }

  /**
   * Returns 0 here; subclasses that call replaceFragment override it with the id of their fragment
   * container.
   */
  public int getContainerId() {
    return 0;
  }

  protected abstract void initActivity();

  protected abstract int getLayoutId();

  /**
   * Replaces the container's content and adds the transaction to the back stack; the bundle
   * becomes the fragment's arguments only when both are non-null. Back presses here never reach
   * super.onBackPressed, so they do not pop that stack.
   */
  public void replaceFragment(BaseFragment fragment, Bundle bundle) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (bundle != null && fragment != null) {
      fragment.setArguments(bundle);
    }

    fragmentTransaction.replace(getContainerId(), fragment);
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  @Override
  public void onBackPressed() {
    System.out.println("onBackPressed" + isOpenFromMainActivity);
    if (!isOpenFromMainActivity) {
      System.out.println("onBackPressed->isOpenFromMainActivity" + isBackActive);
      if (isBackActive) {
        // Opened from outside the in-app flow: restart the main screen marked as an in-app open
        // with no notification ads, and finishAffinity closes this activity and those beneath it
        // sharing its affinity.
        Intent intent = new Intent(this, MainNewMainActivity.class);
        intent.putExtra("KEY_IN_APP_OPEN", true);
        intent.putExtra("KEY_SHOW_ADS_FROM_NOTIFY", false);
        startActivity(intent);
        finishAffinity();
      } else {
        ToastUtils.showShort(this, "Function is active , you cannot return at this time ...");
      }
    } else {
      if (isBackActive) {
        // The sticky AdsShowModel(true) reaches subscribers even if they register later; RESULT_OK
        // with the original intent then goes back to the opener.
        EventBus.getDefault().postSticky(new AdsShowModel(true));
        setResult(RESULT_OK, getIntent());
        finish();
      } else {
        ToastUtils.showShort(this, "Function is active , you cannot return at this time ...");
      }
    }
    System.gc();
  }

  /**
   * Finds the stored alarm whose title equals key and schedules a one-shot MyAlarmReceiver
   * broadcast at now plus its offset in minutes, cut down to the whole minute. Does nothing for a
   * null context, an empty alarm table or no matching title.
   */
  public void setAlarm(final Context context, final String key) {
    if (context == null)
      return;

    RxJava2.execute(new IOTask() {
      @Override
      public void doInIOThread() {
        List<AlarmModel> list = new MyAlarmDataBase(context).getAllAlarms();
        if (EmptyUtils.isEmpty(list)) {
          return;
        }

        AlarmModel model = null;

        // The loop does not stop at a match, so with duplicate titles the last one in the list is
        // used.
        for (AlarmModel m : list) {
          if (m.getTitle().equals(key)) {
            model = m;
          }
        }

        if (EmptyUtils.isEmpty(model)) {
          return;
        }

        final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent =
            new Intent(getApplicationContext(), MyAlarmReceiver.class);
        final PendingIntent pendingIntent;
        // Uses the same request code, id plus 1000, as the scheduling below, so this cancel
        // removes any earlier alarm for the entry; extras play no part in PendingIntent matching.
        pendingIntent = PendingIntent.getBroadcast(
            getApplicationContext(), model.getID() + 1000, intent,
            PendingIntent.FLAG_UPDATE_CURRENT);
        alarmMgr.cancel(pendingIntent);

        System.out.println("JACKY->alarmModel.getTimeOffset():" + model.getTimeOffset());
        // Offset is in minutes and the long literals keep the product in long arithmetic; 30
        // minutes gives 1,800,000 ms.
        long offsetMillis = model.getTimeOffset() * 60L * 1000L;
        long targetMillis = System.currentTimeMillis() + offsetMillis;
        System.out.println("JACKY->xxx" + targetMillis);

        Intent myIntent =
            new Intent(context, MyAlarmReceiver.class);
        myIntent.putExtra("flag", Integer.toString(model.getID()));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(targetMillis);
        long calendarMillis = calendar.getTimeInMillis();
        System.out.println("JACKY->getTimeInMillis:" + calendarMillis);
        // Formatting and reparsing with this pattern drops seconds and milliseconds: a target of
        // 14:37:45.123 becomes a trigger of 14:37:00.000 on the same date, in the default time
        // zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm");
        String dateTime = dateFormat.format(calendar.getTime());
        String[] dateAndTime = dateTime.split(" ");
        String[] dateParts = dateAndTime[0].split(":");
        String[] timeParts = dateAndTime[1].split(":");
        System.out.println("JACKY:->" + dateParts[0] + "->" + dateParts[1] + "->" + dateParts[2]);

        Calendar triggerCalendar = new GregorianCalendar();
        triggerCalendar.set(Calendar.YEAR, Integer.valueOf(dateParts[0]));
        // Calendar months are zero-based, so a parsed month of 03 is set as 2.
        triggerCalendar.set(Calendar.MONTH, Integer.valueOf(dateParts[1]) - 1);
        triggerCalendar.set(Calendar.DATE, Integer.valueOf(dateParts[2]));
        triggerCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeParts[0]));
        triggerCalendar.set(Calendar.MINUTE, Integer.valueOf(timeParts[1]));
        triggerCalendar.set(Calendar.SECOND, 0);
        triggerCalendar.set(Calendar.MILLISECOND, 0);
        System.out.println("JACKY:->TIME" + Integer.valueOf(timeParts[0]) + "SS" + Integer.valueOf(timeParts[1]));
        // If truncation leaves the trigger at or before now it moves a full day ahead; an offset
        // of 0 truncates to the current minute's start, already past, so the alarm fires at that
        // minute tomorrow.
        long timeFuture = triggerCalendar.getTimeInMillis() > System.currentTimeMillis() ? triggerCalendar.getTimeInMillis() :
            triggerCalendar.getTimeInMillis() + ONE_DAY_TIME;
        // setExact from KitKat on keeps delivery exact; on older versions set was already exact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          alarmMgr.setExact(AlarmManager.RTC_WAKEUP,
              timeFuture,
              PendingIntent.getBroadcast(context, model.getID() + 1000,
                  myIntent,
                  PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        } else {
          alarmMgr.set(AlarmManager.RTC_WAKEUP,
              timeFuture,
              PendingIntent.getBroadcast(context, model.getID() + 1000,
                  myIntent,
                  PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
        }

        System.out.println("JACKY:->" + model.getID());
        System.out.println("JACKY:" + calendar.getTime());
      }
    });
  }

  /**
   * Schedules a one-shot MyAlarmReceiver broadcast three minutes ahead, cut to the whole minute,
   * with flag extra 1111 and request code 2111. Unlike setAlarm it reads no database and cancels
   * nothing first; an alarm set with an equal PendingIntent replaces the earlier one.
   */
  public void setAlarmService(final Context context) {
    final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    Intent myIntent =
        new Intent(context, MyAlarmReceiver.class);
    myIntent.putExtra("flag", Integer.toString(1111));
    Calendar calendar = Calendar.getInstance();
    long oneMinutes = 60 * 1000L;
    // At 10:00:20 the target is 10:03:20 and the trigger becomes 10:03:00, still ahead of now, so
    // no day is added.
    long targetMillis = System.currentTimeMillis() + 3 * oneMinutes;// 3 minutes
    calendar.setTimeInMillis(targetMillis);
    long calendarMillis = calendar.getTimeInMillis();
    System.out.println("JACKY->getTimeInMillis:" + calendarMillis);
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm");
    String dateTime = dateFormat.format(calendar.getTime());
    String[] dateAndTime = dateTime.split(" ");
    String[] dateParts = dateAndTime[0].split(":");
    String[] timeParts = dateAndTime[1].split(":");
    System.out.println("JACKY:->" + dateParts[0] + "->" + dateParts[1] + "->" + dateParts[2]);

    Calendar triggerCalendar = new GregorianCalendar();
    triggerCalendar.set(Calendar.YEAR, Integer.valueOf(dateParts[0]));
    triggerCalendar.set(Calendar.MONTH, Integer.valueOf(dateParts[1]) - 1);
    triggerCalendar.set(Calendar.DATE, Integer.valueOf(dateParts[2]));
    triggerCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeParts[0]));
    triggerCalendar.set(Calendar.MINUTE, Integer.valueOf(timeParts[1]));
    triggerCalendar.set(Calendar.SECOND, 0);
    triggerCalendar.set(Calendar.MILLISECOND, 0);
    System.out.println("JACKY:->TIME" + Integer.valueOf(timeParts[0]) + "SS" + Integer.valueOf(timeParts[1]));
    long timeFuture = triggerCalendar.getTimeInMillis() > System.currentTimeMillis() ? triggerCalendar.getTimeInMillis() :
        triggerCalendar.getTimeInMillis() + ONE_DAY_TIME;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      alarmMgr.setExact(AlarmManager.RTC_WAKEUP,
          timeFuture,
          PendingIntent.getBroadcast(context, 2111,
              myIntent,
              PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
    } else {
      alarmMgr.set(AlarmManager.RTC_WAKEUP,
          timeFuture,
          PendingIntent.getBroadcast(context, 2111,
              myIntent,
              PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT));
    }
  }

  /**
   * Sets each alarm's update value from the response entry looked up by the alarm's title, then
   * writes it back through one MyAlarmDataBase instance; an empty list changes nothing.
   */
  public void updateItem(Context context, List<AlarmModel> listAlarms, NotifyResponse response) {
    MyAlarmDataBase myAlarmDataBase = new MyAlarmDataBase(context);

    for (AlarmModel alarm : listAlarms) {
      Log.i("setAlarmUtils", alarm.getTime());
      alarm.setUpdate(response.getItem(alarm.getTitle()));
      // update in db
      myAlarmDataBase.updateAlarm(alarm);
    }

  }

  @Override
  protected void onDestroy() {
    // Dialogs are dismissed while the fragment manager is still in place, before super.onDestroy
    // tears the activity down.
    dismissAllDialogs(getSupportFragmentManager());
    super.onDestroy();
  }

  /**
   * Dismisses each DialogFragment in the manager except an exact InfoUserDialog, then repeats the
   * walk on each dismissed dialog's child manager. Non-dialog fragments are neither dismissed nor
   * searched for nested dialogs.
   */
  public static void dismissAllDialogs(FragmentManager fragmentManager) {
    List<Fragment> fragments = fragmentManager.getFragments();
    System.out.println("dismissAllDialogs"+fragments);
    if (fragments == null) {
      return;
    }

    for (Fragment fragment : fragments) {
      if (fragment != null && fragment instanceof DialogFragment) {
        // Compared by exact class name, so a subclass of InfoUserDialog is not exempt.
        if (!fragment.getClass().getName().equals(InfoUserDialog.class.getName())) {
          ((DialogFragment) fragment).dismissAllowingStateLoss();

          // Descends only into dialogs still reported as added; dismissAllowingStateLoss, unlike
          // dismiss, does not throw after the activity's state is saved.
          if (fragment != null && fragment.isAdded()) {
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
              dismissAllDialogs(childFragmentManager);
            }
          }
        }
      }
    }
  }

}
