/*
 * Shows air-cooler results passed in as string extras: plot area, finned surface area and fan
 * power, each in two units, on a full-screen screen with no title. The values are only formatted
 * into the text views; nothing is computed here.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiAircooler extends Activity {

    String gotApl_m2, gotApl_ft2, gotAs_m2,gotAs_ft2, gotPotenza_kW, gotPotenza_hp;

    TextView tvApl, tvAs, tvPotenza;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nascondo il titolo
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window myWindow = this.getWindow();
        myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.risultati_aircooler);

        tvApl = (TextView) findViewById(R.id.tvApl);
        tvAs = (TextView) findViewById(R.id.tvAs);
        tvPotenza = (TextView) findViewById(R.id.tvPotenza);

        // Requires the launching Intent to carry extras; a missing key gives null, which the
        // concatenations below print as the word null.
        Bundle bundle = getIntent().getExtras();
        gotApl_m2 = bundle.getString("Apl_m2");
        gotApl_ft2 = bundle.getString("Apl_ft2");
        gotAs_m2 = bundle.getString("As_m2");
        gotAs_ft2 = bundle.getString("As_ft2");
        gotPotenza_kW = bundle.getString("Potenza_kW");
        gotPotenza_hp = bundle.getString("Potenza_hp");


        tvApl.setText("#Estimated total plot area =  " + gotApl_m2 + " [m^2] =  " + gotApl_ft2 + " [ft^2]");
        tvAs.setText("#Finned surface area =  " + gotAs_m2 + " [m^2] =  " + gotAs_ft2 + " [ft^2]");
        tvPotenza.setText("#Fan power requirements =  " + gotPotenza_kW + " [kW] =  " + gotPotenza_hp + " [hp]");


    }

}
