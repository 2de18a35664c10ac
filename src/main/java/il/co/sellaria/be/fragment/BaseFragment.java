/*
 * Base for the app's screens: it gives subclasses the shared sam client and a title. On resume it
 * uses the title as the root view's accessibility description, and on pause it closes any open
 * wait dialog.
 */
package il.co.sellaria.be.fragment;

import androidx.fragment.app.Fragment;

import com.syrovik.samtools.SamSellaria;

import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.custom.WaitDialog;

public abstract class BaseFragment extends Fragment {

    protected String title;
    protected SamSellaria sam = SamSellaria.INSTANCE;

    @Override
    public void onPause() {
        WaitDialog.close();
        super.onPause();
    }

    @Override
    public void onResume() {

        // If the view is missing, the failure is caught and logged so the resume still completes.
        try{
            getView().setContentDescription(title);;
        }catch (Exception e){
            BLog.e("NetApp", "Loading fragment error:" + e.getLocalizedMessage());
        }
        BLog.i("NetApp", String.format("Loading fragment %s", this.getClass().getName()));
        super.onResume();
    }
    public String getTitle() {
        return title;
    }

}
