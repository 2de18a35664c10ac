/*
 * One test walks from the Home mesh page through the install wizard and the QR screen's
 * manual-serial button to the barcode screen, then submits serials through send. A short
 * lower-case entry is upper-cased and gets the field error. An unknown serial opens the
 * ERROR_MESH_DIALOG sheet: the cable option is hidden the first time and shown the second. A
 * serial the router stub knows leads to the success screen, carrying that serial, and is added to
 * the stub.
 */
package il.co.sellaria.be.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import il.co.sellaria.be.R;
import il.co.sellaria.be.Session;
import il.co.sellaria.be.fragment.MeshHomeFragmentTest;
import stubs.hosts.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MeshBarcodeActivityTest {
    private Session session;

    @After
    public void tearDown() throws Exception {
        if (session != null) session.stop();
    }

    /**
     * Types the serial into the field, presses next and runs the looper for 1.5 s so that any
     * check and resulting sheet or screen change finish before the caller inspects them.
     */
    private void send(MeshBarcodeActivity barcode, String serial) {
        ((TextInputLayout) barcode.findViewById(R.id.layout_text_sn)).getEditText().setText(serial);
        barcode.findViewById(R.id.button_barcode_next).performClick();
        session.driver.run(1500);
    }

    /** A typed serial is checked; an unknown one fails (the second time the cable method is offered); the right one installs. */
    @Test
    public void typedSerialInstallsTheExtender() throws Exception {
        session = Session.paired();
        HomeActivity home = (HomeActivity) session.driver.current();
        MeshHomeFragmentTest.openMesh(session, home);
        InstallMeshWifiActivity install = (InstallMeshWifiActivity) session.driver.open(new Intent(home, InstallMeshWifiActivity.class));
        install.findViewById(R.id.button_mesh_wifi_next).performClick();
        install.findViewById(R.id.button_run_qr).performClick();
        session.driver.waitFor(QrMeshActivity.class, 2000).findViewById(R.id.button_print_sn).performClick();
        MeshBarcodeActivity barcode = session.driver.waitFor(MeshBarcodeActivity.class, 2000);

        send(barcode, "at49-1");
        TextInputLayout sn = barcode.findViewById(R.id.layout_text_sn);
        // "at49-1" is shown back as "AT49-1", and the field shows the format error instead of the
        // entry being sent.
        assertEquals("AT49-1", sn.getEditText().getText().toString());
        assertEquals(barcode.getString(R.string.text_sn_field_error), String.valueOf(sn.getError()));

        send(barcode, "AT4919999999Z");
        // The router stub does not know AT4919999999Z, so the check fails and the error sheet is
        // shown under the ERROR_MESH_DIALOG tag.
        DialogFragment sheet = (DialogFragment) barcode.getSupportFragmentManager().findFragmentByTag("ERROR_MESH_DIALOG");
        assertEquals(View.GONE, sheet.requireView().findViewById(R.id.button_mesh_cable_connect).getVisibility());
        // Closing the sheet through its retry button leaves the barcode screen ready for a second
        // attempt.
        sheet.requireView().findViewById(R.id.button_qr_again).performClick();
        send(barcode, "AT4919999999Z");
        // The fragment is looked up again because the second failure may show a new sheet
        // instance.
        sheet = (DialogFragment) barcode.getSupportFragmentManager().findFragmentByTag("ERROR_MESH_DIALOG");
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.button_mesh_cable_connect).getVisibility());
        sheet.requireView().findViewById(R.id.button_qr_again).performClick();
        // Neither failed attempt may add the unknown serial to the router stub.
        assertFalse(session.hosts.router.extenders.containsKey("AT4919999999Z"));

        send(barcode, StandIns.EXTENDER_NEW);
        MeshSuccessActivity success = session.driver.waitFor(MeshSuccessActivity.class, 15000);
        // The success screen receives the installed serial as its "serial" extra.
        assertEquals(StandIns.EXTENDER_NEW, success.getIntent().getStringExtra("serial"));
        assertTrue(session.hosts.router.extenders.containsKey(StandIns.EXTENDER_NEW));
    }
}
