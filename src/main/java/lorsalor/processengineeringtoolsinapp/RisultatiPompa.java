/*
 * Shows pump results full screen: onCreate reads seven strings from the starting Intent's extras
 * and fills four labels. The Modalita extra picks one of two label sets; both show head and
 * hydraulic power, while the shared PotenzaAndEfficienza value is labelled as absorbed mechanical
 * power in one mode and as pump efficiency in the other, and the motor line's wording changes too.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiPompa extends Activity {

    String gotUMpotenza, gotUMlunghezza, gotPrevalenza, gotBHP, gotPotenzaAndEfficienza, gotMotore, gotModalita;

    TextView tvPrevalenza, tvBHP, tvPotenza, tvMotore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //disable status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.risultati_pompa);

        tvPrevalenza = findViewById(R.id.tvPrevalenza);
        tvBHP = findViewById(R.id.tvBHP);
        tvPotenza = findViewById(R.id.tvPotenza);
        tvMotore = findViewById(R.id.tvMotore);

        Bundle extras = getIntent().getExtras();
        gotUMpotenza = extras.getString("UMpotenza");
        gotUMlunghezza = extras.getString("UMlunghezza");
        gotPrevalenza = extras.getString("Prevalenza");
        gotBHP = extras.getString("BHP");
        gotPotenzaAndEfficienza = extras.getString("PotenzaAndEfficienza");
        gotMotore = extras.getString("Motore");
        // Modalita must be present, since contentEquals on a null reference throws.
        gotModalita = extras.getString("Modalita");

        // Only the exact strings potenza and efficienza are matched; any other value leaves the
        // four labels with whatever text the layout gives them.
        if (gotModalita.contentEquals("potenza")) {

            tvPrevalenza.setText("#Produced hydraulic head, " + "[" + gotUMlunghezza + "]" + " = " + gotPrevalenza);
            tvBHP.setText("#Hydraulic power, " + "[" + gotUMpotenza + "]" + " = " + gotBHP);
            // In potenza mode the shared value is a power, so it takes the power unit.
            tvPotenza.setText("#Mechanical absorbed power, " + "[" + gotUMpotenza + "]" + " = " + gotPotenzaAndEfficienza);
            tvMotore.setText("#Estimated power absorbed by electrical motor, " + "[" + gotUMpotenza + "]" + " = " + gotMotore);

        } else if (gotModalita.contentEquals("efficienza")) {

            tvPrevalenza.setText("#Produced hydraulic head, " + "[" + gotUMlunghezza + "]" + " = " + gotPrevalenza);
            tvBHP.setText("#Hydraulic power, " + "[" + gotUMpotenza + "]" + " = " + gotBHP);
            // The efficiency line carries no unit bracket, unlike the other lines.
            tvPotenza.setText("#Pump efficiency" + ", " + " = " + gotPotenzaAndEfficienza);
            tvMotore.setText("#Power absorbed by three phase electrical motor, " + "[" + gotUMpotenza + "]" + " = " + gotMotore);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
