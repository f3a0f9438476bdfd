/*
 * Runs a two-pane lesson guide, with FragmentA in container_a and FragmentB in container_b, both
 * placed in onCreate. FragmentA reports a chosen lesson label through onInputASent, which swaps
 * the matching lesson fragment into container_b. Text from FragmentB arrives through onInputBSent
 * and is pushed into FragmentA through updateEditText. The fragmentA field is kept so that second
 * callback can reach the attached instance directly. Back asks before closing the guide.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Implements both fragments' listener interfaces so each fragment can call into the hosting
 * activity.
 */
public class MainActivity2 extends AppCompatActivity implements FragmentA.FragmentAListener, FragmentB.FragmentBListener {
    /**
     * The instance placed in container_a by onCreate; onInputBSent relies on it being the attached
     * fragment.
     */
    private FragmentA fragmentA;
    private FragmentB fragmentB;
    private FragmentC fragmentC;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // New instances are created on every onCreate, including after rotation. The transaction
        // below uses replace, not add, so any fragments the manager restored are swapped out and
        // the fields point at what is actually shown.
        fragmentA = new FragmentA();
        fragmentB = new FragmentB();

        // Both panes are filled in one transaction, so they are committed together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_a, fragmentA)
                .replace(R.id.container_b, fragmentB)
                .commit();
    }

    /**
     * Each if compares the input with one lesson label. On a match, a new lesson fragment replaces
     * whatever container_b holds, at first FragmentB, with no back-stack entry; container_a keeps
     * FragmentA. A label that matches none of the branches leaves both panes as they are.
     */
    @Override
    public void onInputASent(CharSequence input) {
        if (input == "AirCoolerLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            // Example: the label AirCoolerLesson puts a new aircoolerLesson in container_b,
            // replacing FragmentB or an earlier lesson.
            fragmentTransaction.replace(R.id.container_b, new aircoolerLesson());
            fragmentTransaction.commit();
        }

        if (input == "CompressorLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new compressorLesson());
            fragmentTransaction.commit();
        }

        if (input == "GasTurbineLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new gasturbineLesson());
            fragmentTransaction.commit();
        }

        if (input == "PumpLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new pumpLesson());
            fragmentTransaction.commit();
        }

        if (input == "SteamTurbineLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new steamturbineLesson());
            fragmentTransaction.commit();
        }

        if (input == "ExchangerLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new exchangerLesson());
            fragmentTransaction.commit();
        }

        if (input == "EjectorLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new ejectorLesson());
            fragmentTransaction.commit();
        }

        if (input == "PackedTowerLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new packedtowerLesson());
            fragmentTransaction.commit();
        }

        if (input == "PressureDropLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new pressuredropLesson());
            fragmentTransaction.commit();
        }

        if (input == "PropertiesLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new propertiesLesson());
            fragmentTransaction.commit();
        }

        if (input == "OrificeLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new orificeLesson());
            fragmentTransaction.commit();
        }

        if (input == "ValveLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new valveLesson());
            fragmentTransaction.commit();
        }

        if (input == "FlashsteamLesson"){
            fragmentManager = getSupportFragmentManager();
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container_b, new flashsteamLesson());
            fragmentTransaction.commit();
        }

    }

    /**
     * Forwards FragmentB's text to FragmentA through the reference saved in onCreate.
     */
    @Override
    public void onInputBSent(CharSequence input) {
        fragmentA.updateEditText(input);
    }

    /**
     * Replaces default Back handling without calling super, so fragment transactions are never
     * popped; Yes finishes only this guide and returns to the activity below.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Close User Guide?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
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
}
