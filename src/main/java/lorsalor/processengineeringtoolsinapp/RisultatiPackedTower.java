/*
 * Shows the flooding percentage and the pressure drop of a packed tower full screen, taking three
 * preformatted strings from the starting Intent's extras.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiPackedTower extends Activity {

    TextView tvFlooding, tvDPtot;
    String gotFlooding, gotDPtot_kPam, gotDPtot_inH2Oft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //disable status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Called after the window feature request, as Android requires.
        setContentView(R.layout.risultati_packedtower);

        tvFlooding = findViewById(R.id.tvFlooding);
        tvDPtot = findViewById(R.id.tvDPtot);

        Bundle extras = getIntent().getExtras();
        gotFlooding = extras.getString("PercFlooding");
        gotDPtot_kPam = extras.getString("DPtot_kPam");
        gotDPtot_inH2Oft = extras.getString("DPtot_inH2Oft");

        tvFlooding.setText("#Percent of flooding, % = " + gotFlooding);
        // The pressure drop arrives in two units and both share one label; with 0.5 and 0.41 it
        // reads "#Pressure drop = 0.5 inH2O/ft = 0.41 kPa/m".
        tvDPtot.setText("#Pressure drop = " + gotDPtot_inH2Oft + " inH2O/ft" + " = " + gotDPtot_kPam + " kPa/m");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
