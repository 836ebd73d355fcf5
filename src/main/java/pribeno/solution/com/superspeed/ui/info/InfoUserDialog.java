/*
 * Shows a full-screen dialog asking the user to grant a permission, with header and description
 * text chosen by the static KEY_DATA. initData sets the texts, loads the shake animation and wires
 * Continue, the back view and the hardware back key to the listener. Each onResume starts a timer
 * that flips a non-clickable switch every 700 ms, and each onPause or onDestroyView cancels it.
 * KEY_DATA is read only in initData, so it has to be set before that runs.
 */
package pribeno.solution.com.superspeed.ui.info;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.base.BaseDialog;
import pribeno.solution.com.superspeed.databinding.ActivityInfoUserBinding;
import pribeno.solution.com.superspeed.utils.EmptyUtils;
import pribeno.solution.com.superspeed.widget.ImageSquare;

public class InfoUserDialog extends BaseDialog<ActivityInfoUserBinding> {
    /**
     * Static, so it is shared by every instance and survives between showings. "KEY_ACCESSIBILITY"
     * selects the accessibility text. "KEY_DATA_ACCESS" or an empty value selects the
     * usage-data-access text. Any other non-empty value leaves the layout's texts unchanged.
     */
    public static String KEY_DATA;
    /**
     * A new timer is made on every resume and cancelled on pause, so only one is alive at a time.
     */
    private Timer timer;
    private Handler handler;
    private Animation shake;

    public void setOnClickDialogListener(OnClickDialogListener onClickDialogListener) {
        this.onClickDialogListener = onClickDialogListener;
    }

    public interface OnClickDialogListener {
        void onItemContinue();

        void onItemCancel();
    }

    private OnClickDialogListener onClickDialogListener;

    /**
     * The TimerTask runs on the Timer's background thread, so it posts to a Handler built here on
     * the calling thread (the main thread when called from onResume) before touching views.
     */
    private void setPermissionAnim() {
        timer = new Timer();
        handler = new Handler();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Each tick flips the switch. The shake plays only on the off-to-on flip,
                        // so once every 1400 ms.
                        if (binding.permissionSwitch.isChecked()) {
                            binding.permissionSwitch.setChecked(false);
                        } else {

                            if (!binding.permissionSwitch.isChecked()) {
                                binding.permissionSwitch.setChecked(true);
                                binding.handImage.startAnimation(shake);
                            }

                        }


                    }
                });
            }
        };
        // A delay of 0 makes the first flip happen at once, then one flip every 700 ms.
        timer.schedule(doAsynchronousTask, 0, 700);

    }

    @Override
    public void onPause() {
        super.onPause();
        // The catch covers a timer that is still null because setPermissionAnim never ran.
        try {
            timer.cancel();
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroyView() {
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the animation starts each time the dialog comes back to the
        // foreground.
        setPermissionAnim();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(KEY_DATA)) {

            if (KEY_DATA.equals("KEY_ACCESSIBILITY")) {

                binding.textHeader.setText("One more step to implement this feature.");
                binding.tvDesInfo.setText("You need to accept permission Accessibility to use this feature.");
            } else if (KEY_DATA.equals("KEY_DATA_ACCESS")) {
                binding.textHeader.setText("One more step for android 7.0+ users.");
                binding.tvDesInfo.setText("You need to accept permission Usage Data Access to use this feature.");
            }


        } else {
            binding.textHeader.setText("One more step for android 7.0+ users.");
            binding.tvDesInfo.setText("You need to accept permission Usage Data Access to use this feature.");
        }


        // Kept in a field because every timer tick that turns the switch on replays it.
        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
        // Taps then cannot change the switch, so only the timer flips it.
        binding.permissionSwitch.setClickable(false);
        // Continue only notifies the listener and leaves dismissing to it, unlike the back view,
        // which also dismisses.
        binding.ivContinue.setOnImageClickListener(new ImageSquare.OnImageClickListener() {
            @Override
            public void onClick(int id) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onItemContinue();
                }

            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickDialogListener != null) {
                    onClickDialogListener.onItemCancel();
                }
                dismiss();
            }
        });

        // The hardware back key is treated the same way as the back view. Returning true consumes
        // the key so the dialog's default cancel does not also run. Other keys return false and
        // keep their normal handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (onClickDialogListener != null) {
                        onClickDialogListener.onItemCancel();
                    }
                    dismiss();

                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected int idLayoutRes() {
        return R.layout.activity_info_user;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected int getStyleDialog() {
        return R.style.DialogAnimation;
    }
}
