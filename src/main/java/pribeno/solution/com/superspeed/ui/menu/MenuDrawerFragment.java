/*
 * Hosts the navigation drawer's menu list and handles its open and close state and item actions.
 * setUp stores the DrawerLayout and the drawer's container view, and openDrawer, closeDrawer and
 * isDrawerOpen do nothing or return false until it is called. initData fills a MenuDrawerAdapter
 * from the shared MenuItemUtils list. A click notifies the registered OnMenuDrawerListener, flips
 * the item's isAction and closes the drawer. After 300 ms it runs the item's action: ids 5–8 rate,
 * share, show more apps or open the privacy policy, and ids 0–4 reset a saved flag and start a
 * feature activity for a result. With no listener set, a click does nothing at all.
 */
package pribeno.solution.com.superspeed.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import pribeno.solution.com.superspeed.R;
import pribeno.solution.com.superspeed.activity.MainNewMainActivity;
import pribeno.solution.com.superspeed.activity.MemoryCleanMainActivity;
import pribeno.solution.com.superspeed.activity.RubbishCleanMainActivity;
import pribeno.solution.com.superspeed.base.BaseFragment;
import pribeno.solution.com.superspeed.callback.OnRecyclerViewItemClick;
import pribeno.solution.com.superspeed.databinding.FragmentMenuDrawerBinding;
import pribeno.solution.com.superspeed.ui.batery.BatteryMainActivity;
import pribeno.solution.com.superspeed.ui.big_file.JunkBigFileActivity;
import pribeno.solution.com.superspeed.ui.cpu.CPUCoolerMainActivity;
import pribeno.solution.com.superspeed.ui.policy.PrivacyPolicyMainActivity;
import pribeno.solution.com.superspeed.utils.SPUtils;
import pribeno.solution.com.superspeed.utils.ShareApp;

public class MenuDrawerFragment extends BaseFragment<FragmentMenuDrawerBinding> {
    /**
     * Found in the activity by the id passed to setUp; isDrawerOpen checks this view, not the
     * whole layout.
     */
    private View fragmentContainerView;
    private OnMenuDrawerListener<MenuItem> onMenuDrawerListener;
    private DrawerLayout drawerLayout;
    private MenuDrawerAdapter adapter;

    @Override
    protected void initFragment(Bundle savedInstanceState) {

    }

    public void setOnMenuDrawerListener(OnMenuDrawerListener<MenuItem> onMenuDrawerListener) {
        this.onMenuDrawerListener = onMenuDrawerListener;
    }

    /**
     * The toggle gets a null toolbar and has its indicator disabled, so no drawer icon is shown.
     * It is kept only in a local, so it is not attached to the drawer here.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        this.fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                getActivity(), /* host Activity */
                drawerLayout, null,
                R.string.navigation_drawer_open,  /* "open drawer" description */
                R.string.navigation_drawer_close  /* "close drawer" description */
        );

        drawerToggle.syncState();
        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * Toggles the drawer. Before setUp, isDrawerOpen is false and openDrawer is a no-op, so
     * nothing happens.
     */
    public void autoOpenDrawer() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    private void openDrawer() {
        if (drawerLayout != null) {
            // Opens the start-side drawer, while closeDrawer closes every drawer in the layout.
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    public boolean isDrawerOpen() {
        // The null check on drawerLayout comes first, so the still-null container view is never
        // passed in before setUp.
        return (drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView));
    }

    @Override
    public void initData() {
        setMenuAdapter();
        if (adapter != null) {
            // The list from MenuItemUtils is a cached static instance, so isAction changes made
            // here carry over to every later adapter.
            adapter.setListData(MenuItemUtils.drawerItemList(getActivity()));
        }
    }

    private void setMenuAdapter() {
        adapter = new MenuDrawerAdapter(getActivity());
        mViewBinding.listMenu.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBinding.listMenu.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClick<MenuItem>() {

            @Override
            public void onItemClick(final MenuItem menuItem, int position) {
                // Headers never reach here, because the adapter only forwards non-header clicks.
                // An empty title blocks the whole action, as does a missing listener.
                if (onMenuDrawerListener != null && !menuItem.title.isEmpty()) {
                    onMenuDrawerListener.onMenuDrawerItemSelected(menuItem, position);
                    // Flipped on every click, so two clicks on the same item restore it. The full
                    // refresh lets rows reflect the change.
                    menuItem.isAction = !menuItem.isAction;
                    adapter.notifyDataSetChanged();
                    closeDrawer();
                    // Created on the thread that handles the click, the main thread, so the
                    // delayed action also runs there.
                    Handler handler = new Handler();
                    // Skipped when the fragment has left its activity within the 300 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            // Ids 5 to 8 are handled here and fall to the default case in the next
                            // switch, which starts no activity.
                            switch (menuItem.id) {

                                case 5:
                                    ShareApp.rateApplication(getActivity());
                                    break;
                                case 6:
                                    ShareApp.shareApplication(getActivity());
                                    break;
                                case 7:
                                    ShareApp.moreApp(getActivity());

                                    break;
                                case 8:
                                    startActivity(new Intent(getActivity(), PrivacyPolicyMainActivity.class));

                                    break;
                                default:
                                    break;
                            }

                            Intent intent = null;
                            // For feature ids 0 to 4 the "KEY_COMPLETE" preference is set to false
                            // before the activity starts. For example, id 2 stores false and then
                            // opens MemoryCleanMainActivity.
                            if (menuItem.id <= 4) {
                                SPUtils.saveBoolean(getActivity(), "KEY_COMPLETE", false);
                            }
                            switch (menuItem.id) {

                                case 0:
                                    intent = new Intent(getActivity(), JunkBigFileActivity.class);
                                    // Every feature intent carries "KEY_IN_APP_OPEN" set to true.
                                    intent.putExtra("KEY_IN_APP_OPEN", true);
                                    break;
                                case 1:
                                    intent = new Intent(getActivity(), RubbishCleanMainActivity.class);
                                    intent.putExtra("KEY_IN_APP_OPEN", true);
                                    break;
                                case 2:
                                    intent = new Intent(getActivity(), MemoryCleanMainActivity.class);
                                    intent.putExtra("KEY_IN_APP_OPEN", true);
                                    break;
                                case 3:
                                    intent = new Intent(getActivity(), BatteryMainActivity.class);
                                    intent.putExtra("KEY_IN_APP_OPEN", true);

                                    break;
                                case 4:
                                    intent = new Intent(getActivity(), CPUCoolerMainActivity.class);
                                    intent.putExtra("KEY_IN_APP_OPEN", true);
                                    break;

                                default:
                                    break;

                            }
                            // Started through the host activity, so the result arrives in that
                            // activity's onActivityResult under MainNewMainActivity.REQUEST_CODE
                            // rather than in this fragment.
                            if(menuItem.id<=4&&intent!=null){
                                getActivity().startActivityForResult(intent, MainNewMainActivity.REQUEST_CODE);
                            }
                            System.gc();
                        }
                    },300);

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_drawer;
    }
}
