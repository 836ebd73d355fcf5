package jack.com.servicekeep.act;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for jack.com.servicekeep.act.BaseVMAppCompatActivity, the activity base of the app's
 * own base library (not served). No member of its own is used.
 */
public class BaseVMAppCompatActivity extends AppCompatActivity {
}
