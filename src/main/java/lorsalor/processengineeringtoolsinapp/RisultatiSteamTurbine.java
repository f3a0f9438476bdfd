/*
 * Shows steam turbine results full screen: onCreate binds six labels, reads twelve strings from
 * the starting Intent's extras and writes power, specific consumption, outlet temperature and
 * outlet vapor fraction. The condensatore extra decides whether the cooling water and condenser
 * duty lines appear, and with NO they are set to empty text. Unit extras are placed in brackets,
 * and specific consumption joins the mass and power units, so kg/h and kW give [kg/h/kW].
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiSteamTurbine extends Activity {

    TextView Power;
    TextView Wcool;
    TextView Duty;
    TextView ConsSpec;
    TextView T1;
    TextView T2;
    TextView P1;
    TextView P2;
    TextView H1;
    TextView H2;
    TextView Wsteam;
    TextView Eta;
    TextView Xvap;


    String gotUMpressione, gotUMpotenza, gotUMmassa, gotUMenergia, gotUMtemperatura, gotCondensatore, gotPotenza, gotWcool, gotConsSpec, gotDuty, gotT2, gotXvap;
    String gotT1;
    String gotP1;
    String gotP2;
    String gotH1;
    String gotH2;
    String gotEta;
    String gotWsteam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //disable title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //disable status
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Must come after the window feature request, which Android refuses once content is set.
        setContentView(R.layout.risultati_steamturbine);

        Power = findViewById(R.id.tvPowerR);
        Wcool = findViewById(R.id.tvWcoolWR);
        Duty = findViewById(R.id.tvDutyR);
        ConsSpec = findViewById(R.id.tvConsSpecR);
        T2 = findViewById(R.id.tvT2R);
        Xvap = findViewById(R.id.tvXvapR);


        Bundle extras = getIntent().getExtras();
        gotPotenza = extras.getString("Potenza");
        gotWcool = extras.getString("Wcool");
        gotUMpressione = extras.getString("UMpressione");
        gotUMpotenza = extras.getString("UMpotenza");
        gotUMmassa = extras.getString("UMmassa");
        gotUMenergia = extras.getString("UMenergia");
        gotUMtemperatura = extras.getString("UMtemperatura");
        gotConsSpec = extras.getString("ConsSpec");
        gotDuty = extras.getString("Duty");
        // The outlet temperature arrives under the key Tout.
        gotT2 = extras.getString("Tout");
        gotXvap = extras.getString("Xvap");
        gotCondensatore = extras.getString("condensatore");

        // condensatore must be present, as contentEquals on null throws; values other than SI and
        // NO leave all six labels with the layout's own text.
        if (gotCondensatore.contentEquals("SI")) {

            Power.setText("#Power, " + "[" + gotUMpotenza + "] = " + gotPotenza);
            Wcool.setText("#Cooling water, " + "[" + gotUMmassa + "] = " + gotWcool);
            ConsSpec.setText("#Specific consumption, " + "[" + gotUMmassa + "/" + gotUMpotenza + "] = " + gotConsSpec);
            Duty.setText("#Condenser Duty, " + "[" + gotUMpotenza + "] = " + gotDuty);
            T2.setText("#Outlet temperature, " + "[" + gotUMtemperatura + "] = " + gotT2);
            Xvap.setText("#Outlet vapor fraction" + " = " + gotXvap);

        } else if (gotCondensatore.contentEquals("NO")) {
            Power.setText("#Power, " + "[" + gotUMpotenza + "] = " + gotPotenza);
            // Set to empty text so no cooling water or duty value appears when condensatore is NO.
            Wcool.setText("");
            ConsSpec.setText("#Specific consumption, " + "[" + gotUMmassa + "/" + gotUMpotenza + "] = " + gotConsSpec);
            Duty.setText("");
            T2.setText("#Outlet temperature, " + "[" + gotUMtemperatura + "] = " + gotT2);
            Xvap.setText("#Outlet vapor fraction" + " = " + gotXvap);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
