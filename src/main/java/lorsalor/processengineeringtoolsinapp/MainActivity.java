/*
 * Runs the app's main screen: a toolbar, a navigation drawer and a fragment container that starts
 * on MainFragment. Each onCreate shows a disclaimer dialog that cannot be cancelled, then ties the
 * drawer toggle to the toolbar. A drawer pick does one of four things: swaps the fragment in
 * container_fragment, starts a separate calculator activity with an explicit Intent, opens the
 * help dialog, or opens a store page through a view Intent. MainFragment calls back through
 * onButtonSelected to switch to FragmentSecond. Back always asks for confirmation before the
 * activity finishes. fragmentManager and fragmentTransaction are refetched for every swap, so a
 * stale transaction is never reused.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the billing listener, the drawer item listener and MainFragment's button callback, so
 * the billing client, the NavigationView and the fragment can all call straight into this
 * activity.
 */
public class MainActivity extends AppCompatActivity implements PurchasesUpdatedListener, NavigationView.OnNavigationItemSelectedListener, MainFragment.onFragmentBtnSelected  {

    ActionBarDrawerToggle actionBarDrawerToggle;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    private BillingClient billingClient;
    /**
     * A raw-typed list that gets sku appended in onCreate; each activity instance starts with an
     * empty list, so it holds that one entry.
     */
    private List skuList = new ArrayList();
    private String sku = "GasTurbine_InApp";
    boolean firstStart;
    SharedPreferences prefs;
    /**
     * Created in onCreate before showStartDialog runs, because that method writes through it;
     * calling the dialog earlier would find this field still null.
     */
    SharedPreferences.Editor editor;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * Message body of the start-up dialog built in showStartDialog.
     */
    String Disclaimer = "We are passionate for Process Engineering! And we are proud to create useful apps for process engineers and technicians.However, it\u2019s important to remind that this engineering calculator is in no way a replacement for a thorough engineering review or design. A professional engineer, licensed in the appropriate field of engineering, should always conduct a formal evaluation under the circumstances.We are not responsible for any engineering review or evaluation, or any design or the performance thereof. Any calculations performed by this engineering calculator is based on data and assumptions provided by you, and any risks associated with such data and assumptions shall be borne by you.";
    /**
     * Message of the dialog opened by the drawer's help item.
     */
    String Help = "if you have any issues or inquiries or comment, you can contact us at the email: support@example.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs on every creation, including recreation after a configuration change; each new
        // instance gets its own list.
        skuList.add(sku);

        //popup alert - start box
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // Must come before showStartDialog at the end of this block, since that method uses the
        // editor.
        editor = prefs.edit();
        // The default of true applies when the MyPref file has no firstStart key yet.
        firstStart = prefs.getBoolean("firstStart", true);
        firstStart = true;
        // Called unconditionally, so the disclaimer also appears again whenever the activity is
        // recreated, for example after a rotation.
        showStartDialog();

        //create toolbar
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be the support action bar before the ActionBarDrawerToggle is built on
        // it, so the toggle's icon appears there.
        setSupportActionBar(toolbar);

        //link the NavigationView items to this activity
        drawerLayout = findViewById(R.id.drawer);
        navigationView = findViewById(R.id.navigationView);
        // Sends every drawer item tap to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        //opening and closing of the drawer
        actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout, toolbar, R.string.open,R.string.close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        // Makes the toolbar icon match the drawer's current open or closed state; without it the
        // icon can show the wrong state after recreation.
        actionBarDrawerToggle.syncState();

        //Home fragment shown at start
        fragmentManager = getSupportFragmentManager();
        // Only on a first start: after rotation the fragment manager restores the shown fragment.
        if (savedInstanceState == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            // add is enough here because the container is empty when there is no saved state;
            // later swaps use replace.
            fragmentTransaction.add(R.id.container_fragment, new MainFragment());
            fragmentTransaction.commit();
        }
    }

    //popup alert Disclaimer
    private void showStartDialog() {
        // setCancelable(false) keeps the dialog up on Back or an outside touch, so only Accept
        // closes it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Disclaimer");
        alertDialogBuilder
                .setMessage(Disclaimer)
                .setCancelable(false)
                .setPositiveButton("Accept",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show alert
        alertDialog.show();
        editor.putBoolean("firstStart", false);
        // commit writes to disk synchronously on the UI thread and returns a success flag, which
        // is ignored.
        editor.commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        // Closes the drawer first so it is already sliding shut when a new fragment, activity or
        // dialog appears.
        drawerLayout.closeDrawer(GravityCompat.START);


        // Each item id gets its own if and none returns early. Because item ids are distinct, one
        // branch runs per tap, but every check is still evaluated.
        if(item.getItemId() == R.id.home)
        {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment the container holds and records no back-stack
            // entry.
            fragmentTransaction.replace(R.id.container_fragment, new MainFragment());
            fragmentTransaction.commit();

        }

        if (item.getItemId() == R.id.Pump)
        {
            // An explicit Intent puts the calculator activity on top; MainActivity stays below it
            // and reappears when that activity finishes.
            Intent startActivityIntent = new Intent(MainActivity.this,Pompa.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Piping)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Piping.class);
            startActivity(startActivityIntent);
        }

        if(item.getItemId() == R.id.compressorLesson)
        {
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_fragment, new compressorLesson());
            fragmentTransaction.commit();
            fragmentTransaction.addToBackStack(null);
        }

        if (item.getItemId() == R.id.Ejector)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Ejector.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Aircooler)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Aircooler.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Compressore)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Compressore.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Floworifice)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,DiscoCalibro.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Exchanger)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Scambiatore.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Gasturbine)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,GasTurbine.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Turbina)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Turbina.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.PackedTower)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,PackedTower.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Converter)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Convertitore.class);
            startActivity(startActivityIntent);
        }
        if (item.getItemId() == R.id.aircoolerLesson)
        {
            // This drawer item opens MainActivity2, the two-pane lesson guide, rather than
            // swapping a fragment here.
            Intent startActivityIntent = new Intent(MainActivity.this,MainActivity2.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Properties)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,Properties.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.ValveLiquid)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,ValveLiquid.class);
            startActivity(startActivityIntent);
        }

        if (item.getItemId() == R.id.Flashsteam)
        {
            Intent startActivityIntent = new Intent(MainActivity.this,FlashSteam.class);
            startActivity(startActivityIntent);
        }

        //needhelp alert
        if (item.getItemId() == R.id.help) {
            // Built like the disclaimer: not cancelable, and Ok only dismisses it.
            AlertDialog.Builder HelpDialogBuilder = new AlertDialog.Builder(this);
            HelpDialogBuilder.setTitle("Need help?");
            HelpDialogBuilder
                    .setMessage(Help)
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog HelpDialog = HelpDialogBuilder.create();
            HelpDialog.show();
        }

        if (item.getItemId() == R.id.premium) {
            // With ACTION_VIEW and a web URL, the system picks the handling app; if no app can
            // handle it, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=sardroidigital.com"));
            startActivity(intent);

        }

            // Returning true tells NavigationView to show the tapped item as selected, whichever
            // branch ran.
            return true;
    }

    //called by the button in MainFragment: shows FragmentSecond
    public void onButtonSelected() {
        // Swaps FragmentSecond into the same container MainFragment occupies, with no back-stack
        // entry, so the previous fragment is dropped.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_fragment, new FragmentSecond());
        fragmentTransaction.commit();
    }

    /**
     * super.onBackPressed is never called, so Back never pops fragment transactions; it always
     * opens this Yes/No prompt.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Exit?");
        // Not cancelable, so the user must answer Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish ends only this activity; any activity below it in the task comes back.
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The billing library calls this with each purchase result; the list can be null, for example
     * when a purchase fails.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {

    }
}
