/*
 * Shows liquid-line pressure-drop results passed in as string extras, on a full-screen screen with
 * no title. The extras are velocity in two units, Reynolds number, flow regime, friction factor,
 * fitting losses, linear losses and total losses. All three losses share one pressure unit string.
 * The activity only places the received strings into labelled text views.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiDPliquidi extends Activity {

    String gotNomeLinea, gotUMpressione,gotVelocita_ms, gotVelocita_fts, gotRe, gotFlowRegime, gotFanning, gotDPconcentrate,gotDPlineari, gotDPtotali;

    TextView tvNomeLinea, tvVelocita, tvFlowRegime, tvRe, tvFanning, tvDPconcentrate,tvDPlineari, tvDPtotali;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nascondo il titolo
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window myWindow = this.getWindow();
        myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.risultati_dpliquidi);

        tvVelocita = (TextView) findViewById(R.id.tvVelocita);
        tvRe = (TextView) findViewById(R.id.tvRe);
        tvFlowRegime = (TextView) findViewById(R.id.tvFlowRegime);
        tvFanning = (TextView) findViewById(R.id.tvFanning);
        tvDPconcentrate = (TextView) findViewById(R.id.tvDPconcentrate);
        tvDPlineari = (TextView) findViewById(R.id.tvDPlineari);
        tvDPtotali = (TextView) findViewById(R.id.tvDPtotali);
        tvNomeLinea = (TextView) findViewById(R.id.tvNomeLinea);

        // Requires extras on the launching Intent; a key that is not present comes back null and
        // is printed as null.
        Bundle bundle = getIntent().getExtras();
        gotVelocita_ms = bundle.getString("Velocita_ms");
        gotVelocita_fts = bundle.getString("Velocita_fts");
        gotRe = bundle.getString("Re");
        gotFlowRegime = bundle.getString("FlowRegime");
        gotFanning = bundle.getString("Fanning");
        // Fitting, linear and total losses come from separate keys; the total is not recomputed
        // from the other two here.
        gotDPconcentrate = bundle.getString("DeltaPconc");
        gotDPlineari = bundle.getString("DeltaPlinea");
        gotDPtotali = bundle.getString("DeltaPtot");
        // A single unit string labels all three loss lines, so the sender must express them in the
        // same unit.
        gotUMpressione = bundle.getString("UMpressione");
        gotNomeLinea = bundle.getString("NomeLinea");

        tvNomeLinea.setText("#Line number = " + gotNomeLinea);
        tvVelocita.setText("#Velocity = " + gotVelocita_ms + " [m/s] = " + gotVelocita_fts + " [ft/s]");
        tvRe.setText("#Reynolds number = " + gotRe);
        tvFlowRegime.setText("#Flow regime = " + gotFlowRegime);
        tvFanning.setText("#Friction factor = " + gotFanning);
        tvDPconcentrate.setText("#Pressure losses in pipe fittings, [" + gotUMpressione + "] = " + gotDPconcentrate);
        tvDPlineari.setText("#Linear pressure losses, [" + gotUMpressione + "] = " + gotDPlineari);
        tvDPtotali.setText("#Total pressure losses, [" + gotUMpressione + "] = " + gotDPtotali);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


}
