/*
 * Hosts a screen with a toolbar and a start-edge navigation drawer, and lets other code register
 * DrawerCloseListener callbacks. onCreate wires the drawer toggle and makes this activity the
 * drawer's item listener. onBackPressed closes an open drawer first, and otherwise runs
 * closeListeners before the default back handling.
 */
package free.translate.all.language.translator;

import android.os.Bundle;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

/**
 * The Java identifiers are used as they stand. Listeners are notified
 * only when a back press actually leaves this screen.
 */
public class MainTransilateActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * closeListeners treats null and an empty list alike and calls nothing.
     */
    List<DrawerCloseListener> listeners;
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(8388611);
        return true;
    }
    public void closeListeners(){
        if(listeners != null && listeners.size() > 0){
            for ( DrawerCloseListener listener : listeners){
                listener.close();
            }
        }
    }
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // 8388611 is Gravity.START
        if (drawer.isDrawerOpen(8388611)) {
            drawer.closeDrawer(8388611);
            return;
        }
        // Listeners run before the default handling, which finishes the activity.
        closeListeners();
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_transilate);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon in the toolbar. Adding it as a drawer listener and
        // calling syncState keeps that icon matched to the drawer's open or closed state.
        ActionBarDrawerToggle  toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this);
    }
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A single no-argument callback, called in list order by closeListeners.
     */
    public interface DrawerCloseListener{
        void  close();
    }
}
