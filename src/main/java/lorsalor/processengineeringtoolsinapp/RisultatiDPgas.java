/*
 * Shows gas-line pressure-drop results passed in as string extras, on a full-screen screen with no
 * title. The extras are velocity, Reynolds number, flow regime, friction factor, total pressure
 * loss with its unit, sonic velocity, Mach number, a note and the line name. Each value goes into
 * its own TextView with a fixed label, and nothing is recalculated.
 */
package lorsalor.processengineeringtoolsinapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RisultatiDPgas extends Activity {

    String gotNomeLinea, gotUMpressione,gotVelocita_ms, gotVelocita_fts, gotRe, gotFlowRegime, gotFanning, gotDPtotali,gotVelocitaSonica_ms, gotVelocitaSonica_fts, gotMach,gotNote, gotDensita, gotUMdensita;

    TextView tvNomeLinea, tvVelocita, tvFlowRegime, tvRe, tvFanning, tvDPtotali,tvVelocitaSonica, tvMach, tvNote, tvDensita;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // nascondo il titolo
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window myWindow = this.getWindow();
        myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.risultati_dpgas);

        tvVelocita = (TextView) findViewById(R.id.tvVelocita);
        tvRe = (TextView) findViewById(R.id.tvRe);
        tvFlowRegime = (TextView) findViewById(R.id.tvFlowRegime);
        tvFanning = (TextView) findViewById(R.id.tvFanning);
        tvDPtotali = (TextView) findViewById(R.id.tvDPtotali);
        tvVelocitaSonica = (TextView) findViewById(R.id.tvVelocitaSonica);
        tvMach = (TextView) findViewById(R.id.tvMach);
        tvNote = (TextView) findViewById(R.id.tvNote);
        tvNomeLinea = (TextView) findViewById(R.id.tvNomeLinea);

        // Requires extras on the launching Intent; each missing key yields null, which shows as
        // the text null in the labels.
        Bundle bundle = getIntent().getExtras();
        gotVelocita_ms = bundle.getString("Velocita_ms");
        gotVelocita_fts = bundle.getString("Velocita_fts");
        gotRe = bundle.getString("Re");
        gotFlowRegime = bundle.getString("FlowRegime");
        gotFanning = bundle.getString("Fanning");
        // The total loss arrives under the key DeltaPgas, not the DeltaPtot key used by the liquid
        // results screen.
        gotDPtotali = bundle.getString("DeltaPgas");
        // The pressure unit is sent as text and only placed inside the brackets of the loss label;
        // no conversion happens here.
        gotUMpressione = bundle.getString("UMpressione");
        gotVelocitaSonica_ms = bundle.getString("VelocitaSonica_ms");
        gotVelocitaSonica_fts = bundle.getString("VelocitaSonica_fts");
        gotMach = bundle.getString("Mach");
        gotNote = bundle.getString("Note");
        gotNomeLinea = bundle.getString("NomeLinea");

        tvNomeLinea.setText("#Line number = " + gotNomeLinea);
        tvVelocita.setText("#Velocity = " + gotVelocita_ms + " [m/s] = " + gotVelocita_fts + " [ft/s]");
        tvRe.setText("#Reynolds number = " + gotRe);
        tvFlowRegime.setText("#Flow regime = " + gotFlowRegime);
        tvFanning.setText("#Friction factor = " + gotFanning);
        tvVelocitaSonica.setText("#Sonic velocity = " + gotVelocitaSonica_ms + " [m/s] = " + gotVelocitaSonica_fts + " [ft/s]");
        tvMach.setText("#Sonic number = " + gotMach + " Ma");
        // Concatenating with an empty string means a missing Note shows as the text null rather
        // than blank.
        tvNote.setText("" + gotNote);
        tvDPtotali.setText("#Total pressure losses, [" + gotUMpressione + "] = " + gotDPtotali);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }


}
